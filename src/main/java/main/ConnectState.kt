package main

import android.view.View
import org.quarotia.freeconnect.ConnectStatus
import org.quarotia.freeconnect.R
import org.quarotia.freeconnect.V2rayMainActivity

/** Shows one of ConnectStatus's states on the main screen, with the button that fits it. */
internal fun V2rayMainActivity.showState(status: Int) {
    binding.connectState.setText(
        when (status) {
            ConnectStatus.Connected -> R.string.state_connected
            ConnectStatus.Connecting -> R.string.state_connecting
            else -> R.string.state_not_connected
        }
    )
    val idle = status == ConnectStatus.NotConnected
    binding.connectButton.visibility = if (idle) View.VISIBLE else View.GONE
    binding.disconnectButton2.visibility = if (idle) View.GONE else View.VISIBLE
}
