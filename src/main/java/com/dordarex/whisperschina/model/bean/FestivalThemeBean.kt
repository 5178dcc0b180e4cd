/*
 * Describes one festival theme, its time windows held as nullable longs, and finds its files on
 * disk. Every file getter passes the themeId string to FestivalFileUtil, which returns either the
 * theme file or a named sub-item of that theme.
 */
package com.dordarex.whisperschina.model.bean

import com.dordarex.whisperschina.service.FestivalFileUtil
import java.io.File
import java.util.UUID

data class FestivalThemeBean(
    val themeId: Int?,
    val theme: String?,
    val fileUrl: String?,
    val sign: String?,
    val preloadStart: Long?,
    val preloadEnd: Long?,
    val appearanceStart: Long?,
    val appearanceEnd: Long?
) {
    /**
     * Declared in the body rather than the constructor, so it is left out of the generated equals,
     * hashCode, toString and copy. Two beans that differ only in uuid compare equal.
     */
    var uuid: UUID? = null

    /**
     * Key for every file lookup below. A null themeId gives the string "null", since Kotlin's
     * toString on a nullable value does that.
     */
    fun getFileName() = themeId.toString()
    fun getFile(): File? = FestivalFileUtil.getThemeFile(getFileName())
    fun getTabBackground(): File? = FestivalFileUtil.getThemeSubItemFile(getFileName(), "tab_background")
    fun getTabGarageFile(): File? = FestivalFileUtil.getThemeSubItemFile(getFileName(), "tab_garage_nor")
    fun getTabGarageSelectedFile(): File? =
        FestivalFileUtil.getThemeSubItemFile(getFileName(), "tab_garage_sel")

    fun getTabHomeFile(): File? = FestivalFileUtil.getThemeSubItemFile(getFileName(), "tab_home_nor")
    fun getTabHomeSelectedFile(): File? =
        FestivalFileUtil.getThemeSubItemFile(getFileName(), "tab_home_sel")

    fun getTabProfileFile(): File? =
        FestivalFileUtil.getThemeSubItemFile(getFileName(), "tab_profile_nor")

    fun getTabProfileSelectedFile(): File? =
        FestivalFileUtil.getThemeSubItemFile(getFileName(), "tab_profile_sel")

    fun getTabConciergeFile(): File? =
        FestivalFileUtil.getThemeSubItemFile(getFileName(), "tab_concierge_nor")

    fun getTabConciergeSelectedFile(): File? =
        FestivalFileUtil.getThemeSubItemFile(getFileName(), "tab_concierge_sel")
}
