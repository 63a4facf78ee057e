package main

import kotlinx.coroutines.CoroutineScope
import org.quarotia.freeconnect.ConnectStatus
import org.quarotia.freeconnect.V2rayMainActivity

/** The not-connected state. */
class ConnectFailBlock(private val activity: V2rayMainActivity) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.connected = false
        activity.cancelTimer()
        activity.showState(ConnectStatus.NotConnected)
    }
}
