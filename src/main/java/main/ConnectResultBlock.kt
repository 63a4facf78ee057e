package main

import kotlinx.coroutines.CoroutineScope
import org.quarotia.freeconnect.ConnectStatus
import org.quarotia.freeconnect.V2rayMainActivity

/** Code 2: the connecting state; code 3: stopped by the user, the not-connected state. */
class ConnectResultBlock(private val activity: V2rayMainActivity, private val code: Int) :
    suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (code) {
            2 -> activity.showState(ConnectStatus.Connecting)
            3 -> ConnectFailBlock(activity).invoke(scope)
        }
    }
}
