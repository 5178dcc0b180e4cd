/*
 * Decoded secret bundle with one key per WhispersSecretType, and @Keep preserves its fields for
 * Gson's reflective parsing.
 */
package com.dordarex.whisperschina.repository.secretkey.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class WhispersSecretData(
    val personalKey: String,
    val sharedKey: String,
    val wallboxKey: String
) : Parcelable
