package main

import org.quarotia.freeconnect.ConnectStatus

object ConnectHelper {
    /** Called when QuickService is found not running: the state that it left is cleared. */
    fun reset() {
        ConnectStatus.getInstance().setStatus(ConnectStatus.NotConnected)
    }
}
