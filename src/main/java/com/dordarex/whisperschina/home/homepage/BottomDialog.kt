/*
 * Shows a bottom dialog whose body comes either from customContentView or from a subclass's
 * innerContentView. That body is put into contentDialog in onCreateView and taken out again in
 * onDestroyView. onCreate reads flags from the arguments bundle that control the slide animations,
 * the close button, the blur layer and dismissal on outside taps. onViewCreated then applies
 * listeners, theme and close button in that order. Dismissing either closes at once or first plays
 * a slide-out animation, and isDismissing stops that animation from being started twice.
 */
package com.dordarex.whisperschina.home.homepage

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.fragment.app.FragmentManager

import com.dordarex.whisperschina.base.databinding.DialogFragmentBottomBinding
import com.dordarex.whisperschina.core.base.BaseDialogFragment
import com.dordarex.whisperschina.datatracking.CountlyView

import timber.log.Timber

import com.dordarex.whisperschina.R
import unnamed.ColorRes
import unnamed.DrawableResources3
import androidx.core.content.res.ResourcesCompat

open class BottomDialog : BaseDialogFragment() {

    private lateinit var binding: DialogFragmentBottomBinding

    /**
     * True from the start of the slide-out animation until close runs, so repeated dismiss calls
     * don't restart it.
     */
    private var isDismissing = false

    /**
     * Unlike the flags below, this is not read from arguments, so it must be assigned before
     * onViewCreated runs setThemeStyle.
     */
    var themeStyle = ThemeStyle.DARK
    var anim = true
    private var customContentView: View? = null
    var showClose = true
    var showBlur = true
    var canceledOutside = true

    private var countlyView: CountlyView? = null

    /**
     * Returns a new empty View while customContentView is still null, so it only reflects the real
     * body after onCreateView.
     */
    val contentView: View
        get() = customContentView ?: View(context)

    /**
     * Subclasses override this to supply the body; onCreateView reads it only when no custom
     * content is set yet.
     */
    open val innerContentView: View
        get() = View(context)

    fun setCountlyView(countlyView: CountlyView?) {
        this.countlyView = countlyView
    }

    private fun addContentView(contentView: View) {
        binding.contentDialog.addView(contentView)
    }

    private fun setListener() {
        binding.imageClose.setOnClickListener { dismiss() }
        // Consumes clicks on the content so they don't reach the outside container
        binding.contentDialog.setOnClickListener {}
        // The slide-in starts on every view setup, so it also plays again if the view is
        // recreated.
        if (anim) {
            binding.contentDialog.startAnimation(
                AnimationUtils.loadAnimation(
                    context,
                    R.anim.slide_in_bottom
                )
            )
        }
        // Taps on the outer container close the dialog only when canceledOutside is true; taps on
        // the content stop at the empty listener above.
        binding.dialogContainer.setOnClickListener {
            if (canceledOutside) {
                dismiss()
            }
        }
    }

    private fun setThemeStyle() {
        when (themeStyle) {
            ThemeStyle.LIGHT -> {
                binding.contentDialog.setBackgroundResource(DrawableResources3.white_with_top_corner)
            }
            else -> {
                binding.contentDialog.setBackgroundResource(DrawableResources3.dialog_background_bottom)
            }
        }
        if (showBlur) {
            binding.blurBack.visibility = View.VISIBLE
        } else {
            binding.blurBack.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each flag defaults to true, and with no arguments bundle it is also set to true, so
        // values assigned to these fields before onCreate are replaced.
        anim = arguments?.getBoolean("anim", true) ?: true
        showClose = arguments?.getBoolean("showClose", true) ?: true
        showBlur = arguments?.getBoolean("showBlur", true) ?: true
        canceledOutside = arguments?.getBoolean("canceledOutside", true) ?: true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Removes the window dimming, leaving the shading to the blur layer and the drawable from
        // background().
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        binding = DialogFragmentBottomBinding.inflate(layoutInflater)
        // The field outlives the view, so on recreation the same body view is reused and
        // innerContentView is asked only once per instance.
        if (customContentView == null) {
            customContentView = innerContentView
        }
        customContentView?.apply {
            addContentView(this)
        }
        return binding.root
    }

    override fun onDestroyView() {
        binding.contentDialog.animation?.cancel()
        // Detaching here lets onCreateView add the same view to a new container later, since a
        // View that still has a parent cannot be added again.
        binding.contentDialog.removeView(customContentView)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListener()
        setThemeStyle()
        setCloseView()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Skips the call when the fragment is already added, so repeated show calls don't add it
        // twice.
        if (isAdded) return
        super.show(manager, tag)
    }

    fun setCloseView() {
        binding.imageClose.visibility = if (showClose) View.VISIBLE else View.GONE
    }

    override fun dismiss() {
        if (!anim) {
            close()
            return
        }
        if (isDismissing) return

        val slideUp = AnimationUtils.loadAnimation(context, R.anim.slide_out_bottom)
        slideUp.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                // Posting runs close after the animation callback has returned rather than inside
                // it.
                view?.post { close() }
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        binding.contentDialog.startAnimation(slideUp)
        // Set after starting and cleared only in close, so a dismiss during the animation returns
        // early at the check above.
        isDismissing = true
    }

    open fun close() {
        try {
            isDismissing = false
            // Allows dismissal after state has been saved; any exception is logged instead of
            // thrown.
            super.dismissAllowingStateLoss()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    override fun background(): Drawable {
        // With blur on, the window background is a ColorDrawable of the transparency color;
        // otherwise the base class decides it.
        return if (showBlur) {
            ColorDrawable(ResourcesCompat.getColor(resources, ColorRes.transparency, null))
        } else {
            super.background()
        }
    }

    override fun countlyView(): CountlyView? {
        return countlyView
    }
}
