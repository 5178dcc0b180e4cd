/*
 * Wraps a single-thumb slider with min and max labels and a floating bubble that shows the current
 * value. setRange must run before setValue, because setValue drops values outside
 * valueFrom..valueTo, which default to 0..100. Each slider change and each accepted setValue
 * repositions the bubble through updateLabelPosition. Slider changes are also forwarded to
 * onValueChange. Two formatters are kept apart: formatter labels the range ends and
 * bubbleValueFormatter labels the bubble, and both fall back to the raw float text.
 */
package com.dordarex.whisperschina.home.garage.wallbox.detail.orderly

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.dordarex.whisperschina.core.utilities.ScreenUtils
import com.dordarex.whisperschina.databinding.LayoutOrderlySetRangeSlideBinding
import com.google.android.material.slider.LabelFormatter

class OrderlySetSlideRangeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val binding = LayoutOrderlySetRangeSlideBinding.inflate(LayoutInflater.from(context), this, true)
    private var formatter: LabelFormatter? = null
    private var valueFrom = 0f
    private var valueTo = 100f
    /**
     * Last value accepted by setValue, used to redraw the bubble after a resize.
     */
    private var currentValue = 0f
    private var bubbleValueFormatter: LabelFormatter? = null

    var onValueChange: ((Float) -> Unit)? = null

    init {
        binding.slider.addOnChangeListener { slider, value, _ ->
            updateLabelPosition(value)
            // 回调值变化
            this.onValueChange?.invoke(value)
        }
    }

    private fun refreshLabel() {
        updateLabelPosition(currentValue)
    }

    private fun normalizeValue(value: Float): Float {
        // Maps value to a 0..1 fraction of the range, e.g. 60 in 20..100 gives 0.5.
        return (value - valueFrom) / (valueTo - valueFrom)
    }

    // Centers the bubble over the thumb; 47dp is the offset of the track start within the layout.
    private fun updateLabelPosition(value: Float) {
        binding.label.text = bubbleValueFormatter?.getFormattedValue(value) ?: "${value}"
        val spec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        // Measures the label without constraints so its width matches the new text before the
        // bubble is centred.
        binding.label.measure(spec, spec)
        val labelWidth = binding.label.measuredWidth
        var dp = ScreenUtils.dp2px(context, 47f)
        // Example: with trackWidth 600px and value 60 in 20..100, this gives 300px, plus 47dp
        // converted to px, minus half the label width.
        binding.layoutBubble.translationX = (binding.slider.trackWidth * normalizeValue(value)) + dp - (labelWidth / 2)
    }

    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Deferred so the bubble is placed after this layout pass, once the slider's track width
        // matches the new size.
        post {
            refreshLabel()
        }
    }


    fun setBubbleFormatter(formatter: LabelFormatter) {
        this.bubbleValueFormatter = formatter
    }

    fun setDots(dots: ArrayList<Float>) {
        binding.slider.setDots(dots)
    }

    fun setDragRange(min: Float, max: Float) {
        binding.slider.setDragRange(min, max)
    }

    fun setFormatter(formatter: LabelFormatter) {
        this.formatter = formatter
    }

    fun setRange(min: Float, max: Float) {
        valueFrom = min
        valueTo = max
        if (currentValue > valueTo || currentValue < valueFrom) {
            setValue(valueFrom)
        }
        setValue(min)
        binding.slider.valueTo = max
        binding.slider.valueFrom = min
        // The range-end labels use formatter, so setFormatter must be called before setRange for
        // it to take effect.
        binding.minElectric.text = formatter?.getFormattedValue(min) ?: "$min"
        binding.maxElectric.text = formatter?.getFormattedValue(max) ?: "$max"
    }

    fun setValue(value: Float) {
        // Out-of-range values, including any set before setRange, are ignored and leave the slider
        // and bubble unchanged.
        if (!(value <= valueTo && value >= valueFrom)) {
            return
        }
        currentValue = value
        binding.slider.values = listOf(value)
        updateLabelPosition(value)
    }
}
