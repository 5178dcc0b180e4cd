/*
 * Parcelable holder for a document's title, description, file name, URL, type and name, all
 * nullable. The parcel constructor reads six strings in the same order writeToParcel writes them.
 * featureName is not written, so it comes back null after a parcel round trip. detailArgument
 * turns the fields into a Bundle.
 */
package com.dordarex.whisperschina.service.wccs.model

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.core.os.bundleOf

data class Document(
    var title: String?,
    var description: String?,
    var fileName: String?,
    var url: String?,
    var documentType: String?,
    val name: String?
) : Parcelable {
    /**
     * Declared outside the primary constructor, so equals, hashCode, copy and toString ignore it.
     */
    var featureName: String? = null

    /**
     * Reads in exactly the order writeToParcel writes; reordering either side shifts every value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Rebuilt on each access; null fields become empty strings, so all four keys are always
     * present.
     */
    val detailArgument: Bundle get() = bundleOf(
        "url" to (url ?: ""),
        "title" to (title ?: ""),
        "documentName" to (name ?: ""),
        "featureName" to (featureName ?: "")
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(fileName)
        parcel.writeString(url)
        parcel.writeString(documentType)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Document> {
        override fun createFromParcel(parcel: Parcel): Document {
            return Document(parcel)
        }

        override fun newArray(size: Int): Array<Document?> {
            return arrayOfNulls(size)
        }
    }
}
