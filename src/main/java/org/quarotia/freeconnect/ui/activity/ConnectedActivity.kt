package org.quarotia.freeconnect.ui.activity

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import org.quarotia.freeconnect.R
import org.quarotia.freeconnect.service.nuts.QuickService
import state.AppState

/** Shown once a connection is made: the country connected to. */
class ConnectedActivity : AppCompatActivity(R.layout.activity_connected) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val country = (if (AppState.currentCountry.isNullOrEmpty()) QuickService.defaultCountry else AppState.currentCountry).orEmpty()
        findViewById<TextView>(R.id.connected_country).text = getString(R.string.connected_to, country)
    }
}
