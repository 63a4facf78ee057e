package listener

/** Receives the connection's progress from QuickService, on the main thread. */
interface V2rayListener {
    fun updateTraffic(downloadData: String, connectTime: Long, uploadData: String)

    fun onConnectionChanged()

    fun updateConnectTime(connectTime: Long)
}
