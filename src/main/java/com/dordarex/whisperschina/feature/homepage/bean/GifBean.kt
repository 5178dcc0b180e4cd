/*
 * Carries a GIF URL and an optional repeat flag through Android Parcels. writeToParcel writes the
 * URL, a presence int, then the flag only when present; the secondary constructor reads in that
 * same order, so the two must change together.
 */
package com.dordarex.whisperschina.feature.homepage.bean

import android.os.Parcel
import android.os.Parcelable

data class GifBean(val url: String?, val repeat: Boolean?) : Parcelable {
    // A leading 0 marks a null repeat flag; otherwise the flag value follows
    constructor(source: Parcel) : this(
            source.readString(),
            if (source.readInt() == 0) null else source.readInt() != 0
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(url)
            if (repeat == null) {
                writeInt(0)
            } else {
                // For example, repeat=false writes 1 then 0, while null writes just 0.
                writeInt(1)
                writeInt(if (repeat) 1 else 0)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GifBean> = object : Parcelable.Creator<GifBean> {
            override fun createFromParcel(source: Parcel): GifBean {
                return GifBean(source)
            }

            override fun newArray(size: Int): Array<GifBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
