package main

import kotlinx.coroutines.CoroutineScope
import org.quarotia.freeconnect.ConnectStatus
import org.quarotia.freeconnect.V2rayMainActivity

/** The connected state, with the country connected to, and the connected screen. */
class ConnectSuccessBlock(private val activity: V2rayMainActivity, private val country: String) :
    suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.connected = true
        activity.retryCount = 0
        activity.cancelTimer()
        activity.binding.selectedCountryName.text = country
        activity.showState(ConnectStatus.Connected)
        activity.openConnectedScreen()
    }
}
