package com.dordarex.whisperschina.feature.userguide

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController

import com.dordarex.whisperschina.core.base.BaseModuleInterface
import com.dordarex.whisperschina.core.base.BaseSecondComposeFragment
import com.dordarex.whisperschina.datatracking.CountCommonView
import com.dordarex.whisperschina.datatracking.CountLyCommonEventBuilder
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.route_annotation.Route

import org.koin.android.ext.android.inject

/**
 * Route path used to reach this screen.
 */
@Route(viewPage = "userguide/list")
class UserGuideFragment : BaseSecondComposeFragment() {

    private val baseModuleImpl: BaseModuleInterface by inject()

    /**
     * A missing "entrance" argument is sent as an empty string, so the segment is always recorded.
     */
    override fun countlyView(): CountlyView {
        return CountCommonView(
            "garage", "garage:user guide list", "garage"
        ).addSegments(
            "entrance",
            arguments?.getString("entrance") ?: ""
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // The action is opened first, then an event is tracked by URI path; other paths
                // are opened but not tracked.
                UserGuideScreen(
                    onBackClick = {
                        this@UserGuideFragment.findNavController().popBackStack()
                    }, onItemClick = {
                        baseModuleImpl.openAction(this@UserGuideFragment, it)

                        val uri = Uri.parse(it)

                        when (uri.path) {
                            "/content/detail" -> {
                                countLyGotoContentDetail(uri)
                            }
                            "/media/tutorialList" -> {
                                countLyGotoUserGuide(uri)
                            }
                            else -> {
                            }
                        }
                    }
                )
            }
        }
    }

    /**
     * countly event track
     */
    private fun countLyGotoContentDetail(uri: Uri) {
        // Null when the URI has no contentId parameter; it is still passed to the segment.
        val contentId =
            uri.getQueryParameter("contentId")

        CountLyCommonEventBuilder(
            categoryName = "content detail",
            groupId = "content",
            subGroupId = "homepage",
            viewName = countlyView().getViewName(),
            actionName = "content detail started"
        ).addSegments("userLayer", baseModuleImpl.getLayer())
            .addSegments("entrance", "userGuideList")
            .addSegments("contentId", contentId)
            .build().record()
    }

    /**
     * Tracks entry to the tutorial list, with the "category" query value as videoGroup, which may
     * be null.
     */
    private fun countLyGotoUserGuide(uri: Uri) {
        val videoGroup =
            uri.getQueryParameter("category")

        CountLyCommonEventBuilder(
            categoryName = "tutorial video",
            groupId = "garage",
            subGroupId = "garage",
            viewName = countlyView().getViewName(),
            actionName = "enter tutorial list"
        ).addSegments("entrance", "User guide list")
            .addSegments("videoGroup", videoGroup).apply {
                // build() and record() run inside apply, and the expression's result is discarded.
                build().record()
            }
    }
}
