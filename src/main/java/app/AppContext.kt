package app

import android.app.Application
import android.content.Context
import com.blankj.utilcode.util.Utils

/**
 * The application: it keeps its context for code that runs before any screen is created, and
 * sets up utilcode so that SPUtils works.
 */
class AppContext : Application() {

    companion object {
        private lateinit var context: Context

        @JvmStatic
        fun get(): Context = context
    }

    override fun onCreate() {
        super.onCreate()
        context = this
        Utils.init(this)
    }
}
