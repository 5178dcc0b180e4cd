/*
 * Base dialog fragment that builds a frameless, themed dialog with a dark overlay background and
 * routes system back to an overridable onBackPressed. Once its view exists, it adds test ids and
 * records a Countly view. Subclasses change the overlay through background() and the tracked
 * screen through countlyView().
 */
package com.dordarex.whisperschina.core.base

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View

import androidx.activity.ComponentDialog
import androidx.activity.addCallback
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.dordarex.whisperschina.core.utilities.addIdForAutoTest
import com.dordarex.whisperschina.core.utilities.setSystemUI
import com.dordarex.whisperschina.datatracking.CountlyManager
import com.dordarex.whisperschina.datatracking.CountlyView

import unnamed.ColorIds
import androidx.core.content.res.ResourcesCompat
import com.dordarex.whisperschina.R

open class BaseDialogFragment : DialogFragment() {
    open fun onBackPressed() {}

    open fun background(): Drawable {
        return ColorDrawable(
            ResourcesCompat.getColor(
                resources,
                ColorIds.dialog_black_overlay,
                null
            )
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // The style is set before super.onCreateDialog so that the dialog it creates uses it.
        setStyle(
            /** [DialogFragment.STYLE_NO_FRAME] */
            STYLE_NO_FRAME,
            R.style.Theme_Whisperschina_Diloag
        )
        val dialog = super.onCreateDialog(savedInstanceState)
        // The callback is tied to this fragment's lifecycle and is enabled, so it takes every back
        // press while the fragment is started.
        if (dialog is ComponentDialog) {
            dialog.onBackPressedDispatcher.addCallback(
                this,
            ) {
                onBackPressed()
            }
        }
        dialog.window?.apply {
            setSystemUI()
            /**
             * 设置setBackgroundDrawable后，显示黑色透明罩子
             * Dialog弹出框的背景是窗口背景，在这里代表背景
             */
            setBackgroundDrawable(background())
        }
        return dialog
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Skips show when the fragment is already added, so a second call doesn't add it twice.
        if (!isAdded) {
            super.show(manager, tag)
        }
    }

    /**
     * 记录埋点
     */
    fun recordEvent(key: String, value: Map<String, String>? = null) {
        CountlyManager.getInstance().recordEvent(key, value)
    }

    private fun viewCountly() {
        countlyView()?.record()
    }

    open fun countlyView(): CountlyView? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addIdForAutoTest(view)
        // Nothing is recorded when countlyView() returns null, which is the default.
        viewCountly()
    }

}
