/*
 * Implements the collection feature's module interface by routing its needs into the home module.
 * It supplies the user's layer from the stored profile and the favorites destination id. It also
 * switches the host HomeActivity to its home page and navigates to the full-screen video or
 * concierge detail destinations through navigateSafe.
 */
package com.dordarex.whisperschina.home.profile.collection

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.dordarex.whisperschina.extensions.NavControllerExtension.navigateSafe
import com.dordarex.whisperschina.feature.profile.collection.ProfileCollectModuleInterface
import com.dordarex.whisperschina.home.HomeActivity
import com.dordarex.whisperschina.home.homepage.h5.ConciergeH5DetailFragment
import com.dordarex.whisperschina.store.ProfileStore

import unnamed.ViewIds

class ProfileCollectModule : ProfileCollectModuleInterface {
    /**
     * Null when no profile is stored.
     */
    override fun getLayer(): String? = ProfileStore.getProfile()?.layer

    override fun getNavFavoriteId() = ViewIds.nav_favorite

    /**
     * The cast throws unless the fragment is attached to a HomeActivity.
     */
    override fun jumpToHomePage(fragment: Fragment) {
        (fragment.activity as HomeActivity).jumpToHomePage()
    }

    /**
     * contentId goes into the bundle as is, even when null, under "key_vid".
     */
    override fun navToVidFullScreen(fragment: Fragment, contentId: Long?, showRecommend: Boolean) {
        fragment.findNavController()
            .navigateSafe(
                ViewIds.vidFullScreenFragment, bundleOf(
                    "key_vid" to contentId,
                    "key_show_recommend" to showRecommend,
                ), null, false, false, false, false
            )
    }

    override fun navToConciergeDetail(
        fragment: Fragment,
        contentId: Long?,
        contentTypeId: Long?,
        tabName: String?,
        recommendTypeConcierge: Boolean?
    ) {
        // A null tabName falls back to "concierge", and the third builder argument is always null
        // here.
        fragment.findNavController().navigateSafe(
            ViewIds.nav_concierge_detail, ConciergeH5DetailFragment.toConciergeDetailParams(
                contentId, contentTypeId, null, tabName ?: "concierge", recommendTypeConcierge
            )
        )
    }
}
