/*
 * Keeps an editable working list of departure timers beside a sorted baseline taken once from the
 * raw input, and publishes the working list through LiveData after each edit. initDepartureTimes
 * must run first: it fills the baseline and seeds the working list with copies. The add, remove,
 * update and save calls change only the working list. getChangedDepartureTimes then pads the list
 * to four entries, renumbers and sorts it, and returns the entries that differ from the baseline.
 * Every publish hands observers the same mutable list object.
 */
package com.dordarex.whisperschina.home.garage.bev.departureplan

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.service.wvcs.model.DepartureTimer
import com.dordarex.whisperschina.service.wvcs.model.TimerAction

import timber.log.Timber

class DeparturePlanViewModel : BaseViewModel() {
    /**
     * Its value is always the editedDepartureTimes instance itself, so observers see later
     * in-place changes too.
     */
    private val _departureTimesMutableLiveData = MutableLiveData<List<DepartureTimer>>()

    /**
     * Fully departure time list
     */
    val departureTimeLiveData: LiveData<List<DepartureTimer>> = _departureTimesMutableLiveData
    /**
     * Makes initDepartureTimes run only once; later calls are ignored.
     */
    private var departureTimerInitialized           = false
    /**
     * Working copy of weekly and one-off timers that every edit method mutates.
     */
    private val editedDepartureTimes                = mutableListOf<DepartureTimer>()
    /**
     * Baseline that getChangedDepartureTimes compares against; it is never mutated after
     * initialisation.
     */
    private var filteredDepartureTimes              = listOf<DepartureTimer>()
    private var rawDepartureTimes: List<DepartureTimer>? = null

    /**
     * Linear scan that returns the first entry with an equal id, or -1 if none matches; a null id
     * matches the first entry whose id is null.
     */
    private fun findDepartureTimeIndex(id: Long?): Int {
        editedDepartureTimes.forEachIndexed { index, departureTimer ->
            if (departureTimer.id == id) {
                return index
            }
        }
        return -1
    }

    /**
     * Returns the position of the first one-off entry, or -1; callers assume there is at most one.
     */
    private fun indexOfOneOffDepartureTime() : Int {
        editedDepartureTimes.forEachIndexed { index, departureTimer ->
            if (departureTimer.isOneOff()) {
                return index
            }
        }
        return -1
    }

    /**
     * Placeholder for an empty slot: null id, 0:00, no weekdays and a DEACTIVATE action.
     */
    private fun newRemovedTimer(): DepartureTimer {
        return DepartureTimer(null, 0, 0, emptyList(), TimerAction.DEACTIVATE)
    }

    /**
     * Numbers weekly entries 1, 2, 3… in list order and leaves one-off ids untouched, so ids
     * follow positions after each add or remove.
     */
    private fun reAssignDepartureTimerIds() {
        var id = 1L
        editedDepartureTimes.forEach {
            if (!it.isOneOff()) {
                it.id = id
                id ++
            }
        }
    }

    /**
     * The list is published before the ids are renumbered; because it is the same object,
     * observers reading it later see the new ids.
     */
    fun addDepartureTime(departureTime: DepartureTimer) {
        editedDepartureTimes.add(departureTime)
        _departureTimesMutableLiveData.value = editedDepartureTimes
        reAssignDepartureTimerIds()
        Timber.d("Add weekly departure time: $departureTime")
    }

    fun findDepartureTime(id: Long?): DepartureTimer? {
        val index = findDepartureTimeIndex(id)
        return if (index != -1) {
            editedDepartureTimes[index]
        } else {
            null
        }
    }

    /**
     * Find what departure times had been changed
     */
    fun getChangedDepartureTimes(): List<DepartureTimer> {
        // Pads the working list up to four entries with removed placeholders; for example, with 2
        // entries two placeholders with null ids are appended.
        val temp = 4 - editedDepartureTimes.size
        if (temp > 0) {
            repeat(temp) {
                editedDepartureTimes.add(newRemovedTimer())
            }
        }
        // Gives weekly entries ids 1..n in list order; continuing the example, the two
        // placeholders become ids 3 and 4.
        var id = 1L
        editedDepartureTimes.forEach {
            if (!it.isOneOff()) {
                if (it.id == null || it.id != id) {
                    it.id = id
                }
                id ++
            }
        }
        if (editedDepartureTimes.size > 1) {
            // Sorts in place by id, with null ids ordered first, so the working list itself is
            // reordered as a side effect.
            editedDepartureTimes.sortBy {
                it.id
            }
        }
        val changed = mutableListOf<DepartureTimer>()
        // contains uses equals, so an entry counts as changed when no baseline entry is equal to
        // it, including the padding placeholders.
        editedDepartureTimes.forEach { editedDepartureTimer ->
            if (!filteredDepartureTimes.contains(editedDepartureTimer)) {
                changed.add(editedDepartureTimer)
            }
        }
        Timber.d("Changed departure times: $changed")
        return changed
    }

    fun getOneOffDepartureTimer(): DepartureTimer? {
        val index = indexOfOneOffDepartureTime()
        return if (index != -1) editedDepartureTimes[index]
        else null
    }

    /**
     * Returns a new filtered list; changes to it do not reach the working list.
     */
    fun getWeeklyDepartureTimeList() = editedDepartureTimes.filter {
        !it.isOneOff()
    }

    fun initDepartureTimes(rawDepartureTimes: List<DepartureTimer>?) {
        if (departureTimerInitialized) return
        this.rawDepartureTimes = rawDepartureTimes
        // With null input the baseline is four removed placeholders with ids 1 to 4.
        filteredDepartureTimes = rawDepartureTimes?.sortedBy {
            it.id
        } ?: listOf(
            newRemovedTimer().apply {
                id = 1L
            },
            newRemovedTimer().apply {
                id = 2L
            },
            newRemovedTimer().apply {
                id = 3L
            },
            newRemovedTimer().apply {
                id = 4L
            })
        editedDepartureTimes.clear()
        filteredDepartureTimes.forEach {
            // Removed weekly entries are dropped from the working list; one-off entries are kept
            // even when removed. Copies are used so that reassigning ids in the working list does
            // not alter baseline entries.
            if (it.isOneOff() || !it.isRemoved()) {
                editedDepartureTimes.add(it.copy())
            }
        }
        _departureTimesMutableLiveData.value = editedDepartureTimes
        departureTimerInitialized = true
    }

    fun removeDepartureTime(departureTime: DepartureTimer) {
        // remove matches by equals; nothing is renumbered or published when no entry matches.
        if (editedDepartureTimes.remove(departureTime)) {
            reAssignDepartureTimerIds()
            Timber.d("Remove weekly departure time: $departureTime")
            _departureTimesMutableLiveData.value = editedDepartureTimes
        }
    }

    fun saveOneOffDepartureTime(oneOffDepartureTime: DepartureTimer) {
        val index = indexOfOneOffDepartureTime()
        // Only replaces an existing one-off entry; with none present the call does nothing.
        if (index != -1) {
            editedDepartureTimes[index] = oneOffDepartureTime
            _departureTimesMutableLiveData.value = editedDepartureTimes
            Timber.d("One off departure time saved: $oneOffDepartureTime")
        }
    }

    fun updateDepartureTime(departureTimer: DepartureTimer) {
        val index = findDepartureTimeIndex(departureTimer.id)
        // Lookup is by id, so the passed timer must carry the id of an existing entry.
        if (index != -1) {
            editedDepartureTimes[index] = departureTimer
            _departureTimesMutableLiveData.value = editedDepartureTimes
            Timber.d("Update weekly departure time $departureTimer")
        } else {
            Timber.e("Can not find departure timer, id=${departureTimer.id}")
        }
    }
}
