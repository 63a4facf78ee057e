package logging

import android.util.Log
import app.AppContext

object AppLog {

    /** The versionName of the manifest. */
    @JvmStatic
    fun versionName(): String = AppContext.get().let {
        it.packageManager.getPackageInfo(it.packageName, 0).versionName.orEmpty()
    }

    @JvmStatic
    fun log(text: String) {
        Log.d("FreeConnect", text)
    }
}
