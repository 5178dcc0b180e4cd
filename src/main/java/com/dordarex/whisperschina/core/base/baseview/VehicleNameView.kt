/*
 * Shows a vehicle model name in a large or small layout, chosen by the layoutStyle attribute, with
 * either a black-badge marker or a secondary name below it. The layout is inflated asynchronously
 * at construction, so the binding may still be null when setModelName runs. For that reason the
 * setter only stores its values, and onDataChanged applies them whenever a binding exists,
 * including when inflation finishes. Both styles share setModelNameInternal, and the small style
 * also repositions the name vertically.
 */
package com.dordarex.whisperschina.core.base.baseview

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dordarex.whisperschina.base.databinding.VehicleNameViewLargeBinding
import com.dordarex.whisperschina.base.databinding.VehicleNameViewSmallBinding
import com.dordarex.whisperschina.core.utilities.ScreenUtils
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import timber.log.Timber
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.ImageViewCompat
import com.dordarex.whisperschina.R

class VehicleNameView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private var modelName: String? = null
    private var subModelName: String? = null
    private var blackBadgeIndicator: Boolean = false
    private var fontColor: Int = Color.WHITE
    private var layoutInflater: AsyncLayoutInflater? = null
    /**
     * Read once from the layoutStyle attribute in init; any value other than SMALL uses the large
     * layout, so only one of the two bindings is ever created.
     */
    private var layoutStyle: Int = LARGE
    private var largeStyleBinding: VehicleNameViewLargeBinding? = null
    private var smallStyleBinding: VehicleNameViewSmallBinding? = null

    init {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.VehicleNameView,
            0, 0
        )
        layoutStyle = typedArray.getInt(R.styleable.VehicleNameView_layoutStyle, LARGE)
        typedArray.recycle()
        layoutInflater = AsyncLayoutInflater(context)
        inflateView()
    }

    private fun inflateView() {
        Timber.d("inflateView ${hashCode()}")
        if (this.isSmallStyle()) {
            inflateSmallStyleView()
        } else {
            inflateLargeStyleView()
        }
    }

    private fun inflateSmallStyleView() {
        layoutInflater?.inflate(R.layout.vehicle_name_view_small, this) { inflatedView, _, _ ->
            Timber.d("inflateSmallStyleView ${this.hashCode()}")
            smallStyleBinding = VehicleNameViewSmallBinding.bind(inflatedView)
            // AsyncLayoutInflater inflates without attaching to the parent passed in, so the view
            // is added here; onDataChanged then applies any name that was set before inflation
            // finished.
            this.addView(smallStyleBinding?.root)
            this.onDataChanged()
        }
    }

    private fun inflateLargeStyleView() {
        layoutInflater?.inflate(R.layout.vehicle_name_view_large, this) { inflatedView, _, _ ->
            Timber.d("inflateLargeStyleView ${this.hashCode()}")
            largeStyleBinding = VehicleNameViewLargeBinding.bind(inflatedView)
            this.addView(largeStyleBinding?.root)
            this.onDataChanged()
        }
    }

    private fun isSmallStyle(): Boolean {
        return layoutStyle == SMALL
    }

    /**
     * fontColor has no default and comes after defaulted parameters, so callers that skip the
     * optional ones must pass it by name. The stored values stay until the next call and are
     * reapplied if inflation completes later.
     */
    fun setModelName(
        modelName: String?,
        blackBadgeIndicator: Boolean = false,
        subModelName: String? = null,
        fontColor: Int,
    ) {
        Timber.d("setModelName ${this.hashCode()}")
        this.modelName = modelName
        this.blackBadgeIndicator = blackBadgeIndicator
        this.subModelName = subModelName
        this.fontColor = fontColor

        this.onDataChanged()
    }

    private fun onDataChanged() {
        val modelName = this.modelName
        val blackBadgeIndicator = this.blackBadgeIndicator
        val subModelName = this.subModelName
        val fontColor = this.fontColor

        if (this.isSmallStyle()) {
            setSmallStyleModelName(modelName, blackBadgeIndicator, subModelName, fontColor)
        } else {
            setLargeStyleModelName(modelName, blackBadgeIndicator, subModelName, fontColor)
        }
    }

    private fun setLargeStyleModelName(
        modelName: String?,
        blackBadgeIndicator: Boolean,
        subModelName: String?,
        fontColor: Int
    ) {
        // Returns without doing anything while the large layout is not yet inflated or when the
        // small style is in use; the inflation callback reapplies the stored values.
        val binding = largeStyleBinding?:return

        val tvModelName = binding.modelName
        val blackBadgeLayout = binding.blackBadgeLayout
        val secondaryName = binding.secondaryName
        val infinitySymbol = binding.infinitySymbol

        setModelNameInternal(
            tvModelName,
            blackBadgeLayout,
            secondaryName,
            infinitySymbol,
            modelName,
            blackBadgeIndicator,
            subModelName,
            fontColor
        )
    }

    /**
     * The badge takes precedence over the secondary name. If blackBadgeIndicator is true,
     * subModelName is ignored and hidden. Otherwise a non-empty subModelName is shown, and if
     * there is neither, both extras are hidden. The infinity symbol is tinted with fontColor
     * through a single-entry tint list.
     */
    private fun setModelNameInternal(
        tvModelName: TextView,
        blackBadgeLayout: FrameLayout,
        tvSecondaryName: TextView,
        infinitySymbol: ImageView,
        modelName: String?,
        blackBadgeIndicator: Boolean,
        subModelName: String?,
        fontColor: Int,
    ) {
        tvModelName.apply {
            // A null modelName fails the English-font check, so it gets the other font and an
            // empty text.
            typeface = if (shouldUseENFont(modelName)) ResourcesCompat.getFont(this@VehicleNameView.context, R.font.riviera_nights_light) else ResourcesCompat.getFont(this@VehicleNameView.context, R.font.hyqihei_light)
            text = modelName ?: ""
            setTextColor(fontColor)
        }

        if (blackBadgeIndicator) {
            blackBadgeLayout.showUi()
            tvSecondaryName.hideUi()
            ImageViewCompat.setImageTintList(
                infinitySymbol,
                ColorStateList(
                    arrayOf(intArrayOf(0)),
                    intArrayOf(fontColor)
                )
            )
        } else if (!subModelName.isNullOrEmpty()) {
            blackBadgeLayout.hideUi()
            tvSecondaryName.showUi()
            tvSecondaryName.apply {
                typeface = if (shouldUseENFont(subModelName)) ResourcesCompat.getFont(this@VehicleNameView.context, R.font.riviera_nights_medium) else ResourcesCompat.getFont(this@VehicleNameView.context, R.font.hyqihei_medium)
                text = subModelName
            }
        } else {
            blackBadgeLayout.hideUi()
            tvSecondaryName.hideUi()
        }
    }

    private fun setSmallStyleModelName(
        modelName: String?,
        blackBadgeIndicator: Boolean,
        subModelName: String?,
        fontColor: Int,
    ) {
        val binding = smallStyleBinding?:return

        val tvModelName = binding.modelName
        val blackBadgeLayout = binding.blackBadgeLayout
        val secondaryName = binding.secondaryName
        val infinitySymbol = binding.infinitySymbol

        setModelNameInternal(tvModelName, blackBadgeLayout, secondaryName, infinitySymbol, modelName, blackBadgeIndicator, subModelName, fontColor)

        // Uses the same precedence as setModelNameInternal. With a badge or a secondary name, the
        // name is pinned to the top. With a secondary name, both texts also move up 5dp. With
        // neither, the name is centred and both offsets are reset.
        if (blackBadgeIndicator) {
            topModelName(tvModelName)
            smallStyleBinding?.modelName?.translationY = 0f
            smallStyleBinding?.secondaryName?.translationY = 0f
        } else if (!subModelName.isNullOrEmpty()) {
            topModelName(tvModelName)
            val outOffset = -ScreenUtils.dp2px(context, 5f).toFloat()
            smallStyleBinding?.modelName?.translationY = outOffset
            smallStyleBinding?.secondaryName?.translationY = outOffset
        } else {
            centerModelName(tvModelName)
            smallStyleBinding?.modelName?.translationY = 0f
            smallStyleBinding?.secondaryName?.translationY = 0f
        }
    }

    /**
     * Matches only when the whole string is ASCII letters, digits and É. "AB12" matches, but "AB
     * 12" fails on the space, and an empty string fails because + needs at least one character.
     */
    private fun shouldUseENFont(txt: String?): Boolean = txt != null && txt.matches(Regex("[a-zA-Z\\dÉ]+"))

    private fun centerModelName(tvModelName: TextView) {
        // The cast requires the name view to sit in a ConstraintLayout. Assigning layoutParams
        // back makes the new bias take effect in the next layout pass.
        val layoutParams = (tvModelName.layoutParams as ConstraintLayout.LayoutParams).apply {
            verticalBias = 0.5f
        }
        tvModelName.layoutParams = layoutParams
    }

    private fun topModelName(tvModelName: TextView) {
        val layoutParams = (tvModelName.layoutParams as ConstraintLayout.LayoutParams).apply {
            verticalBias = 0.0f
        }
        tvModelName.layoutParams = layoutParams
    }

    companion object {

        const val LARGE: Int = 0
        const val SMALL: Int = 1
    }
}
