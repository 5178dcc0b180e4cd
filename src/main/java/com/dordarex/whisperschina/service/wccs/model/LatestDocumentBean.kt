/*
 * Carries document version metadata (locale, platform, app version, brand) and a list of Document
 * objects, and moves them across Android Parcels. writeToParcel emits the five strings in
 * declaration order, then a list marker, the size and each Document. CREATOR reads them back in
 * exactly that order, so both sides must change together. The extension at the end pairs feature
 * names with map entries that have both a version and documents.
 */
package com.dordarex.whisperschina.service.wccs.model

import android.os.Parcel
import android.os.Parcelable

data class LatestDocumentBean(
    var documentVersion: String?,
    var locale: String?,
    var platform: String?,
    var appVersion: String?,
    var brand: String?,
    var documents:List<Document>?
): Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LatestDocumentBean> {
            override fun createFromParcel(source: Parcel): LatestDocumentBean = with(source) {
                LatestDocumentBean(
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    // a leading 0 marks a null list, otherwise the size and the documents follow
                    if (readInt() == 0) {
                        null
                    } else {
                        // Sized to the count written by writeToParcel, so the list never grows
                        // while reading.
                        val size = readInt()
                        val list = ArrayList<Document>(size)
                        for (i in 0 until size) {
                            // Reads from the current parcel position, so its format must match
                            // what Document.writeToParcel wrote, or every later read shifts.
                            list.add(Document.CREATOR.createFromParcel(source))
                        }
                        list
                    }
                )
            }
            override fun newArray(size: Int) = arrayOfNulls<LatestDocumentBean>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(documentVersion)
        writeString(locale)
        writeString(platform)
        writeString(appVersion)
        writeString(brand)
        // Copied to a local because documents is a mutable var, which lets the null check
        // smart-cast.
        val documentList = documents
        if (documentList == null) {
            writeInt(0)
        } else {
            // Marker 1 separates an empty list (1 then 0) from null (0), so empty lists survive
            // the round trip.
            writeInt(1)
            writeInt(documentList.size)
            for (document in documentList) {
                document.writeToParcel(dest, flags)
            }
        }
    }
}

/**
 * Convert the Map<String, LatestDocumentBean> to List<LatestDocumentWithFeatureName>
 * @param featureNames a string list of feature names, which is used to filter the map
 * @return a list of LatestDocumentWithFeatureName, if the LatestDocumentBean is valid, otherwise, it will be ignored
 */
fun Map<String, LatestDocumentBean>.toLatestDocumentWithFeatureNames(featureNames: List<String>)
:List<LatestDocumentWithFeatureName>
{
    // Output follows featureNames order, not the map's. For example, names [a, b, c] with a valid,
    // b absent and c having a blank version yield only the entry for a. Repeated names give
    // repeated entries.
    return featureNames.map {
        val latestDocumentBean = this[it]
        if (latestDocumentBean != null
            && !latestDocumentBean.documentVersion.isNullOrBlank()
            && !latestDocumentBean.documents.isNullOrEmpty()
        ) {
            LatestDocumentWithFeatureName(it, latestDocumentBean)
        } else null
    }.filterNotNull()
}
