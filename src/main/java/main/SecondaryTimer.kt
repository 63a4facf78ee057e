package main

import android.os.CountDownTimer

/** The main screen's second timer. */
typealias SecondaryTimer = CountDownTimer
