/*
 * Holds one content item parsed by Gson through the @SerializedName keys, and passes it between
 * Android components as a Parcelable. writeToParcel and Creator.createFromParcel share one
 * positional layout. Each nullable number or object is preceded by an int flag, 0 for null and 1
 * for present, and each list by a flag and then its size. Both methods must keep the same field
 * order, so a new field means editing both in step. Equality and hashing rest only on contentId
 * and updateTime.
 */
package com.dordarex.whisperschina.model.bean

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.dordarex.whisperschina.service.wcontentcs.model.PublishChannel
import com.google.gson.annotations.SerializedName

/**
 * Content data.
 */
data class CatContentBean(
        @SerializedName("htmlUrl")
        var htmlUrl: String? = null,
        @SerializedName("contentId")
        var contentId: Long? = null,
        @SerializedName("contentTypeId")
        var contentTypeId: Long? = null,
        @SerializedName("contentType")
        var contentType: String? = null,
        @SerializedName("headLine")
        var headLine: String? = null,
        @SerializedName("backgroundImageUrl")
        var backgroundImageUrl: String? = null,
        @SerializedName("tagList")
        var tagList: List<CatTagBean>? = null,
        @SerializedName("createTime")
        var createTime: Long? = null,
        @SerializedName("updateTime")
        var updateTime: Long? = null,
        @SerializedName("publishDate")
        var publishDate: String? = null,
        @SerializedName("status")
        var status: String? = null,
        val description: String? = null,
        val topLine: String? = null,
        val subLine: String? = null,
        val categoryId: Long? = null,
        val category: String? = null,
        val address: String? = null,
        val ctaData: CtaData? = null,
        val sections: List<Section>? = null,
        @SerializedName("publishChannel")
        val rawPublishChannel: String? = null,
        val productId: String? = null,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CatContentBean> = Creator()
    }

    class Creator : Parcelable.Creator<CatContentBean> {
        /**
         * Reads fields in exactly the order writeToParcel writes them; one mismatch shifts every
         * later read.
         */
        override fun createFromParcel(parcel: Parcel): CatContentBean {
            val htmlUrl = parcel.readString()
            // A flag of 0 means no long follows, so reading one anyway would consume the next
            // field's bytes.
            val contentId = if (parcel.readInt() != 0) parcel.readLong() else null
            val contentTypeId = if (parcel.readInt() != 0) parcel.readLong() else null
            val contentType = parcel.readString()
            val headLine = parcel.readString()
            val backgroundImageUrl = parcel.readString()
            // The test is inverted here: flag 0 gives null, otherwise a size follows and then that
            // many tags, each read by CatTagBean's own creator.
            val tagList = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                ArrayList<CatTagBean>(size).apply {
                    repeat(size) {
                        add(CatTagBean.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            val createTime = if (parcel.readInt() != 0) parcel.readLong() else null
            val updateTime = if (parcel.readInt() != 0) parcel.readLong() else null
            val publishDate = parcel.readString()
            val status = parcel.readString()
            val description = parcel.readString()
            val topLine = parcel.readString()
            val subLine = parcel.readString()
            val categoryId = if (parcel.readInt() != 0) parcel.readLong() else null
            val category = parcel.readString()
            val address = parcel.readString()
            // The creator comes from kotlinx.parcelize, matching the ctaData.writeToParcel call on
            // the write side; sections likewise use SectionParceler in both directions.
            val ctaData = if (parcel.readInt() != 0) parcelableCreator<CtaData>().createFromParcel(parcel) else null
            val sections = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                ArrayList<Section>(size).apply {
                    repeat(size) {
                        add(SectionParceler.create(parcel))
                    }
                }
            }
            val rawPublishChannel = parcel.readString()
            val productId = parcel.readString()
            // The first eleven arguments are positional and must follow the constructor order; the
            // rest are named.
            return CatContentBean(
                    htmlUrl,
                    contentId,
                    contentTypeId,
                    contentType,
                    headLine,
                    backgroundImageUrl,
                    tagList,
                    createTime,
                    updateTime,
                    publishDate,
                    status,
                    description = description,
                    topLine = topLine,
                    subLine = subLine,
                    categoryId = categoryId,
                    category = category,
                    address = address,
                    ctaData = ctaData,
                    sections = sections,
                    rawPublishChannel = rawPublishChannel,
                    productId = productId
            )
        }

        override fun newArray(size: Int): Array<CatContentBean?> {
            return arrayOfNulls(size)
        }
    }

    // Computed on first access and cached.
    private var _hasLocation: Boolean? = null

    /**
     * True when at least one section's parsedSectionType is a LocationSectionType; null or empty
     * sections give false. The first read stores the result in _hasLocation. Because that field
     * sits in the class body, it is not part of equals, copy or the parcel, so a copied or
     * unparcelled instance computes it again.
     */
    val hasLocation: Boolean
        get() {
            if (_hasLocation == null) {
                _hasLocation = sections?.isNotEmpty() == true && sections!!.any { it.parsedSectionType is LocationSectionType }
            }
            return _hasLocation ?: false
        }

    /**
     * Beans with the same contentId and the same updateTime are equal whatever their other fields,
     * and two nulls also count as a match. Otherwise the fallback is Any's identity check.
     * Example: ids 7 and 7 with updateTimes 100 and 100 are equal even if their headLines differ.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null || other !is CatContentBean) {
            return false
        }
        return (contentId == other.contentId && updateTime == other.updateTime) || super.equals(other)
    }

    /**
     * Uses the same two fields as equals, and a null field contributes 0. Example: contentId 5 and
     * updateTime 2 give 5 + 2 * 17 = 39.
     */
    override fun hashCode(): Int {
        return contentId.hashCode() + updateTime.hashCode() * 17
    }

    override fun describeContents(): Int = 0

    /**
     * The flags argument is passed on to the nested tag, ctaData and section writes.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(htmlUrl)
            // Flag 1 and then the value, or flag 0 alone for null; every nullable number below
            // follows this pattern.
            if (contentId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(contentId!!)
            }

            if (contentTypeId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(contentTypeId!!)
            }
            writeString(contentType)
            writeString(headLine)
            writeString(backgroundImageUrl)
            // The size is written before the elements so the reader knows how many tags to read.
            if (tagList == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(tagList!!.size)
                tagList!!.forEach { it.writeToParcel(this, flags) }
            }
            if (createTime == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(createTime!!)
            }
            if (updateTime == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(updateTime!!)
            }
            writeString(publishDate)
            writeString(status)
            writeString(description)
            writeString(topLine)
            writeString(subLine)
            if (categoryId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(categoryId)
            }
            writeString(category)
            writeString(address)
            if (ctaData == null) {
                writeInt(0)
            } else {
                writeInt(1)
                ctaData!!.writeToParcel(this, flags)
            }
            // Reads the property once into a local, so the null check smart-casts it and the size
            // and elements come from the same list.
            val sections = sections
            if (sections == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(sections.size)
                sections.forEach { with(SectionParceler) { it.write(dest, flags) } }
            }
            writeString(rawPublishChannel)
            writeString(productId)
        }
    }

    /**
     * "CONTENT" and "VIDEO" map by exact, case-sensitive name; any other value, null included,
     * becomes CONCIERGE.
     */
    val publishChannel: PublishChannel
        get() = when (rawPublishChannel) {
            "CONTENT" -> PublishChannel.CONTENT
            "VIDEO" -> PublishChannel.VIDEO
            else -> PublishChannel.CONCIERGE
        }
}
