/*
 * Section with the same fields as Tile that reports a SectionViewType from its raw contentType
 * string, so it can be rendered as a ContentSection.
 */
package com.dordarex.whisperschina.model.bean

data class TileSection(
    val title: String?,
    val content: String?,
    val backgroundImageUrl: String?,
    val poster: String?,
    val videoUrl: String?,
    val slides: List<Slide>?,
    val recommendationItems: List<RecommendationItem>?,
    val posterImageUrl: String?,
    val contentType: String?,
) : ContentSection {
    /**
     * Adds no behaviour and only forwards to ContentSection's default hasBackground.
     */
    override fun hasBackground(): Boolean = super.hasBackground()

    /**
     * Matching is exact and case-sensitive; for example "SLIDESHOW" maps to Slide, while null or
     * any unlisted value gives Unknown.
     */
    override fun type(): SectionViewType = when (contentType) {
        "RECOMMENDATION" -> SectionViewType.Recommendation
        "POSTER" -> SectionViewType.Poster
        "VIDEO" -> SectionViewType.Video
        "SLIDESHOW" -> SectionViewType.Slide
        "TEXT" -> SectionViewType.Text
        else -> SectionViewType.Unknown
    }
}
