package com.dordarex.whisperschina.model.bean

import android.os.Parcel
import kotlinx.parcelize.Parceler
import com.google.gson.JsonObject as mj5
import com.google.gson.Gson as mr4

/**
 * create must read the fields in the same order that write writes them.
 */
object SectionParceler : Parceler<Section> {
    override fun create(parcel: Parcel): Section {
        val sectionType = parcel.readString()
        val sectionLayoutType = parcel.readString()
        // The body is sent as its string form and parsed back here; a null body stays null.
        val str = parcel.readString()
        val rawSectionBody = str?.let {
            mr4().fromJson(str, mj5::class.java) as mj5
        }
        return Section(sectionType, sectionLayoutType, rawSectionBody)
    }

    override fun Section.write(parcel: Parcel, flags: Int) {
        parcel.writeString(rawSectionType)
        parcel.writeString(sectionLayoutType)
        parcel.writeString(this@write.rawSectionBody?.toString())
    }
}
