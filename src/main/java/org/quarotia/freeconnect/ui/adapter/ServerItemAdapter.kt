package org.quarotia.freeconnect.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import countries.CountryDataHolder
import org.quarotia.freeconnect.R
import org.quarotia.freeconnect.beans.ServerBean

/** One row a server, named by its country; the empty layout while there is none. */
class ServerItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    fun interface OnServerClickListener {
        fun onServerClick(server: ServerBean)
    }

    @JvmField
    var onServerClick: OnServerClickListener? = null
    private var servers: List<ServerBean> = emptyList()
    private var emptyLayout = 0

    fun setEmptyLayout(layoutId: Int) {
        emptyLayout = layoutId
        notifyDataSetChanged()
    }

    fun setServers(list: List<ServerBean>) {
        servers = list
        notifyDataSetChanged()
    }

    private fun showsEmpty() = servers.isEmpty() && emptyLayout != 0

    override fun getItemCount() = if (showsEmpty()) 1 else servers.size

    override fun getItemViewType(position: Int) = if (showsEmpty()) emptyLayout else R.layout.item_server

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (showsEmpty()) return
        val server = servers[position]
        (holder.itemView as TextView).text = CountryDataHolder.nameOf(server.country)
        holder.itemView.setOnClickListener { onServerClick?.onServerClick(server) }
    }
}
