/*
 * Drives the launcher activity under Robolectric against a ListServer whose one server, id 7 in
 * DE, points at serverSocket's port. Clicks are made on the real views, and the activities or
 * services they start are read from Robolectric's shadow queues. Results are handed back with
 * receiveResult, and services are run by hand through runService. QuickService works off the main
 * thread, so waitFor runs the main looper until the screen reflects the change. setUp clears the
 * static state first, so no test sees another's connection, country or stored server.
 */
package org.quarotia.freeconnect

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.os.PowerManager
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.blankj.utilcode.util.SPUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.quarotia.freeconnect.service.nuts.QuickService
import org.quarotia.freeconnect.ui.activity.ConnectedActivity
import org.quarotia.freeconnect.utils.nuts.Utils
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowVpnService
import java.net.ServerSocket
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A listening socket on a free port. The tests expect QuickService to reach Connected against
     * it, and closing it makes the attempt fail.
     */
    private val serverSocket = ServerSocket(0)
    private lateinit var list: ListServer
    private lateinit var controller: ActivityController<V2rayMainActivity>
    /**
     * A getter, so every use reads the activity of the current controller.
     */
    private val main get() = controller.get()

    @Before
    fun setUp() {
        resetAppState()
        list = ListServer(serverList(Triple(7, "DE", serverSocket.localPort)))
        controller = launchMain()
        // The list arrives asynchronously. Waiting until DE is shown makes sure the default server
        // is known before any test clicks Connect.
        waitFor { main.binding.selectedCountryName.text.toString() == "DE" }
    }

    @After
    fun tearDown() {
        list.close()
        serverSocket.close()
    }

    private fun state() = main.binding.connectState.text.toString()

    private fun exemptFromBatteryOptimisation() =
        shadowOf(app.getSystemService(Context.POWER_SERVICE) as PowerManager)
            .setIgnoringBatteryOptimizations(app.packageName, true)

    /** Connect is clicked, the VPN permission given; returns the start of QuickService that it asks for. */
    private fun clickConnect(): Intent {
        // A null prepare result means VPN permission is already granted, so no permission screen
        // is launched. Together with the battery exemption, the click goes straight to starting
        // QuickService.
        ShadowVpnService.setPrepareResult(null)
        exemptFromBatteryOptimisation()
        main.binding.connectButton.performClick()
        // nextStartedService removes the intent from the queue. A second read returns the next
        // one, or null.
        return shadowOf(app).nextStartedService
    }

    /**
     * Robolectric does not run services by itself on startService, so this runs onCreate and then
     * onStartCommand with startId 1, as the system would.
     */
    private fun runService(start: Intent): ServiceController<QuickService> =
        Robolectric.buildService(QuickService::class.java, start).create().startCommand(0, 1)

    private fun connect(): ServiceController<QuickService> {
        val service = runService(clickConnect())
        waitFor { main.connected }
        return service
    }

    @Test
    fun startShowsVersionNotConnectedAndTheDefaultServer() {
        assertEquals("1.0", main.binding.navView.tvVersion.text.toString())
        assertEquals(app.getString(R.string.state_not_connected), state())
        assertEquals(View.VISIBLE, main.binding.connectButton.visibility)
        assertEquals(View.GONE, main.binding.disconnectButton2.visibility)
        // The test expects defaultCountry to be taken from the first server in the list.
        assertEquals("DE", QuickService.defaultCountry)
    }

    @Test
    fun connectAsksVpnPermissionAndBatteryExemptionThenStartsTheChosenServer() {
        SPUtils.getInstance().put("service_id", 7)
        // A non-null prepare result makes the screen launch that intent for a result, which the
        // test expects under request code 2.
        ShadowVpnService.setPrepareResult(Intent("android.net.vpn.PREPARE"))
        main.binding.connectButton.performClick()
        val permission = shadowOf(main).nextStartedActivityForResult
        assertEquals(2, permission.requestCode)
        shadowOf(main).receiveResult(permission.intent, Activity.RESULT_OK, null)

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // Order matters here: after the permission is granted the battery dialog is shown first,
        // and no service starts until the exemption is answered.
        assertNull(shadowOf(app).nextStartedService)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The main looper must run before the positive click's launch of the exemption request
        // (code 9) can be read.
        shadowOf(Looper.getMainLooper()).idle()
        val exemption = shadowOf(main).nextStartedActivityForResult
        assertEquals(9, exemption.requestCode)
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, exemption.intent.action)
        shadowOf(main).receiveResult(exemption.intent, Activity.RESULT_OK, null)

        val start = shadowOf(app).nextStartedService
        assertEquals(QuickService::class.java.name, start.component!!.className)
        // The service_id stored at the start of the test (7) travels in the start intent.
        assertEquals(7, start.getIntExtra("service_id", 0))
        shadowOf(Looper.getMainLooper()).idle()
        // The Connecting text appears only once the main looper runs the posted update.
        assertEquals(app.getString(R.string.state_connecting), state())
    }

    @Test
    fun successShowsConnectedAndOpensTheConnectedScreenOnce() {
        connect()
        assertEquals(app.getString(R.string.state_connected), state())
        assertEquals(View.VISIBLE, main.binding.disconnectButton2.visibility)
        // main.started consumes the started activity, so the null at the end proves that pause and
        // resume do not open ConnectedActivity a second time.
        val opened = main.started
        assertEquals(ConnectedActivity::class.java.name, opened.component!!.className)
        val screen = Robolectric.buildActivity(ConnectedActivity::class.java, opened).setup().get()
        assertEquals(app.getString(R.string.connected_to, "DE"), screen.findViewById<TextView>(R.id.connected_country).text.toString())

        // After 3 seconds of looper time the speeds and the timer have updated. The timer check
        // accepts 00:02 to 00:04 to allow for timing drift.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(main.binding.downloadText.text.endsWith("KB/s"))
        assertTrue(main.binding.uploadText.text.endsWith("KB/s"))
        assertTrue(main.binding.connectTime.text.matches(Regex("00:0[2-4]")))

        controller.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(main.connected)
        assertNull(main.started)
    }

    @Test
    fun suppressedConnectedScreenIsSkippedOnce() {
        main.suppressConnectedScreen = true
        connect()
        assertNull(main.started)
        // The suppression is one-shot: the connect that skipped the screen resets the flag.
        assertFalse(main.suppressConnectedScreen)
    }

    @Test
    fun failedAttemptIsRetriedUntilMaxRetries() {
        // With the socket closed, the attempt fails. The screen counts a retry and queues a fresh
        // QuickService start.
        serverSocket.close()
        runService(clickConnect())
        waitFor { main.retryCount == 1 }
        val retry = shadowOf(app).nextStartedService
        assertEquals(QuickService::class.java.name, retry.component!!.className)

        // Setting the count to maxRetries makes the next failure the last one. The count is reset
        // to 0, no further start is queued, and the state returns to Not connected.
        main.retryCount = main.maxRetries
        runService(retry)
        waitFor { main.retryCount == 0 }
        assertNull(shadowOf(app).nextStartedService)
        assertEquals(app.getString(R.string.state_not_connected), state())
    }

    @Test
    fun timerRunningOutEndsTheAttempt() {
        clickConnect()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.state_connecting), state())
        // The service is never run here, so only the timer can end the attempt. Its expiry sends
        // the key 4 broadcast, which QuickServiceTest shows stops the service.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(main.timerDuration))
        assertEquals(app.getString(R.string.state_not_connected), state())
        assertTrue(shadowOf(app).broadcastIntents.any { it.action == "com.v2ray.ang.action.service" && it.getIntExtra("key", 0) == 4 })
    }

    @Test
    fun disconnectStopsTheService() {
        connect()
        main.binding.disconnectButton2.performClick()
        waitFor { !Utils.isServiceRunning() }
        assertEquals(ConnectStatus.NotConnected, ConnectStatus.getInstance().status)
        assertEquals(app.getString(R.string.state_not_connected), state())
        assertFalse(main.connected)
    }

    @Test
    fun resumeWithTheServiceGoneShowsNotConnected() {
        // Destroying the service clears its running flag, so the resumed screen must reset
        // ConnectStatus and show Not connected.
        connect().destroy()
        controller.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ConnectStatus.NotConnected, ConnectStatus.getInstance().status)
        assertEquals(app.getString(R.string.state_not_connected), state())
    }

    @Test
    fun menuAndLinkClicksStartTheirIntents() {
        // Both share entries start a chooser. Its EXTRA_INTENT is an ACTION_SEND whose text holds
        // the package name.
        for (share in listOf(main.binding.shareMe, main.binding.navView.llMenuShare)) {
            share.performClick()
            val sent = main.started.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals(Intent.ACTION_SEND, sent.action)
            assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.contains(app.packageName))
        }
        main.binding.navView.llContact.performClick()
        assertEquals("mailto:" + app.getString(R.string.contact_email), main.started.dataString)
        main.binding.tgMe.performClick()
        assertEquals(app.getString(R.string.telegram_url), main.started.dataString)
    }

    @Test
    fun smartChoiceForgetsTheChosenServer() {
        SPUtils.getInstance().put("service_id", 3)
        main.binding.selectCountryButton.performClick()
        val chosen = Intent().putExtra("country", "Japan").putExtra("service_id", 3)
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_OK, chosen)
        assertEquals("Japan", main.binding.selectedCountryName.text.toString())

        // The smart option restores the default country on screen and drops the stored id, so the
        // next start carries -1. QuickServiceTest shows that -1 picks the first server.
        main.binding.navView.llSmart.performClick()
        assertEquals("DE", main.binding.selectedCountryName.text.toString())
        assertEquals(-1, clickConnect().getIntExtra("service_id", 0))
    }
}
