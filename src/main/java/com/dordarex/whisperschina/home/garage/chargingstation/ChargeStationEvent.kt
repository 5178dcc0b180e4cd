/*
 * Defines the analytics events for the public charging-station search as subclasses of
 * CountlyEvent. All of them share the event name, tab and feature group set here. Each fills in
 * its own view name and effect text. Some take the view name from the caller; the rest fix it to
 * the map, detail, filter or free-search view of ChargeStationViewType. Events with extra data
 * override segments, copying the inherited map on every read and adding their own string values;
 * the others keep the inherited segments unchanged.
 */
package com.dordarex.whisperschina.home.garage.chargingstation

import com.dordarex.whisperschina.datatracking.CountlyEvent

/**
 * The private constructor lets only the classes nested in this body extend it, so the subclasses
 * listed here are the complete set of charging-station events.
 */
sealed class ChargeStationEvent private constructor() : CountlyEvent() {
    /**
     * These three values are the same for every event in the hierarchy; only viewName, eventEffect
     * and, where overridden, segments vary by subclass.
     */
    override val eventName: String = "public charging station search"
    override val tabName: String = "garage"
    override val featureGroup: String = "charging"

    /**
     * viewName comes from the caller, so the same start effect can be logged against whichever
     * view opened the search.
     */
    class StartChargeStation(override val viewName: String) : ChargeStationEvent() {
        override val eventEffect: String = "charging station search started"
    }

    class SearchCurrentArea(
        private val distance: Double,
        private val filters: String,
        private val keyWords: String,
    ) : ChargeStationEvent() {
        override val viewName: String = ChargeStationViewType.Map.viewName
        override val eventEffect: String = "search charging station in current area executed"
        /**
         * A getter, not a stored map: each read copies super.segments into a new mutable map and
         * adds three entries, and put replaces any inherited entry with the same key. The
         * default-locale format writes a distance of 12.46 as "12.5(km)", with a decimal separator
         * that follows that locale.
         */
        override val segments: Map<String, String>
            get() = super.segments.toMutableMap().apply {
                put("searchDistance", String.format("%.1f(km)", distance))
                put("activatedFilters", filters)
                put("keywords", keyWords)
            }
    }

    /** A search run from the view named by viewName (map, filter or free search). */
    class ChargeStationSearch(
        override val viewName: String,
        private val distance: Double,
        private val filters: String,
        private val keyWords: String,
    ) : ChargeStationEvent() {
        override val eventEffect: String = "search charging station executed"
        /**
         * Builds the same three entries as SearchCurrentArea; only viewName and eventEffect tell
         * the two events apart.
         */
        override val segments: Map<String, String>
            get() = super.segments.toMutableMap().apply {
                put("searchDistance", String.format("%.1f(km)", distance))
                put("activatedFilters", filters)
                put("keywords", keyWords)
            }
    }

    class StartLegend : ChargeStationEvent() {
        override val eventEffect: String = "map legend started"
        override val viewName: String = ChargeStationViewType.Map.viewName
    }

    class StartFilterConfig(
        val filterNotEmpty: Boolean,
    ) : ChargeStationEvent() {
        override val eventEffect: String = "filter configuration started"
        override val viewName: String = ChargeStationViewType.Map.viewName
        override val segments: Map<String, String>
            get() = super.segments.toMutableMap().apply {
                // filterNotEmpty is sent under filterDot, true giving "appear" and false
                // "disappear".
                put("filterDot", if (filterNotEmpty) "appear" else "disappear")
            }
    }

    class RepositionToMobile : ChargeStationEvent() {
        override val eventEffect: String = "reposition to mobile requested"
        override val viewName: String = ChargeStationViewType.Map.viewName
    }

    class RepositionToCarInitial : ChargeStationEvent() {
        override val eventEffect: String = "reposition to car initialed"
        override val viewName: String = ChargeStationViewType.Map.viewName
    }

    class MapViewZoomed(
        private val previousZoom: Float,
        private val newZoom: Float,
    ) : ChargeStationEvent() {
        override val viewName: String = ChargeStationViewType.Map.viewName
        override val eventEffect: String = "charging station search map view zoomed"
        /**
         * Float string templates always show at least one decimal place, so a zoom from 12f to
         * 13.5f is sent as "12.0" and "13.5".
         */
        override val segments: Map<String, String>
            get() = super.segments.toMutableMap().apply {
                put("previousZoomLevel", "$previousZoom")
                put("targetZoomLevel", "$newZoom")
            }
    }

    class QuickFilterModified(
        val quickFilterName: String,
        val activated: Boolean,
    ) : ChargeStationEvent() {
        override val eventEffect: String = "quick filter modified"
        override val viewName: String = ChargeStationViewType.Map.viewName
        override val segments: Map<String, String>
            get() = super.segments.toMutableMap().apply {
                // The filter's own name is the segment key, so each toggled quick filter yields a
                // differently keyed entry. For example, a name "fast" with activated true gives
                // fast -> "activated". A name equal to an inherited key overwrites that entry.
                put(quickFilterName, if (activated) "activated" else "deactivated")
            }
    }

    class ListViewSwitch(
        private val distance: Double,
        private val filters: String,
        private val keyWords: String,
        private val switchType: Boolean,
    ) : ChargeStationEvent() {

        /**
         * Logged against the map view whatever the value of switchType.
         */
        override val viewName: String = ChargeStationViewType.Map.viewName

        override val eventEffect: String = "charging station search list view switched"

        override val segments: Map<String, String>
            get() = super.segments.toMutableMap().apply {
                put("searchDistance", String.format("%.1f(km)", distance))
                put("activatedFilters", filters)
                put("keywords", keyWords)
                // true is sent as "activated" and false as "deactivated"; the three search entries
                // above match those of SearchCurrentArea.
                put("switchType", if (switchType) "activated" else "deactivated")
            }
    }

    class ShowDetail(
        override val viewName: String
    ) : ChargeStationEvent() {
        override val eventEffect: String = "charging station detail started"
    }

    class DetailExpandSwitched(
        private val full: Boolean,
    ) : ChargeStationEvent() {
        override val viewName: String = ChargeStationViewType.Detail.viewName
        override val eventEffect: String = "charging station detail switched"
        override val segments: Map<String, String>
            get() = super.segments.toMutableMap().apply {
                // true is sent as "full tall" and false as "half tall".
                put("switchType", if (full) "full tall" else "half tall")
            }
    }

    class DetailSectionSwitchedEvent(
        private val sectionName: String,
        private val full: Boolean,
    ) : ChargeStationEvent() {
        override val viewName: String = ChargeStationViewType.Detail.viewName
        override val eventEffect: String = "charging station detail section switched"
        override val segments: Map<String, String>
            get() = super.segments.toMutableMap().apply {
                // Uses the same switchType mapping as DetailExpandSwitched, plus the section name
                // under sectionName.
                put("switchType", if (full) "full tall" else "half tall")
                put("sectionName", sectionName)
            }
    }

    /**
     * Like ShowDetail, this takes viewName from the caller, so the request is attributed to
     * whichever view raised it.
     */
    class SendToCar(
        override val viewName: String
    ) : ChargeStationEvent() {
        override val eventEffect: String = "send to car requested"
    }

    /**
     * The confirmation counterpart to RepositionToCarInitial; unlike that event, its view name is
     * supplied by the caller rather than fixed to the map view.
     */
    class RepositionToCar(
        override val viewName: String
    ) : ChargeStationEvent() {
        override val eventEffect: String = "reposition to car confirmed"
    }

    class FreeSearchRecommend(val keywords: String) : ChargeStationEvent() {
        override val eventEffect: String = "free text search recommended"
        override val viewName: String = ChargeStationViewType.FreeSearch.viewName
        override val segments: Map<String, String>
            get() = super.segments.toMutableMap().apply {
                // The typed text goes under keywords, the same key the search events use, so
                // recommendations and searches can be compared by keyword.
                put("keywords", keywords)
            }
    }

    class FreeSearchConfirmed(val keywords: String) : ChargeStationEvent() {
        override val eventEffect: String = "free text search confirmed"
        override val viewName: String = ChargeStationViewType.FreeSearch.viewName
        override val segments: Map<String, String>
            get() = super.segments.toMutableMap().apply {
                // Same segment as FreeSearchRecommend; only the effect text separates a confirmed
                // search from a recommended one.
                put("keywords", keywords)
            }
    }

    class FilterModified(val quickFilterName: String, val activated: Boolean) : ChargeStationEvent() {
        override val eventEffect: String = "filter configuration modified"
        override val viewName: String = ChargeStationViewType.Filter.viewName
        override val segments: Map<String, String>
            get() = super.segments.toMutableMap().apply {
                // Same key scheme as QuickFilterModified, with the filter's name as the key, but
                // logged against the filter view.
                put(quickFilterName, if (activated) "activated" else "deactivated")
            }
    }

    class FilterConfirmed(private val filters: String) : ChargeStationEvent() {
        override val eventEffect: String = "filter configuration confirmed"
        override val viewName: String = ChargeStationViewType.Filter.viewName
        override val segments: Map<String, String>
            get() = super.segments.toMutableMap().apply {
                // filters is sent exactly as the caller built it; no formatting is applied here.
                put("activatedFilters", filters)
            }
    }

    class FilterClear : ChargeStationEvent() {
        /**
         * Adds no segments of its own, so only the inherited ones are sent.
         */
        override val eventEffect: String = "filter configuration cleared"
        override val viewName: String = ChargeStationViewType.Filter.viewName
    }
}
