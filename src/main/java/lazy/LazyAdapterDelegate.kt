package lazy

/** A list adapter that is built by its initializer on the first getValue call. */
class LazyAdapterDelegate(initializer: () -> Any) : Lazy<Any> by lazy(initializer)
