package serverlist

import com.scwang.smart.refresh.layout.api.RefreshLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.quarotia.freeconnect.base.BaseFragment
import org.quarotia.freeconnect.beans.ServerBean
import org.quarotia.freeconnect.databinding.FragmentServerBinding
import org.quarotia.freeconnect.ui.adapter.ServerItemAdapter
import org.quarotia.freeconnect.ui.fragment.ServerFragment

/**
 * Loads the server list off the main thread through ServerFragment.fetchServerList, shows it, and
 * ends the refresh of refreshLayout (the fragment's own when null).
 *
 * @param flag passed as false by ServerFragment and its pull, true by V2rayServerFragment; the
 * load is the same either way
 */
class ServerLoadBlock(
    private val refreshLayout: RefreshLayout?,
    private val fragment: BaseFragment<*, FragmentServerBinding, *>,
    private val flag: Boolean
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // fetchServerList keeps its hasLoaded flag on a ServerFragment; V2rayServerFragment has none,
        // so a detached ServerFragment holds it for that screen.
        val loader = fragment as? ServerFragment ?: ServerFragment()
        @Suppress("UNCHECKED_CAST")
        val servers = withContext(Dispatchers.IO) { ServerFragment.fetchServerList(loader) } as List<ServerBean>
        (fragment.binding.recyclerView.adapter as ServerItemAdapter).setServers(servers)
        (refreshLayout ?: fragment.binding.refreshLayout).finishRefresh()
    }
}
