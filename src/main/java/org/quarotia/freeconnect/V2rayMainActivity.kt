/*
 * Main screen of a V2Ray-based connection app. It wires buttons and navigation entries to
 * ClickAction handlers and observes the view model's live data. It also registers itself as a
 * V2rayListener so that traffic and connect-time updates arrive. Most UI work is handed to block
 * objects launched in lifecycleScope, many through launchWhenResumed, so they run only while the
 * screen is resumed. startConnection reads the saved service id, launches StartConnectionBlock and
 * starts a ConnectTimer, and onActivityResult sends picker and permission results into connection
 * start or country state.
 */
package org.quarotia.freeconnect

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.preference.PreferenceManager

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope

import app.AppContext

import callback.LiveDataCallback

import com.blankj.utilcode.util.SPUtils

import java.io.Serializable

import kotlinx.coroutines.launch

import listener.V2rayListener
import listener.V2rayListenerRegistry

import logging.AppLog

import main.ClickAction
import main.ConnectFailBlock
import main.ConnectHelper
import main.ConnectResultBlock
import main.ConnectSuccessBlock
import main.ConnectTimeBlock
import main.ConnectTimer
import main.LoadServerListBlock
import main.ObserverWrapper
import main.PositiveClickListener
import main.ResumeBlock
import main.RetryBlock
import main.SecondaryTimer
import main.StartConnectionBlock
import main.TrafficUpdateBlock

import org.quarotia.freeconnect.base.BaseActivity
import org.quarotia.freeconnect.databinding.ActivityMainV2rayBinding
import org.quarotia.freeconnect.service.nuts.QuickService
import org.quarotia.freeconnect.tools.ClickUtils
import org.quarotia.freeconnect.ui.activity.ConnectedActivity
import org.quarotia.freeconnect.utils.nuts.Utils
import org.quarotia.freeconnect.viewmodel.MainViewModel
import org.simple.eventbus.Subscriber

import state.AppState

class V2rayMainActivity : BaseActivity<MainViewModel>(), V2rayListener {

    companion object {

        const val STATE_DEFAULT = 0

        /* Asks the V2Ray service to stop via broadcast */
        @JvmStatic
        fun stopV2RayService(activity: V2rayMainActivity) {
            try {
                // Setting the package limits the broadcast to receivers in this app's own package.
                // Any exception while sending is printed, not rethrown.
                Intent("com.v2ray.ang.action.service")
                    .apply { `package` = "org.quarotia.freeconnect" }
                    .also {
                        it.putExtra("key", 4)
                        it.putExtra("content", "" as Serializable)
                    }
                    .let {
                        activity.sendBroadcast(it)
                    }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * One-shot flag: openConnectedScreen skips a single launch of ConnectedActivity and then
     * clears the flag.
     */
    var suppressConnectedScreen = false
    /**
     * Written both by the country picker result and by startConnection, which reloads it from
     * SPUtils.
     */
    var serviceId: Int = 0
    var connected = false
    var timerActive = false
    var retryCount = 0
    var selectedCountry: String = ""
    val powerRequestCode = 2
    /**
     * 40000 ms (40 s), handed to every ConnectTimer that startTimer creates.
     */
    val timerDuration: Long = 40000L
    val maxRetries = 10
    /**
     * Both handlers post to the main looper, and onDestroy clears every callback from both by
     * passing a null token.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    val uiHandler = Handler(Looper.getMainLooper())
    var secondaryTimer: SecondaryTimer? = null
    var countDownTimer: ConnectTimer? = null
    /**
     * Built from AppContext when the activity is constructed. onActivityResult reads its own
     * preferences instance through the activity context.
     */
    val preferences: SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(AppContext.get())

    override fun updateTraffic(downloadData: String, connectTime: Long, uploadData: String) {
        // launchWhenResumed holds the block until the activity is resumed, so updates that arrive
        // in the background do not touch the views early.
        lifecycleScope.launchWhenResumed(TrafficUpdateBlock(this, downloadData, uploadData, connectTime))
    }

    override fun bindViews() {
        // binding must be set before the click wiring below, because each call reads views from it
        // and an unset lateinit would throw.
        binding = ActivityMainV2rayBinding.bind(rootView())

        // Paired with the direct removal from V2rayListenerRegistry.listeners in onDestroy.
        V2rayListenerRegistry.register(this)
        binding.navView.tvVersion.text = AppLog.versionName()
        // Each clickable view gets its own ClickAction with an index from 0 to 7.
        ClickUtils.setOnClick(this, binding.connectButton, ClickAction(this, 0))
        ClickUtils.setOnClick(this, binding.disconnectButton2, ClickAction(this, 1))
        ClickUtils.setOnClick(this, binding.selectCountryButton, ClickAction(this, 2))
        ClickUtils.setOnClick(
            this,
            binding.navView.llMenuShare,
            ClickAction(this, 3)
        )
        ClickUtils.setOnClick(
            this,
            binding.navView.llContact,
            ClickAction(this, 4)
        )
        ClickUtils.setOnClick(this, binding.navView.llSmart, ClickAction(this, 5))
        ClickUtils.setOnClick(this, binding.shareMe, ClickAction(this, 6))
        ClickUtils.setOnClick(this, binding.tgMe, ClickAction(this, 7))

        viewModel().liveData().observe(this, ObserverWrapper(LiveDataCallback(this, 5)))

        viewModel().load()
        // At startup this runs the same branch as a failed connection: it logs "connect fail" and
        // queues ConnectFailBlock.
        onConnectResult(0)
    }

    lateinit var binding: ActivityMainV2rayBinding

    override fun onConnectionChanged() {
    }

    fun openConnectedScreen() {
        if (!suppressConnectedScreen) {
            val intent = Intent(this, ConnectedActivity::class.java)
            startActivity(intent)
        } else {
            suppressConnectedScreen = false
        }
    }

    fun startTimer() {
        // Any running timer is cancelled and dropped before the new one starts, so calling
        // startConnection again replaces the countdown.
        countDownTimer?.let { it.cancel(); countDownTimer = null }
        countDownTimer = ConnectTimer(this, timerDuration, 0).also { it.start() }
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results other than RESULT_OK are ignored for every request code.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                powerRequestCode -> {
                    val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
                    val prefs = PreferenceManager.getDefaultSharedPreferences(this)
                    var proceed = true
                    // The dialog appears only when the app is not exempt from battery optimization
                    // and "ignore_power_whitelist" is false. In that case the connection is not
                    // started here, and PositiveClickListener(this, 1) handles the OK button.
                    if (!(powerManager.isIgnoringBatteryOptimizations(packageName) || prefs.getBoolean(
                            "ignore_power_whitelist",
                            false
                        ))
                    ) {
                        AlertDialog.Builder(this)
                            .setTitle(R.string.power_whitelist_title)
                            .setMessage(R.string.power_whitelist_text)
                            .setCancelable(false)
                            .setPositiveButton(
                                android.R.string.ok,
                                PositiveClickListener(
                                    this,
                                    1
                                )
                            )
                            .create()
                            .show()
                        proceed = false
                    }

                    if (proceed) {
                        startConnection()
                    }
                }

                3 -> {
                    // A missing "country" extra keeps the previous value. A missing "service_id"
                    // makes getIntExtra return -1, which overwrites serviceId.
                    data?.getStringExtra("country")?.let { selectedCountry = it }
                    data?.getIntExtra("service_id", -1)?.let { serviceId = it }

                    AppState.currentCountry = selectedCountry
                    binding.selectedCountryName.text = selectedCountry
                }

                // Request 9 starts the connection without the battery-optimization check.
                9 -> {
                    startConnection()
                }
            }
        }
    }

    fun startConnection() {
        // Reloads the id from SPUtils with a default of -1, so a value set from the picker result
        // is replaced here.
        serviceId = SPUtils.getInstance().getInt("service_id", -1)
        // The block is launched without waiting for the resumed state, and the timer starts right
        // away rather than after the block finishes.
        lifecycleScope.launch(block = StartConnectionBlock(this))
        startTimer()
    }

    fun loadServerList() {
        lifecycleScope.launch(block = LoadServerListBlock(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        V2rayListenerRegistry.listeners.remove(this)
        countDownTimer?.cancel()
        countDownTimer = null
        secondaryTimer?.cancel()
        secondaryTimer = null
        uiHandler.removeCallbacksAndMessages(null)
        mainHandler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        // When the service is not running, ConnectHelper is reset before ResumeBlock is queued.
        if (!Utils.isServiceRunning()) {
            ConnectHelper.reset()
        }
        lifecycleScope.launchWhenResumed(ResumeBlock(this))
    }

    override fun updateConnectTime(connectTime: Long) {
        lifecycleScope.launchWhenResumed(ConnectTimeBlock(this, connectTime))
    }

    fun cancelTimer() {
        countDownTimer?.let {
            it.cancel()
            countDownTimer = null
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_main_v2ray

    override fun onInitData() {}

    fun onConnectResult(success: Int) {
        // The default country is used when currentCountry is null or empty, and orEmpty turns a
        // null result into an empty string.
        val country = (if (AppState.currentCountry.isNullOrEmpty()) QuickService.defaultCountry else AppState.currentCountry).orEmpty()

        // Codes 0 and 4 both run ConnectFailBlock, 1 runs ConnectSuccessBlock with the country,
        // and 2 or 3 pass the code to ConnectResultBlock. Any other code, such as 5, does nothing.
        when (success) {
            0 -> {
                AppLog.log("connect fail")
                lifecycleScope.launchWhenResumed(ConnectFailBlock(this))
            }

            1 -> {
                AppLog.log("!?connect success")
                lifecycleScope.launchWhenResumed(ConnectSuccessBlock(this, country))
            }

            4 -> {
                AppLog.log("connect fail")
                lifecycleScope.launchWhenResumed(ConnectFailBlock(this))
            }

            2, 3 -> lifecycleScope.launchWhenResumed(ConnectResultBlock(this, success))
            else -> Unit
        }
    }

    /**
     * Called through the event bus for the "event_check_retry" tag. RetryBlock is launched even
     * when the activity is not resumed.
     */
    @Subscriber(tag = "event_check_retry")
    fun restartV2Ray(event: String) {
        lifecycleScope.launch(block = RetryBlock(this))
    }

    override fun onStop() {
        super.onStop()
    }
}
