/*
 * Holds one home page section as a type string plus its raw JSON body, and turns that body into a
 * typed ContentSectionBody on demand. getContentSectionType maps the string to a
 * ContentSectionType. getContentSectionBody uses that type to choose the Gson target class and
 * caches the parsed result.
 */
package com.dordarex.whisperschina.feature.homepage.bean

import timber.log.Timber

import com.google.gson.annotations.SerializedName
import com.google.gson.JsonObject
import com.google.gson.Gson

data class ContentSectionBean(
    val contentSection: String,
    @SerializedName("contentSectionBody")
    var rawContentSectionBody: JsonObject?
) {
    /**
     * Declared in the class body, so equals, hashCode and copy ignore it. Changing
     * rawContentSectionBody after a successful parse does not refresh it.
     */
    private var _contentSectionBody: ContentSectionBody? = null

    fun getContentSectionType(): ContentSectionType {
        // Unrecognised or differently cased strings fall back to Unknown rather than failing.
        return when (contentSection) {
            "layoutHorizontal" -> ContentSectionType.LayoutHorizontal
            "layoutVertical" -> ContentSectionType.LayoutVertical
            "fullScreenCover" -> ContentSectionType.FullScreenCover
            "layoutVideo" -> ContentSectionType.LayoutVideo
            "feedback" -> ContentSectionType.Feedback
            else -> ContentSectionType.Unknown
        }
    }

    // Parsed lazily from the raw body according to the section type, then cached
    fun getContentSectionBody(): ContentSectionBody? {
        if (_contentSectionBody == null) {
            val converter = Gson()
            _contentSectionBody = try {
                converter.fromJson(
                    rawContentSectionBody,
                    when (getContentSectionType()) {
                        ContentSectionType.LayoutHorizontal -> LayoutHorizontalBody::class.java
                        // Vertical sections are parsed with the same body class as horizontal
                        // ones.
                        ContentSectionType.LayoutVertical -> LayoutHorizontalBody::class.java
                        ContentSectionType.FullScreenCover -> FullScreenCoverBody::class.java
                        ContentSectionType.Feedback -> LayoutFeedbackBody::class.java
                        ContentSectionType.LayoutVideo -> LayoutVideoBody::class.java
                        ContentSectionType.Unknown -> UnKnowSectionBody::class.java
                    }
                )
            } catch (e: Exception) {
                // A parse failure leaves the cache null, so the next call parses again.
                Timber.e(e)
                null
            }
        }
        return _contentSectionBody
    }
}
