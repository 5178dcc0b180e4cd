/*
 * A ConstraintLayout that inflates the dialog blur background layout into itself when constructed
 * and adds no other behaviour.
 */
package com.dordarex.whisperschina.widget

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.dordarex.whisperschina.databinding.BackgroundDialogBlurBinding

class RRDialogBlurView(context: Context):ConstraintLayout(context, null) {
    private  var binding: BackgroundDialogBlurBinding = BackgroundDialogBlurBinding.inflate(LayoutInflater.from(context),this,true)
}
