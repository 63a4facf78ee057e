/*
 * Opens SelectServerActivity the way the main screen's button does and reads its list, whose rows
 * are plain TextViews. It checks country naming through CountryDataHolder, the result returned on
 * a click, the empty layout, retries after failed requests, and a reload on pull. ListServer
 * answers the list requests, and each request takes the next queued response.
 */
package org.quarotia.freeconnect

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.scwang.smart.refresh.layout.constant.RefreshState
import kotlinx.coroutines.job
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.quarotia.freeconnect.ui.activity.SelectServerActivity
import org.quarotia.freeconnect.ui.fragment.ServerFragment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ServerListTest {

    @Before
    fun setUp() = resetAppState()

    /** Opens the server list from the main screen, as its button does. */
    private fun openList(main: V2rayMainActivity = launchMain().get()): SelectServerActivity {
        main.binding.selectCountryButton.performClick()
        val request = shadowOf(main).nextStartedActivityForResult
        assertEquals(3, request.requestCode)
        return Robolectric.buildActivity(SelectServerActivity::class.java, request.intent).setup().get()
    }

    private fun rows(screen: SelectServerActivity): List<String> {
        // Idling for 50 ms of looper time lets the loaded list be bound and laid out before the
        // children are counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        return (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }
    }

    @Test
    fun listsServersByCountryAndReturnsTheChosenOne() {
        ListServer(serverList(Triple(1, "JP", 1001), Triple(2, "DE", 1002), Triple(3, "XX", 1003))).use {
            val main = launchMain().get()
            val screen = openList(main)
            // An unknown code such as XX is shown as the code itself.
            waitFor { rows(screen) == listOf("Japan", "Germany", "XX") }

            // The second row is Germany, id 2. The click stores the id in SPUtils, sets the result
            // and finishes the screen.
            screen.findViewById<RecyclerView>(R.id.recycler_view).getChildAt(1).performClick()
            assertTrue(screen.isFinishing)
            val result = shadowOf(screen).resultIntent
            assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
            assertEquals("Germany", result.getStringExtra("country"))
            assertEquals(2, result.getIntExtra("service_id", -1))
            assertEquals(2, SPUtils.getInstance().getInt("service_id", -1))

            // The result is handed to the main screen as the system would, which then shows the
            // chosen country.
            shadowOf(main).receiveResult(screen.intent, Activity.RESULT_OK, result)
            assertEquals("Germany", main.binding.selectedCountryName.text.toString())
        }
    }

    @Test
    fun emptyListShowsTheEmptyLayout() {
        ListServer(MockResponse().setBody("[]")).use {
            val screen = openList()
            waitFor { rows(screen) == listOf(screen.getString(R.string.no_servers)) }
        }
    }

    @Test
    fun failedRequestsAreRetriedUntilOneSucceeds() {
        val error = MockResponse().setResponseCode(500)
        // Three 500 responses come before the list, and the last response repeats. A request count
        // of at least 4 shows every failure was retried.
        ListServer(error, error, error, serverList(Triple(1, "JP", 1001))).use {
            val screen = openList()
            waitFor { rows(screen) == listOf("Japan") }
            assertTrue(it.server.requestCount >= 4)
        }
    }

    @Test
    fun unreachableServerEndsWithTheEmptyLayout() {
        // With no ListServer running every request fails. Once the fragment's coroutines are done,
        // the empty layout is shown and the refresh has ended in state None.
        val screen = openList()
        val fragment = screen.supportFragmentManager.findFragmentById(R.id.server_fragment) as ServerFragment
        waitFor { fragment.lifecycleScope.coroutineContext.job.children.none() }
        assertEquals(listOf(screen.getString(R.string.no_servers)), rows(screen))
        assertEquals(RefreshState.None, fragment.binding.refreshLayout.state)
    }

    @Test
    fun countriesAreNamedByTheirOwnCodes() {
        ListServer(serverList(Triple(1, "CI", 1001), Triple(2, "CH", 1002), Triple(3, "AD", 1003))).use {
            val screen = openList()
            waitFor { rows(screen) == listOf("Coted'Ivoire", "Switzerland", "Andorra") }
        }
    }

    @Test
    fun pullingLoadsTheListAgain() {
        ListServer(serverList(Triple(1, "FR", 1001))).use {
            val screen = openList()
            waitFor { rows(screen) == listOf("France") }
            val fragment = screen.supportFragmentManager.findFragmentById(R.id.server_fragment) as ServerFragment
            // serve replaces the queue. The pull must make exactly one more request and show the
            // new list.
            it.serve(serverList(Triple(1, "FR", 1001), Triple(2, "SG", 1002)))
            val requests = it.server.requestCount
            fragment.binding.refreshLayout.autoRefresh()
            waitFor { rows(screen) == listOf("France", "Singapore") }
            assertEquals(requests + 1, it.server.requestCount)
        }
    }
}
