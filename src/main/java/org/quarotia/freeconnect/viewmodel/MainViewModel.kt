/*
 * Holds the server list as LiveData and fills it from ServerListProvider whenever load is called,
 * with each call running on a new background thread.
 */
package org.quarotia.freeconnect.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import logging.AppLog
import org.quarotia.freeconnect.base.BaseViewModel
import org.quarotia.freeconnect.beans.ServerBean
import org.quarotia.freeconnect.tools.ServerListProvider
import java.io.IOException
import kotlin.concurrent.thread

class MainViewModel : BaseViewModel() {
    private val servers = MutableLiveData<List<ServerBean>>()

    fun liveData(): LiveData<List<ServerBean>> = servers

    /** Fetches the server list off the main thread and posts it to liveData. */
    fun load() {
        thread {
            try {
                ServerListProvider.getInstance().load(1)
                // postValue is used because setValue may only be called on the main thread. On
                // IOException nothing is posted, so observers keep the last list, or null before
                // any success.
                servers.postValue(ServerListProvider.getInstance().servers)
            } catch (e: IOException) {
                AppLog.log("server list not loaded: $e")
            }
        }
    }
}
