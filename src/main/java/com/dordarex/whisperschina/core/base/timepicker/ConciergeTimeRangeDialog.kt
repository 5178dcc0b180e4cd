/*
 * Specializes the range dialog for concierge times, held as minutes since midnight, with the
 * minute wheel limited to 10-minute steps. Before the base setup runs, a missing start is filled
 * from the clock and the minute list is replaced; afterwards wheel wrapping is turned off. Opening
 * the end picker with no end proposes start plus 30 minutes, wrapping past midnight, and an end
 * earlier than the start is shown with the tomorrow prefix. Confirm rejects a range whose start
 * equals its end.
 */
package com.dordarex.whisperschina.core.base.timepicker

import android.os.Bundle
import android.view.View
import com.dordarex.whisperschina.base.R
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.core.utilities.ext.minuteToTimeFormat
import java.util.Calendar

class ConciergeTimeRangeDialog(startTime: Int?,endTime: Int?): RRTimeRangeDialog(startTime,endTime) {

    companion object{
        val MINUTES = listOf(0,10,20,30,40,50)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if(startTime == null){
            setDefaultStartTime()
        }
        // Must precede super.onViewCreated, whose changePicker(true) calls setCurrent and looks
        // the start minute up in this list; a start minute not in the list, such as 23, selects
        // position 0.
        setMinuteList(MINUTES.map{TimeItem(it)}.toMutableList())
        super.onViewCreated(view, savedInstanceState)
        setCyclic(false)
    }

    /**
     * Rounds now up to the next 10 minutes: 14:23 is 863, giving 870 (14:30). 23:55 gives 0 (00:00).
     */
    private fun setDefaultStartTime(){
        val calendar = Calendar.getInstance()
        val currentMinute = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE)
        if(currentMinute % 10 != 0){
            startTime = ((currentMinute / 10 + 1) * 10) % 1440
        }else{
            startTime = currentMinute
        }
    }

    override fun setEndDefaultTime(){
        if(endTime == null){
            val s = startTime ?: 0
            // Start 1430 (23:50) gives 1460, then 20 (00:20) below; no start gives 30.
            endTime = s + 30
            //if endTime > 24h
            if(endTime!! > 1440){
                //change to tomorrow
                endTime = endTime!! - 1440
            }
        }
    }

    override fun onConfirmClick() {
        if(startTime == null && endTime == null){
            return
        }
        // Both null already returned, so this rejects equal values and shows a toast instead of
        // confirming.
        if(startTime == endTime) {
            showToast(context,getString(R.string.time_range_picker_toast_ten_minute_limit))
            return
        }

        onTimeCharged?.invoke(startTime!!,endTime!!)
        dismiss()
    }

    override fun updateTimeText(){
        startTime?.let{ setStartText(it.minuteToTimeFormat()) }
        endTime.let{ endTime ->
            if(endTime == null){
                setEndText(getString(R.string.time_range_picker_select_time))
            }
            else {
                // Start 1430 and end 20 gives "tomorrow 00:20"; otherwise the text begins with a
                // space.
                val tomorrowStr: String = if(endTime < (startTime ?: 0)){
                    getString(R.string.time_range_picker_tomorrow)
                }else{
                    ""
                }
                setEndText("$tomorrowStr ${endTime.minuteToTimeFormat()}")
            }
        }
    }
}
