package org.quarotia.freeconnect.ui.activity

import androidx.appcompat.app.AppCompatActivity
import org.quarotia.freeconnect.R

/** The server list screen: it hosts ServerFragment, which returns the chosen server. */
class SelectServerActivity : AppCompatActivity(R.layout.activity_select_server)
