/*
 * Helpers for fragments and activities that collect UiAction streams from a FlowObservable against
 * a lifecycle, open dial and mail screens, lay error and no-data overlays over a page, save a
 * bitmap into the shared image store, and pass loading-dialog calls to BaseActivity. The overlay
 * functions work on the parent of the view they are given. Each show call first runs its matching
 * hide, then adds a fresh overlay that fills the parent. The generic observeUiAction chooses the
 * fragment or activity version from the owner's runtime type.
 */
package com.dordarex.whisperschina.core.base.ext

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.findFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.withStarted
import com.dordarex.whisperschina.core.base.BaseActivity
import com.dordarex.whisperschina.core.base.BaseFragment
import com.dordarex.whisperschina.core.base.FlowObservable
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.core.base.baseview.ErrorCommonView
import com.dordarex.whisperschina.core.base.baseview.NoDataCommonView
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import com.dordarex.whisperschina.R

/**
 * 跟随Activity的生命周期监听来自ViewModel的[UiAction]
 */
fun FragmentActivity.observeUiAction(viewModel: FlowObservable, actionHandler: (UiAction) -> Unit) {
    // The coroutine lives in the activity's lifecycleScope, and repeatOnLifecycle runs collection
    // only while the activity is at least STARTED.
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.uiActionFlow.collect { action ->
                Timber.d("${this@observeUiAction} receive: $action")
                // A handler that throws is logged and skipped, so the collector keeps running for
                // the actions that follow.
                try {
                    actionHandler(action)
                } catch (e: Exception) {
                    Timber.e("action handler error : $e")
                }
            }
        }
    }
}

/**
 * Observes [UiAction]s for a fragment (following its view's lifecycle) or an activity.
 */
fun observeUiAction(owner: LifecycleOwner, viewModel: FlowObservable, actionHandler: (UiAction) -> Unit) {
    // If the owner is neither a Fragment nor a FragmentActivity, nothing is collected and no error
    // is raised.
    if (owner is Fragment) {
        owner.observeUiAction(viewModel, actionHandler)
    } else if (owner is FragmentActivity) {
        owner.observeUiAction(viewModel, actionHandler)
    }
}

fun View.observeUiAction(viewModel: FlowObservable, actionHandler: (UiAction) -> Unit) {
    // findFragment walks up from this view to the fragment that holds it and throws if there is
    // none. The fragment version then binds collection to that fragment's view lifecycle.
    findFragment<Fragment>().observeUiAction(viewModel, actionHandler)
}

/**
 * 启动拨号面板
 */
fun Fragment.actionToPhoneNumber(phone: String) {
    Intent(
        Intent.ACTION_DIAL,
        Uri.parse("tel:$phone")
    ).run {
        // If the fragment is not attached, activity is null and the function returns. If no app
        // can handle the dial intent, nothing is started.
        if (resolveActivity(activity?.packageManager ?: return) != null) {
            startActivity(this)
        }
    }
}

/**
 * 启动发送邮件页面
 */
fun Fragment.actionToSendEmail(email: String, subject: String, body: String) {

    // Subject and body are percent-encoded so that spaces and ampersands do not break the query
    // string. The address is inserted as given.
    Intent(
        Intent.ACTION_SENDTO, Uri.parse(
            "mailto:${email}?subject=${Uri.encode(subject)}" + "&body=${
                Uri.encode(
                    body
                )
            }"
        )
    ).run {
        if (resolveActivity(activity?.packageManager ?: return) != null) {
            startActivity(this)
        }
    }
}

fun Fragment.entrance(): String? {
    // Returns null when the fragment has no arguments or no "entrance" entry.
    return arguments?.getString("entrance")
}

fun BaseFragment.showErrorView(view: View, reloadCallBack: () -> Unit): ErrorCommonView {
    // Any earlier error overlay is removed first, so repeated calls do not stack overlays.
    hideErrorView(view)
    val errorView = ErrorCommonView(view.context)
    // If the view has no ViewGroup parent, the new overlay is never attached and its reload
    // callback is not set, but it is still returned.
    when (val parent = view.parent) {
        is ViewGroup -> {
            val params = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            parent.addView(errorView, params)
            // Inside a MotionLayout, a child added at runtime needs constraints in both the start
            // and end sets, or it has no position in either state.
            if (parent is MotionLayout) {
                handleLayoutConstraint(parent)
            }
            errorView.setReloadCallBack(reloadCallBack)
        }
    }
    return errorView.supportNetworkError()
}


fun BaseFragment.handleLayoutConstraint(motionLayout: MotionLayout) {
    // 获取在 start 状态下的 ConstraintSet
    val constraintSetStart: ConstraintSet = motionLayout.getConstraintSet(R.id.start)
    constraintSetStart.setVisibilityMode(R.id.errorView, 1)
    // Pins all four edges of the view with id errorView to the parent in the start state. The
    // lines after this do the same for the end state.
    val startConstraint = constraintSetStart.getConstraint(R.id.errorView)
    startConstraint.layout.bottomToBottom = ConstraintSet.PARENT_ID
    startConstraint.layout.endToEnd = ConstraintSet.PARENT_ID
    startConstraint.layout.startToStart = ConstraintSet.PARENT_ID
    startConstraint.layout.topToTop = ConstraintSet.PARENT_ID

    // 获取在 end 状态下的 ConstraintSet
    val constraintSetEnd: ConstraintSet = motionLayout.getConstraintSet(R.id.end)
    constraintSetEnd.setVisibilityMode(R.id.errorView, 1)
    val endConstraint = constraintSetEnd.getConstraint(R.id.errorView)
    endConstraint.layout.bottomToBottom = ConstraintSet.PARENT_ID
    endConstraint.layout.endToEnd = ConstraintSet.PARENT_ID
    endConstraint.layout.startToStart = ConstraintSet.PARENT_ID
    endConstraint.layout.topToTop = ConstraintSet.PARENT_ID
}


fun BaseFragment.hideErrorView(view: View) {
    // A view that has not been attached to a parent is left alone.
    if (view.parent != null) {
        when (val parent = view.parent) {
            is ViewGroup -> parent.children.forEach {
                if (it is ErrorCommonView) {
                    parent.removeView(it)
                }
            }
        }
    }
}

/**
 * 显示无数据样式
 */
fun BaseFragment.showNoDataView(view: View): NoDataCommonView {
    hideNoDataView(view)
    val noDataView = NoDataCommonView(view.context)
    when (val parent = view.parent) {
        is ViewGroup -> {
            val params = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // The placeholder content is centred inside a view that fills the whole parent.
            noDataView.setGravity(Gravity.CENTER)
            parent.addView(noDataView, params)
            // The original view is hidden while the placeholder is showing. hideNoDataView makes
            // it visible again.
            view.hideUi()
        }
    }
    return noDataView
}


fun BaseFragment.hideNoDataView(view: View) {
    when (val parent = view.parent) {
        is ViewGroup -> parent.children.forEach {
            if (it is NoDataCommonView) {
                parent.removeView(it)
            }
        }
    }
    // showUi runs even when the view has no parent, so hiding the placeholder always makes the
    // original view visible again.
    view.showUi()
}


/**
 * 跟随Fragment进行来自ViewModel的[UiAction]监听
 * fragment在onStop -> onStart之间收到的UiAction会等到onStart后再处理
 *
 * @see Fragment.getViewLifecycleOwner
 * @see Lifecycle.State
 * @see Lifecycle.State.STARTED
 *
 * 用viewLifecycleOwner来启动是因为Fragment的视图可能会在onDestroyView时销毁，
 * 此时，只有viewLifecycleOwner会被销毁，而Fragment并没有被销毁，所以需要用viewLifecycleOwner.lifecycleScope来监听
 */
fun Fragment.observeUiAction(viewModel: FlowObservable, actionHandler: (UiAction) -> Unit) {
    viewLifecycleOwner.lifecycleScope.launch {
        // Collected from creation: a fragment may be started in a later step than the one that made its view, and an
        // action sent in between (a quick first answer) would be lost. Each action is handled once it is started.
        repeatOnLifecycle(Lifecycle.State.CREATED) {
            viewModel.uiActionFlow.collect { action ->
                withStarted {
                    Timber.d("${this@observeUiAction} receive: $action")
                    try {
                        actionHandler(action)
                    } catch (e: Exception) {
                        Timber.e("action handler error : $e")
                    }
                }
            }
        }
    }
}


fun Fragment.saveImageToAlbum(
    bitmap: Bitmap,
    format: Bitmap.CompressFormat,
    quality: Int,
    success: () -> Unit,
    fail: () -> Unit,
) {
    viewLifecycleOwner.lifecycleScope.launch {
        withContext(Dispatchers.IO) {
            // 1. 构建需要保存的图片参数和输出位置
            val imageCollection: Uri? = (requireActivity().contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                ContentValues()
            ))
            if (imageCollection == null) {
                // Every callback here, including success, runs on the IO dispatcher and not on the
                // main thread.
                fail()
                return@withContext
            }
            // 2. 保存图片，3. 保存成功 Or 失败
            requireActivity().contentResolver.openOutputStream(imageCollection).use { stream ->
                if (stream != null) {
                    // compress returns false when it cannot encode or write the bitmap. The
                    // inserted entry stays in the store whether it succeeds or fails.
                    if (bitmap.compress(
                            format,
                            quality,
                            stream
                        )
                    ) success() else fail()
                } else {
                    fail()
                }
            }
        }
    }
}


fun Activity.setLoading(
    viewsToEnable: List<Any?> = emptyList(),
    text: String = "",
    canTouch: Boolean = false,
    useAltFocusableIm: Boolean = false
) {
    // Only BaseActivity has a loading dialog, so any other activity makes this a no-op.
    if (this !is BaseActivity) return
    this.showLoadingDialog(text = text, canTouch = canTouch,useAltFocusableIm=useAltFocusableIm)
}

fun Activity.setLoadingFinished(viewsToEnable: List<Any?> = emptyList()) {
    // Mirrors setLoading: only a BaseActivity closes its dialog, and any other activity returns
    // without doing anything.
    if (this !is BaseActivity) return
    this.setLoadingDialogFinish()
}
