/*
 * Defines the analytics views reported for the charging-station screens, all under the charging
 * feature group and the map tab. Each subclass supplies its view name, mostly taken from the
 * matching ChargeStationViewType entry. Two subclasses add extra segments on top of the inherited
 * ones. Instances are created per report, as the legend fragment does in countlyView.
 */
package com.dordarex.whisperschina.home.garage.chargingstation

import com.dordarex.whisperschina.datatracking.CountlyView

/**
 * Sealed, so the set of reported charging views is fixed to the subclasses declared below.
 */
sealed class ChargeStationView : CountlyView() {
    override val featureGroup: String
        get() = "charging"

    override val tabName: String
        get() = "map"

    // Map
    class MapView(private val filterDot: Boolean): ChargeStationView() {
        override val viewName: String
            get() = ChargeStationViewType.Map.viewName

        /**
         * Copies the inherited segments into a new mutable map and adds filterDot, so true reports
         * Dot appear and false reports Dot disappear; the map is rebuilt on every read.
         */
        override val segments: Map<String, String>
            get() {
                val segments = super.segments.toMutableMap()
                segments["filterDot"] = if(filterDot) "Dot appear"  else "Dot disappear"
                return segments
            }
    }

    class Legend: ChargeStationView() {
        override val viewName: String
            get() = ChargeStationViewType.Legend.viewName
    }

    class ListView: ChargeStationView() {
        override val viewName: String
            get() = ChargeStationViewType.List.viewName

    }

    class DetailView: ChargeStationView() {
        override val viewName: String
            get() = ChargeStationViewType.Detail.viewName

    }

    class FilterView: ChargeStationView() {
        override val viewName: String
            get() = ChargeStationViewType.Filter.viewName
    }

    class FreeSearch: ChargeStationView() {
        override val viewName: String
            get() = ChargeStationViewType.FreeSearch.viewName
    }

    /**
     * Unlike its siblings, its view name is a fixed string rather than a ChargeStationViewType
     * entry.
     */
    class CurrentAreaButton(private val zoomLevel: Float?): ChargeStationView() {
        override val viewName: String
            get() = "charging:search charging station in current area button"

        override val segments: Map<String, String>
            get() {
                val segments = super.segments.toMutableMap()
                // zoomLevel is added only when non-null, in the Float's string form, e.g. 14.5f
                // becomes 14.5; a null zoom leaves just the inherited segments.
                zoomLevel?.let { segments["zoomLevel"] = "$it" }
                return segments
            }
    }
}
