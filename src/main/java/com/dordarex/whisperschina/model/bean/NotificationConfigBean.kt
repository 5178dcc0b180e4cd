/*
 * Holds one push-notification setting with a tri-state enabled flag and optional nested children,
 * and moves it through a Parcel. writeToParcel writes the three strings, then a presence int
 * before each of enabled and children, and the private Parcel constructor reads them back in that
 * same order, building each child through CREATOR.
 */
package com.dordarex.whisperschina.model.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Description: 消息推送接口数据
 */
data class NotificationConfigBean(
    var notificationType: String?,
    var notificationName: String?,
    var notificationDesc: String?,
    var enabled: Boolean?, //默认状态有 true,false,null
    var children: ArrayList<NotificationConfigBean>?,
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readInt().takeIf { it != 0 }?.let {
            // 子条目数量后紧跟各子条目本身
            val size = parcel.readInt()
            ArrayList<NotificationConfigBean>(size).apply {
                repeat(size) { add(CREATOR.createFromParcel(parcel)) }
            }
        }
    ) {
    }

    /**
     * A null enabled marks a parent entry, for which isStatusOpen returns false.
     */
    fun fatherItem() = enabled == null

    fun isStatusOpen() = enabled == true

    companion object CREATOR : Parcelable.Creator<NotificationConfigBean> {
        override fun createFromParcel(parcel: Parcel): NotificationConfigBean {
            return NotificationConfigBean(parcel)
        }

        override fun newArray(size: Int): Array<NotificationConfigBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(notificationType)
        parcel.writeString(notificationName)
        parcel.writeString(notificationDesc)
        parcel.writeInt(if (enabled == null) 0 else 1)
        enabled?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeInt(if (children == null) 0 else 1)
        children?.let {
            parcel.writeInt(it.size)
            it.forEach { bean ->
                bean.writeToParcel(parcel, flags)
            }
        }
    }
}
