/*
 * Holds the registration detail for one content item and derives display text from it: a formatted
 * name, a tag-and-city line joined by " | ", and dealer names; gender helpers read the nullable
 * gender code.
 */
package com.dordarex.whisperschina.service.wcontentcs.model

import com.dordarex.whisperschina.core.utilities.ext.onlyAlphabet

data class RegistrationDetailBean(
    val contentId: Long?,
    val gender: Int?,
    val firstName: String?,
    val lastName: String?,
    val phoneNo: String?,
    val activityStatus: ActivityStatus,
    val headLine: String?,
    val activityTagId: Int?,
    val activityTag: String?,
    val city: String?,
    val activityLocation: String?,
    val activityDate: String?,
    val activityTime: String?,
    val activityRequirement: String?,
    val backgroundImage: String?,
    val activityAccompany: List<String>?,
    val activityDealerList: List<DealerItemBean>?,
    val clause: String?
) {
    /**
     * Declared in the body, so it is left out of equals, hashCode, toString and copy, and stays
     * null until assigned.
     */
    var decryptPhoneNo: String? = null

    // Alphabetic names read "first last"; any other name is last name then first name with no space.
    val displayName: String
        get() = if (lastName?.onlyAlphabet() == true && firstName?.onlyAlphabet() == true) {
            "$firstName $lastName"
        } else {
            "${lastName ?: ""}${firstName ?: ""}"
        }

    fun isMale(): Boolean {
        // Only gender code 0 counts as male; null or any other code gives false.
        return gender != null && gender == 0
    }

    fun hasGender(): Boolean {
        return gender != null
    }

    val displayTagAndCity: String
        get() = buildList<String> {
            // Null or empty parts are skipped, so city "X" alone yields "X" with no separator.
            activityTag?.let { if (it.isNotEmpty()) add(it) }
            city?.let { if (it.isNotEmpty()) add(it) }
        }.joinToString(" | ")

    val dealerDisplayList: List<String>?
        get() = activityDealerList?.map {
            // A null dealer name becomes "", keeping one entry per dealer; a null dealer list
            // gives null.
            it.dealerName.orEmpty()
        }
}
