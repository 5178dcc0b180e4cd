/*
 * A dialog that picks a date and hands it to onDateChangedListener on confirm. The starting date
 * is today, then setDate's values, then the year, month and day arguments, each overriding the one
 * before. It may be replaced after the lessThanEighteen check and is then passed to the picker
 * along with the range bounds.
 */
package com.dordarex.whisperschina.personalinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dordarex.whisperschina.core.base.BaseDialogFragment
import com.dordarex.whisperschina.databinding.DialogCoinCheckDatePickerBinding
import com.dordarex.whisperschina.utils.getEighteenAgoOneDay
import com.dordarex.whisperschina.utils.lessThanEighteen
import com.dordarex.whisperschina.widget.picker.RRDatePicker
import java.time.LocalDate
import java.util.Calendar
import java.util.Date

open class DatePickerFragment() : BaseDialogFragment() {

    /**
     * Holds the starting date; month is zero-based like Calendar.MONTH.
     */
    private var year = 0

    private var month = 0

    private var dayOfMonth = 0

    open var onDateChangedListener: ((Date) -> Unit)? = null

    lateinit var binding: DialogCoinCheckDatePickerBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogCoinCheckDatePickerBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val calendar = Calendar.getInstance()
        // Zero means setDate did not run before the view was created, so today is used.
        if (year == 0) {
            year = calendar.get(Calendar.YEAR)
            month = calendar.get(Calendar.MONTH)
            dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
        }
        // A missing key falls back to the current field, so arguments override only the keys they
        // contain.
        year = arguments?.getInt("year", year) ?: year
        month = arguments?.getInt("month", month) ?: month
        dayOfMonth = arguments?.getInt("day", dayOfMonth) ?: dayOfMonth

        // Converts the zero-based month: setDate(1990, 0, 15) gives 1990-01-15. An impossible day
        // makes LocalDate.of throw.
        var oldestDate: LocalDate = LocalDate.of(year, month + 1, dayOfMonth)

        val currentDate = LocalDate.now()
        val oldest = currentDate.getEighteenAgoOneDay()

        // When true, the date becomes the getEighteenAgoOneDay value, which is also the last
        // setDateRange argument.
        if (oldestDate.lessThanEighteen()) {
            oldestDate = oldest
        }
        binding.datePickerView.setDateRange(
            oldestDate,
            RRDatePicker.year1900,
            oldest
        )

        binding.closeBtn.setOnClickListener { onCloseClick(it) }
        binding.confirmBtn.setOnClickListener { onConfirmClick(it) }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        onDateChangedListener?.invoke(binding.datePickerView.getSelectedDate())
        dismiss()
    }

    /**
     * This only has an effect before onViewCreated, which reads these fields once.
     */
    open fun setDate(year: Int, month: Int, day: Int) {
        this.year = year
        this.month = month
        dayOfMonth = day
    }

}
