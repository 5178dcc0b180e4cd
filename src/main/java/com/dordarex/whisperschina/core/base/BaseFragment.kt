/*
 * Base fragment that gives subclasses a main-thread coroutine scope, a back-press hook and a
 * permission observer from the Koin-provided BaseModuleInterface. It also records a Countly view
 * on each resume and sets a default background. The back callback is added on attach but is only
 * enabled once onViewCreated reads shouldHandleBackPressed().
 */
package com.dordarex.whisperschina.core.base

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver

import com.dordarex.whisperschina.core.utilities.addIdForAutoTest
import com.dordarex.whisperschina.datatracking.CountlyView

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

import org.koin.android.ext.android.getKoinScope

import timber.log.Timber

import unnamed.DrawableIds4

open class BaseFragment : Fragment(), CoroutineScope {

    private val job: CompletableJob = Job()

    /**
     * Cancelled in onDestroy, which ends every coroutine launched on this fragment.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Main + job

    open lateinit var permissionHandleObserver: DefaultLifecycleObserver

    /**
     * Starts disabled; onViewCreated enables it only when shouldHandleBackPressed() returns true,
     * otherwise back goes to the activity's other handlers.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            onBackPressed()
        }
    }

    open fun onBackPressed() {
        Timber.d("onBackPressed")
    }

    open fun shouldHandleBackPressed() = false

    private val baseModuleImpl: BaseModuleInterface by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get()
    }

    open val pageId = "BaseFragment"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built from the host activity and added as a lifecycle observer, so it receives this
        // fragment's lifecycle events from onCreate on.
        permissionHandleObserver = baseModuleImpl.permissionHandleObserver(requireActivity())
        lifecycle.addObserver(permissionHandleObserver)
    }

    /**
     * The callback is registered with this fragment as lifecycle owner, so the dispatcher drops it
     * when the fragment is destroyed.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity as? ComponentActivity)?.onBackPressedDispatcher?.addCallback(this, onBackPressedCallback)
    }

    override fun onResume() {
        super.onResume()
        viewCountly()
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Also dismisses the host's loading dialog, so one shown for this fragment doesn't outlive
        // it.
        coroutineContext.cancel()
        (activity as? BaseActivity)?.setLoadingDialogFinish()
    }

    open fun addToolbarWithPressHandler(
        toolbar: Toolbar,
    ) {
        baseModuleImpl.addToolbarWithPressHandler(this, toolbar)
    }

    open fun countlyView(): CountlyView? = null

    private fun viewCountly() {
        countlyView()?.record()
    }

    open fun useDefaultBackground() = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The default background is set only when the layout has none and the subclass doesn't opt
        // out.
        if (view.background == null && useDefaultBackground()) {
            view.setBackgroundResource(DrawableIds4.common_background)
        }
        onBackPressedCallback.isEnabled = shouldHandleBackPressed()
        // Posted so that test ids are added after the current message, once the view hierarchy is
        // attached.
        view.post {
            addAutoTestIdToView(view)
        }
    }

    companion object {
        fun addAutoTestIdToView(view: View) {
            addIdForAutoTest(view)
        }
    }
}
