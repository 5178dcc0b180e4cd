/*
 * Shows a year, month and day in three inflated child fields and keeps them as integers. The
 * constructor reads year, month and day attributes, defaulting each to today's date. Every
 * property setter stores the value and then refreshes that field's text. setDate and getDate
 * convert between a Date and the three fields through Calendar, so month is zero-based throughout.
 */
package com.dordarex.whisperschina.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.dordarex.whisperschina.databinding.ViewDateBinding
import java.util.Calendar
import java.util.Date
import com.dordarex.whisperschina.R

class DateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    val binding = ViewDateBinding.inflate(LayoutInflater.from(context), this, true)

    private var mYear = 0
    private var mMonth = 0
    private var mDay = 0

    init {
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.DateView)
        val calendar = Calendar.getInstance()
        mYear = typeArray.getInteger(R.styleable.DateView_year, calendar.get(Calendar.YEAR))
        updateYear()
        // The month attribute is taken as zero-based like Calendar.MONTH, since it is stored
        // unchanged.
        mMonth =
            typeArray.getInteger(R.styleable.DateView_month, calendar.get(Calendar.MONTH))
        updateMonth()
        mDay =
            typeArray.getInteger(R.styleable.DateView_day, calendar.get(Calendar.DAY_OF_MONTH))
        updateDay()
        typeArray.recycle()
    }

    private fun updateDay() {
        binding.day.content.setText(if (mDay < 10) "0$mDay" else "${mDay}")
    }

    private fun updateMonth() {
        // Converts the zero-based month for display and pads it to two digits: mMonth 0 shows "01"
        // and mMonth 11 shows "12".
        val month = mMonth + 1
        binding.month.content.setText(if (month < 10) "0$month" else "${month}")
    }

    private fun updateYear() {
        binding.year.content.setText(mYear.toString())
    }

    fun getDate(): Date {
        // Starting from now keeps the current time of day, since only year, month and day are
        // replaced.
        val calendar = Calendar.getInstance()
        calendar.set(year, month, day)
        return calendar.time
    }

    fun setDate(date: Date) {
        val calendar = Calendar.getInstance()
        calendar.time = date
        year = calendar.get(Calendar.YEAR)
        month = calendar.get(Calendar.MONTH)
        day = calendar.get(Calendar.DAY_OF_MONTH)
    }

    var day: Int
        get() = mDay
        set(value) {
            mDay = value
            updateDay()
        }

    var month: Int
        get() = mMonth
        set(value) {
            mMonth = value
            updateMonth()
        }

    var year: Int
        get() = mYear
        set(value) {
            mYear = value
            updateYear()
        }

}
