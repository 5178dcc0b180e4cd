/*
 * Carries a home-page content entry as a Parcelable and derives a numeric content id from its
 * action path.
 */
package com.dordarex.whisperschina.feature.homepage.bean

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class TargerizationContentBean(val actionPath: String?,val title: String?,val backgroundImage: String?,val tag: String?) :
    Parcelable {
    companion object CREATOR : Parcelable.Creator<TargerizationContentBean> {
        override fun createFromParcel(parcel: Parcel): TargerizationContentBean {
            return TargerizationContentBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TargerizationContentBean?> {
            return arrayOfNulls(size)
        }
    }

    fun getContentId(): Long? {
        try {
            val contentId = actionPath?.let { Uri.parse(it) }?.getQueryParameter("contentId")
            contentId?.toLongOrNull()?.let {
                return it
            }
        } catch (e: Exception) {
        }
        return null
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the four strings in the same order that createFromParcel reads them back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(actionPath)
        dest.writeString(title)
        dest.writeString(backgroundImage)
        dest.writeString(tag)
    }
}
