/*
 * Carries a notification's action data and flattens it into a Parcel so it can be passed between
 * Android components. writeToParcel writes the fields in a fixed order, and
 * CREATOR.createFromParcel reads them back in exactly that order. Adding, removing or reordering a
 * field therefore means changing both sides together. The nullable Long, the Boolean and the
 * nested objects are each preceded by an int flag: 0 means null and 1 means a value follows.
 * Strings and the Uri rely on Parcel's own null handling.
 */
package com.dordarex.whisperschina.feature.notification.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class NotificationExtraActionBean(
    // 跳转页面
    var subscreen: String?,

    // 分组id
    var gcId: String? = null,

    // 内容id
    var contentId: Long? = null,

    // 消息类型
    var publishChannel: String?,

    // 跳转页面（移动端使用）
    var screen: String?,

    var notificationId: String?,

    // 参数
    var param: ActionParam?,

    var arrived: Boolean? = null,

    // 扩展参数
    var extraParam: ExtraParam? = null,
    var actionUri: Uri? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(subscreen)
        dest.writeString(gcId)
        // The reader checks this flag before calling readLong, so a null contentId uses one int
        // and no long.
        if (contentId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(contentId!!)
        }
        dest.writeString(publishChannel)
        dest.writeString(screen)
        dest.writeString(notificationId)
        if (param == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The nested object is written inline, with no class name. For that reason the reader
            // must call ActionParam.CREATOR directly.
            param!!.writeToParcel(dest, flags)
        }
        if (arrived == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // A present value becomes 1 or 0, and the reader turns any non-zero int back into
            // true.
            dest.writeInt(if (arrived == true) 1 else 0)
        }

        if (extraParam == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            extraParam?.writeToParcel(dest, flags)
        }
        // writeParcelable also records the class name, which readParcelable resolves with the
        // given class loader.
        dest.writeParcelable(actionUri, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationExtraActionBean> =
            object : Parcelable.Creator<NotificationExtraActionBean> {
                override fun createFromParcel(parcel: Parcel): NotificationExtraActionBean {
                    return NotificationExtraActionBean(
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readLong(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else ActionParam.CREATOR.createFromParcel(
                            parcel
                        ),
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        if (parcel.readInt() == 0) null else ExtraParam.CREATOR.createFromParcel(
                            parcel
                        ),
                        parcel.readParcelable<Uri>(NotificationExtraActionBean::class.java.classLoader)
                    )
                }

                override fun newArray(size: Int): Array<NotificationExtraActionBean?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
