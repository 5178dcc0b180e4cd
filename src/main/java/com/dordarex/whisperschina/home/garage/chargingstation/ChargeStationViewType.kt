/*
 * Lists the charging-station screens, each with a fixed viewName string, so any constant can be
 * used wherever a ChargeStationViewEvent is expected.
 */
package com.dordarex.whisperschina.home.garage.chargingstation

enum class ChargeStationViewType : ChargeStationViewEvent {
    Map {
        override val viewName = "charging:charging station search map view"
    },
    Detail {
        override val viewName = "charging:charging station detail view"
    },
    List {
        override val viewName = "charging:charging station search list view"
    },
    /**
     * The fragment also passes FreeSearch as the tap source when it opens a station that was
     * picked in free-text search.
     */
    FreeSearch {
        override val viewName = "charging:charging station free text search"
    },
    Filter {
        override val viewName = "charging:charging station filter"
    },
    Legend {
        override val viewName = "charging:charging station legend"
    },
}
