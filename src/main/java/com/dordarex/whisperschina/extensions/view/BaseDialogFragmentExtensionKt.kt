/*
 * Dialog and error-view helpers. showMapDialog builds a bottom sheet of map actions on any
 * FragmentActivity and keeps at most one such sheet under the "searchInMap" tag. For a
 * BaseDialogFragment, showErrorView first calls hideErrorView to remove any earlier
 * ErrorCommonView sharing the content view's parent, then adds a full-size one. When that parent
 * is a MotionLayout, handleLayoutConstraint pins the new view in both constraint sets so
 * transitions keep it covering the layout.
 */
package com.dordarex.whisperschina.extensions.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

import com.dordarex.whisperschina.core.base.BaseDialogFragment
import com.dordarex.whisperschina.core.base.baseview.ErrorCommonView
import com.dordarex.whisperschina.databinding.DialogMapPromptBinding
import com.dordarex.whisperschina.dialogs.BottomWithAnimDialog
import com.dordarex.whisperschina.dialogs.ThemeStyle

import timber.log.Timber

import unnamed.ContextWarnings
import unnamed.ResourceIds

/**
 * 显示地图选择弹窗
 */
fun Context.showMapDialog(
        showSendToCar: Boolean,
        navigateToMap: (() -> Unit)? = null,
        sendToCarAction: (() -> Unit)? = null
): DialogMapPromptBinding? {
    // Only a FragmentActivity has the supportFragmentManager the dialog needs; any other Context
    // gets a warning and a null binding.
    if (this is FragmentActivity) {
        // 清除之前的对话框
        supportFragmentManager.findFragmentByTag("searchInMap")?.also {
            if (it is DialogFragment) {
                it.dismiss()
                Timber.d("previous dialog is dismissed")
            }
        }

        val binding = DialogMapPromptBinding.inflate(LayoutInflater.from(this))
        val bottomWithAnimDialog = BottomWithAnimDialog(
                binding.root,
                ThemeStyle.DARK, true, false
        )

        binding.apply {
            // Each button dismisses the sheet before it runs its callback, so the callback never
            // runs with the sheet still on screen.
            navigateToMapBtn.setOnClickListener {
                bottomWithAnimDialog.dismiss()
                navigateToMap?.invoke()
            }

            sendToCarBtn.apply {
                if (showSendToCar) {
                    visibility = View.VISIBLE
                    setOnClickListener {
                        bottomWithAnimDialog.dismiss()
                        sendToCarAction?.invoke()
                    }
                } else {
                    // When hidden, the send-to-car button gets no click listener.
                    visibility = View.GONE
                }
            }


            cancelBtn.setOnClickListener {
                bottomWithAnimDialog.dismiss()
            }
        }
        bottomWithAnimDialog.show(this.supportFragmentManager, "searchInMap")
        // The binding is returned so the caller can still change the sheet's views after it is
        // shown.
        return binding
    } else {
        ContextWarnings.warn(this, " is not FragmentActivity")
        return null
    }
}

/**
 * The error view is added at runtime and has no constraints in the MotionLayout scene, so without
 * this it would not be centred over the parent; pinning all four edges to PARENT_ID makes it cover
 * the layout in both states.
 */
private fun BaseDialogFragment.handleLayoutConstraint(errorViewId: Int, motionLayout: MotionLayout) {
    motionLayout.getConstraintSet(ResourceIds.start).run {
        // VISIBILITY_MODE_IGNORE keeps the constraint sets from overriding the visibility that is
        // set on this view in code during a transition.
        setVisibilityMode(errorViewId, ConstraintSet.VISIBILITY_MODE_IGNORE)
        getConstraint(errorViewId).layout.let {
            it.topToTop = ConstraintSet.PARENT_ID
            it.bottomToBottom = ConstraintSet.PARENT_ID
            it.startToStart = ConstraintSet.PARENT_ID
            it.endToEnd = ConstraintSet.PARENT_ID
        }
    }

    motionLayout.getConstraintSet(ResourceIds.end).run {
        setVisibilityMode(errorViewId, ConstraintSet.VISIBILITY_MODE_IGNORE)
        getConstraint(errorViewId).layout.let {
            it.topToTop = ConstraintSet.PARENT_ID
            it.bottomToBottom = ConstraintSet.PARENT_ID
            it.startToStart = ConstraintSet.PARENT_ID
            it.endToEnd = ConstraintSet.PARENT_ID
        }
    }
}

/**
 * Removes every ErrorCommonView among the siblings of the given view, and leaves the view itself
 * in place.
 */
fun BaseDialogFragment.hideErrorView(view: View) {
    view.parent?.apply {
        if (this is ViewGroup) {
            view.parent?.let {
                if (it is ViewGroup) {
                    for (childView in it.children) {
                        if (childView is ErrorCommonView) {
                            it.removeView(childView)
                        }
                    }
                }
            }
        }
    }
}

/**
 * If the view has no ViewGroup parent, the error view is created but never attached and gets no
 * reload callback.
 */
fun BaseDialogFragment.showErrorView(view: View, reloadCallBack: () -> Unit): ErrorCommonView {
    hideErrorView(view)
    return ErrorCommonView(view.context).also {
        view.parent?.apply {
            if (this is ViewGroup) {
                val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                this.addView(it, layoutParams)
                if (this is MotionLayout) {
                    // The constraints are keyed by the new view's own id, so they apply to this
                    // instance.
                    handleLayoutConstraint(it.id, this)
                }
                it.setReloadCallBack(reloadCallBack)
            }
        }
    }.supportNetworkError()
}
