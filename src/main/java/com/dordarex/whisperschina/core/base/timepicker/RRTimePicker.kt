/*
 * Compound view of an hour wheel (0 to 23) and a minute wheel, inflated into itself. The hour and
 * minute fields cache the wheels: a wheel selection updates its field and reports both values to
 * the listener, while setCurrent writes the fields and moves the wheels to match. getHour and
 * getMinute re-read the wheels, falling back to 0. Either list can be replaced, and selection then
 * goes by value, so callers can offer coarser steps.
 */
package com.dordarex.whisperschina.core.base.timepicker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import com.dordarex.whisperschina.base.R
import com.dordarex.whisperschina.base.databinding.LayoutTimePickerBinding
import com.dordarex.whisperschina.widget.WheelView

class RRTimePicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context,attrs) {

    private var hourList: List<TimeItem>
    private var minuteList: List<TimeItem>
    private val binding: LayoutTimePickerBinding
    private var listener: RRTimePickerListener? = null
    private var hour: Int = 0
    private var minute: Int = 0

    init {
        binding = LayoutTimePickerBinding.inflate(LayoutInflater.from(context),this,true)

        hourList = (0..23).map{TimeItem(it)}.toMutableList()
        minuteList = (0..59).map{TimeItem(it)}.toMutableList()
        // The wheels get copies, so later changes to hourList or minuteList do not reach them.
        binding.hourView.setDataItems(hourList.toMutableList())
        binding.minuteView.setDataItems(minuteList.toMutableList())

        // Both fields start at 0, so both wheels start on their first item.
        updatePickSelect()

        binding.hourView.setOnItemSelectedListener(object: WheelView.OnItemSelectedListener {
            override fun onItemSelected(wheelView: WheelView, data: Any, position: Int) {
                (data as? TimeItem)?.also{
                    hour = it.time
                    // Reports the new hour with the cached minute, which may lag the wheel if the
                    // minute was never selected or set.
                    listener?.onTimeChanged(hour,minute)
                }

            }
        })

        binding.minuteView.setOnItemSelectedListener(object: WheelView.OnItemSelectedListener {
            override fun onItemSelected(wheelView: WheelView, data: Any, position: Int) {
                (data as? TimeItem)?.also{
                    minute = it.time
                    listener?.onTimeChanged(hour,minute)
                }
            }
        })

        // The custom font is applied only if the resource loads; otherwise the wheels keep their
        // default typeface.
        val selfTypeface = ResourcesCompat.getFont(context, R.font.riviera_nights_regular)
        if (selfTypeface != null) {
            binding.hourView.setTypeface(selfTypeface)
            binding.minuteView.setTypeface(selfTypeface)
        }

    }

    private fun updatePickSelect(){
        // Looks up by value, not index: with the 10-step list, minute 30 is position 3; a value
        // not in the list selects position 0.
        val minutePos = minuteList.indexOfFirst{it.time == minute}
        val hourPos = hourList.indexOfFirst{it.time == hour}
        binding.minuteView.setSelectedItemPosition(if(minutePos == -1) 0 else minutePos)
        binding.hourView.setSelectedItemPosition(if(hourPos == -1) 0 else hourPos)
    }

    fun getHour():Int{
        // Also overwrites the cached hour, so a later listener call uses the wheel's value.
        hour = (binding.hourView.selectedItemData as? TimeItem)?.time ?: 0
        return hour
    }

    fun getMinute():Int{
        minute = (binding.minuteView.selectedItemData as? TimeItem)?.time ?: 0
        return minute
    }

    fun setCurrent(hour: Int,minute: Int){
        this.minute = minute
        this.hour = hour
        updatePickSelect()
    }

    /**
     * Only stores and hands over the list; the cached hour is kept and no reselection is done
     * here.
     */
    fun setHourList(hourList: List<TimeItem>){
        this.hourList = hourList
        binding.hourView.setDataItems(hourList)
    }
    fun setMinuteList(minuteList: List<TimeItem>){
        this.minuteList = minuteList
        binding.minuteView.setDataItems(minuteList)
    }

    fun setListener(listener: RRTimePickerListener){
        this.listener = listener
    }

    /**
     * A fun interface, so setListener accepts a lambda.
     */
    fun interface RRTimePickerListener{
        fun onTimeChanged(hour: Int, minute: Int)
    }

    fun setCyclic(isCyclic: Boolean){
        binding.hourView.setCyclic(isCyclic)
        binding.minuteView.setCyclic(isCyclic)
    }
}
