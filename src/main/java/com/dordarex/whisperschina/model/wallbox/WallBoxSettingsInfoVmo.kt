/*
 * Holds one wallbox's settings data and carries it across Android Parcels with hand-written code.
 * The Parcel constructor must read the fields in the same order that writeToParcel writes them.
 * Each nullable enum or Boolean goes as an int flag first: 0 for null, 1 for present, then the
 * value. Any field that is added or moved therefore has to change in both places together.
 */
package com.dordarex.whisperschina.model.wallbox

import android.os.Parcel
import android.os.Parcelable

data class WallBoxSettingsInfoVmo(
    //wallbox序列号
    val serialNumber: String?,
    //wallbox名字
    val wallboxName: String?,
    //wallbox地址
    val wallboxAddress: String?,
    //easy charge tag
    val easyChargeTag: String?,
    //reserve charge tag
    val reserveChargeTag: String?,
    //max electric tag
    val maxElectricTag: String?,
    //orderly charge tag
    val orderlyChargeTag: String?,
    //rfid card tag
    val rfidCardTag: String?,
    //随机充状态
    val randomlyChargeStatus: RandomlyChargeStatus?,
    //wallbox状态
    val wallboxStatus: WallBoxStatus?,
    //跳转到关于wallbox页面的tag
    val wallBoxInfoTag: String?,
    //关于wallbox页面是否显示红点，false是不显示，true是显示
    val showInfoRedDot: Boolean?,
    //关于wallbox页面是的说明
    val wallBoxInfoDescription: String?
) : CommonBusinessInfo(), Parcelable {
    /**
     * This property is declared in the body, so the generated equals, hashCode, copy and toString
     * leave it out, and it is never written to the Parcel. An instance read back from a Parcel
     * starts with an empty string here.
     */
    var wallBoxAddressDisplay = ""

    /**
     * Reads in write order. If a flag of 1 is followed by a name that is not one of the enum's
     * constants, valueOf throws IllegalArgumentException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else RandomlyChargeStatus.valueOf(parcel.readString()!!),
        if (parcel.readInt() == 0) null else WallBoxStatus.valueOf(parcel.readString()!!),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(serialNumber)
        parcel.writeString(wallboxName)
        parcel.writeString(wallboxAddress)
        parcel.writeString(easyChargeTag)
        parcel.writeString(reserveChargeTag)
        parcel.writeString(maxElectricTag)
        parcel.writeString(orderlyChargeTag)
        parcel.writeString(rfidCardTag)
        if (randomlyChargeStatus == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeString(randomlyChargeStatus.name)
        }
        if (wallboxStatus == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeString(wallboxStatus.name)
        }
        parcel.writeString(wallBoxInfoTag)
        if (showInfoRedDot == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // For example, true is written as 1 then 1, false as 1 then 0, and null as a single 0.
            parcel.writeInt(if (showInfoRedDot) 1 else 0)
        }
        parcel.writeString(wallBoxInfoDescription)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WallBoxSettingsInfoVmo> {
        override fun createFromParcel(parcel: Parcel): WallBoxSettingsInfoVmo {
            return WallBoxSettingsInfoVmo(parcel)
        }

        override fun newArray(size: Int): Array<WallBoxSettingsInfoVmo?> {
            return arrayOfNulls(size)
        }
    }
}
