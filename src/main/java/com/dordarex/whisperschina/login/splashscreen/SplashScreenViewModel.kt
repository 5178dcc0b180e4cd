/*
 * Chooses which cached splash to show and records its display history. fetchCurrentSplash keeps
 * the local splashes whose appearance window contains the present moment, takes the last one and
 * checks it against the limit in splashMatchLimit, using timestamps and the last material id kept
 * in localStorage. If the splash passes the limit and its file exists, the updated history is
 * saved and the splash is returned; loadSplash posts that splash, or null, to
 * currentSplashLoadBean.
 */
package com.dordarex.whisperschina.login.splashscreen

import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.localstorage.ILocalStorage
import com.dordarex.whisperschina.model.bean.SplashLoadBean
import com.dordarex.whisperschina.service.SplashController

import kotlin.Pair
import kotlinx.serialization.builtins.serializer

import androidx.lifecycle.MutableLiveData

class SplashScreenViewModel(val localStorage: ILocalStorage) : BaseViewModel() {

    companion object {
        /**
         * The key names and the storage file name are shared by the reads and the writes below.
         */
        const val Splash_Display_Times = "splash_display_times"
        const val Splash_Display_MaterialId = "splash_display_material_id"
        const val Splash_Display_Number_File = "splash_display_number_file"
    }

    var currentSplashLoadBean: MutableLiveData<SplashLoadBean?> = MutableLiveData()

    /**
     * splash match limit
     */
    private fun splashMatchLimit(model: SplashLoadBean): Pair<Boolean, List<Long>> {
        val currentTime = System.currentTimeMillis()

        //get last display splash id
        val lastDisplaySplashId = localStorage.getParam(Splash_Display_MaterialId, 0, Splash_Display_Number_File) as? Int

        if (lastDisplaySplashId == null || lastDisplaySplashId != model.materialId) {
            // A new material is always allowed, and its history restarts with only the current
            // time.
            return Pair(true, arrayListOf(currentTime))
        }

        // The limit reads "times/days"; "3/1" allows up to 3 displays in the past 24 hours. A
        // string that does not split into two parts, including an empty one, blocks the splash,
        // and a non-numeric count becomes 0, which always blocks it.
        val limit = model.appearanceLimitation ?: ""
        val limitSub = limit.split("/")
        if (limitSub.size == 2) {
            val displayTimes = localStorage.getDataList(
                Splash_Display_Times, Long.serializer(), Splash_Display_Number_File
            ) ?: listOf()

            val days = limitSub[1].toIntOrNull() ?: 0
            val times = limitSub[0].toIntOrNull() ?: 0
            val start = currentTime - days * 24L * 60 * 60 * 1000

            //filter latest day times
            val latestTimes = displayTimes.filter {
                // Counts the displays in the half-open window [now - days, now).
                start <= it && it < currentTime
            }

            if (latestTimes.size < times) {
                // The full history, older entries included, is kept, and the new time is appended.
                val list = displayTimes.toMutableList()
                list.add(currentTime)
                return Pair(true, list)
            } else {
                return Pair(false, emptyList())
            }
        } else {
            return Pair(false, emptyList())
        }
    }

    /**
     * fetch current splash
     */
    fun fetchCurrentSplash(): SplashLoadBean? {
        val splashList = SplashController.getAllLocalSplash()
        val currentTime = System.currentTimeMillis()

        val currentSplashList = splashList.filter {
            (it.appearanceStart ?: 0L) < currentTime && (it.appearanceEnd ?: 0L) > currentTime
        }

        if (currentSplashList.isNotEmpty()) {
            // The last match wins, so the result depends on the order getAllLocalSplash returns.
            val lastItem = currentSplashList.last()
            val pair = splashMatchLimit(lastItem)
            val isMatch = pair.first
            val displayTimes = pair.second

            if (lastItem.file != null && isMatch && lastItem.file!!.exists()) {
                // History is saved only when this splash is actually returned.
                lastItem.materialId?.let { saveSplashDisplayData(it.toInt(), displayTimes) }
                return lastItem
            }
        }

        return null
    }

    /**
     * current load splash
     */
    fun loadSplash() {
        val splash = fetchCurrentSplash()
        // postValue lets this run off the main thread.
        currentSplashLoadBean.postValue(splash)
    }

    /**
     * save all display splash info
     */
    fun saveSplashDisplayData(splashId: Int, displayTimes: List<Long>) {
        localStorage.setDataList(
            Splash_Display_Times, displayTimes, Long.serializer(), Splash_Display_Number_File
        )

        localStorage.setParam(Splash_Display_MaterialId, splashId, Splash_Display_Number_File)
    }

}
