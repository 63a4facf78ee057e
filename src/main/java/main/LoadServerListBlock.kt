package main

import kotlinx.coroutines.CoroutineScope
import org.quarotia.freeconnect.V2rayMainActivity

/** Loads the server list again. */
class LoadServerListBlock(private val activity: V2rayMainActivity) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel().load()
    }
}
