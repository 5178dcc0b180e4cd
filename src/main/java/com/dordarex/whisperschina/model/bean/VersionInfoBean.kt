/*
 * Carries the result of an upgrade check through an Android Parcel as six nullable strings. Only
 * upgradeOption drives behaviour: it is compared with the FORCE, NONEED and RECOMMENDED constants
 * to classify the upgrade. writeToParcel and CREATOR.createFromParcel must keep the same field
 * order.
 */
package com.dordarex.whisperschina.model.bean

import android.os.Parcel
import android.os.Parcelable

data class VersionInfoBean(
    var upgradeOption: String?,
    var acceptVersion: String?,
    var platform: String?,
    var targetVersion: String?,
    var description: String?,
    var appDownloadLink: String?
) : Parcelable {

    /**
     * True only when upgradeOption equals "force" exactly. A null option makes isForce, isNoNeed
     * and isRecommended all return false.
     */
    fun isForce(): Boolean {
        return this.upgradeOption == FORCE
    }

    fun isNoNeed(): Boolean {
        return this.upgradeOption == NONEED
    }

    fun isRecommended(): Boolean {
        return this.upgradeOption == RECOMMENDED
    }

    /**
     * Fields are written in constructor order because createFromParcel reads them back by
     * position. Reordering one side without the other silently swaps the values.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(upgradeOption)
        dest.writeString(acceptVersion)
        dest.writeString(platform)
        dest.writeString(targetVersion)
        dest.writeString(description)
        dest.writeString(appDownloadLink)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<VersionInfoBean> {
        override fun createFromParcel(parcel: Parcel): VersionInfoBean {
            return VersionInfoBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<VersionInfoBean?> {
            return arrayOfNulls(size)
        }
    }
}
