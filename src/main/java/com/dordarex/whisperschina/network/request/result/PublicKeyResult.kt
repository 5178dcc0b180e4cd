/*
 * Parcelable holder for a public key string from a request result.
 */
package com.dordarex.whisperschina.network.request.result

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PublicKeyResult(
    var publicKey: String?
) : Parcelable
