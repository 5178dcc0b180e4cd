/*
 * Reports when the on-screen keyboard shows or hides to a callback, tied to a lifecycle owner.
 * Building the object registers it as a lifecycle observer and installs a watcher on the
 * activity's content view. Each later lifecycle event reinstalls the watcher, and ON_DESTROY tears
 * it down and drops the callback. On Android 11 and later the watcher reads IME visibility from
 * window insets; on older versions it compares heights. Both watchers share lastKeyboardVisible,
 * so the callback fires only on a change.
 */
package com.dordarex.whisperschina.common

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowInsets
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import timber.log.Timber

class KeyboardChangeListener(
    private val lifecycleOwner: LifecycleOwner,
    activity: Activity,
    private var onKeyboardChange: ((isVisible: Boolean) -> Unit)? = null
) : LifecycleEventObserver {
    private val contentView: View? =
        activity.findViewById(android.R.id.content)

    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    private var insetsListener: View.OnApplyWindowInsetsListener? = null

    /**
     * Null means unknown, so after each reinstall the first reading always reaches the callback,
     * even if the keyboard state has not changed.
     */
    private var lastKeyboardVisible: Boolean? = null

    init {
        when {
            lifecycleOwner.lifecycle.currentState == Lifecycle.State.DESTROYED -> destroy()
            else -> {
                // addObserver replays earlier lifecycle events to a new observer, so
                // onStateChanged may reinstall the watcher at once; setupKeyboardListener removes
                // any old watcher first, so none is doubled.
                lifecycleOwner.lifecycle.addObserver(this)
                setupKeyboardListener()
            }
        }
    }

    private fun destroy() {
        Timber.d("destroy")
        onKeyboardChange = null
        removeKeyboardListener()
        lifecycleOwner.lifecycle.removeObserver(this)
    }

    private fun removeKeyboardListener() {
        val view = contentView ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            view.setOnApplyWindowInsetsListener(null)
        } else {
            globalLayoutListener?.let {
                view.viewTreeObserver.removeOnGlobalLayoutListener(it)
            }
            globalLayoutListener = null
        }
        lastKeyboardVisible = null
    }

    private fun setupKeyboardListener() {
        val content = contentView ?: return
        removeKeyboardListener()

        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                val listener = View.OnApplyWindowInsetsListener { view, insets ->
                    val imeVisible = insets.isVisible(WindowInsets.Type.ime()) == true
                    if (lastKeyboardVisible != imeVisible) {
                        lastKeyboardVisible = imeVisible
                        onKeyboardChange?.invoke(imeVisible)
                    }
                    insets
                }
                insetsListener = listener
                content.setOnApplyWindowInsetsListener(listener)
            }

            else -> {
                val listener = ViewTreeObserver.OnGlobalLayoutListener {
                    val rootView = content.rootView
                    // Example: root 2000 px and content 1400 px give 600, which is more than 500,
                    // so visible; content 1900 px gives 100, so hidden. The gap also includes
                    // system bars, hence the quarter threshold.
                    val keypadHeight = rootView.height - content.height
                    val imeVisible = keypadHeight > rootView.height / 4
                    if (lastKeyboardVisible != imeVisible) {
                        lastKeyboardVisible = imeVisible
                        onKeyboardChange?.invoke(imeVisible)
                    }
                }
                globalLayoutListener = listener
                content.viewTreeObserver.addOnGlobalLayoutListener(listener)
            }
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> destroy()
            else -> setupKeyboardListener()
        }
    }
}
