/*
 * Holds one brochure entry's id, type, headline, background image and page URL, each nullable.
 */
package com.dordarex.whisperschina.feature.homepage.bean

data class BespokeBrochureBean(
    val bespokeBrochureId: Int?,
    val bespokeBrochureType: String?,
    val headLine: String?,
    val backgroundImage: String?,
    val htmlUrl: String?
)
