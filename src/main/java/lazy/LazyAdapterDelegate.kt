package lazy

import org.quarotia.freeconnect.ui.adapter.ServerItemAdapter

/** A list adapter that is built by its initializer on the first getValue call. */
class LazyAdapterDelegate(initializer: () -> ServerItemAdapter) : Lazy<ServerItemAdapter> by lazy(initializer)
