/*
 * Shows a bottom dialog with a title, optional description and one confirm button, built on
 * BottomWithAnimDialog with dark style, animation, close icon and touch-outside cancelling
 * enabled. The base class adds this view to its frame because no content view is passed to it.
 */
package com.dordarex.whisperschina.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.dordarex.whisperschina.base.databinding.DialogBottomTipContainBinding

class BottomTipsDialog(
  private var title: String,
  private var desc: String?,
  private var buttonText: String,
  override var showBlur: Boolean = true
) : BottomWithAnimDialog(null, ThemeStyle.DARK,true,true,showBlur,true) {
  lateinit var binding : DialogBottomTipContainBinding
  var onConfirmButtonClick : View.OnClickListener? = null


  override fun getInnerContentView(): View {
    // Assigned here because the base onCreateView calls this method when its contentView is null,
    // and that happens before onViewCreated reads the binding.
    binding = DialogBottomTipContainBinding.inflate(LayoutInflater.from(context))
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.title.setText(title)
    binding.desc.setText(desc)
    binding.confirmButton.setText(buttonText)
    // The listener is read only once, here, so it must be set before the view is created; the
    // button does not dismiss the dialog on its own.
    binding.confirmButton.setOnClickListener(onConfirmButtonClick)
  }
}
