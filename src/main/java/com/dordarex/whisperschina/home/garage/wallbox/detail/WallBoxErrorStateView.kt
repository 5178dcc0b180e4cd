/*
 * A static panel for the wall box error state whose help text has a highlighted part that acts as
 * a link. A tap on that link calls the optional hotlineClicked callback. Nothing else in the view
 * changes after setup.
 */
package com.dordarex.whisperschina.home.garage.wallbox.detail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.dordarex.whisperschina.databinding.LayoutWallBoxStateErrorBinding
import com.dordarex.whisperschina.extensions.view.setLinkText
import unnamed.StringResourceIds7

class WallBoxErrorStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    private val binding: LayoutWallBoxStateErrorBinding = LayoutWallBoxStateErrorBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * The callback is read on each tap, so it can be set after construction. While it is null, a
     * tap does nothing.
     */
    var hotlineClicked: (() -> Unit)? = null

    init {
        binding.txtHelp.setLinkText(
            context.getString(StringResourceIds7.wall_box_detail_state_error_help),
            context.getString(StringResourceIds7.wall_box_detail_state_error_help_highlight)
        ) {
            hotlineClicked?.invoke()
        }
    }
}
