/*
 * Base for a tracked screen view. Subclasses supply the names, addSegments collects extra entries
 * and ignores null values, and segments adds feature group, tab, device id and an optional
 * navigation source. record hands the view to CountlyManager.
 */
package com.dordarex.whisperschina.datatracking

import com.google.gson.Gson

abstract class CountlyView {
    abstract val featureGroup: String
    abstract val tabName: String
    abstract val viewName: String
    open val navigationSource:String? = null

    private val _segments = mutableMapOf<String, String>()

    fun addSegments(key: String, value: String?): CountlyView {
        value?.let { _segments[key] = it }
        return this
    }

    /**
     * Each read writes the fixed keys over any caller entries with the same name. navigationSource
     * is added only when it is non-null.
     */
    open val segments: Map<String, String>
        get() {
            _segments.apply {
                put("featureGroup", featureGroup)
                put("tabName", tabName)
                put("DeviceID", CountlyManager.getInstance().deviceId)
                navigationSource?.let { put("navigationSource",it) }
            }
            return _segments
        }

    open fun record() {
        CountlyManager.getInstance().record(this)
    }

    /**
     * Works on a copy, so viewName appears in the log line without being added to the stored
     * segments.
     */
    override fun toString(): String {
        val segments = mutableMapOf<String, String>()
        segments.putAll(this.segments)
        segments[VIEW_NAME_KEY] = viewName

        return "CountLY_View:${Gson().toJson(segments)}"
    }


    companion object{
        const val VIEW_NAME_KEY = "viewName"
    }


}
