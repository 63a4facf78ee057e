package main

import android.os.CountDownTimer
import org.quarotia.freeconnect.V2rayMainActivity

/**
 * Limits a connection attempt: when it runs out with no connection, the attempt is ended as a
 * failure (code 4).
 *
 * @param id which of the screen's timers this is
 */
class ConnectTimer(private val activity: V2rayMainActivity, duration: Long, val id: Int) : CountDownTimer(duration, 1000L) {

    override fun onTick(millisUntilFinished: Long) {}

    override fun onFinish() {
        if (!activity.connected) {
            V2rayMainActivity.stopV2RayService(activity)
            activity.onConnectResult(4)
        }
    }
}
