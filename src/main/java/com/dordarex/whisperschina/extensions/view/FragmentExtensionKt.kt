/*
 * Fragment helpers for dialing, composing email, asking for permissions and swapping a content
 * view for no-data or error placeholders. The show helpers each call their matching hide helper
 * first, so at most one placeholder of each kind sits beside the content view in its parent.
 * showNoDataView hides the content view and hideNoDataView shows it again, so the two calls should
 * be paired. showErrorView pins the error view when the parent is a MotionLayout, and
 * errorViewIsVisible reads the state back.
 */
package com.dordarex.whisperschina.extensions.view

import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.children
import androidx.fragment.app.Fragment

import com.dordarex.whisperschina.common.permission.PermissionCallback
import com.dordarex.whisperschina.common.permission.PermissionHandleObserver
import com.dordarex.whisperschina.core.base.BaseFragment
import com.dordarex.whisperschina.core.base.baseview.ErrorCommonView
import com.dordarex.whisperschina.core.base.baseview.NoDataCommonView
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi

import unnamed.ViewIds

/**
 * 拨打电话
 * @param phone String 手机号
 */
fun Fragment.actionToPhoneNumber(phone: String) {
    val callIntent = Intent()
    // ACTION_DIAL only opens the dialer with the number filled in; the user still has to place the
    // call.
    callIntent.action = Intent.ACTION_DIAL
    callIntent.data = Uri.parse("tel:$phone")

    // The intent starts only when the fragment has an activity and some app resolves it; otherwise
    // the call does nothing, with no error.
    if (activity?.packageManager?.let { callIntent.resolveActivity(it) } != null) {
        startActivity(callIntent)
    }
}


/**
 * 发送邮件简单实现方案
 * @param email String 收邮箱
 * @param subject String 邮件主题
 * @param body String 邮件内容
 */
fun Fragment.actionToSendEmail(email: String, subject: String, body: String) {
    // Subject and body are percent-encoded so spaces, "&" or "?" in them cannot break the mailto
    // query.
    val uri = Uri.parse("mailto:$email?subject=${Uri.encode(subject)}&body=${Uri.encode(body)}")
    val emailIntent = Intent(Intent.ACTION_SENDTO, uri).apply {
        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    if (activity?.packageManager?.let { emailIntent.resolveActivity(it) } != null) {
        startActivity(emailIntent)
    }
}

fun BaseFragment.launchPermissions(permissions: Array<String>, callback: PermissionCallback?) {
    (this.permissionHandleObserver as? PermissionHandleObserver)?.also {
        it.launchPermissions(requireContext(), this.parentFragmentManager, permissions, callback)
    }
}

fun BaseFragment.hideNoDataView(view: View) {
    (view.parent as? ViewGroup)?.run {
        for (childView in this.children) {
            if (childView is NoDataCommonView) {
                this.removeView(childView)
            }
        }
    }
    // The content view is shown again even when no no-data view was found.
    view.showUi()
}

fun BaseFragment.hideErrorView(view: View) {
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
 * Unlike the dialog version, this pins the fixed ViewIds.errorView id in both constraint sets, not
 * the id of the view just added.
 */
fun BaseFragment.handleLayoutConstraint(motionLayout: MotionLayout) {
    motionLayout.getConstraintSet(ViewIds.start).run {
        setVisibilityMode(ViewIds.errorView, ConstraintSet.VISIBILITY_MODE_IGNORE)
        getConstraint(ViewIds.errorView).layout.let {
            it.topToTop = ConstraintSet.PARENT_ID
            it.bottomToBottom = ConstraintSet.PARENT_ID
            it.startToStart = ConstraintSet.PARENT_ID
            it.endToEnd = ConstraintSet.PARENT_ID
        }
    }

    motionLayout.getConstraintSet(ViewIds.end).run {
        setVisibilityMode(ViewIds.errorView, ConstraintSet.VISIBILITY_MODE_IGNORE)
        getConstraint(ViewIds.errorView).layout.let {
            it.topToTop = ConstraintSet.PARENT_ID
            it.bottomToBottom = ConstraintSet.PARENT_ID
            it.startToStart = ConstraintSet.PARENT_ID
            it.endToEnd = ConstraintSet.PARENT_ID
        }
    }
}

fun BaseFragment.showErrorView(view: View, reloadCallBack: () -> Unit): ErrorCommonView {
    hideErrorView(view)
    return ErrorCommonView(view.context).also {
        view.parent?.apply {
            if (this is ViewGroup) {
                val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                this.addView(it, layoutParams)
                if (this is MotionLayout) {
                    // Runs after addView, so the error view is already a child of the MotionLayout
                    // when its constraints are set.
                    handleLayoutConstraint(this)
                }
                it.setReloadCallBack(reloadCallBack)
            }
        }
    }.supportNetworkError()
}

fun BaseFragment.showNoDataView(view: View): NoDataCommonView {
    hideNoDataView(view)
    return NoDataCommonView(view.context).also {
        view.parent?.apply {
            if (this is ViewGroup) {
                val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                // Centres the no-data view's content within the full-size area it fills.
                it.gravity = Gravity.CENTER
                this.addView(it, layoutParams)
                // The content view is hidden only after the placeholder is attached; with no
                // ViewGroup parent it stays visible.
                view.hideUi()
            }
        }
    }
}

fun BaseFragment.errorViewIsVisible(view: View): Boolean {
    view.parent?.let {
        if (it is ViewGroup) {
            // only the first error view found is checked
            for (childView in it.children) {
                if (childView is ErrorCommonView) {
                    childView.apply {
                        if (this.visibility == View.VISIBLE) {
                            // A GONE or INVISIBLE error view, a missing parent or no error view at
                            // all all give false.
                            return true
                        }
                    }
                    return false
                }
            }
        }
    }
    return false
}
