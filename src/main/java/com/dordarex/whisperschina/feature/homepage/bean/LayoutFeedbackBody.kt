/*
 * Section body carrying a feedback id, title and reappearance limit.
 */
package com.dordarex.whisperschina.feature.homepage.bean

data class LayoutFeedbackBody(
    val feedbackId: Int?,
    val title: String?,
    val reappearanceLimit: Int?
) : ContentSectionBody()
