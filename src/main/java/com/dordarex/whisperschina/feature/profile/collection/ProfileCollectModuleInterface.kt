/*
 * Declares the navigation and lookup hooks that the profile collection screens call, each
 * navigation starting from the given Fragment.
 */
package com.dordarex.whisperschina.feature.profile.collection

import androidx.fragment.app.Fragment

interface ProfileCollectModuleInterface {
    fun navToVidFullScreen(fragment: Fragment
                           , contentId: Long?
                           , showRecommend: Boolean
    )

    /**
     * Callers that omit recommendTypeConcierge pass true.
     */
    fun navToConciergeDetail(
        fragment: Fragment,
        contentId: Long?,
        contentTypeId: Long?,
        tabName: String?,
        recommendTypeConcierge: Boolean? = true
    )

    fun jumpToHomePage(fragment: Fragment)
    fun getNavFavoriteId() : Int
    fun getLayer():String?
}
