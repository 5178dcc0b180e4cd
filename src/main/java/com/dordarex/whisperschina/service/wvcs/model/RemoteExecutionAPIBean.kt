/*
 * Holds four nullable strings and makes them Parcelable, so the fields must be read back in the
 * order they were written.
 */
package com.dordarex.whisperschina.service.wvcs.model

import android.os.Parcel
import android.os.Parcelable

data class RemoteExecutionAPIBean(
  val doorLock: String?,
  val doorUnlock: String?,
  val climateNow: String?,
  val departurePlan: String?
) : Parcelable {
  /**
   * Writes fields in declaration order, and createFromParcel reads them back by position, so
   * reordering only one side swaps the values.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(doorLock)
    parcel.writeString(doorUnlock)
    parcel.writeString(climateNow)
    parcel.writeString(departurePlan)
  }

  override fun describeContents(): Int {
    return 0
  }

  class Creator : Parcelable.Creator<RemoteExecutionAPIBean> {
    override fun createFromParcel(parcel: Parcel): RemoteExecutionAPIBean {
      return RemoteExecutionAPIBean(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
      )
    }

    override fun newArray(size: Int): Array<RemoteExecutionAPIBean?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<RemoteExecutionAPIBean> = Creator()
  }
}
