package defaults

import org.quarotia.freeconnect.ui.adapter.ServerItemAdapter

/** Builds the server list's adapter for LazyAdapterDelegate. */
object DefaultsHolder : () -> ServerItemAdapter {
    override fun invoke() = ServerItemAdapter()
}
