package main

import kotlinx.coroutines.CoroutineScope
import org.quarotia.freeconnect.V2rayMainActivity

/** After a failed attempt: one more while retryCount is below maxRetries, else the failed state. */
class RetryBlock(private val activity: V2rayMainActivity) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (activity.retryCount < activity.maxRetries) {
            activity.retryCount++
            activity.startConnection()
        } else {
            activity.retryCount = 0
            activity.onConnectResult(4)
        }
    }
}
