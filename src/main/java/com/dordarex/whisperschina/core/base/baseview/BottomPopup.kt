/*
 * Wraps subclass-supplied content in a shared bottom-popup frame that slides in from the bottom
 * and slides out before the dialog closes. onCreateView inflates the frame, asks createContentView
 * for the subclass binding and inserts its root into the container; onViewCreated then applies the
 * close-icon visibility, wires the click listeners and starts the entry animation. Close taps, and
 * root taps when cancelOutSideEnable is true, go through animateToDismiss, which calls dismiss
 * only after the exit animation ends. isDismissing keeps a second tap from starting another exit.
 */
package com.dordarex.whisperschina.core.base.baseview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.viewbinding.ViewBinding
import com.dordarex.whisperschina.base.databinding.BottomPopupBinding
import com.dordarex.whisperschina.core.base.BaseDialogFragment
import com.dordarex.whisperschina.R

open class BottomPopup<VB : ViewBinding> : BaseDialogFragment() {
    private var binding: BottomPopupBinding? = null
    var contentViewBinding: VB? = null
    var cancelOutSideEnable: Boolean = false
    /**
     * Set to true once the exit animation starts; nothing in this class sets it back to false.
     */
    private var isDismissing: Boolean = false
    private var anim: Boolean = true
    var showClose = true

    private fun animateIn() {
        if (anim) {
            binding?.contentContainer?.startAnimation(
                AnimationUtils.loadAnimation(
                    context,
                    R.anim.slide_in_bottom
                )
            )
        }
    }

    private fun initDialogUI() {
        binding?.run {
            imageClose.visibility = if (showClose) View.VISIBLE else View.GONE
        }
    }

    private fun setListeners() {
        binding?.imageClose?.setOnClickListener { onCloseClick(this, it) }
        binding?.contentContainer?.setOnClickListener { onContentClick(it) }
        binding?.root?.setOnClickListener { onRootClick(this, it) }
    }


    /**
     * An early return on repeat calls means a double tap plays the exit once. dismiss is posted to
     * the view so it runs after the animation callback has returned; if the view is already gone,
     * the post is skipped.
     */
    fun animateToDismiss() {
        if (isDismissing) return
        val animation = AnimationUtils.loadAnimation(context, R.anim.slide_out_bottom)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation?) {
                view?.let {
                    it.post { dismiss() }
                }
            }

            override fun onAnimationStart(animation: Animation?) {

            }

            override fun onAnimationRepeat(animation: Animation?) {

            }
        })
        binding?.contentContainer?.startAnimation(animation)
        isDismissing = true
    }

    /**
     * Subclasses override this to inflate their own layout. The popup root is passed as the
     * parent.
     */
    open fun createContentView(
        inflater: LayoutInflater,
        contentView: ViewGroup?,
        savedInstanceState: Bundle?,
    ): VB? {
        return null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Clearing FLAG_DIM_BEHIND stops the window behind the popup from being darkened.
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        binding = BottomPopupBinding.inflate(inflater, container, false)
        contentViewBinding =
            createContentView(inflater, binding?.root, savedInstanceState)
        // Index 0 places the content ahead of any children the container already has.
        binding?.contentContainer?.addView(contentViewBinding?.root, 0)
        return binding?.root
    }

    /**
     * Both bindings are cleared so this fragment keeps no reference to the destroyed view
     * hierarchy.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding?.apply {
            // Cancels any entry or exit animation that is still running on the container.
            contentContainer.animation?.cancel()
        }
        contentViewBinding = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initDialogUI()
        setListeners()
        animateIn()
    }

    companion object {
        /**
         * Left empty on purpose: giving the container a click listener makes it take taps inside
         * the content, so those taps never reach the root listener.
         */
        fun onContentClick(view: View) {

        }

        fun onCloseClick(bottomPopup: BottomPopup<*>, view: View) {
            bottomPopup.animateToDismiss()
        }

        /**
         * Only taps that land outside the content container reach this root handler, and they
         * close the popup only when cancelOutSideEnable is true.
         */
        fun onRootClick(bottomPopup: BottomPopup<*>, view: View) {
            if (bottomPopup.cancelOutSideEnable) {
                bottomPopup.animateToDismiss()
            }
        }
    }
}
