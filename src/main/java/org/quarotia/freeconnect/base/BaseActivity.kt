package org.quarotia.freeconnect.base

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import org.simple.eventbus.EventBus
import java.lang.reflect.ParameterizedType

/**
 * Shows getLayoutId's layout, creates the screen's VM, then calls bindViews and onInitData. The
 * activity is registered on the EventBus while it exists.
 */
abstract class BaseActivity<VM : BaseViewModel> : AppCompatActivity() {

    private lateinit var viewModel: VM

    abstract fun getLayoutId(): Int

    abstract fun bindViews()

    abstract fun onInitData()

    /** The root view of getLayoutId's layout. */
    fun rootView(): View = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)

    fun viewModel(): VM = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        @Suppress("UNCHECKED_CAST")
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VM>
        viewModel = ViewModelProvider(this).get(type)
        bindViews()
        onInitData()
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
