/*
 * A Parcelable description of an HTML content item, with its sharing settings and tags.
 * writeToParcel writes the fields in declaration order and puts an int flag (1 present, 0 null)
 * before each nullable Long and before the tag list. Creator reads them back in exactly that
 * sequence, so any change to one side must be made to the other as well.
 */
package com.dordarex.whisperschina.model.bean

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class ContentH5DetailBean(

    val contentId: Long?,
    val headLine: String?,
    val contentTypeId: Long?,
    val contentType: String?,
    val backgroundImage: String,
    val status: String?,
    val publishChannel: String?,
    val htmlUrl: String?,
    val productId: String?,
    val tagList:List<TagBean>?,
    val sharedDescription : String?,
    val shareHtmlUrl : String?,
    val shareEnabled: Boolean,
    val shareThumbUrl : String?

) : Parcelable {

    /**
     * Exact, case-sensitive match: a null status or "ACTIVE" gives false.
     */
    fun isActive(): Boolean = status == "active"
    /**
     * Exact, case-sensitive comparison: a null publishChannel gives false.
     */
    fun isConcierge(): Boolean = publishChannel == "CONCIERGE"

    class Creator : Parcelable.Creator<ContentH5DetailBean> {
        override fun createFromParcel(parcel: Parcel): ContentH5DetailBean {

            return ContentH5DetailBean(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else ArrayList<TagBean>().apply {
                    // The count read here is the size written after the flag. For example, 3 reads
                    // three tags, while a negative count gives zero iterations.
                    repeat((0 until parcel.readInt()).count()) {
                        add(parcelableCreator<TagBean>().createFromParcel(parcel))
                    }
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ContentH5DetailBean?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContentH5DetailBean> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            contentId?.let {
                writeInt(1)
                writeLong(it)
            } ?: writeInt(0)
            writeString(headLine)
            contentTypeId?.let {
                writeInt(1)
                writeLong(contentTypeId)
            } ?: writeInt(0)
            writeString(contentType)
            writeString(backgroundImage)
            writeString(status)
            writeString(publishChannel)
            writeString(htmlUrl)
            writeString(productId)
            tagList?.let {
                writeInt(1)
                writeInt(it.size)
                tagList.forEach{
                    it.writeToParcel(parcel, flags)
                }
            } ?: writeInt(0)
            writeString(sharedDescription)
            writeString(shareHtmlUrl)
            // The Boolean is stored as an int, 1 for true, and the != 0 check in createFromParcel
            // turns it back into a Boolean.
            writeInt(if(shareEnabled) 1 else 0)
            writeString(shareThumbUrl)
        }
    }
}
