package com.dordarex.whisperschina.feature.homepage.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.dordarex.whisperschina.core.base.BaseFragment
import com.dordarex.whisperschina.datatracking.CountCommonView
import com.dordarex.whisperschina.datatracking.CountLyCommonEventBuilder
import com.dordarex.whisperschina.feature.homepage.countly.CampaignCountLy
import com.dordarex.whisperschina.feature.homepage.viewModel.HomePageCampaignViewModel
import com.dordarex.whisperschina.feature.homepage.viewModel.HomePageViewModel
import com.dordarex.whisperschina.navigationroute.navigateByPath
import com.dordarex.whisperschina.service.wcontentcs.model.GiftType
import org.koin.androidx.viewmodel.ext.android.viewModel

class CampaignFragment : BaseFragment() {
    private val campaignViewModel by viewModel<HomePageCampaignViewModel>()
    /**
     * This is null when the parent is not a HomePageFragment, and every call made through it is
     * then skipped.
     */
    private val homePageFragment: HomePageFragment?
        get() {
            return parentFragment as? HomePageFragment
        }
    private val homePageViewModel: HomePageViewModel?
        get() {
            return homePageFragment?.homePageViewModel
        }

    private fun recodeViewName() {
        CountCommonView(
            "content",
            "content:campaign",
            "homepage"
        ).record()
    }

    private fun recordChangeTabEvent() {
        CountLyCommonEventBuilder(
            "exclusive campaign",
            "campaign",
            "homepage",
            "content:homepage",
            "enter content:campaign"
        )
            .build()
            .record()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return ComposeView(requireContext()).apply {
            setContent {
                CampaignScreen(
                    campaignViewModel,
                    { id: Long ->
                        findNavController().navigateByPath(
                            "event_detail",
                            bundleOf("contentId" to id)
                        )
                        // The detail-page event is recorded after navigation and carries the
                        // content id as text.
                        CountLyCommonEventBuilder(
                            "exclusive campaign",
                            "campaign", "homepage",
                            "content:campaign", "enter campaign detail page"
                        ).addSegments("contentId", id.toString())
                            .build().record()
                    },
                    {
                        CampaignCountLy.enterCampaignList()
                        findNavController().navigateByPath("event_main")
                    },
                    { homePageGift ->
                        when (homePageGift.giftType) {
                            GiftType.CAMPAIGN_ALBUM -> {
                                findNavController().navigateByPath("event_album")
                                CampaignCountLy.enterAlbumList()
                            }

                            GiftType.LUCKY_DRAW -> {
                                // A lucky-draw gift without an id does nothing when tapped.
                                homePageGift.luckyDrawId?.let { luckyDrawId ->
                                    findNavController().navigateByPath(
                                        "/luckyDraw/execute",
                                        bundleOf(
                                            "luckyDrawId" to luckyDrawId.toInt(),
                                            "entrance" to "campaignTab"
                                        )
                                    )
                                }
                            }

                            GiftType.CD_GIFT -> {
                                findNavController().navigateByPath(
                                    "/cdGift/transition",
                                    bundleOf("viewName" to "content:campaign")
                                )
                            }

                            else -> {}
                        }
                    },
                    {
                        // The parent's pager is only told to disable scrolling when this fragment
                        // is hosted by a HomePageFragment.
                        homePageFragment?.disableViewPagerScroll(true)
                    }
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the campaign list is queried again and both tracking
        // events are recorded each time this tab comes back into view.
        campaignViewModel.queryHomePageCampaign()
        recordChangeTabEvent()
        recodeViewName()
        // The pending update type is read and then cleared, so each value reaches the campaign
        // view model once; later resumes pass null unless the home page sets it again.
        val updateType = homePageViewModel?.campaignUpdateType
        homePageViewModel?.campaignUpdateType = null
        campaignViewModel.updateCampaignUpdateType(updateType)
    }
}
