/*
 * A panel for the offline state with the same help and highlight strings as the error view, wired
 * the same way. A tap on the link calls hotlineClicked if one is set. Beyond that, the panel only
 * shows its inflated layout.
 */
package com.dordarex.whisperschina.home.garage.wallbox.detail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.dordarex.whisperschina.databinding.LayoutWallBoxStateOfflineBinding
import com.dordarex.whisperschina.extensions.view.setLinkText
import unnamed.StringResourceIds7

class WallBoxOfflineStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    private val binding = LayoutWallBoxStateOfflineBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * Looked up on every tap; leaving it null makes the link inert.
     */
    var hotlineClicked: (() -> Unit)? = null

    init {
        binding.txtOfflineHelp.setLinkText(
            context.getString(StringResourceIds7.wall_box_detail_state_error_help),
            context.getString(StringResourceIds7.wall_box_detail_state_error_help_highlight)
        ) {
            hotlineClicked?.invoke()
        }
    }
}
