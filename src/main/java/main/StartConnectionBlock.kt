package main

import android.content.Intent
import androidx.core.content.ContextCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import org.quarotia.freeconnect.ConnectStatus
import org.quarotia.freeconnect.V2rayMainActivity
import org.quarotia.freeconnect.service.nuts.QuickService
import java.util.Observable
import java.util.Observer
import kotlin.coroutines.resume

/**
 * Starts QuickService on the chosen server (the connecting state), then the connected state once
 * ConnectStatus says Connected. An attempt that ends NotConnected is left to the retry.
 */
class StartConnectionBlock(private val activity: V2rayMainActivity) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.onConnectResult(2)
        val intent = Intent(activity, QuickService::class.java).putExtra("service_id", activity.serviceId)
        ContextCompat.startForegroundService(activity, intent)
        if (awaitConnection()) {
            activity.onConnectResult(1)
        }
    }

    /** True once ConnectStatus is Connected, false once it is NotConnected again. */
    private suspend fun awaitConnection(): Boolean = suspendCancellableCoroutine { continuation ->
        val status = ConnectStatus.getInstance()
        val observer = object : Observer {
            override fun update(observable: Observable?, arg: Any?) {
                val connected = when (status.status) {
                    ConnectStatus.Connected -> true
                    ConnectStatus.NotConnected -> false
                    else -> return
                }
                status.deleteObserver(this)
                continuation.resume(connected)
            }
        }
        status.addObserver(observer)
        continuation.invokeOnCancellation { status.deleteObserver(observer) }
    }
}
