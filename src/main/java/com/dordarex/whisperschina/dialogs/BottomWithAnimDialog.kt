/*
 * Shows dialog content in a bottom container that slides in on open and slides out before closing.
 * onCreateView inflates the frame and adds either the constructor view or getInnerContentView();
 * onViewCreated then wires the listeners, starts the entry slide, applies the blur and background,
 * and sets the close icon. When animating, dismiss() plays the exit slide and calls close() only
 * after it ends, and isDismissing blocks a second exit slide. The options are constructor
 * properties, not fragment arguments.
 */
package com.dordarex.whisperschina.dialogs

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import com.dordarex.whisperschina.base.databinding.DialogFragmentBottomBinding
import com.dordarex.whisperschina.core.base.BaseDialogFragment
import com.dordarex.whisperschina.datatracking.CountlyView
import timber.log.Timber
import com.dordarex.whisperschina.R
import unnamed.ColorIds
import unnamed.DrawableIds4
import androidx.core.content.res.ResourcesCompat

open class BottomWithAnimDialog(
    private var contentView: View? = null,
    var themeStyle: ThemeStyle = ThemeStyle.DARK,
    var anim:Boolean = true,
    var showClose:Boolean = true,
    open var showBlur:Boolean = true,
    var canceledOutside:Boolean = true
): BaseDialogFragment(){

    private lateinit var binding : DialogFragmentBottomBinding

    /**
     * Returned from countlyView(); set through setCountlyView.
     */
    private var countlyViewValue: CountlyView? = null

    /**
     * Subclasses override this to supply content; it runs only when no view was passed to the
     * constructor.
     */
    open fun getInnerContentView():View = View(context)

    /**
     * True from the start of the exit slide until close() runs.
     */
    private var isDismissing = false


    private fun addContentView(contentView:View){
        binding.contentDialog.addView(contentView)
    }

    fun getContentView(): View {
        return contentView ?: View(context)
    }

    private fun setListener(){
        binding.imageClose.setOnClickListener {
            dismiss()
        }
        // The empty listener consumes taps on the content so they do not reach dialogContainer's
        // dismiss handler.
        binding.contentDialog.setOnClickListener {

        }
        // The entry slide starts when the view is created, because setListener runs from
        // onViewCreated.
        if (anim){
            binding.contentDialog.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_bottom))
        }
        // Reads canceledOutside at tap time, so setCanceledOnTouchOutside still has effect after
        // the view exists.
        binding.dialogContainer.setOnClickListener {
            if (canceledOutside){
                dismiss()
            }
        }
    }

    private fun setThemeStyle(){
        binding.contentDialog.setBackgroundResource(DrawableIds4.dialog_background_bottom)
        if (showBlur){
            binding.blurBack.visibility = View.VISIBLE
        }else{
            binding.blurBack.visibility = View.GONE

        }
    }

    /**
     * With blur on, the window gets a transparent color so blurBack shows through; otherwise the
     * base background is used.
     */
    override fun background(): Drawable {
        return if (showBlur){
            ColorDrawable(ResourcesCompat.getColor(resources, ColorIds.transparency, null))
        }else{
            super.background()
        }
    }

    open fun close(){
        try {
            isDismissing = false
            // Allows closing even after state is saved; any exception is logged instead of thrown.
            super.dismissAllowingStateLoss()
        }catch (e:Exception){
            Timber.e(e)

        }
    }

    override fun countlyView(): CountlyView? {
        return countlyViewValue
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListener()
        setThemeStyle()
        setCloseView()

    }

    override fun dismiss() {
        // Without animation the dialog closes right away, skipping the isDismissing guard.
        if (!anim){
            this.close()
            return
        }
        // Repeated taps during the exit slide are ignored, so only one slide and one close run.
        if (isDismissing) return
        val slide = AnimationUtils.loadAnimation(getContext(),R.anim.slide_out_bottom)
        slide.setAnimationListener(object : Animation.AnimationListener{
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                // Posting moves close() out of the animation callback to a later pass of the main
                // loop; it is skipped if the view is already gone.
                view?.post {
                    this@BottomWithAnimDialog.close()
                }
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

        })
        binding.contentDialog.startAnimation(slide)
        isDismissing = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Removes the window's default dim so only this layout's own blur or background is shown.
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        binding = DialogFragmentBottomBinding.inflate(layoutInflater)
        if (contentView == null) {
            contentView = getInnerContentView()
        }
        contentView?.let {
            addContentView(it)
        }
        return binding.root
    }

    override fun onDestroyView() {
        binding.contentDialog.animation?.cancel()
        // contentView outlives the view, so it is detached here to let it be added again on the
        // next onCreateView.
        binding.contentDialog.removeView(contentView)
        super.onDestroyView()
    }

    /**
     * Returns this so the call can be chained.
     */
    fun setCanceledOnTouchOutside(cancel:Boolean):BottomWithAnimDialog{
        this.canceledOutside = cancel
        return this
    }

    fun setCloseView(){
        binding.imageClose.isVisible = if(showClose) true else false
    }

    fun setCountlyView(countlyView: CountlyView?) {
        countlyViewValue = countlyView
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Avoids adding the same fragment twice when show is called while it is already added.
        if (!isAdded) super.show(manager, tag)
    }
}
