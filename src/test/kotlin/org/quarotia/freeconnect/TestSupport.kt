package org.quarotia.freeconnect

import android.app.Activity
import android.net.Uri
import android.os.Looper
import com.blankj.utilcode.util.SPUtils
import countries.CountryDataHolder
import listener.V2rayListenerRegistry
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.quarotia.freeconnect.service.nuts.QuickService
import org.quarotia.freeconnect.tools.ServerListProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.simple.eventbus.EventBus
import state.AppState
import java.io.Closeable
import java.net.InetAddress
import java.net.ServerSocket

/**
 * Serves the app's server list on the port of its server_list_url setting. Each request gets the
 * next response; the last one is served again and again.
 */
class ListServer(vararg responses: MockResponse) : Closeable {
    private val queue = ArrayDeque<MockResponse>()
    val server = MockWebServer()

    /** Serves these responses from now on. */
    fun serve(vararg responses: MockResponse) = synchronized(queue) {
        queue.clear()
        queue.addAll(responses)
    }

    init {
        serve(*responses)
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                synchronized(queue) { if (queue.size > 1) queue.removeFirst() else queue.first() }
        }
        val url = RuntimeEnvironment.getApplication().getString(R.string.server_list_url)
        server.start(InetAddress.getByName("127.0.0.1"), Uri.parse(url).port)
    }

    override fun close() = server.shutdown()
}

/** A server list whose servers are (id, country code, port) on this machine. */
fun serverList(vararg servers: Triple<Int, String, Int>) = MockResponse().setBody(
    servers.joinToString(",", "[", "]") { (id, country, port) ->
        """{"id": $id, "country": "$country", "host": "127.0.0.1", "port": $port}"""
    }
)

/** A port on this machine on which nothing listens. */
fun closedPort(): Int = ServerSocket(0).use { it.localPort }

/** Runs the main thread's tasks until the condition holds; fails after ten seconds. */
fun waitFor(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(10)
    }
}

/** Starts the launcher activity as the launcher does. */
fun launchMain(): ActivityController<V2rayMainActivity> {
    val app = RuntimeEnvironment.getApplication()
    val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    @Suppress("UNCHECKED_CAST")
    val screen = Class.forName(launch.component!!.className) as Class<V2rayMainActivity>
    return Robolectric.buildActivity(screen, launch).setup()
}

/** Clears the state that the app keeps in static fields, which outlives a test. */
fun resetAppState() {
    ConnectStatus.instance = null
    AppState.currentCountry = null
    QuickService.defaultCountry = null
    CountryDataHolder.data = null
    V2rayListenerRegistry.listeners.clear()
    SPUtils.getInstance().clear()
    ServerListProvider::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    QuickService::class.java.getDeclaredField("running").apply { isAccessible = true }.setBoolean(null, false)
    EventBus.getDefault().let { bus ->
        (EventBus::class.java.getDeclaredField("subscribers").apply { isAccessible = true }.get(bus) as MutableList<*>).clear()
    }
}

val Activity.started get() = shadowOf(this).nextStartedActivity
