package serverlist

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.SPUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import countries.CountryDataHolder
import kotlinx.coroutines.launch
import org.quarotia.freeconnect.base.BaseFragment
import org.quarotia.freeconnect.beans.ServerBean
import org.quarotia.freeconnect.databinding.FragmentServerBinding
import org.quarotia.freeconnect.ui.adapter.ServerItemAdapter

/**
 * The server list's refresh listener (pulling loads the list again) and its click handler (the
 * clicked server is stored and returned to the screen that asked for it).
 */
class ServerActionListener(private val fragment: BaseFragment<*, FragmentServerBinding, *>) :
    OnRefreshListener, ServerItemAdapter.OnServerClickListener {

    override fun onRefresh(refreshLayout: RefreshLayout) {
        fragment.lifecycleScope.launch(block = ServerLoadBlock(refreshLayout, fragment, false))
    }

    override fun onServerClick(server: ServerBean) {
        val activity = fragment.requireActivity()
        SPUtils.getInstance().put("service_id", server.id)
        val result = Intent()
            .putExtra("country", CountryDataHolder.nameOf(server.country))
            .putExtra("service_id", server.id)
        activity.setResult(Activity.RESULT_OK, result)
        activity.finish()
    }
}
