/*
 * Base for a tracked event. Subclasses supply the names, and segments merges caller-added entries
 * with the fixed fields and the manager's deviceId. record passes the event to CountlyManager, and
 * toString renders the segments as JSON for logging.
 */
package com.dordarex.whisperschina.datatracking

import com.google.gson.Gson

abstract class CountlyEvent {
    abstract val eventName: String
    abstract val featureGroup: String
    abstract val tabName: String
    abstract val viewName: String
    abstract val eventEffect: String
    open val eventType = "intention"
    open val triggeredBy = "customer in-app"
    open val triggerAction = "tap"
    open val errorID: String? = null

    /**
     * Backing map shared by addSegments and the segments getter; the getter writes into it, so it
     * grows on first read.
     */
    private val _segments = mutableMapOf<String, String>()

    fun addSegments(segment:HashMap<String,String>):CountlyEvent{
        _segments.putAll(segment)
        return this
    }

    /**
     * Each read writes the fixed fields into the same map. They therefore win over caller segments
     * with the same key, and DeviceID reflects the manager's deviceId at read time, which is empty
     * if it was never set.
     */
    open val segments:Map<String,String>
    get() {
        _segments.apply {
            put("eventName",eventName)
            put("featureGroup",featureGroup)
            put("tabName",tabName)
            put("viewName",viewName)
            put("eventEffect",eventEffect)
            put("eventType",eventType)
            put("triggeredBy",triggeredBy)
            put("triggerAction",triggerAction)
            put("DeviceID", CountlyManager.getInstance().deviceId)
            errorID?.let {error -> put("errorID",error) }
        }
        return _segments
    }

    open fun record() {
        CountlyManager.getInstance().record(this)
    }

    override fun toString(): String {
        return  "CountLY_Event:${Gson().toJson(segments)}"
    }

}
