/*
 * Holds one registration's details as nullable fields and derives display text from them: a gender
 * check, a full name whose order depends on both name parts, and a tag-and-city label. Each
 * derived property is recomputed from the constructor values on every read.
 */
package com.dordarex.whisperschina.service.wcontentcs.model

import com.dordarex.whisperschina.core.utilities.ext.onlyAlphabet

data class RegistrationStatusDetailBean(
    val registrationId: String?,
    val contentId: Long?,
    val gender: Int?,
    val firstName: String?,
    val lastName: String?,
    val phoneNo: String?,
    val registrationStatus: RegisterStatus?,
    val headLine: String?,
    val activityTagId: Int?,
    val activityTag: String?,
    val city: String?,
    val activityLocation: String?,
    val address: String?,
    val coordinatesLon: String?,
    val coordinatesLat: String?,
    val activityDate: String?,
    val activityTime: String?,
    val dealershipNumber: String?,
    val dealerName: String?,
    val dealerPhone: String?,
    val activityRequirement: String?,
    val backgroundImage: String?,
    val invitationHeadLine: String?,
    val invitationBackgroundImage: String?,
    val activityAccompany: String?,
    val note: String?,
    val registerCreateTime: String?,
    val registerUpdateTime: String?,
    val clause: String?,
    val contactTips: String?,
    val hasInvitation: Boolean?,
    val invitationTime: String?,
    val buttons: List<RegistrationDetailButtonType>?,
    val activityTemplate: ActivityType? = null
) {
    /**
     * True only when gender is exactly 0; null or any other value gives false.
     */
    val isMale: Boolean
        get() = gender != null && gender == 0

    val displayName: String
        get() {
            // Default order is last name then first name with no separator; a null part counts as
            // empty, so both null gives "".
            var name = (lastName ?: "") + (firstName ?: "")
            if (lastName?.onlyAlphabet() == true && firstName?.onlyAlphabet() == true) {
                // Reached only when both parts pass onlyAlphabet; firstName "Anna" and lastName
                // "Lee" then give "Anna Lee".
                name = "$firstName $lastName"
            }
            return name
        }

    val displayTagAndCity: String
        get() {
            // Null or empty values are skipped, so tag "Run" with empty city gives "Run", and tag
            // "Run" with city "Oslo" gives "Run | Oslo".
            val list = mutableListOf<String?>()
            activityTag?.let {
                if (it.isNotEmpty()) {
                    list.add(it)
                }
            }
            city?.let {
                if (it.isNotEmpty()) {
                    list.add(it)
                }
            }
            return list.joinToString(" | ")
        }
}
