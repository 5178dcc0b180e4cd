/*
 * Dialog fragment that shows permission explanation texts, one row per string. onCreate reads the
 * strings from the "promptDescArray" argument. onCreateView inflates the dialog layout, and
 * onViewCreated moves the container below the status bar and then fills it with item rows.
 */
package com.dordarex.whisperschina.common.permission

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.dordarex.whisperschina.core.base.BaseDialogFragment
import com.dordarex.whisperschina.core.utilities.ScreenUtils
import com.dordarex.whisperschina.core.utilities.getInternalDimensionSize
import com.dordarex.whisperschina.databinding.DialogPermissionTipsBinding
import com.dordarex.whisperschina.databinding.ItemPermissionTipsBinding

class PermissionTipsDialog : BaseDialogFragment() {

    private lateinit var binding: DialogPermissionTipsBinding
    private var mPromptDescArray: Array<out String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        mPromptDescArray = bundle?.getStringArray("promptDescArray")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DialogPermissionTipsBinding.inflate(LayoutInflater.from(requireContext()), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any children already in the container are removed first, so it holds only the prompt
        // rows added below.
        binding.llTipContainer.removeAllViews()
        val dialogContaierLayoutParams =
            binding.dialogContainer.layoutParams as ConstraintLayout.LayoutParams
        // The top margin is the status bar height plus 24dp in pixels, which leaves a gap below
        // the status bar.
        dialogContaierLayoutParams.topMargin =
            requireContext().resources.getInternalDimensionSize("status_bar_height") + ScreenUtils.dp2px(
                requireContext(), 24f
            )
        // Assigning the params back is what applies the changed margin.
        binding.dialogContainer.layoutParams = dialogContaierLayoutParams
        mPromptDescArray?.forEach {
            // Inflated with no parent, so addView gives the row the container's default layout
            // params.
            val itemBinding = ItemPermissionTipsBinding.inflate(LayoutInflater.from(context))
            itemBinding.tvContent.text = it
            binding.llTipContainer.addView(itemBinding.root)
        }
    }
}
