/*
 * Holds one contact record and passes it through an Android Parcel. CREATOR reads the seven
 * nullable strings in the same order writeToParcel writes them, so reordering either side silently
 * swaps values such as hotline and sms.
 */
package com.dordarex.whisperschina.model.bean

import android.os.Parcel
import android.os.Parcelable

data class ContactWay(val hotline:String?,val sms:String?,val email:String?,
                      val partnerId:String?,val companyName:String?,val name:String?,
                      val contactType:String?
                      ): Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContactWay> = object : Parcelable.Creator<ContactWay> {
            override fun createFromParcel(parcel: Parcel): ContactWay {
                return ContactWay(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ContactWay?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Strings are written without markers because writeString and readString carry null
     * themselves.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(hotline)
        parcel.writeString(sms)
        parcel.writeString(email)
        parcel.writeString(partnerId)
        parcel.writeString(companyName)
        parcel.writeString(name)
        parcel.writeString(contactType)
    }
}
