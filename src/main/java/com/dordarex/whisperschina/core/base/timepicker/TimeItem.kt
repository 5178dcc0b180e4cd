/*
 * Wheel item for one hour or minute; toString pads 7 as "07".
 */
package com.dordarex.whisperschina.core.base.timepicker

data class TimeItem(val time: Int){
    override fun toString(): String {
        return if(time < 10){
            "0$time"
        }else{
            time.toString()
        }
    }
}
