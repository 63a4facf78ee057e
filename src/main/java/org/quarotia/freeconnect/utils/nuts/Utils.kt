package org.quarotia.freeconnect.utils.nuts

import org.quarotia.freeconnect.service.nuts.QuickService

object Utils {
    /** Whether QuickService is running now. */
    @JvmStatic
    fun isServiceRunning(): Boolean = QuickService.running
}
