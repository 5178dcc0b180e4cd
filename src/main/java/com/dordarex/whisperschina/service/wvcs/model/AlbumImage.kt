/*
 * Describes one album image by its id and its thumbnail and full-size URLs, and is Parcelable so
 * it can move between Android components. Equality and hashing ignore URL query strings, so two
 * instances whose URLs differ only after the question mark count as the same image.
 */
package com.dordarex.whisperschina.service.wvcs.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class AlbumImage(
    val imageId: String?,
    val thumbnailUrl: String?,
    val imageUrl: String?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<AlbumImage> {
        /**
         * Reads the three strings in the order that writeToParcel writes them.
         */
        override fun createFromParcel(parcel: Parcel): AlbumImage {
            return AlbumImage(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AlbumImage?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageId)
        parcel.writeString(thumbnailUrl)
        parcel.writeString(imageUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Rebuilds the URL without its query, so "a.jpg?x=1" becomes "a.jpg", and null input stays
     * null.
     */
    private fun noQueryUrl(url: String?): String? {
        return url?.let { Uri.parse(it).buildUpon().clearQuery().build().toString() }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AlbumImage) return false

        return imageId == other.imageId &&
                noQueryUrl(thumbnailUrl) == noQueryUrl(other.thumbnailUrl) &&
                noQueryUrl(imageUrl) == noQueryUrl(other.imageUrl)
    }

    /**
     * Uses the same query-stripped values as equals, so equal objects hash alike, and Kotlin's
     * nullable hashCode turns a null id or URL into 0.
     */
    override fun hashCode(): Int {
        var result = imageId.hashCode()
        result = 31 * result + (noQueryUrl(thumbnailUrl).hashCode())
        result = 31 * result + (noQueryUrl(imageUrl).hashCode())
        return result
    }
}
