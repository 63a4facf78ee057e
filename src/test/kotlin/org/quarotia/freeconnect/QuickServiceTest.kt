/*
 * Runs QuickService directly through ServiceController, with a ListServer whose entries point
 * either at serverSocket's port (answering) or at a closedPort. Outcomes are read from the static
 * ConnectStatus, the foreground notification, a registered V2rayListener, and retry events posted
 * on EventBus under event_check_retry. The service reports from other threads and the bus delivers
 * on the main thread, so checks go through waitFor, which runs the main looper. Status, listener
 * registry and bus subscribers are static, so setUp clears them before each test.
 */
package org.quarotia.freeconnect

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.core.app.NotificationCompat
import listener.V2rayListener
import listener.V2rayListenerRegistry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.quarotia.freeconnect.service.nuts.QuickService
import org.quarotia.freeconnect.utils.FrontNotification
import org.quarotia.freeconnect.utils.nuts.Utils
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import java.net.ServerSocket
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class QuickServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    private val serverSocket = ServerSocket(0)
    private val answering = serverSocket.localPort

    @Before
    fun setUp() = resetAppState()

    @After
    fun tearDown() = serverSocket.close()

    private fun start(serviceId: Int): ServiceController<QuickService> =
        Robolectric.buildService(QuickService::class.java, Intent().putExtra("service_id", serviceId))
            .create().startCommand(0, 1)

    /**
     * Records each traffic update as "download upload" and each connect-time update, to be checked
     * after looper time passes.
     */
    class Traffic : V2rayListener {
        val traffic = mutableListOf<String>()
        val times = mutableListOf<Long>()
        override fun updateTraffic(downloadData: String, connectTime: Long, uploadData: String) {
            traffic.add("$downloadData $uploadData")
        }
        override fun onConnectionChanged() {}
        override fun updateConnectTime(connectTime: Long) {
            times.add(connectTime)
        }
    }

    /**
     * Counts every event posted with the retry tag, one per failed attempt.
     */
    class Retries {
        var count = 0

        @Subscriber(tag = "event_check_retry")
        fun retry(event: String) {
            count++
        }
    }

    @Test
    fun answeringServerConnectsNotifiesAndFeedsListeners() {
        // The closed server comes first, so start(2) must select by id, not by position. The port
        // check on ConnectStatus proves which one was used.
        ListServer(serverList(Triple(1, "US", closedPort()), Triple(2, "DE", answering))).use {
            val listener = Traffic().also { V2rayListenerRegistry.register(it) }
            start(2)
            assertTrue(Utils.isServiceRunning())
            waitFor { ConnectStatus.getInstance().status == ConnectStatus.Connected }
            assertEquals(answering, ConnectStatus.getInstance().port)

            val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // The foreground notification's text is expected to carry the speeds in KB/s.
            val notification = shadowOf(manager).getNotification(FrontNotification.getNotifyId())
            assertTrue(NotificationCompat.getContentText(notification).toString().contains("KB/s"))

            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            assertTrue(listener.traffic.isNotEmpty() && listener.traffic.all { it.matches(Regex("\\S+KB/s \\S+KB/s")) })
            assertTrue(listener.times.isNotEmpty())
        }
    }

    @Test
    fun silentServerPostsRetryAndEndsNotConnected() {
        ListServer(serverList(Triple(1, "US", closedPort()))).use {
            val retries = Retries().also { EventBus.getDefault().register(it) }
            val service = start(1)
            // A failed connection posts exactly one retry, leaves the status NotConnected, and
            // stops the service from inside it.
            waitFor { retries.count == 1 }
            assertEquals(ConnectStatus.NotConnected, ConnectStatus.getInstance().status)
            assertTrue(shadowOf(service.get()).isStoppedBySelf)
        }
    }

    @Test
    fun unknownServerAndFailedListFailTheAttempt() {
        val retries = Retries().also { EventBus.getDefault().register(it) }
        // Two ways to fail: first no list can be fetched, then the list lacks id 5. Each posts one
        // retry, so the count goes from 1 to 2.
        start(5) // no list server: the request fails
        waitFor { retries.count == 1 }
        ListServer(serverList(Triple(1, "US", answering))).use {
            start(5)
            waitFor { retries.count == 2 }
        }
    }

    @Test
    fun stopBroadcastStopsTheService() {
        ListServer(serverList(Triple(1, "US", answering))).use {
            val service = start(1)
            waitFor { ConnectStatus.getInstance().status == ConnectStatus.Connected }
            // Key 3 must leave the service running, while key 4 must stop it, end the foreground
            // state and clear the running flag before destroy.
            app.sendBroadcast(Intent("com.v2ray.ang.action.service").setPackage(app.packageName).putExtra("key", 3))
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(Utils.isServiceRunning())

            app.sendBroadcast(Intent("com.v2ray.ang.action.service").setPackage(app.packageName).putExtra("key", 4))
            waitFor { !Utils.isServiceRunning() }
            assertEquals(ConnectStatus.NotConnected, ConnectStatus.getInstance().status)
            assertTrue(shadowOf(service.get()).isStoppedBySelf)
            assertTrue(shadowOf(service.get()).isForegroundStopped)
            service.destroy()
            assertFalse(Utils.isServiceRunning())
        }
    }

    @Test
    fun withoutChosenServerPicksTheFirstAndKeepsItsCountry() {
        ListServer(serverList(Triple(3, "JP", answering), Triple(4, "SG", closedPort()))).use {
            // With -1 no server was chosen, so the first entry (JP, answering) is used and its
            // country becomes defaultCountry.
            start(-1)
            waitFor { ConnectStatus.getInstance().status == ConnectStatus.Connected }
            assertEquals("JP", QuickService.defaultCountry)
            assertEquals(answering, ConnectStatus.getInstance().port)
        }
    }
}
