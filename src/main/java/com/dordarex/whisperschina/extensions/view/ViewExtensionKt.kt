/*
 * Swaps a view for an error or empty-data placeholder in the same parent, and back. The show
 * functions first remove any earlier placeholder of that kind, then add a full-size one to the
 * parent and hide the receiver. The hide functions remove placeholders and show the receiver
 * again.
 */
package com.dordarex.whisperschina.extensions.view

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.children
import com.dordarex.whisperschina.R
import com.dordarex.whisperschina.core.base.baseview.ErrorCommonView
import com.dordarex.whisperschina.core.base.baseview.NoDataCommonView
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi

/**
 * Pins the errorView id to all four parent edges (0 is the parent id) in both the start and end
 * constraint sets, and makes those sets ignore its visibility.
 */
fun View.handleLayoutConstraint(motionLayout: MotionLayout) {
    with(motionLayout) {
        getConstraintSet(R.id.start).apply {
            // 设置 errorView 关联的 ConstraintSet 属性
            setVisibilityMode(R.id.errorView, ConstraintSet.VISIBILITY_MODE_IGNORE) // 忽略可见性变化
            getConstraint(R.id.errorView).layout.apply {
                // 约束到父布局
                topToTop = 0
                bottomToBottom = 0
                startToStart = 0
                endToEnd = 0
            }
        }

        // 为 end 约束集合进行相同的设置
        getConstraintSet(R.id.end).apply {
            setVisibilityMode(R.id.errorView, ConstraintSet.VISIBILITY_MODE_IGNORE)

            getConstraint(R.id.errorView).layout.apply {
                // 约束到父布局
                topToTop = 0
                bottomToBottom = 0
                startToStart = 0
                endToEnd = 0
            }
        }
    }
}

/**
 * Removes ErrorCommonView siblings from the shared parent; the receiver is shown again only when
 * one was found.
 */
fun View.hideErrorView() {
    (parent as? ViewGroup)?.also {
        for (view in it.children) {
            if (view is ErrorCommonView) {
                it.removeView(view)
                this.showUi()
            }
        }
    }
}

fun View.hideNoDataView() {
    (parent as? ViewGroup)?.also {
        for (view in it.children) {
            if (view is NoDataCommonView) {
                it.removeView(view)
            }
        }
    }
    // Unlike hideErrorView, the receiver is shown even when nothing was removed.
    this.showUi()
}

fun View.showErrorView(reloadCallBack: ()->Unit): ErrorCommonView {
    // Clearing an earlier error view first keeps repeated calls from stacking them.
    hideErrorView()
    val errorCommonView = ErrorCommonView(this.context)
    // Without a ViewGroup parent, the error view is returned unattached, the receiver stays
    // visible and no reload callback is set.
    if( parent is ViewGroup ) {

        val viewParent = parent as ViewGroup
        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        viewParent.addView(errorCommonView,layoutParams)
        this.hideUi()

        // Inside a MotionLayout, the error view is also constrained in the start and end sets.
        if (viewParent is MotionLayout) {
            handleLayoutConstraint(viewParent)
        }

        errorCommonView.setReloadCallBack(reloadCallBack)

    }
    return errorCommonView.supportNetworkError()
}

fun View.showNoDataView(): NoDataCommonView {
    hideNoDataView()
    val noDataCommonView = NoDataCommonView(this.context)
    if( parent is ViewGroup ) {

        val viewParent = parent as ViewGroup
        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        noDataCommonView.gravity = Gravity.CENTER
        viewParent.addView(noDataCommonView,layoutParams)
        this.hideUi()
    }
    return noDataCommonView
}
