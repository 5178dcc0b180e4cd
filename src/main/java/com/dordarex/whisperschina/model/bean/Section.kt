/*
 * Models a server section whose type and layout arrive as strings and whose body stays raw JSON
 * until read. parsedSectionType maps the type string onto a SectionType. sectionBody uses that
 * mapping to pick the Gson target class, deserializing once and caching the result.
 */
package com.dordarex.whisperschina.model.bean

import com.google.gson.annotations.SerializedName
import com.google.gson.JsonObject
import com.google.gson.Gson

data class Section(
    @SerializedName("sectionType")
    val rawSectionType: String?,
    @SerializedName("sectionLayoutType")
    val sectionLayoutType: String?,
    @SerializedName("sectionBody")
    var rawSectionBody: JsonObject?
) {

    /**
     * Recomputed on every read; a null or unlisted type string maps to UnKnowSectionType.
     */
    val parsedSectionType: SectionType
        get() = when (rawSectionType) {
            "listSection" -> ContentSectionType
            "attributeSection" -> AttributeSectionType
            "tilesSection" -> TilesSectionType
            "eventSection" -> EventSectionType
            "priceInfoSection" -> PriceInfoSectionType
            "memberSection" -> MemberSectionType
            "locationSection" -> LocationSectionType
            else -> UnKnowSectionType
        }

    /**
     * Declared in the class body, so it is outside equals, hashCode and copy; a copied Section
     * deserializes its body again.
     */
    private var _sectionBody: SectionBody? = null

    // Lazily deserializes the raw body into the type matching the section type
    val sectionBody: SectionBody
        get() {
            val pSectionBody = _sectionBody
            return if (pSectionBody == null) {
                // A null raw body becomes an empty object, so the result is a body with default
                // fields rather than null.
                val value = Gson().fromJson(
                    rawSectionBody ?: JsonObject(),
                    when (parsedSectionType) {
                        PriceInfoSectionType -> PriceInfoSectionBody::class.java
                        AttributeSectionType -> AttributeSectionBody::class.java
                        MemberSectionType -> MemberSectionBody::class.java
                        LocationSectionType -> LocationSectionBody::class.java
                        EventSectionType -> EventSectionBody::class.java
                        TilesSectionType -> TilesSectionBody::class.java
                        ContentSectionType -> ListSectionBody::class.java
                        UnKnowSectionType -> UnKnowSectionBody::class.java
                    }
                ) as SectionBody
                // Once the body is cached, later reassignments of rawSectionBody are not
                // reflected.
                _sectionBody = value
                value
            } else {
                pSectionBody
            }
        }
}
