/*
 * Shows a loading indicator as a dialog that cannot be cancelled. create() stores the text and the
 * two flags in the fragment's arguments, and onCreate reads them back, so the options survive when
 * the fragment is recreated. onCreate runs before onCreateDialog, which passes canTouch to
 * WhispersComponentDialog; when canTouch is true, that dialog's window takes no focus and does not
 * dim what is behind it.
 */
package com.dordarex.whisperschina.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.core.os.bundleOf

import com.dordarex.whisperschina.core.base.BaseDialogFragment
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.databinding.DialogLoadingViewBinding

import unnamed.ColorRes

/**
 * Loading 效果的dialog对话框
 */
class WhispersLoadingViewDialog : BaseDialogFragment() {

    private var text: String? = null
    private var useAltFocusableIm: Boolean = false
    /**
     * Defaults to true, the same value that create() and the getBoolean fallback use.
     */
    private var canTouch = true
    /**
     * Exists only between onCreateView and onDestroyView; while it is null, the ?. calls do
     * nothing.
     */
    private var dialogLoadingViewBinding: DialogLoadingViewBinding? = null

    companion object {
        /**
         * Creates the dialog and stores the given options in its arguments.
         */
        fun create(
            text: String = "",
            canTouch: Boolean = true,
            useAltFocusableIm: Boolean = false,
        ): WhispersLoadingViewDialog {
            return WhispersLoadingViewDialog().apply {
                arguments = bundleOf(
                    "text" to text,
                    "canTouch" to canTouch,
                    "useAltFocusableIm" to useAltFocusableIm
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches do not dismiss the dialog, so code must dismiss it.
        isCancelable = false
        // Text is null when there are no arguments; onViewCreated treats null and empty the same
        // way.
        text = arguments?.getString("text")
        canTouch = arguments?.getBoolean("canTouch", true) ?: true
        useAltFocusableIm = arguments?.getBoolean("useAltFocusableIm", false) ?: false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return WhispersComponentDialog(requireContext(), theme, canTouch)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Uses a transparent background so that only the inflated layout is seen.
        dialog?.window?.setBackgroundDrawableResource(ColorRes.transparency)
        dialogLoadingViewBinding =
            DialogLoadingViewBinding.inflate(LayoutInflater.from(context), container, false)
        return dialogLoadingViewBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        dialogLoadingViewBinding = null
    }

    override fun onStart() {
        super.onStart()

        if (useAltFocusableIm) {
            // Applied in onStart, once the dialog window exists; this flag changes how the window
            // relates to the input method.
            dialog?.window?.setFlags(
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM,
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With create()'s default text "", the description view is hidden and only the indicator
        // shows.
        if (!text.isNullOrEmpty()) {
            dialogLoadingViewBinding?.tvLoadDesc?.showUi()
            dialogLoadingViewBinding?.tvLoadDesc?.text = text
        } else {
            dialogLoadingViewBinding?.tvLoadDesc?.hideUi()
        }
    }

}
