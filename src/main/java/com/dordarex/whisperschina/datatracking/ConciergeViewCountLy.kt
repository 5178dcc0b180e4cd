/*
 * Holds one view-name string for a concierge detail screen.
 */
package com.dordarex.whisperschina.datatracking

class ConciergeViewCountLy {
    companion object {
        const val CONCIERGE_REQUEST_DETAIL = "concierge:concierge request detail"
    }
}
