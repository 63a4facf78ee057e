package main

import android.text.format.DateUtils
import kotlinx.coroutines.CoroutineScope
import org.quarotia.freeconnect.V2rayMainActivity

/** Shows how long the connection has lasted. */
class ConnectTimeBlock(private val activity: V2rayMainActivity, private val connectTime: Long) :
    suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.binding.connectTime.text = DateUtils.formatElapsedTime(connectTime / 1000)
    }
}
