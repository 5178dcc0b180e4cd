/*
 * Describes a quick-filter entry (label, content, selection, key names and nested filter items)
 * and writes it to an Android Parcel by hand. Each nullable field goes through its own encoding,
 * and createFromParcel reads the same sequence back in the order writeToParcel wrote it. Each
 * nested filter item writes itself, and the Parcelize creator for ChargingStationFilterItemBean
 * reads it back. getNames turns the combined name into separate labels.
 */
package com.dordarex.whisperschina.model.bean

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class ChargingStationQuickFilterItemBean(
    val name: String?,
    val content: String?,
    var selected: Boolean?,
    var keyNames: List<String>?,
    var filters: List<ChargingStationFilterItemBean>?
) : Parcelable {
    override fun describeContents(): Int {
        return 0;
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.name)
        dest.writeString(this.content)
        // Writes a presence flag first so null survives the round trip: null is written as 0,
        // false as 1 then 0, and true as 1 then 1.
        if (this.selected == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (this.selected == true) 1 else 0)
        }
        // The Parcel string-list helpers keep null apart from an empty list, and
        // createStringArrayList reads it back the same way.
        dest.writeStringList(this.keyNames)
        // Layout is a presence flag, then the count, then each item in order; the reader uses the
        // count to know how many items follow.
        if (this.filters == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.filters!!.size)
            this.filters!!.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChargingStationQuickFilterItemBean> {
            override fun newArray(size: Int): Array<ChargingStationQuickFilterItemBean?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(parcel: Parcel): ChargingStationQuickFilterItemBean {
                val name = parcel.readString()
                val content = parcel.readString()
                val selected: Boolean? = parcel.readInt().let {
                    if (it == 0) {
                        null
                    } else {
                        parcel.readInt() != 0
                    }
                }
                val keyNames = parcel.createStringArrayList()
                val filters = parcel.readInt().let {
                    if (it == 0) {
                        null
                    } else {
                        val readInt = parcel.readInt()
                        val filterList = ArrayList<ChargingStationFilterItemBean>(readInt)
                        repeat(readInt) {
                            // Reads each item with the class's generated creator, so the item's
                            // writeToParcel must match that creator's layout.
                            filterList.add(parcelableCreator<ChargingStationFilterItemBean>().createFromParcel(parcel))
                        }
                        filterList
                    }
                }

                return ChargingStationQuickFilterItemBean(
                    name,
                    content,
                    selected,
                    keyNames,
                    filters
                )
            }
        }
    }

    /**
     * Splits the name on "&", so "A&B" gives ["A", "B"]; a null name gives an empty list.
     */
    fun getNames(): List<String> {
        return name?.split("&")?: listOf()
    }
}
