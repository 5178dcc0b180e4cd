/*
 * Carries one invitation's nullable fields and derives display values from them: an inviter name,
 * a parsed text color, and status flags compared against fixed strings.
 */
package com.dordarex.whisperschina.service.wics.model

import android.graphics.Color
import com.dordarex.whisperschina.core.utilities.ext.onlyAlphabet

data class InvitationDataBean (
    val invitationId: String?,
    val inviterFirstName: String?,
    val inviterLastName: String?,
    val status: String?,
    val invitationTime: String?,
    val expiresTime: String?,
    val vin: String?,
    val modelName: String?,
    val modelCode: String?,
    val fontColor: String?,
    val subModelName: String?,
    val blackBadgeIndicator: Boolean?,
    val vehicleImageUrl: String?,
    val fullModelName: String?
){
    val displayName: String
        get() {
            // Only when both names are non-null and pass onlyAlphabet is the first name placed
            // first with a space; otherwise last name precedes first with no separator.
            return if(inviterLastName != null && inviterLastName.onlyAlphabet() && inviterFirstName != null && inviterFirstName.onlyAlphabet()) {
                "${inviterFirstName ?: ""} ${inviterLastName ?: ""}"
            } else {
                "${inviterLastName ?: ""}${inviterFirstName ?: ""}"
            }
        }
    val nameColor: Int
        get() = if (fontColor == null) -1 else try {
            Color.parseColor(fontColor)
        } catch (e:Exception){
            -1
        }

    val isRedeemed :Boolean
        get() = status == "REDEEMED"

    val isOpen :Boolean
        get() = status == "OPEN"

    val isAccept :Boolean
        get() = status == "ACCEPTED"

}
