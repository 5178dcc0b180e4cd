/*
 * Holds view-name strings for the home and concierge content screens.
 */
package com.dordarex.whisperschina.datatracking

class ContentViewCountLy {
    companion object {
        const val CONTENT_HOMEPAGE = "content:homepage"
        const val CONTENT_CONCIERGE = "content:concierge"
    }
}
