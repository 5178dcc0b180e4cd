/*
 * Pairs a feature name with its LatestDocumentBean and parcels the name first, then the bean's
 * fields, which CREATOR reads back in that order. The getters forward to the bean.
 */
package com.dordarex.whisperschina.service.wccs.model

import android.os.Parcel
import android.os.Parcelable

data class LatestDocumentWithFeatureName(
    val featureName: String,
    val latestDocumentBean: LatestDocumentBean
): Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LatestDocumentWithFeatureName> {
            override fun createFromParcel(source: Parcel): LatestDocumentWithFeatureName =
                LatestDocumentWithFeatureName(source.readString()!!, LatestDocumentBean.CREATOR.createFromParcel(source))

            override fun newArray(size: Int): Array<LatestDocumentWithFeatureName?> {
                return arrayOfNulls(size)
            }
        }
    }

    fun getDocumentVersion(): String? {
        return latestDocumentBean.documentVersion
    }

    fun getDocuments(): List<Document> {
        // A null list becomes empty, so callers can iterate without null checks.
        return latestDocumentBean.documents ?: emptyList()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(featureName)
        latestDocumentBean.writeToParcel(dest, flags)
    }
}
