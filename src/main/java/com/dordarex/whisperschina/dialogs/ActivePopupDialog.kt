/*
 * Shows a popup dialog fragment that places a subclass-chosen view binding inside a shared frame
 * with optional logo, blur, bottom button and cancel action. Subclasses fix T, and onCreateView
 * inflates that binding by reflection and puts its root into contentContainer. Display flags come
 * from the arguments Bundle in onCreate, and onViewCreated applies them and wires the click
 * handlers. The confirm and cancel buttons run the caller's callbacks first and then dismiss.
 */
package com.dordarex.whisperschina.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.dordarex.whisperschina.base.databinding.DialogActivePopupBinding
import com.dordarex.whisperschina.core.base.BaseDialogFragment
import java.lang.reflect.ParameterizedType
import timber.log.Timber
import androidx.viewbinding.ViewBinding

open class ActivePopupDialog<T : ViewBinding> : BaseDialogFragment() {
    private var _binding : DialogActivePopupBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, since _binding is null outside
     * that span.
     */
    val binding get() = _binding!!

    /**
     * Reassigned on each onCreateView; stays null when the reflective inflate fails.
     */
    var contentViewBinding : T? = null
    private var showCancelBtn = false
    private var showLogo = false
    private var showBlur = true
    private var showBottomBtn = true
    private var canceledOnTouchOutside = true

    // Inflates the content binding named by the subclass's type argument
    @Suppress("UNCHECKED_CAST")
    private fun createContentViewBinding() : T?{
        // Only works when the runtime class directly extends ActivePopupDialog with a concrete
        // binding type, e.g. class X : ActivePopupDialog<FooBinding>().
        val type = javaClass.genericSuperclass as ParameterizedType
        return try {
            val clazz : Class<T> = type.actualTypeArguments[0] as Class<T>
            val method = clazz.getMethod("inflate",LayoutInflater::class.java)
            // Calls the static inflate(LayoutInflater) that generated view binding classes
            // provide; the receiver is null because the method is static.
            method.invoke(null,layoutInflater) as T
        } catch (exception : Exception) {
            // Any reflection failure ends here, so the dialog still opens with an empty content
            // container.
            Timber.e("no content ViewBinding")
            null
        }
    }

    private fun setContentView(contentView: View) {
        // A View can have only one parent, so it is detached first; otherwise addView would throw.
        if (contentView.parent is ViewGroup) {
            (contentView.parent as ViewGroup).removeView(contentView)
        }
        // Keeps at most one content child in the container.
        if (binding.contentContainer.childCount != 0) {
            binding.contentContainer.removeAllViews()
        }
        binding.contentContainer.addView(contentView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments the field defaults stay, and they match the getBoolean defaults below.
        arguments?.let {
            showBlur = it.getBoolean(KEY_SHOW_BLUR,true)
            showLogo = it.getBoolean(KEY_SHOW_LOGO,false)
            showBottomBtn = it.getBoolean(KEY_SHOW_BOTTOM_BTN,true)
            showCancelBtn = it.getBoolean(KEY_SHOW_CANCEL_BTN,false)
            canceledOnTouchOutside = it.getBoolean(KEY_CAN_CANCELED,true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogActivePopupBinding.inflate(inflater)
        contentViewBinding = createContentViewBinding()
        contentViewBinding?.let {
            setContentView(it.root)
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.logo.isVisible = showLogo
        binding.blur.isVisible = showBlur

        if (showBottomBtn) {
            binding.bottomBtn.isVisible = true
        }
        else {
            binding.bottomBtn.isVisible = false
        }

        if (showCancelBtn) {
            binding.cancelAction.isVisible = true
            binding.cancelAction.setOnClickListener {
                btnCancelClick?.invoke()
                dismiss()
            }
        }
        else {
            binding.cancelAction.isVisible = false
        }

        // Confirm runs its callback before dismissing, so the callback still sees the dialog
        // attached.
        binding.bottomBtn.setOnClickListener {
            btnConfirmClick?.invoke()
            dismiss()
        }

        // The frame dismisses the dialog on tap only when touch-outside cancelling is enabled.
        binding.frame.setOnClickListener {
            if (canceledOnTouchOutside) {
                dismiss()
            }
        }

        // The empty listener makes the container clickable, so taps on it are consumed rather than
        // falling through to its parents.
        binding.dialogContainer.setOnClickListener {

        }

        // Cancelling through the dialog itself, such as with the back key, does not run
        // btnCancelClick.
        dialog?.setOnCancelListener {

        }
    }

    /**
     * Argument keys read in onCreate; callers put these booleans into the Bundle before showing.
     */
    companion object {
        const val KEY_SHOW_BLUR = "key_show_blur"
        const val KEY_SHOW_LOGO = "key_show_logo"
        const val KEY_SHOW_BOTTOM_BTN = "key_show_bottom_btn"
        const val KEY_SHOW_CANCEL_BTN = "key_show_cancel_btn"
        const val KEY_CAN_CANCELED = "KEY_CAN_CANCELED"
    }

    /**
     * Unlike the flags, these callbacks are plain fields and are not stored in the arguments.
     */
    var btnConfirmClick : (() -> Unit)? = null
    var btnCancelClick : (() -> Unit)? = null
}
