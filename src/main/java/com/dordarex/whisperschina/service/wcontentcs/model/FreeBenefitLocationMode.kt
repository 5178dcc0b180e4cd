/*
 * Enumerates three location display modes: a selectable native list, a URL only, or hidden.
 */
package com.dordarex.whisperschina.service.wcontentcs.model

enum class FreeBenefitLocationMode {
    SHOW_NATIVE_LIST_SELECTABLE,
    SHOW_URL_ONLY,
    HIDDEN,
}
