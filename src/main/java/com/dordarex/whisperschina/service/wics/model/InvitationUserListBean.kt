/*
 * Describes an inviter and their invitees, deriving whether another invitee fits, a display name
 * and a numeric invitation limit.
 */
package com.dordarex.whisperschina.service.wics.model

import com.dordarex.whisperschina.core.utilities.ext.onlyAlphabet

data class InvitationUserListBean (
    val inviterFirstName: String?,
    val inviterLastName: String?,
    val inviterProfileImage: String?,
    val mappingCapacity: String?,
    val maxInvitationCount: String?,
    val inviteeList: List<InviteeListBean>?
){
    //受邀人数未达到 mappingCapacity 时为 true
    val canInvite: Boolean
        get() {
            // A null capacity or list counts as 0, and a non-numeric capacity makes toInt throw,
            // giving false; capacity "3" with 2 invitees gives true.
            return try {
                (mappingCapacity?.toInt() ?: 0) > (inviteeList?.size ?: 0)
            } catch (e: Exception) {
                false
            }
        }

    val displayName: String
        get() {
            return if (inviterLastName != null && inviterLastName.onlyAlphabet() && inviterFirstName != null && inviterFirstName.onlyAlphabet()) {
                "${inviterFirstName ?: ""} ${inviterLastName ?: ""}"
            } else {
                "${inviterLastName ?: ""}${inviterFirstName ?: ""}"
            }
        }
    val maxInvitationCountInt: Int?
        get() = try {
            // Null or non-integer text gives null rather than an exception.
            maxInvitationCount?.toInt()
        }catch (e:Exception){
            null
        }

}
