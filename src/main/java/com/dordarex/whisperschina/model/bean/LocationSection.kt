/*
 * Location content section holding an address, a map image, raw coordinate text and a linked
 * content id and title; it reports the Location view type.
 */
package com.dordarex.whisperschina.model.bean

import com.dordarex.whisperschina.service.wvcs.model.LatLng

data class LocationSection(
    val sectionType: String?,
    val address: String?,
    val mapImageUrl: String?,
    val coordinates: String?,
    val name: String?,
    val tabName: String?,
    val contentId: Long?,
    val contentTitle: String?
) : ContentSection {

    override fun hasBackground(): Boolean {
        return super.hasBackground()
    }

    override fun type(): SectionViewType = SectionViewType.Location

    /**
     * Splits on ';' and needs exactly two parts that both parse as doubles. "31.2;121.5" gives
     * LatLng(31.2, 121.5), while null, "31.2" or "a;b" give null.
     */
    fun formattedCoordinates(): LatLng? {
        return coordinates?.let {
            val segments = it.split(";")
            if (segments.size == 2) {
                try {
                    LatLng(segments[0].toDouble(), segments[1].toDouble())
                } catch (e: Exception) {
                    null
                }
            } else {
                null
            }
        }
    }
}
