/*
 * Shows a wall box's reserved charging window. setReserveTimeInfo stores the ReserveChargeInfo,
 * passes its start and end times to the timeslot strip, and builds a description with the time
 * range styled. setStatus hides the change button while charging. Tapping the change button
 * reports the stored times through modifyTimeRangeTapped, so a tap before the first
 * setReserveTimeInfo call passes two nulls.
 */
package com.dordarex.whisperschina.home.garage.wallbox.detail.timeslot

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.dordarex.whisperschina.BaseApplication
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.databinding.LayoutWallBoxChargingReserveTimeBinding
import com.dordarex.whisperschina.model.wallbox.ReserveChargeInfo
import com.dordarex.whisperschina.model.wallbox.WallBoxStatus

import unnamed.StringResourceIds7
import com.dordarex.whisperschina.R

class WallBoxChargingReserveView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val binding =
        LayoutWallBoxChargingReserveTimeBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Holds the last info given to setReserveTimeInfo; the click listener reads it on each tap
     * rather than capturing it once.
     */
    var reserveChargeInfo: ReserveChargeInfo? = null
    var modifyTimeRangeTapped: ((startTime: String?, endTime: String?) -> Unit)? = null

    init {
        binding.btnChangeTimeRange.setOnClickListener {
            modifyTimeRangeTapped?.invoke(
                reserveChargeInfo?.reserveStartTime,
                reserveChargeInfo?.reserveEndTime
            )
        }
    }

    fun setReserveTimeInfo(info: ReserveChargeInfo) {
        reserveChargeInfo = info
        binding.timeslotView.setTimeRange(info.reserveStartTime, info.reserveEndTime)
        val descriptionTemplate =
            BaseApplication.get().getString(StringResourceIds7.wall_box_detail_charging_timeslot_range)
        // Spaces pad both ends of the range, e.g. 22:00 and 06:00 give " 22:00-06:00 ", which is
        // 13 characters long.
        val timeRange = " ${info.reserveStartTime}-${info.reserveEndTime} "
        val content = descriptionTemplate.format(timeRange)
        val spannableStringBuilder = SpannableStringBuilder(content)
        // Styles the characters from index 1 for timeRange.length characters, which is [1, 14) in
        // the example above. This covers the time range only when the template's placeholder sits
        // at index 1.
        spannableStringBuilder.setSpan(
            TextAppearanceSpan(context, R.style.TextStyle_Body2_White),
            1,
            1 + timeRange.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        binding.txtDescription.text = spannableStringBuilder
    }

    fun setStatus(state: WallBoxStatus) {
        when (state) {
            WallBoxStatus.CHARGING -> {
                // Passes View.INVISIBLE to hideUi. Any status other than CHARGING shows the button
                // again.
                binding.btnChangeTimeRange.hideUi(View.INVISIBLE)
            }
            else -> {
                binding.btnChangeTimeRange.showUi()
            }
        }
    }

}
