/*
 * Describes one splash-screen material: display rules, media location, and preload and appearance
 * time windows. Derived properties look up the local file through FileHashUtil by material id,
 * parse the navigation string into a NotificationExtraActionBean, and test whether the media is an
 * image.
 */
package com.dordarex.whisperschina.model.bean

import com.dordarex.whisperschina.extensions.toNavigationBean
import com.dordarex.whisperschina.feature.notification.model.NotificationExtraActionBean
import com.dordarex.whisperschina.service.FileHashUtil
import java.io.File
import java.util.UUID

data class SplashLoadBean(
    val materialId: Int?,
    val theme: String?,
    val interactionStyle: String?,
    val navigation: String?,

    val appearanceLimitation: String?,
    val appearanceDuration: Int?,
    val skippable: Boolean?,
    val waitingTime: Int?,

    val fileType: String?,
    val fileUrl: String?,
    val sign: String?,

    val preloadStart: Long?,
    val preloadEnd: Long?,
    val appearanceStart: Long?,
    val appearanceEnd: Long?,
) {
    val fileName: String
        get() {
            // A null materialId gives the name "null".
            return "$materialId"
        }

    fun isImage(): Boolean {
        return fileType == "image"
    }

    val navigationBean: NotificationExtraActionBean?
        get() = navigation?.toNavigationBean()

    val file: File?
        get() = FileHashUtil.getSplashFile(this@SplashLoadBean.fileName)

    /**
     * Declared in the class body, so it is left out of equals, hashCode, copy and toString.
     */
    var uuid: UUID? = null
}
