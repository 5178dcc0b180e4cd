package com.dordarex.whisperschina.network.request.result

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 图形码请求结果
 */
@Parcelize
data class GraphicCodeResult(
    var verificationCode: String?
) : Parcelable
