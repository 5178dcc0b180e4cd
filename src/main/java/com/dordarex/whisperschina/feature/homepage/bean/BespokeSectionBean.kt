/*
 * Models one homepage section as a name plus raw JSON, and converts that JSON into a typed
 * BespokeSectionBody lazily on the first read of sectionBody. The name is resolved through
 * BespokeSectionType.from, the resulting type selects the body class, and one shared Gson instance
 * does the parsing.
 */
package com.dordarex.whisperschina.feature.homepage.bean

import timber.log.Timber
import com.google.gson.Gson
import unnamed.ErrorHelper
import com.google.gson.annotations.SerializedName
import com.google.gson.JsonObject

data class BespokeSectionBean(
    /**
     * Section Name
     */
    val contentSection: String,

    /**
     * Raw section body, parsed on demand into [sectionBody] according to [sectionType]
     */
    @SerializedName("contentSectionBody")
    var rawContentSectionBody: JsonObject?
) {
    /**
     * Cache for the parsed body; once it is set, later changes to rawContentSectionBody are not
     * reflected.
     */
    private var _sectionBody: BespokeSectionBody? = null
    val sectionBody: BespokeSectionBody?
        get() {
            if (_sectionBody == null) {
                // For example, contentSection "COVER" selects BespokeCoverBody, while "cover"
                // resolves to Unknown because matching uses the exact enum constant name.
                val bodyClass = when (sectionType) {
                    BespokeSectionType.COVER -> BespokeCoverBody::class.java
                    BespokeSectionType.GLOBAL_GALLERY, BespokeSectionType.CN_GALLERY -> BespokeGalleryBody::class.java
                    BespokeSectionType.YEAR_BOOK, BespokeSectionType.BESPOKE_COMMISSIONED -> BespokeYearBookBody::class.java
                    BespokeSectionType.Unknown -> BespokeUnKnowSectionBody::class.java
                    else -> {
                        /**
                         * Note: should always match sectionType
                         */
                        ErrorHelper.onUnexpectedBranch()
                        return null
                    }
                }
                val raw = rawContentSectionBody ?: return null
                // A parse error is logged and leaves the cache null, so the next read of
                // sectionBody tries again.
                _sectionBody = try {
                    gson.fromJson(raw, bodyClass)
                } catch (ex: Exception) {
                    Timber.e(ex, "Failed to parse sectionBody for type: $sectionType")
                    null
                }
            }
            return _sectionBody
        }

    val sectionType: BespokeSectionType
        get() = BespokeSectionType.from(contentSection)

    companion object {
        private val gson: Gson = Gson()
    }
}
