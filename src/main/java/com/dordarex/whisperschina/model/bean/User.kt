/*
 * Carries the token fields and login flag that Gson fills by their serialized names, and flattens
 * them into an Android Parcel and back.
 */
package com.dordarex.whisperschina.model.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class User  constructor(
    @SerializedName("access_token") var access_token:String?,
    @SerializedName("refresh_token") var refresh_token:String?,
    @SerializedName("token_type") var token_type:String?,
    @SerializedName("gcId") var gcid:String?,
    @SerializedName("firstLogin") var firstLogin: Boolean?,
    ):Parcelable{

    /**
     * Must read in the same order writeToParcel writes them: four strings, then the flag, which
     * as? turns into null if it is absent or not a Boolean.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    ) {

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(access_token)
        parcel.writeString(refresh_token)
        parcel.writeString(token_type)
        parcel.writeString(gcid)
        // writeValue is used rather than a primitive write so that a null firstLogin survives the
        // round trip.
        parcel.writeValue(firstLogin)
    }

    companion object CREATOR : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            return User(parcel)
        }

        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }

}
