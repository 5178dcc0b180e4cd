/*
 * Provides a counter control for picking a number of people. Tapping add or subtract moves the
 * count by one, never past the stored lower or upper bound. Each change goes through updateValue,
 * which refreshes the label and greys out whichever button has reached its bound. Callers should
 * set the range first and then the starting count, because only setting the count redraws the
 * buttons.
 */
package com.dordarex.whisperschina.home.concierge.order.hotel

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE
import android.text.style.TextAppearanceSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.dordarex.whisperschina.databinding.ItemOrderSelectPeopleBinding

import kotlin.math.max
import kotlin.math.min

import unnamed.DrawableResources3
import com.dordarex.whisperschina.R

class OrderSelectPeopleLimitWidget  @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    private  val binding: ItemOrderSelectPeopleBinding =
        ItemOrderSelectPeopleBinding.inflate(LayoutInflater.from(context), this, true)


    /**
     * Until setRange runs, the counter only allows 0 or 1.
     */
    private var minValue: Int = 0
    private var maxValue: Int = 1

    private var number: Int = 1

    val peopleNumber: Int
        get() = number



    init {
        binding.peopleNumber.text = number.toString()
        binding.buttonAdd.setOnClickListener(View.OnClickListener {
            // Clamped at the upper bound: with maxValue 3 and number 3, min(3, 4) keeps the count
            // at 3.
            this.number = min(maxValue, number + 1)
            updateValue()
        })
        binding.buttonSub.setOnClickListener(View.OnClickListener {
            this.number = max(minValue, number - 1);
            updateValue()
        })
    }

    private fun updateValue(){
        binding.peopleNumber.text = number.toString()
        // Each button turns grey as soon as the count touches its bound, so both can be grey when
        // minValue equals maxValue.
        binding.buttonSub.setImageResource(if (number <= minValue)
            DrawableResources3.ic_people_select_sub_disable else DrawableResources3.ic_people_select_sub)

        binding.buttonAdd.setImageResource(if (number >= maxValue)
            DrawableResources3.ic_people_select_add_disable else DrawableResources3.ic_people_select_add)
    }

    /**
     * The value is used as given and is not clamped, so callers should pass a number inside the
     * current range.
     */
    fun setInitData(number: Int) {
        this.number = number
        updateValue()
    }

    /**
     * Only stores the bounds and does not redraw the buttons, so a later setInitData call is what
     * shows the new limits.
     */
    fun setRange(min: Int = 0, max: Int = 10) {
        maxValue = max
        minValue = min
    }

    fun setText(type: String, age: String) {
        val content = type + age
        // 构建样式
        val typeStyle = TextAppearanceSpan(context, R.style.TextStyle_Body1_fff60)
        val ageStyle = TextAppearanceSpan(context,R.style.TextStyle_Body3_fff60)
        //应用样式
        val builder = SpannableStringBuilder(content).apply {
            // The type text takes the first style and the age text takes the rest; for "Adult"
            // plus "(18+)", characters 0–5 use Body1 and 5–10 use Body3.
            setSpan(typeStyle,0,type.length, SPAN_INCLUSIVE_EXCLUSIVE)
            setSpan(ageStyle,type.length,content.length, SPAN_INCLUSIVE_EXCLUSIVE)
        }
        binding.tvTitle.text = builder
    }
}
