/*
 * A ConstraintLayout card that shows a background image, a title, and a subtitle made of a leading
 * part and a trailing text. It inflates its binding into itself, and the setters write straight
 * into the bound views. Subclasses override observe, which runs on each attach to a window except
 * in the layout editor. The leading subtitle part is either a tinted circle or text, and each
 * setter clears the other. setTitleOnly hides the subtitle row and centres the title vertically.
 */
package com.dordarex.whisperschina.home.garage.service

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.databinding.LayoutServiceCardBinding
import unnamed.DrawableResources3
import androidx.core.content.ContextCompat

open class ServiceCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * attachToParent is true, so the inflated layout becomes a child of this card.
     */
    private val binding = LayoutServiceCardBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    open fun observe() {}

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Preview rendering skips observe. Because observe runs on every attach, a detach and
        // reattach calls it again, so overrides must tolerate repeated calls.
        if (isInEditMode) return
        observe()
    }

    fun setImage(@DrawableRes drawableId: Int) {
        binding.serviceBg.setImageResource(drawableId)
    }

    fun setSubtitlePost(subtitle: String) {
        binding.serviceSubtitlePost.text = subtitle
    }

    fun setSubtitlePreDrawable(@ColorInt color: Int) {
        // The tint colours the circle drawable, and the text is cleared so only the dot shows.
        binding.serviceSubtitlePre.compoundDrawableTintList = ColorStateList.valueOf(color)
        binding.serviceSubtitlePre.text = ""
        // If getDrawable returns null, the existing compound drawables stay in place.
        ContextCompat.getDrawable(context, DrawableResources3.circle_solid)
            ?.let { circleDrawable ->
                binding.serviceSubtitlePre.setCompoundDrawablesWithIntrinsicBounds(
                    circleDrawable,
                    null, null, null
                )
            }
    }

    fun setSubtitlePreText(subtitle: String) {
        binding.serviceSubtitlePre.text = subtitle
        // Removing the compound drawables drops any circle set by setSubtitlePreDrawable.
        binding.serviceSubtitlePre.setCompoundDrawables(null, null, null, null)
    }

    fun setTitle(title: String) {
        binding.serviceTitle.text = title
    }

    fun setTitleOnly() {
        binding.layoutSubtitle.hideUi()
        ConstraintSet().apply {
            // clone copies the current constraints so only the title's vertical anchors change.
            // The old top link is cleared, and then top and bottom are tied to the parent, which
            // centres the title.
            clone(binding.layoutContent)
            clear(binding.serviceTitle.id, ConstraintSet.TOP)
            connect(binding.serviceTitle.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)
            connect(binding.serviceTitle.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)
            applyTo(binding.layoutContent)
        }
    }

}
