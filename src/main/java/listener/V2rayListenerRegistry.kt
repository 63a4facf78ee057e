package listener

/** The listeners that QuickService calls while it runs. */
object V2rayListenerRegistry {
    val listeners = mutableListOf<V2rayListener>()

    fun register(listener: V2rayListener) {
        if (listener !in listeners) {
            listeners.add(listener)
        }
    }
}
