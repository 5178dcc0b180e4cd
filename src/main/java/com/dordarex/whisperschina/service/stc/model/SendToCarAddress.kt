/*
 * Optional structured address parts for a destination request, all null by default; Parcelize
 * generates the Parcelable code so it can travel in Android bundles or intents.
 */
package com.dordarex.whisperschina.service.stc.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SendToCarAddress(
    val country: String? = null,
    val region: String? = null,
    val city: String? = null,
    val district: String? = null,
    val street: String? = null
) : Parcelable
