/*
 * Parcelable qualification entry with a title, an image string and a rank; any field may be null.
 */
package com.dordarex.whisperschina.service.cwus.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OperatorQualificationContentBean(
    /** 标题 */
    val title: String?,
    /** 图片 */
    val image: String?,
    /** 顺序 */
    val rank: Int?
) : Parcelable
