/*
 * Carries a document's title, URL and published date, and is passed through a Parcel by writing
 * and reading those three strings in the same order.
 */
package com.dordarex.whisperschina.service.wccs.model

import android.os.Parcel
import android.os.Parcelable

data class PersonalInfoHistory(
    var documentTitle: String?,
    var documentUrl: String?,
    var publishedDate: String?
):Parcelable{
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(documentTitle)
        dest.writeString(documentUrl)
        dest.writeString(publishedDate)
    }

    override fun describeContents():Int{
        return 0
    }

    class Creator:Parcelable.Creator<PersonalInfoHistory>{
        override fun createFromParcel(parcel: Parcel): PersonalInfoHistory{
            // Reads title, URL and date in the order writeToParcel wrote them, so a change to
            // either side must be made on both.
            return PersonalInfoHistory(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<PersonalInfoHistory?>{
            return arrayOfNulls(size)
        }
    }

    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<PersonalInfoHistory> = Creator()
    }
}
