/*
 * Describes one charge record of the current month as eight nullable strings and parcels them by
 * hand. writeToParcel writes the values in constructor order, and Creator reads them back in that
 * same order, so adding or reordering a field means changing both. The two mutable month fields
 * sit outside the constructor and are not parceled, so a restored copy holds their initial values.
 * They also take no part in equals or hashCode.
 */
package com.dordarex.whisperschina.model.wallbox

import android.os.Parcel
import android.os.Parcelable

/**
 * 本月充电历史记录
 */
data class MonthChargeHistoryVmo(
    val serialNumber: String?,
    /**
     * 充电用户昵称
     */
    val chargeUserName: String?,
    /**
     * 充电流水号
     */
    val chargingSerialNumber: String?,
    /**
     * 充电开始时间
     */
    val startChargeTime: String?,
    /**
     * 已充电量
     */
    val chargePower: String?,
    /**
     * 充电时长
     */
    val chargePeriod: String?,
    /**
     * 充电状态
     */
    val chargeTypeTag: String?,
    /**
     * 充电状态描述
     */
    val chargeTypeDescription: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MonthChargeHistoryVmo> = Creator()
    }

    /**
     * Set after construction; survives neither parceling nor copy().
     */
    var monthDescription = ""
    var monthTotalChargePower = ""

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(serialNumber)
        dest.writeString(chargeUserName)
        dest.writeString(chargingSerialNumber)
        dest.writeString(startChargeTime)
        dest.writeString(chargePower)
        dest.writeString(chargePeriod)
        dest.writeString(chargeTypeTag)
        dest.writeString(chargeTypeDescription)
    }

    class Creator : Parcelable.Creator<MonthChargeHistoryVmo> {
        override fun newArray(size: Int): Array<MonthChargeHistoryVmo?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(p: Parcel): MonthChargeHistoryVmo {
            return MonthChargeHistoryVmo(
                p.readString(),
                p.readString(),
                p.readString(),
                p.readString(),
                p.readString(),
                p.readString(),
                p.readString(),
                p.readString()
            )
        }
    }
}
