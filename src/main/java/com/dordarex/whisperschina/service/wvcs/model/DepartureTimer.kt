/*
 * Parcelable departure timer whose id, time of day, weekdays and action may each be null. Equality
 * and hashing treat a null hour or minute as 0 and compare weekdays as a sorted set, so list order
 * and duplicates do not matter. Parceling writes every field after an int presence flag, 0 for
 * null and 1 otherwise, and CREATOR reads them back in the same order: id, hour, minute, weekdays,
 * action. Enums are written by name and rebuilt with valueOf.
 */
package com.dordarex.whisperschina.service.wvcs.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Calendar

data class DepartureTimer(
    var id: Long?,
    val hour: Int?,
    val minute: Int?,
    val weekdays: List<TimerWeekday>?,
    val action: TimerAction?
) : Parcelable {

    /**
     * Each part is padded to two digits: hour 7 and minute 5 give "07:05", and a null part shows
     * as "00".
     */
    fun getFormatTime(): CharSequence {
        val formatHour = getFormatDigits(hour)
        val formatMinute = getFormatDigits(minute)

        return "$formatHour:$formatMinute"
    }

    fun isActive(): Boolean = this.action == TimerAction.ACTIVATE

    /**
     * The one-off timer is recognised only by the id value 4.
     */
    fun isOneOff(): Boolean = this.id == 4L

    /**
     * Builds today's calendar with the timer's hour and minute (null as 0), keeping the current
     * seconds and milliseconds. It then compares that calendar with a second instance taken
     * afterwards, so a timer set to the current minute usually counts as before now.
     */
    fun isBeforeNow(): Boolean {
        return Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, hour ?: 0)
            set(Calendar.MINUTE, minute ?: 0)
        }.before(Calendar.getInstance())
    }

    fun isRemoved(): Boolean {
        // A timer counts as removed only when hour and minute are null or 0, weekdays are null or
        // empty, and the action is not ACTIVATE.
        return hoursRemoved() && minutesRemoved() && weekDaysRemoved() && !isActive()
    }

    private fun hoursRemoved(): Boolean = hour == null || hour == 0
    private fun minutesRemoved(): Boolean = minute == null || minute == 0
    private fun weekDaysRemoved(): Boolean = weekdays.isNullOrEmpty()

    /**
     * A sorted set drops duplicates and order, so a list holding one day twice equals a list
     * holding it once.
     */
    fun getWeekdaysSet(): Set<TimerWeekday> = weekdays?.toSortedSet() ?: emptySet()
    fun isSameWeekdays(other: List<TimerWeekday>?) = getWeekdaysSet() == (other?.toSortedSet() ?: emptySet<TimerWeekday>())

    private fun getFormatDigits(time: Int?): String {
        // Values above 9, and negative values, are printed as they are.
        return when {
            time == null -> "00"
            time in 0..9 -> "0$time"
            else -> {
                "$time"
            }

        }
    }

    /**
     * Because a null hour equals an hour of 0, timers with id 1 that differ only by null versus 0
     * hour compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DepartureTimer) return false

        if (id != other.id) return false
        if ((hour ?: 0) != (other.hour ?: 0)) return false
        if ((minute ?: 0) != (other.minute ?: 0)) return false
        if (getWeekdaysSet() != other.getWeekdaysSet()) return false
        if (action != other.action) return false

        return true
    }

    /**
     * Uses the same null-to-0 and weekday-set steps as equals, so equal timers get equal hash
     * codes.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (hour ?: 0)
        result = 31 * result + (minute ?: 0)
        result = 31 * result + getWeekdaysSet().hashCode()
        result = 31 * result + (action?.hashCode() ?: 0)
        return result
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // The flags written here must be read in exactly this order by createFromParcel, or
            // later fields are misread.
            if (id == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(id!!)
            }
            if (hour == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(hour)
            }
            if (minute == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(minute)
            }
            if (weekdays == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The size is written before the names so that the reader knows how many strings
                // follow.
                writeInt(weekdays.size)
                weekdays.forEach { weekDay ->
                    writeString(weekDay.name)
                }
            }
            if (action == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(action.name)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<DepartureTimer> {
        override fun createFromParcel(parcel: Parcel): DepartureTimer {
            return parcel.run {
                val id = if (readInt() == 0) null else readLong()
                val hour = if (readInt() == 0) null else readInt()
                val minute = if (readInt() == 0) null else readInt()

                val weekdays = if (readInt() == 0) null else {
                    val newSize = readInt()
                    val tempList = ArrayList<TimerWeekday>(newSize)
                    for (i in 0 until newSize) {
                        // valueOf throws if a written name no longer matches a TimerWeekday
                        // constant.
                        tempList.add(TimerWeekday.valueOf(readString()!!))
                    }
                    tempList
                }
                val action = if (readInt() == 0) null else TimerAction.valueOf(readString()!!)

                DepartureTimer(
                    id, hour, minute, weekdays, action
                )
            }
        }

        override fun newArray(size: Int): Array<DepartureTimer?> {
            return arrayOfNulls(size)
        }
    }
}
