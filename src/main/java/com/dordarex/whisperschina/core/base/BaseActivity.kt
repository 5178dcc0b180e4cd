/*
 * Base activity that gives screens a main-thread coroutine scope, drops EditText focus and hides
 * the keyboard when a tap lands outside it on nothing touchable, and shows a shared loading dialog
 * and alert dialogs. The loading dialog and the status receiver come from a Koin-resolved
 * BaseModuleInterface. The receiver is registered in onResume and unregistered in onPause.
 */
package com.dordarex.whisperschina.core.base

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope

import com.dordarex.whisperschina.core.utilities.addIdForAutoTest
import com.dordarex.whisperschina.core.utilities.isTouchPointInView
import com.dordarex.whisperschina.core.utilities.setSystemUI

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

import org.koin.android.ext.android.getKoinScope

import timber.log.Timber

import androidx.appcompat.app.AppCompatActivity
import unnamed.StringResources7
import androidx.core.content.ContextCompat

open class BaseActivity : AppCompatActivity(), CoroutineScope {

    /**
     * Main dispatcher plus a Job owned by this activity; onDestroy cancels it, which ends every
     * coroutine launched on this scope.
     */
    override val coroutineContext = Dispatchers.Main + Job()

    private var whispersLoadingViewDialog: DialogFragment? = null

    /**
     * Resolved from the Koin scope on first use. The huaWeiStatusReceiver initializer reads it, so
     * resolution happens while the activity object is being constructed.
     */
    private val baseModuleImpl: BaseModuleInterface by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get()
    }

    /**
     * 关于对EditText焦点的优化：在触摸到EditText之外的区域时，除非是在EditText之外的View上点击==》不让EditText失去焦点
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only finger-up is checked, so a drag or a press still in progress never changes focus.
        if (ev.action == MotionEvent.ACTION_UP) {
            val v = currentFocus
            if (v is EditText) {
                val eventX: Int = ev.rawX.toInt()
                val eventY: Int = ev.rawY.toInt()
                val otherArea = Rect()
                v.getGlobalVisibleRect(otherArea)
                if (!otherArea.contains(eventX, eventY)) { // 点击了EditText之外的区域
                    // First child of the content frame, the root of the activity's own layout; its
                    // touchables are searched for a view under the tap.
                    val view =
                        (window.decorView.findViewById<View>(android.R.id.content) as ViewGroup)
                            .getChildAt(0)
                    val target = getString(StringResources7.touchable_judge_type_always)
                    val ignore = getString(StringResources7.touchable_judge_type_ignore)
                    // A touchable counts as hit if its tag equals the "always" string or differs
                    // from the "ignore" string, and the raw point lies inside it. For example,
                    // tapping an untagged button keeps focus, while a view tagged "ignore" counts
                    // as empty space.
                    val toutchabled = view.touchables
                    /**
                     * important 点击了EditText之外的区域
                     */
                    val filtered =
                        toutchabled.filter { (it.tag == target || it.tag != ignore) && it.isTouchPointInView(eventX, eventY) }
                    // When no touchable is under the tap, focus is dropped and the soft keyboard
                    // is hidden using the EditText's window token.
                    if (filtered.isEmpty()) {
                        v.clearFocus() //没有找到匹配的View，取消Focus
                        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(v.windowToken, 0)
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super<AppCompatActivity>.onCreate(savedInstanceState)
        if (getWindow() != null) {
            getWindow().setSystemUI()
        }
        addIdForView()

        Timber.i("onCreate ${this::class.java.simpleName}")
    }

    private fun addIdForView() {
        /**
         * 添加UiAutomation测试需要的id
         */
        val decorView = window.decorView
        // Posting defers the id pass until after onCreate returns, so views a subclass sets after
        // super.onCreate are already in the tree.
        decorView.post {
            addAutoTestId(decorView)
        }
    }

    override fun onDestroy() {
        setLoadingDialogFinish()
        super<AppCompatActivity>.onDestroy()
        // Cancels the lifecycle scope and then this activity's own Job scope.
        lifecycleScope.cancel()
        cancel()
        Timber.i("onDestroy ${this::class.java.simpleName}")
    }

    override fun onNewIntent(intent: Intent) {
        super<AppCompatActivity>.onNewIntent(intent)
        Timber.i("onNewIntent ${this::class.java.simpleName}")
    }

    override fun onPause() {
        super<AppCompatActivity>.onPause()
        // Paired with the registration in onResume, so the receiver only listens while the
        // activity is in the foreground.
        unregisterReceiver(huaWeiStatusReceiver)
    }

    override fun onResume() {
        super<AppCompatActivity>.onResume()
        addHuaWeiStatusReceiver()
    }

    /**
     * 根据外部的调用来决定
     */
    private val huaWeiStatusReceiver = baseModuleImpl.huaWeiStatusReceiver()

    private fun addHuaWeiStatusReceiver() {
        val intentFilter = IntentFilter().also { it.addAction(baseModuleImpl.actionHuaweiStatusBar()) }
        ContextCompat.registerReceiver(
            this,
            huaWeiStatusReceiver,
            intentFilter,
            2
        )
    }

    /**
     * 设置 loading diaglog 消除
     */
    fun setLoadingDialogFinish() {
        // Dismissing with state loss allowed also works after the state is saved. Exceptions are
        // logged, not thrown, and the field is cleared only after a successful dismiss.
        try {
            whispersLoadingViewDialog?.let {
                it.dismissAllowingStateLoss()
                whispersLoadingViewDialog = null
            }
        } catch (e: java.lang.Exception) {
            Timber.e(e)
        }
    }

    /**
     * 展示alert
     */
    fun showDialog(
        title: String,
        message: String,
        btnName: String?,
        cancelName: String?,
        callback: (() -> Unit)?,
        cancelBack: (() -> Unit)? = null
    ) {
        // The positive button runs its callback before dismissing; the negative button dismisses
        // first and then runs cancelBack. A null callback is skipped.
        val builder = AlertDialog.Builder(this).apply {
            setPositiveButton(
                btnName,
                { dialog, _ -> runThenDismiss(callback, dialog) },
            )
            setNegativeButton(
                cancelName,
                { dialog, _ -> dismissThenRun(cancelBack, dialog) },
            )
            // Not cancelable, so back or an outside tap can't close it; only the two buttons do.
            setCancelable(false)
            setTitle(title)
            setMessage(message)
        }

        val dialog = builder.create()
        dialog.show()
    }


    /**
     * 展示loading diaglog
     */
    fun showLoadingDialog(
        text: String? = "",
        canTouch: Boolean = false,
        useAltFocusableIm: Boolean = false
    ) {
        //这里不需要重新刷新UI
        if (whispersLoadingViewDialog?.isVisible == true) {
            // A dialog that is already visible is kept as is, and the new text and flags are
            // ignored.
            return
        }
        setLoadingDialogFinish()

        // A dialog already held by the fragment manager under this tag, for example one restored
        // after recreation, is reused instead of being built anew.
        val fragment = supportFragmentManager.findFragmentByTag("whispersLoadingViewDialog")

        var dialog: DialogFragment? = if (fragment is DialogFragment) fragment else null
        if (dialog == null) {
            dialog = baseModuleImpl.loadingDialog(this, text, canTouch, useAltFocusableIm)
        }

        whispersLoadingViewDialog = dialog

        // Made non-cancelable so it stays until setLoadingDialogFinish is called.
        whispersLoadingViewDialog?.isCancelable = false
        whispersLoadingViewDialog?.show(
            supportFragmentManager,
            "whispersLoadingViewDialog"
        )
    }



    private fun dismissThenRun(callback: (() -> Unit)?, dialog: DialogInterface) {
        dialog.dismiss()
        callback?.invoke()
    }

    private fun runThenDismiss(callback: (() -> Unit)?, dialog: DialogInterface) {
        callback?.invoke()
        dialog.dismiss()
    }

    companion object {
        fun addAutoTestId(view: View) {
            addIdForAutoTest(view)
        }
    }
}
