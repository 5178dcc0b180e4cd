/*
 * Shows the home page's campaign tab as a Compose screen inside a fragment. The fragment hosts a
 * ComposeView and passes CampaignScreen its navigation and analytics callbacks. On each resume it
 * asks HomePageCampaignViewModel to reload and hands it a pending update type taken from the
 * parent's HomePageViewModel. CampaignScreen picks a skeleton, error-with-retry, empty or success
 * view from the view model's uiState. The success view draws a campaign background, or a default
 * one, under a horizontal pager of gift cards whose page is kept in sync both ways with the view
 * model's currentGiftIndex.
 */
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
import android.view.MotionEvent
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import com.dordarex.whisperschina.core.base.BaseModuleInterface
import com.dordarex.whisperschina.core.base.GlobalUiAction
import com.dordarex.whisperschina.core.base.ViewStatusWithLoading
import com.dordarex.whisperschina.core.base.baseview.ComposeErrorView
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.core.base.glide.GlidePlaceholderDrawable
import com.dordarex.whisperschina.core.base.glide.PlaceholderType
import com.dordarex.whisperschina.core.utilities.ScreenUtils
import com.dordarex.whisperschina.feature.homepage.view.luckydraw.HomePageCampaignSkeletonView
import com.dordarex.whisperschina.feature.homepage.viewModel.HomePageCampaignUIState
import com.dordarex.whisperschina.service.wcontentcs.model.HomePageCampaign
import com.dordarex.whisperschina.service.wcontentcs.model.HomePageGift
import com.dordarex.whisperschina.uikit.compose.RRPageIndicator
import com.dordarex.whisperschina.uikit.compose.modifier.onClick
import com.dordarex.whisperschina.uikit.compose.modifier.verticalGradient
import com.dordarex.whisperschina.uikit.compose.theme.BTN2_Regular
import com.dordarex.whisperschina.uikit.compose.theme.BigTitle_Light
import com.dordarex.whisperschina.uikit.compose.theme.rr_black
import com.dordarex.whisperschina.uikit.compose.theme.rr_primary
import com.dordarex.whisperschina.uikit.compose.theme.rr_transparency
import com.dordarex.whisperschina.uikit.compose.theme.Title3_Regular
import org.koin.compose.koinInject
import unnamed.DrawableResourceIds
import unnamed.StringResourceIds

/**
 * Expects to be a child of HomePageFragment; when it is not, every parent access below yields null
 * and is skipped through safe calls.
 */
class CampaignFragment : BaseFragment() {
    /**
     * Koin view model scoped to this fragment; both onCreateView and onResume drive it.
     */
    private val campaignViewModel by viewModel<HomePageCampaignViewModel>()
    /**
     * Recomputed on each access, so it follows whatever parent the fragment currently has.
     */
    private val homePageFragment: HomePageFragment?
        get() {
            return parentFragment as? HomePageFragment
        }
    /**
     * Null whenever homePageFragment is null, so campaignUpdateType is then neither read nor
     * cleared.
     */
    private val homePageViewModel: HomePageViewModel?
        get() {
            return homePageFragment?.homePageViewModel
        }

    /**
     * Records a view event for this tab; called on every onResume, so each return to the tab is
     * counted again.
     */
    private fun recodeViewName() {
        CountCommonView(
            "content",
            "content:campaign",
            "homepage"
        ).record()
    }

    /**
     * Tab-change analytics event, also sent on every onResume rather than once per fragment.
     */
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
        // The whole tab is Compose content; the ComposeView is rebuilt each time the fragment's
        // view is recreated.
        return ComposeView(requireContext()).apply {
            setContent {
                // Callbacks are positional: campaign click, view more, gift click, then pager
                // touch.
                CampaignScreen(
                    campaignViewModel,
                    { id: Long ->
                        findNavController().navigateByPath(
                            "event_detail",
                            bundleOf("contentId" to id)
                        )
                        // Analytics is recorded after navigation starts, with the content id added
                        // as a string segment.
                        CountLyCommonEventBuilder(
                            "exclusive campaign",
                            "campaign", "homepage",
                            "content:campaign", "enter campaign detail page"
                        ).addSegments("contentId", id.toString())
                            .build().record()
                    },
                    {
                        // Records the list entry first, then navigates; the album branch below
                        // uses the opposite order.
                        CampaignCountLy.enterCampaignList()
                        findNavController().navigateByPath("event_main")
                    },
                    { homePageGift ->
                        when (homePageGift.giftType) {
                            // giftType may be null (CampaignCard checks for it); null falls into
                            // the empty else branch, so tapping such a card does nothing.
                            GiftType.CAMPAIGN_ALBUM -> {
                                findNavController().navigateByPath("event_album")
                                CampaignCountLy.enterAlbumList()
                            }

                            // Without a luckyDrawId nothing happens and no event is recorded; the
                            // id is passed on as an Int together with the entrance name.
                            GiftType.LUCKY_DRAW -> {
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

                            // Passes the calling view name so the next screen knows it was opened
                            // from this tab.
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
                        // Called on each ACTION_DOWN or ACTION_MOVE over the gift pager, so it
                        // fires many times during a single swipe.
                        homePageFragment?.disableViewPagerScroll(true)
                    }
                )
            }
        }
    }

    /**
     * Runs on every return to the tab: reload data, send both analytics events, then consume the
     * pending update type.
     */
    override fun onResume() {
        super.onResume()
        // Called with no argument here, unlike the error-view retry, which passes true.
        campaignViewModel.queryHomePageCampaign()
        recordChangeTabEvent()
        recodeViewName()
        // Read and then cleared, so a pending update type is delivered only once; later resumes
        // pass null until the parent sets it again.
        val updateType = homePageViewModel?.campaignUpdateType
        homePageViewModel?.campaignUpdateType = null
        campaignViewModel.updateCampaignUpdateType(updateType)
    }
}

/**
 * One gift card. Its width is the screen width minus 64dp, matching the pager's 32dp content
 * padding on each side so a card fills one page; with a 1080-pixel screen where dp2px returns 192
 * for 64dp, the card is 888 pixels wide.
 */
@Composable
private fun CampaignCard(gift: HomePageGift, onGiftClick: (HomePageGift) -> Unit) {
    val context = LocalContext.current
    val cardWidth = ScreenUtils.getScreenW(context) - ScreenUtils.dp2px(context, 64f)
    val giftType = gift.giftType
    Box(
        modifier = Modifier
            .background(Color(0x80322A32))
            .height(88.dp)
            .width(with(LocalDensity.current) { cardWidth.toDp() })
            .onClick { onGiftClick(gift) }
    ) {
        // The type icon fills the right 180dp of the card; cards without a type show only text.
        if (giftType != null) Image(
            painter = painterResource(giftType.icon()),
            contentDescription = "Campaign Cover",
            modifier = Modifier
                .width(180.dp)
                .fillMaxHeight()
                .align(Alignment.CenterEnd),
            contentScale = ContentScale.Crop
        )
        // The 108dp end padding keeps the text clear of the right part of the image.
        Column(
            modifier = Modifier
                .padding(
                    start = 24.dp,
                    top = 17.dp,
                    end = 108.dp,
                    bottom = 17.dp
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // A null headline shows as an empty line; long headlines are cut to one line with an
            // ellipsis.
            Text(
                text = gift.headLine ?: "",
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = Title3_Regular
            )
            // The weighted spacer pushes the view-more text to the bottom of the 88dp card.
            Spacer(modifier = Modifier.weight(1f))
            // The type-specific label is empty when giftType is null.
            Text(
                text = giftType?.let { stringResource(it.viewMoreText()) } ?: "",
                color = rr_primary,
                maxLines = 1,
                style = BTN2_Regular,
            )
        }
    }
}

/**
 * Entry point used by the fragment; onUserInteraction is optional and only reaches the pager's
 * touch filter.
 */
@Composable
internal fun CampaignScreen(
    model: HomePageCampaignViewModel,
    onCampaignClick: (Long) -> Unit,
    onViewMoreClick: () -> Unit,
    onGiftClick: (HomePageGift) -> Unit,
    onUserInteraction: (() -> Unit)? = null,
) {
    // Collection follows the lifecycle, so state updates stop while the host is below STARTED.
    val uiState by model.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // Keyed on Unit, so the action flow is collected once while CampaignScreen stays composed and
    // is cancelled when it leaves; only error toasts are acted on.
    LaunchedEffect(Unit) {
        model.uiActionFlow.collect { action ->
            when (action) {
                is GlobalUiAction.ShowErrorToast -> {  // 显示错误Toast
                    showToast(context, action.message)
                }
                else -> {
                    // 处理其他未来的操作类型
                }
            }
        }
    }
    when (uiState.viewState) {
        // IDLE also shows the skeleton, so the screen looks like it is loading before the first
        // query result arrives.
        ViewStatusWithLoading.LOADING, ViewStatusWithLoading.IDLE -> {
            AndroidView(
                factory = { HomePageCampaignSkeletonView(it) },
                modifier = Modifier.fillMaxSize(),
                update = {}
            )
        }
        ViewStatusWithLoading.SUCCESS -> {
            CampaignSuccessView(model, uiState, onCampaignClick, onViewMoreClick, onGiftClick, onUserInteraction)
        }
        ViewStatusWithLoading.ERROR -> {
            // A missing exception is replaced by a plain Exception so the error view always gets
            // one.
            ComposeErrorView(
                Modifier.fillMaxSize(),
                uiState.exception ?: Exception()
            ) {
                model.queryHomePageCampaign(true)
            }
        }
        // EMPTY renders nothing at all, not even the default campaign view.
        ViewStatusWithLoading.EMPTY -> {}
    }
}

/**
 * Loaded state: campaign background plus the gift pager, with the pager page and the view model's
 * currentGiftIndex mirrored in both directions.
 */
@Composable
private fun CampaignSuccessView(
    model: HomePageCampaignViewModel,
    state: HomePageCampaignUIState,
    onCampaignClick: (Long) -> Unit,
    onViewMoreClick: () -> Unit,
    onGiftClick: (HomePageGift) -> Unit,
    onUserInteraction: (() -> Unit)? = null,
) {
    val giftList = state.giftList
    val campaign = state.campaign
    // The page count lambda reads this composition's giftList, so the pager resizes when a new
    // state arrives.
    val pagerState = rememberPagerState(pageCount = { giftList.size })
    val currentGiftIndex by model.currentGiftIndex.collectAsStateWithLifecycle()
    // Pushes a view model index change into the pager; indexes outside 0 until pageCount are
    // ignored, so with three gifts an index of -1 or 3 leaves the pager where it is.
    LaunchedEffect(currentGiftIndex) {
        val pageCount = pagerState.pageCount
        if (currentGiftIndex in 0..<pageCount && currentGiftIndex != pagerState.currentPage) {
            // 如果不一致，滚动到正确页面
            pagerState.scrollToPage(currentGiftIndex)
        }
    }

    // Pushes a user swipe back into the view model. Because the index already equals the page
    // after the scroll above, a model-driven move (index 2 scrolled to page 2) records no swipe
    // event; only real page changes are counted.
    LaunchedEffect(pagerState.currentPage) {
        if (pagerState.currentPage != currentGiftIndex) {
            // 防止重复记录(当前index更新又会触发此方法)
            model.updateCurrentGiftIndex(pagerState.currentPage)
            CountLyCommonEventBuilder(
                "exclusive campaign",
                "campaign",
                "homepage",
                "content:campaign",
                "switch card"
            ).setTriggerAction("swipe").build().record()
        }
    }
    // Background first, then the pager column drawn on top of it at the bottom.
    Box(Modifier.fillMaxSize()) {
        if (campaign != null) {
            // Null campaign falls back to the static default view, while the gift pager is still
            // shown.
            CampaignView(campaign, onCampaignClick, onViewMoreClick)
        } else {
            DefaultCampaignView()
        }
        Column(
            modifier = Modifier
                .padding(bottom = 132.dp)
                .align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // All gifts stay composed off screen because beyondViewportPageCount equals the list
            // size; the 88dp height matches the card height.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .height(88.dp)
                    .pointerInteropFilter { event ->
                        // 检测用户在轮播图区域的手势事件
                        if (event.action == MotionEvent.ACTION_DOWN ||
                            event.action == MotionEvent.ACTION_MOVE) {
                            onUserInteraction?.invoke()
                        }
                        false // 返回false让事件继续传递给Pager处理
                    },
                contentPadding = PaddingValues(horizontal = 32.dp),
                beyondViewportPageCount = giftList.size,
                pageSpacing = 16.dp,
            ) { page ->
                giftList.getOrNull(page)?.let {
                    // getOrNull leaves a page blank rather than throwing if the page index is
                    // outside the list.
                    CampaignCard(gift = it, onGiftClick)
                }
            }
            Spacer(modifier = Modifier.height(8.dp))
            // One gift or none needs no indicator; the page numbers shown are the pager's, not the
            // view model's index.
            if (giftList.size > 1) {
                RRPageIndicator(
                    pagerState.currentPage,
                    giftList.size,
                    Modifier.height(26.dp)
                )
            } else {
                // Reserves the indicator's 26dp so the pager sits at the same height with or
                // without dots.
                Spacer(modifier = Modifier.height(26.dp))
            }
        }
    }
}

/**
 * Campaign background with headline and view-more link; bmi is injected from Koin to build the
 * authenticated image request.
 */
@Composable
private fun CampaignView(
    campaign: HomePageCampaign,
    onCampaignClick: (Long) -> Unit = {},
    onViewMoreClick: () -> Unit,
    bmi: BaseModuleInterface = koinInject()
) {
    val context = LocalContext.current
    val screenW = ScreenUtils.getScreenW(context)
    // The placeholder bitmap is the screen height minus 312dp tall.
    val screenH = ScreenUtils.getScreenH(context) - ScreenUtils.dp2px(context, 312f)
    // Built once and kept across recompositions (no remember keys), so a later screen size change
    // does not resize it; it serves as both placeholder and error image.
    var bitmap = remember {
        GlidePlaceholderDrawable(
            context,
            context.resources,
            DrawableResourceIds.base_ic_placeholder_logo,
            PlaceholderType.TypeCenterMax
        ).toBitmap(screenW, screenH).asImageBitmap()
    }
    Box(
        Modifier
            .padding(bottom = 112.dp)
            .fillMaxSize()
    ) {
        // A null background URL is passed as an empty string, so loading then fails and shows the
        // placeholder bitmap.
        AsyncImage(
            model = bmi.createCoilUrlAuthHeaderRequest(campaign.backgroundImage ?: "", context),
            contentDescription = "campaign_cover",
            modifier = Modifier
                .padding(bottom = 200.dp)
                .fillMaxHeight()
                .fillMaxSize()
                .onClick {
                    // Tapping the image does nothing when the campaign has no contentId.
                    campaign.contentId?.let { onCampaignClick(it) }
                },
            placeholder = BitmapPainter(bitmap),
            error = BitmapPainter(bitmap),
            contentScale = ContentScale.Crop
        )
        // A 400dp band at the bottom going transparent, black, transparent, behind the headline
        // and the gift pager.
        Spacer(
            Modifier
                .height(400.dp)
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .verticalGradient(
                    listOf(
                        rr_transparency,
                        rr_black,
                        rr_transparency,
                    )
                )
        )
        // Bottom padding of 190dp inside a Box that already stops 112dp above the bottom, which
        // keeps the text above the gift pager.
        Column(
            modifier = Modifier
                .padding(bottom = 190.dp)
                .align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = campaign.headLine ?: "",
                modifier = Modifier.padding(horizontal = 32.dp),
                textAlign = TextAlign.Center,
                maxLines = 2,
                style = BigTitle_Light
            )
            Spacer(modifier = Modifier.height(12.dp))
            // view more
            Row(
                modifier = Modifier.onClick {
                    // Analytics for this tap is recorded by the fragment's callback, not here.
                    onViewMoreClick()
                },
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = stringResource(StringResourceIds.homepage_campaign_view_more),
                    style = Title3_Regular
                )
                Image(
                    painter = painterResource(DrawableResourceIds.rr_ic_arrow_right),
                    contentDescription = "arrow",
                    modifier = Modifier
                        .size(24.dp)
                        .padding(5.dp),
                )
            }
        }
    }
}

/**
 * Same layout and offsets as CampaignView but with a bundled image, fixed strings and no click
 * handling.
 */
@Composable
private fun DefaultCampaignView() {
    Box(
        Modifier
            .padding(bottom = 112.dp)
            .fillMaxSize()
    ) {
        Image(
            painter = painterResource(DrawableResourceIds.campaign_cover_default),
            contentDescription = "campaign_cover",
            modifier = Modifier
                .padding(bottom = 200.dp)
                .fillMaxHeight()
                .fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        Spacer(
            Modifier
                .height(400.dp)
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .verticalGradient(
                    listOf(
                        rr_transparency,
                        rr_black,
                        rr_transparency,
                    )
                )
        )
        Column(
            modifier = Modifier
                .padding(bottom = 190.dp)
                .align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(StringResourceIds.homepage_campaign_default_headline),
                modifier = Modifier.padding(horizontal = 32.dp),
                textAlign = TextAlign.Center,
                maxLines = 2,
                style = BigTitle_Light
            )
            Text(
                text = stringResource(StringResourceIds.homepage_campaign_default_desc),
                style = Title3_Regular
            )
        }
    }
}

/**
 * An exhaustive when with no else, so a new GiftType value will not compile until it gets an icon
 * here.
 */
@DrawableRes
private fun GiftType.icon(): Int {
    return when (this) {
        GiftType.CD_GIFT -> DrawableResourceIds.campaign_gift
        GiftType.LUCKY_DRAW -> DrawableResourceIds.campaign_lucky_draw
        GiftType.CAMPAIGN_ALBUM -> DrawableResourceIds.campaign_album
    }
}

/**
 * Label shown at the bottom of each card; also exhaustive, so every GiftType needs a string.
 */
@StringRes
private fun GiftType.viewMoreText(): Int {
    return when (this) {
        GiftType.CD_GIFT -> StringResourceIds.homepage_campaign_gift_title
        GiftType.LUCKY_DRAW -> StringResourceIds.homepage_campaign_lucky_draw_title
        GiftType.CAMPAIGN_ALBUM -> StringResourceIds.homepage_campaign_album_title
    }
}
