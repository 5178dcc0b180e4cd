/*
 * Draws a horizontal row of numbered step dots joined by lines that stretch to fill the width.
 * setSteps rebuilds the child views and two parallel lists, the dots and the lines. setStep then
 * restyles them for a 1-based current step. setStep indexes the dot list up to stepCount, so it
 * relies on setSteps having built that many dots, which the init block ensures.
 */
package com.dordarex.whisperschina.home.garage.pin

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import unnamed.ColorRes
import com.dordarex.whisperschina.R
import unnamed.DrawableResources3

class SetPinStepView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Number of dots; setSteps builds one fewer line than this, so with 3 dots there are 2 lines.
     */
    private var stepCount: Int = 3
    private val stepTextViews: MutableList<TextView> = mutableListOf()
    private val lineViews: MutableList<View> = mutableListOf()

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // 默认创建三个步骤
        setSteps(stepCount)
    }

    fun setStep(step: Int) {
        val defaultColor = ContextCompat.getColor(context, ColorRes.transparency)

        for (i in 0 until stepCount) {
            val stepTextView = stepTextViews[i]
            if (i < step - 1) {
                stepTextView.text = ""
                stepTextView.setBackgroundResource(DrawableResources3.ic_check)
                stepTextView.setTextColor(ContextCompat.getColor(context, ColorRes.white))
            } else {
                stepTextView.text = (i + 1).toString()
                // Setting a background colour replaces the check drawable that an earlier call
                // with a higher step may have left.
                stepTextView.setBackgroundColor(defaultColor)
                if (i == step - 1) {
                    stepTextView.setTextAppearance(R.style.TextStyle_Body2)
                    // The colour is set after setTextAppearance because the appearance style can
                    // apply its own text colour.
                    stepTextView.setTextColor(ContextCompat.getColor(context, ColorRes.white))
                } else {
                    stepTextView.setTextAppearance(R.style.TextStyle_Body3)
                    stepTextView.setTextColor(ContextCompat.getColor(context, ColorRes.white_alpha_30))
                }
            }
        }

        for (i in lineViews.indices) {
            val lineView = lineViews[i]
            if (step > i + 1) {
                lineView.setBackgroundColor(ContextCompat.getColor(context, ColorRes.white))
            } else {
                lineView.setBackgroundColor(ContextCompat.getColor(context, ColorRes.white_alpha_30))
            }
        }
    }

    /**
     * Views and both lists are cleared together so that list index i always matches the i-th dot
     * and line; a count of 0 leaves the row empty.
     */
    fun setSteps(count: Int) {
        stepCount = count
        removeAllViews()
        stepTextViews.clear()
        lineViews.clear()

        val itemDotWidth = resources.getDimensionPixelSize(R.dimen.dp_24)
        val lineHeight = resources.getDimensionPixelSize(R.dimen.dp_1)
        val lineColor = ContextCompat.getColor(context, ColorRes.white)

        for (i in 0 until stepCount) {
            // 创建步骤指示器，显示序号
            val stepIndicator = TextView(context).apply {
                // A fixed square size keeps every dot the same, whatever number it shows.
                layoutParams = LayoutParams(itemDotWidth, itemDotWidth).apply {
                    gravity = Gravity.CENTER_VERTICAL
                }
                gravity = Gravity.CENTER
                setTextAppearance(R.style.TextStyle_Body3)
                setTextColor(ContextCompat.getColor(context, ColorRes.white_alpha_30))
            }

            addView(stepIndicator)
            stepTextViews.add(stepIndicator)

            // 创建横线框，除了最后一个步骤
            if (i < stepCount - 1) {
                val line = View(context).apply {
                    // A width of 0 with weight 1 makes the lines share the leftover width equally,
                    // while the dots keep their fixed size.
                    layoutParams = LayoutParams(0, lineHeight, 1f).apply {
                        gravity = Gravity.CENTER_VERTICAL
                    }
                    // Lines start white here; setStep dims the ones that come after the current
                    // step.
                    setBackgroundColor(lineColor)
                }
                addView(line)
                lineViews.add(line)
            }
        }
    }
}
