/*
 * Collects the fields of one tracking event through chained setters, each of which returns the
 * same builder. build then turns them into a CountLyCommonEvent carrying the collected segments.
 * Fields left unset keep their defaults: eventType "intention", triggeredBy "customer in-app",
 * triggerAction "tap" and no errorID. Calling record on the built event passes it to the
 * CountlyManager singleton.
 */
package com.dordarex.whisperschina.datatracking

class CountLyCommonEventBuilder(
    private var eventName: String,
    private var featureGroup: String,
    private var tabName: String,
    private var viewName: String,
    private var eventEffect: String,
) {
    private var eventType: String = "intention"
    private var triggeredBy: String = "customer in-app"
    private var triggerAction: String = "tap"
    private var errorID: String? = null
    /**
     * Extra segments gathered until build; a later value for the same key replaces the earlier
     * one.
     */
    private val localSegments = HashMap<String, String>()

    fun setEventName(name: String): CountLyCommonEventBuilder {
        this.eventName = name
        return this
    }

    fun setFeatureGroup(group: String): CountLyCommonEventBuilder {
        this.featureGroup = group
        return this
    }

    fun setTabName(tab: String): CountLyCommonEventBuilder {
        this.tabName = tab
        return this
    }

    fun setViewName(viewName: String): CountLyCommonEventBuilder {
        this.viewName = viewName
        return this
    }

    fun setEventEffect(effect: String): CountLyCommonEventBuilder {
        this.eventEffect = effect
        return this
    }

    fun setEventType(type: String): CountLyCommonEventBuilder {
        this.eventType = type
        return this
    }

    /**
     * Overload for outcome events: true sets "success" and false sets "error".
     */
    fun setEventType(success: Boolean): CountLyCommonEventBuilder {
        this.eventType = if (success) "success" else "error"
        return this
    }

    fun setTriggeredBy(triggeredBy: String): CountLyCommonEventBuilder {
        this.triggeredBy = triggeredBy
        return this
    }

    fun setTriggerAction(action: String): CountLyCommonEventBuilder {
        this.triggerAction = action
        return this
    }

    fun setErrorID(errorID: String?): CountLyCommonEventBuilder {
        this.errorID = errorID
        return this
    }

    /**
     * A null value is skipped, so a segment already stored under key is kept rather than removed.
     */
    fun addSegments(key: String, value: String?): CountLyCommonEventBuilder {
        if (value != null) {
            localSegments[key] = value
        }
        return this
    }

    /**
     * An empty map is ignored; otherwise its entries overwrite existing keys.
     */
    fun addSegments(segments: HashMap<String, String>): CountLyCommonEventBuilder {
        if (segments.isNotEmpty()) {
            localSegments.putAll(segments)
        }
        return this
    }

    /**
     * The segments are copied into the event's own map, so changing the builder afterwards does
     * not alter events already built. Caller keys such as "eventType" are overwritten by the fixed
     * fields whenever the event's segments is read.
     */
    fun build(): CountlyEvent {
        return CountLyCommonEvent(
            eventName,
            featureGroup,
            tabName,
            viewName,
            eventEffect,
            eventType,
            triggeredBy,
            triggerAction,
            errorID
        ).addSegments(localSegments)
    }

    companion object

    /**
     * Overriding the open vals lets the constructor values replace the base class defaults.
     */
    class CountLyCommonEvent(
        override val eventName: String,
        override val featureGroup: String,
        override val tabName: String,
        override val viewName: String,
        override val eventEffect: String,
        override val eventType: String,
        override val triggeredBy: String,
        override val triggerAction: String,
        override val errorID: String?
    ) : CountlyEvent() {
        override fun record() {
            CountlyManager.getInstance().record(this)
        }
    }
}
