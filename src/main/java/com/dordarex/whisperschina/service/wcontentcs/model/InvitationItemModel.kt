/*
 * Holds one invitation entry and lets it move between Android components as a Parcelable.
 * writeToParcel and CREATOR.createFromParcel must handle all fifteen fields in the same order.
 * Each nullable number or enum is preceded by an int flag, where 0 means null and 1 means a value
 * follows. Strings are written directly. getDisplayName builds the shown name from firstName and
 * lastName.
 */
package com.dordarex.whisperschina.service.wcontentcs.model

import android.os.Parcel
import android.os.Parcelable

import com.dordarex.whisperschina.core.utilities.ext.onlyAlphabet

data class InvitationItemModel(
    val registrationId: String?,
    val contentId: Long?,
    val gender: Int?,
    val firstName: String?,
    val lastName: String?,
    val headLine: String?,
    val invitationHeadLine: String?,
    val invitationBackgroundImage: String?,
    val city: String?,
    val activityLocation: String?,
    val activityDate: String?,
    val activityTime: String?,
    val activityRequirement: String?,
    val action: String?,
    val type: InvitationType?
): Parcelable {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<InvitationItemModel> =
            object : Parcelable.Creator<InvitationItemModel> {

                override fun createFromParcel(source: Parcel): InvitationItemModel {
                    // Reads arguments in constructor order, mirroring writeToParcel; reading each
                    // flag before its value keeps the stream aligned.
                    return InvitationItemModel(
                        source.readString(),
                        if (source.readInt() == 0) null else source.readLong(),
                        if (source.readInt() == 0) null else source.readInt(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        if (source.readInt() == 0) null else InvitationType.valueOf(source.readString()!!)
                    )
                }

                override fun newArray(size: Int): Array<InvitationItemModel?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * Joins the names with a space only when both are non-null and pass onlyAlphabet, so "Ann" and
     * "Lee" give "Ann Lee". Otherwise lastName comes first with no space and null parts become
     * empty, so lastName "Lee" with a null firstName gives "Lee".
     */
    fun getDisplayName(): String {
        return if (lastName != null
            && lastName.onlyAlphabet()
            && firstName != null
            && firstName.onlyAlphabet()
        ) "$firstName $lastName"
        else "${lastName?:""}${firstName?:""}"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(registrationId)
        if (contentId == null) {
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeLong(contentId)
        }
        if (gender == null) {
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(gender)
        }
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(headLine)
        dest.writeString(invitationHeadLine)
        dest.writeString(invitationBackgroundImage)
        dest.writeString(city)
        dest.writeString(activityLocation)
        dest.writeString(activityDate)
        dest.writeString(activityTime)
        dest.writeString(activityRequirement)
        dest.writeString(action)
        // The constant is stored by name and restored with valueOf, so both sides depend on the
        // exact constant names.
        if (type == null) {
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeString(type.name)
        }

    }
}
