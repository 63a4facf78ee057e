package main

import kotlinx.coroutines.CoroutineScope
import org.quarotia.freeconnect.ConnectStatus
import org.quarotia.freeconnect.V2rayMainActivity
import org.quarotia.freeconnect.utils.nuts.Utils

/**
 * Shows the state that QuickService really has. A connection that is already up does not open the
 * connected screen again.
 */
class ResumeBlock(private val activity: V2rayMainActivity) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when {
            !Utils.isServiceRunning() -> activity.onConnectResult(0)
            ConnectStatus.getInstance().status == ConnectStatus.Connected -> {
                activity.suppressConnectedScreen = true
                activity.onConnectResult(1)
            }
            else -> activity.onConnectResult(2)
        }
    }
}
