/*
 * Shows the event album list inside a Compose scaffold with a titled back bar and describes the
 * screen for tracking as the campaign album list page. Tapping an item navigates to the album
 * detail route with the tapped album's id as the albumId argument, and back pops the navigation
 * stack; both use this fragment's NavController.
 */
package com.dordarex.whisperschina.feature.event.albumlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController

import com.dordarex.whisperschina.core.base.BaseSecondComposeFragment
import com.dordarex.whisperschina.datatracking.CountCommonView
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.navigationroute.navigateByPath
import com.dordarex.whisperschina.route_annotation.Route
import com.dordarex.whisperschina.uikit.compose.scaffold.RRScaffold
import com.dordarex.whisperschina.uikit.compose.toolbar.RRNavigationBar

import unnamed.StringResourceIds

@Route(viewPage = "event_album")
class EventAlbumFragment : BaseSecondComposeFragment() {

    override fun countlyView(): CountlyView? = CountCommonView(
        featureGroup = "campaign",
        viewName = "campaign:albumListPage",
        tabName = "homepage",
     )

    /**
     * The view is built in code as a ComposeView instead of being inflated from a layout;
     * requireContext throws if the fragment is not attached.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            RRScaffold(topBar = {
                    RRNavigationBar(
                        title = stringResource(id = StringResourceIds.event_tab_album),
                        onBack = {
                            findNavController().popBackStack()
                        })
                }) {
                // The lambda's argument is whatever EventAlbumScreen passes for a tapped item; it
                // is forwarded unchanged under the albumId key, which the detail screen has to
                // read under the same key.
                EventAlbumScreen(onItemClick = {
                    findNavController().navigateByPath("event_album_detail", bundleOf(
                        "albumId" to it
                   ))
                })
            }
        }
    }
}
