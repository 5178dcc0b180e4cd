/*
 * Writes a Section to a Parcel as three strings and rebuilds it by reading them back in the same
 * order.
 */
package com.dordarex.whisperschina.model.bean

import android.os.Parcel
import kotlinx.parcelize.Parceler
import com.google.gson.JsonObject
import com.google.gson.Gson

object SectionParceler : Parceler<Section> {
    override fun create(parcel: Parcel): Section {
        val sectionType = parcel.readString()
        val sectionLayoutType = parcel.readString()
        val str = parcel.readString()
        // A null string means no body was written, which gives a null rawSectionBody.
        val rawSectionBody = str?.let {
            Gson().fromJson(str, JsonObject::class.java)
        }
        return Section(sectionType, sectionLayoutType, rawSectionBody)
    }

    override fun Section.write(parcel: Parcel, flags: Int) {
        parcel.writeString(rawSectionType)
        parcel.writeString(sectionLayoutType)
        // The body travels as JSON text; any cached parsed body is not written.
        parcel.writeString(this@write.rawSectionBody?.toString())
    }
}
