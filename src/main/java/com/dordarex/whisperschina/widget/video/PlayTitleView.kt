/*
 * Shows a video title and a save icon whose selected state marks the video as saved. The binding
 * is inflated into this FrameLayout when it is built.
 */
package com.dordarex.whisperschina.widget.video

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.dordarex.whisperschina.databinding.ViewPlayTitleBinding

class PlayTitleView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    FrameLayout(context, attributeSet) {

    val binding = ViewPlayTitleBinding.inflate(LayoutInflater.from(context), this, true)

    fun setTitle(title: String, saved: Boolean) {
        binding.tvVideoTitle.text = title
        binding.ivVideoSave.isSelected = saved
    }

    /**
     * GONE also removes the icon's space from the layout.
     */
    fun showSave(show: Boolean) {
        binding.ivVideoSave.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun updateFavorite(show: Boolean) {
        binding.ivVideoSave.isSelected = show
    }
}
