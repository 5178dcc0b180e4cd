/*
 * Holds one departure timer (an id, a time of day, weekdays and an action) and can cross Android
 * process boundaries as a Parcelable. Equality and hashing treat a null hour or minute as 0 and
 * compare weekdays as a sorted set. The Parcel writer and the CREATOR reader must keep the same
 * field order and flags. Helper checks decide whether the timer counts as active, one-off or
 * removed, and whether today's occurrence of its time has passed.
 */
package com.dordarex.whisperschina.service.wrcs.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Calendar

data class DepartureTimer(
    var id: Long?,
    val hour: Int?,
    val minute: Int?,
    val weekdays: List<TimerWeekday>?,
    val action: TimerAction?,
) : Parcelable {

    /**
     * Sorting into a set drops duplicates and ignores order, so [MONDAY, MONDAY] and [MONDAY] give
     * equal sets; null gives an empty set.
     */
    val weekdaysSet: Set<TimerWeekday>
        get() = weekdays?.toSortedSet() ?: setOf()

    val formatTime: CharSequence
        get() {
            // Pads single digits and turns null into zero, so hour 7 and minute null give "07:00".
            val hourText = if (hour in 0..9) "0$hour" else (hour?.toString() ?: "00")
            val minuteText = if (minute in 0..9) "0$minute" else (minute?.toString() ?: "00")
            return "$hourText:$minuteText"
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DepartureTimer) return false

        if (id != other.id) return false
        // Elvis binds tighter than !=, so a null hour equals an hour of 0 here.
        if (hour ?: 0 != other.hour ?: 0) return false
        if (minute ?: 0 != other.minute ?: 0) return false
        if (weekdaysSet != other.weekdaysSet) return false

        return action == other.action
    }

    /**
     * Uses the same null-to-0 and weekday-set rules as equals, so objects that are equal get equal
     * hashes.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (hour ?: 0)
        result = 31 * result + (minute ?: 0)
        result = 31 * result + (weekdaysSet.hashCode())
        result = 31 * result + (action?.hashCode() ?: 0)
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable field is written as a flag int (0 for null, 1 for present) and then its value;
     * enums are written by name.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (id == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeLong(id!!)
        }
        if (hour == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(hour!!)
        }
        if (minute == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(minute!!)
        }
        if (weekdays == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(weekdays.size)
            weekdays.forEach { dest.writeString(it.name) }
        }
        if (action == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeString(action.name)
        }
    }

    fun isActive(): Boolean {
        return action == TimerAction.ACTIVATE
    }

    // The timer with id 4 is the one-off timer
    fun isOneOff(): Boolean {
        return id == 4L
    }

    private fun hoursRemoved(): Boolean {
        return hour == null || hour == 0
    }

    private fun minutesRemoved(): Boolean {
        return minute == null || minute == 0
    }

    private fun weekDaysRemoved(): Boolean {
        return weekdays == null || weekdays.isEmpty()
    }

    /**
     * True only when hour and minute are null or 0, no weekdays are set, and the action is not
     * ACTIVATE.
     */
    fun isRemoved(): Boolean {
        return hoursRemoved() && minutesRemoved() && weekDaysRemoved() && !isActive()
    }

    fun isSameWeekdays(weekdays: List<TimerWeekday>?): Boolean {
        return (weekdays?.toSortedSet() ?: setOf()) == weekdaysSet
    }

    /**
     * Compares today's date at this hour and minute with now, so 07:30 checked at 09:00 returns
     * true.
     */
    fun isBeforeNow(): Boolean {
        val departureTime = Calendar.getInstance()
        departureTime.set(Calendar.HOUR_OF_DAY, hour ?: 0)
        departureTime.set(Calendar.MINUTE, minute ?: 0)
        return departureTime.before(Calendar.getInstance())
    }

    override fun toString(): String {
        return "DepartureTimer(id=$id, hour=$hour, minute=$minute, weekdays=$weekdays, action=$action)"
    }

    companion object CREATOR : Parcelable.Creator<DepartureTimer> {
        override fun createFromParcel(parcel: Parcel): DepartureTimer {
            // The named arguments are read in parcel order: id, hour, minute, weekdays, action.
            return DepartureTimer(
                id = if (parcel.readInt() == 0) null else parcel.readLong(),
                hour = if (parcel.readInt() == 0) null else parcel.readInt(),
                minute = if (parcel.readInt() == 0) null else parcel.readInt(),
                weekdays = if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    ArrayList<TimerWeekday>(size).apply {
                        for (i in 0 until size) {
                            // valueOf throws if the parcel holds a name that no TimerWeekday
                            // constant has.
                            add(TimerWeekday.valueOf(parcel.readString()!!))
                        }
                    }
                },
                action = if (parcel.readInt() == 0) null else TimerAction.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<DepartureTimer?> {
            return arrayOfNulls(size)
        }
    }
}
