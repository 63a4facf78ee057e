package org.quarotia.freeconnect.base

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel()
