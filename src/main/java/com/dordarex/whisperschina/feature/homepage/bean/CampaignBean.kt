/*
 * Parcelable campaign entry for the home page, with every field nullable.
 */
package com.dordarex.whisperschina.feature.homepage.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CampaignBean(
    val campaignId: Int?,
    val type: String?,
    val campaignStatus: CampaignStatus?,
    val url: String?,
    val gifUrlList: List<GifBean>?,
    val action: String?,
    val buttonText: String?,
    val campaignDesc: String?,
    val campaignFrequency: String?
) : Parcelable {
    fun isRedPackage(): Boolean {
        // Exact, case-sensitive comparison, so a null type yields false.
        return type == "redPackageCover"
    }
}
