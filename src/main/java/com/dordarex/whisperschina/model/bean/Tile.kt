/*
 * Describes one content block whose raw contentType string, read by Gson from the JSON key
 * "contentType", is turned into a TileContentType singleton each time contentType is read.
 */
package com.dordarex.whisperschina.model.bean

import com.google.gson.annotations.SerializedName

data class Tile(
    val title: String?,
    val content: String?,
    val backgroundImageUrl: String?,
    val poster: String?,
    val videoUrl: String?,
    val slides: List<Slide>?,
    val recommendationItems: List<RecommendationItem>?,
    val posterImageUrl: String?,
    @field:SerializedName("contentType") val rawContentType: String?,

    ) {
    val contentType: TileContentType
        get() {
            // Matching is exact and case-sensitive, so null or any other string, such as "text",
            // yields UnKnowTile.
            return when (rawContentType) {
                "RECOMMENDATION" -> Recommendation
                "POSTER" -> Poster
                "VIDEO" -> Video
                "SLIDESHOW" -> SlideShow
                "TEXT" -> Text
                else -> UnKnowTile
            }
        }
}
