package main

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import org.quarotia.freeconnect.V2rayMainActivity

/**
 * The OK of the battery optimisation dialog: asks the exemption for this app (request 9).
 *
 * @param id which of the screen's dialog buttons this is
 */
class PositiveClickListener(private val activity: V2rayMainActivity, val id: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Uri.parse("package:" + activity.packageName))
        activity.startActivityForResult(intent, 9)
    }
}
