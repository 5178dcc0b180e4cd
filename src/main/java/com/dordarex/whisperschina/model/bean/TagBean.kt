/*
 * Parcelable tag with a nullable id and label, so it can travel in Android bundles.
 */
package com.dordarex.whisperschina.model.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TagBean(
    val tagId: Int?,
    val tag: String?
) : Parcelable
