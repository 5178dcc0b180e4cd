/*
 * Parcelable call-to-action settings: a display flag and an optional contact way.
 */
package com.dordarex.whisperschina.model.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CtaData(
    val whetherDisplay: Boolean,
    val contactWay: ContactWay?
) : Parcelable
