package main

import kotlinx.coroutines.CoroutineScope
import org.quarotia.freeconnect.R
import org.quarotia.freeconnect.V2rayMainActivity

/** Shows the download and upload rates; connectTime is when they were measured. */
class TrafficUpdateBlock(
    private val activity: V2rayMainActivity,
    private val downloadData: String,
    private val uploadData: String,
    val connectTime: Long
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.binding.downloadText.text = activity.getString(R.string.download, downloadData)
        activity.binding.uploadText.text = activity.getString(R.string.upload, uploadData)
    }
}
