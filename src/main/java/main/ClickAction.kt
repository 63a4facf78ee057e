package main

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.net.VpnService
import android.view.View
import com.blankj.utilcode.util.SPUtils
import org.quarotia.freeconnect.R
import org.quarotia.freeconnect.V2rayMainActivity
import org.quarotia.freeconnect.service.nuts.QuickService
import org.quarotia.freeconnect.ui.activity.SelectServerActivity
import state.AppState

/**
 * The main screen's clicks; id picks the action: 0 connect, 1 disconnect, 2 choose a server,
 * 3 and 6 share the app, 4 contact, 5 smart server choice, 7 Telegram.
 */
class ClickAction(private val activity: V2rayMainActivity, private val id: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (id) {
            0 -> {
                // The VPN permission is asked first; once given, the connection goes on as its result does.
                val permission = VpnService.prepare(activity)
                if (permission != null) {
                    activity.startActivityForResult(permission, activity.powerRequestCode)
                } else {
                    activity.onActivityResult(activity.powerRequestCode, Activity.RESULT_OK, null)
                }
            }

            1 -> {
                V2rayMainActivity.stopV2RayService(activity)
                activity.onConnectResult(3)
            }

            2 -> activity.startActivityForResult(Intent(activity, SelectServerActivity::class.java), 3)

            3, 6 -> {
                val share = Intent(Intent.ACTION_SEND)
                    .setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_text, activity.packageName))
                activity.startActivity(Intent.createChooser(share, null))
            }

            4 -> activity.startActivity(
                Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + activity.getString(R.string.contact_email)))
            )

            5 -> {
                // No server is chosen any more: QuickService picks one on the next connection.
                SPUtils.getInstance().put("service_id", -1)
                activity.serviceId = -1
                activity.selectedCountry = ""
                AppState.currentCountry = ""
                activity.binding.selectedCountryName.text = QuickService.defaultCountry
            }

            7 -> activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.telegram_url))))
        }
    }
}
