/*
 * Declares analytics views for the TCPP popups (concierge, connected and general) and the TCPP
 * detail screen. All four share feature group "TCPP" and one fixed tab name, and differ only in
 * view name.
 */
package com.dordarex.whisperschina.common.countly

import com.dordarex.whisperschina.datatracking.CountlyView

sealed class TCPPView : CountlyView() {

    override val featureGroup: String
        get() = "TCPP"

    override val tabName: String
        get() = ""

    class ConciergePopup : TCPPView() {
        override val viewName: String = "TCPP:concierge TCPP popup"
    }

    class ConnectedPopup : TCPPView() {
        override val viewName: String = "TCPP:connected TCPP popup"
    }

    class GeneralPopup : TCPPView() {
        override val viewName: String = "TCPP:general TCPP popup"
    }

    class TCPPDetail : TCPPView() {
        override val viewName: String = "TCPP:TCPP detail"
    }
}
