package com.dordarex.whisperschina.feature.homepage.bean

/**
 * Full Screen Cover section body
 * Contains full screen background image and content information
 *
 * @param contentTypeId Content type ID
 * @param backgroundImage Background image URL
 * @param contentId Content ID
 * @param headLine Main headline
 * @param tagList List of section tags
 * @param htmlUrl HTML content URL
 */
data class FullScreenCoverBody(
    val contentTypeId: Long?,
    val backgroundImage: String?,
    val contentId: Long?,
    val headLine: String?,
    val tagList: List<SectionTag>?,
    val htmlUrl: String?
) : ContentSectionBody()
