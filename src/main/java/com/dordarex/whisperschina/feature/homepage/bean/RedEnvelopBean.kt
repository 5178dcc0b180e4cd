package com.dordarex.whisperschina.feature.homepage.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 红包
 */
@Parcelize
data class RedEnvelopBean(
    val url: String?, // 红包H5
    val status: Boolean?,
    val buttonText: String? // 红包按钮文字
) : Parcelable
