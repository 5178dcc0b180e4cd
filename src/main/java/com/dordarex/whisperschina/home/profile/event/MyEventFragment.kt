/*
 * Shows a two-page Compose screen inside a fragment: the user's registered activities on one page
 * and lucky-draw records on the other. The fragment creates both view models through Koin and
 * passes them into MyEventMainScreen, together with its click handlers and a back action.
 * MyEventMainScreen keeps a pager state and a tab row in step. Tapping a tab animates the pager,
 * and the pager's current page decides which tab is highlighted and which analytics view event is
 * recorded. Item clicks navigate by route path with bundle arguments. A fragment result carrying a
 * registration id and status is forwarded to the activities view model.
 */
package com.dordarex.whisperschina.home.profile.event

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import com.dordarex.whisperschina.core.base.BaseSecondComposeFragment
import com.dordarex.whisperschina.datatracking.CountLyCommonEventBuilder
import com.dordarex.whisperschina.feature.event.MyRegisteredActivitiesViewModel
import com.dordarex.whisperschina.feature.luckydraw.main.myluckydraw.MyLuckyDrawViewModel
import com.dordarex.whisperschina.feature.luckydraw.main.toUserDrawDetail
import com.dordarex.whisperschina.navigationroute.navigateByPath
import com.dordarex.whisperschina.route_annotation.Route
import com.dordarex.whisperschina.service.wcontentcs.model.GiftType
import com.dordarex.whisperschina.service.wcontentcs.model.MyRegisteredActivitiesItemModel
import com.dordarex.whisperschina.service.wcontentcs.model.QueryUserDrawItemBean
import com.dordarex.whisperschina.service.wcontentcs.model.RegisterStatus
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dordarex.whisperschina.datatracking.CountCommonView
import com.dordarex.whisperschina.feature.event.MyRegisteredActivitiesScreen
import com.dordarex.whisperschina.feature.luckydraw.main.myluckydraw.MyLuckyDrawScreen
import com.dordarex.whisperschina.feature.luckydraw.main.util.LuckyDrawCountLy
import com.dordarex.whisperschina.uikit.compose.scaffold.RRScaffold
import com.dordarex.whisperschina.uikit.compose.theme.BTN1_Medium
import com.dordarex.whisperschina.uikit.compose.theme.rr_grey
import com.dordarex.whisperschina.uikit.compose.theme.rr_transparency
import com.dordarex.whisperschina.uikit.compose.theme.rr_white
import com.dordarex.whisperschina.uikit.compose.theme.rr_white_alpha_60
import com.dordarex.whisperschina.uikit.compose.toolbar.RRNavigationBar
import kotlinx.coroutines.launch

@Route(viewPage = "profile/myEvents")
class MyEventFragment : BaseSecondComposeFragment() {
    /**
     * Koin's viewModel delegate creates each view model lazily, scoped to this fragment. The same
     * instances are handed to every recomposition of the Compose tree.
     */
    private val activityViewModel by viewModel<MyRegisteredActivitiesViewModel>()
    private val userDrawViewModel by viewModel<MyLuckyDrawViewModel>()

    /**
     * Opens the registration detail route with both ids in the bundle, then records a campaign
     * analytics event about the clicked item.
     */
    private fun onActivityItemClick(activity: MyRegisteredActivitiesItemModel) {
        findNavController().navigateByPath(
            // 定义了跳转的路由路径
            "event_registration_detail",
            bundleOf(
                "registrationId" to activity.registrationId,
                "contentId" to activity.contentId
            )
        )

        // The analytics event is built only after navigation is requested. Each segment value goes
        // through a safe call, so a null contentId, status or template passes null instead of
        // throwing.
        CountLyCommonEventBuilder("exclusive campaign", "campaign", "profile", "campaign:campaignOrderList", "enter campaign:regstrationStatusPage")
            .addSegments("contentId",activity.contentId?.toString())
            .addSegments("regstrationStatus",activity.registrationStatus?.name)
            .addSegments("campaignType",activity.activityTemplate?.name)
            .addSegments("entrance","campaign:campaignOrderList")
            .build().record()
    }

    /**
     * Only LUCKY_DRAW and CD_GIFT lead anywhere, and only when orderId is non-null. Any other gift
     * type, or a missing order id, leaves the click without effect.
     */
    private fun onUserDrawClick(userDraw: QueryUserDrawItemBean) {
        when (userDraw.giftType) {
            GiftType.LUCKY_DRAW -> {
                userDraw.orderId?.let { toUserDrawDetail(it) }
            }

            GiftType.CD_GIFT -> {
                userDraw.orderId?.let {
                    // A CD gift opens its status detail by route path, with the order id as the
                    // only argument.
                    findNavController().navigateByPath(
                        "/cdGift/statusDetail",
                        bundleOf(
                            "orderId" to it
                        )
                    )
                }
            }

            else -> {

            }
        }
    }

    /**
     * Listener for the fragment result registered in onCreate. It reads the registration id and
     * status that the sender put into the bundle.
     */
    private fun onEventStatusChanged(requestKey: String, bundle: Bundle) {
        val registerId = bundle.getString("registerId")
        // From API 33 the typed getSerializable overload is used, because the untyped one is
        // deprecated there. Below 33 the untyped result is cast with as?, so a value of another
        // type becomes null.
        val registerStatus = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getSerializable(
                "registerStatus",
                RegisterStatus::class.java
            )
        } else {
            bundle.getSerializable("registerStatus") as? RegisterStatus
        }
        // Nothing is updated without a registerId or with a missing or unreadable status.
        registerId?.let { id -> registerStatus?.let { activityViewModel.updateRegisterStatus(id, it) } }
    }

    /**
     * Read once in onCreate and given to the Compose screen as its initial tab index.
     */
    private var targetTab: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getInt returns 0 when the key is absent. So targetTab is null only when the fragment has
        // no arguments at all. For example, arguments without "targetTab" yield 0, which opens the
        // ACTIVITY tab.
        targetTab = arguments?.getInt("targetTab")
        // Fragment result listeners are lifecycle-aware. A result sent while this fragment sits in
        // the back stack is delivered once it is started again.
        setFragmentResultListener("event_status_changed_my_event_cancel", ::onEventStatusChanged)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The ComposeView is the fragment's whole view hierarchy. Its content reads targetTab and
        // the handlers when it composes.
        return ComposeView(requireContext()).apply {
            setContent {
                MyEventMainScreen(
                    targetTab,
                    activityViewModel,
                    userDrawViewModel,
                    ::onActivityItemClick,
                    ::onUserDrawClick,
                    { findNavController().popBackStack() }
                )
            }
        }
    }
}

@Composable
internal fun MyEventMainScreen(
    initialTabIndex: Int? = null,
    myRegisteredActivitiesViewModel: MyRegisteredActivitiesViewModel,
    myLuckyDrawViewModel: MyLuckyDrawViewModel,
    registeredActivityClicked: (MyRegisteredActivitiesItemModel) -> Unit,
    myLuckyDrawClicked: (QueryUserDrawItemBean) -> Unit,
    onBack: () -> Unit,
) {
    // 获取协程作用域，用于管理协程的生命周期
    val scope = rememberCoroutineScope()
    // 使用 rememberSaveable 来保存初始的 Tab 索引
    val initialPage = rememberSaveable { initialTabIndex ?: 0 }
    // 创建一个 PagerState 对象，用于管理页面滚动状态
    val pagerState = rememberPagerState(initialPage = initialPage) { EventTabs.entries.size }
    // derivedStateOf notifies readers only when currentPage actually changes, not on every scroll
    // offset. The tab row and the LaunchedEffect key therefore update once per page change.
    val selectedTabIndex =
        remember { derivedStateOf { pagerState.currentPage } }

    // 记录页面浏览事件
    LaunchedEffect(selectedTabIndex.value) {

        // The effect restarts whenever the page index changes, so every switch records one view
        // event. It also runs on first composition, so opening with targetTab 1 records the
        // lucky-draw events immediately. The literals 0 and 1 match the ordinals of ACTIVITY and
        // LUCKY_DRAW.
        when (selectedTabIndex.value) {
            0 -> {
                CountCommonView("campaign", "campaign:campaignOrderList", "profile").record()
            }
            1 -> {
                CountLyCommonEventBuilder(
                    "exclusive campaign",
                    "campaign",
                    "profile",
                    "campaign:myDrawHistoryList",
                    "enter campaign order page"
                ).build().record()
                // The lucky-draw page records a second event besides the common campaign event
                // built just above.
                LuckyDrawCountLy.showLuckyDrawView("campaign:myDrawHistoryList", "profile").record()
            }
        }
    }

    RRScaffold(
        topBar = {
            // 导航栏，点击返回按钮时回调 onBack
            RRNavigationBar(
                title = "",
                onBack = onBack,
            )
        },
        content = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // animateScrollToPage is a suspend function, so the tab click launches it in the
                // remembered scope. Tapping the tab that is already selected starts no scroll.
                EventTabRow(selectedTabIndex.value) { index: Int ->
                    // 使用协程将页面滚动到选中的标签页位置
                    scope.launch {
                        // 监听用户选择的标签页变更
                        if (index != selectedTabIndex.value) {
                            // While the animation runs, currentPage changes as the pager passes
                            // the midpoint. That change moves the highlight and triggers the view
                            // event, not the click itself.
                            pagerState.animateScrollToPage(index)
                        }
                    }
                }

                // The pager fills the space under the tab row and shares pagerState with the tab
                // click handler above.
                EventPagerContent(
                    pagerState = pagerState,
                    myRegisteredActivitiesViewModel = myRegisteredActivitiesViewModel,
                    myLuckyDrawViewModel = myLuckyDrawViewModel,
                    registeredActivityClicked = registeredActivityClicked,
                    myLuckyDrawClicked = myLuckyDrawClicked
                )
            }
        }
    )
}


//region TabRow

/**
 * 渲染事件内容的水平滑动页面。
 *
 * @param pagerState 页面状态，用于管理页面的滑动状态。
 * @param myRegisteredActivitiesViewModel 注册活动的视图模型，用于显示注册活动列表。
 * @param myLuckyDrawViewModel 抽奖活动的视图模型，用于显示抽奖活动列表。
 * @param registeredActivityClicked 注册活动被点击时的回调函数。
 * @param myLuckyDrawClicked 抽奖活动被点击时的回调函数。
 */
@Composable
private fun EventPagerContent(
    pagerState: PagerState,
    myRegisteredActivitiesViewModel: MyRegisteredActivitiesViewModel,
    myLuckyDrawViewModel : MyLuckyDrawViewModel,
    registeredActivityClicked : (MyRegisteredActivitiesItemModel) -> Unit,
    myLuckyDrawClicked : (QueryUserDrawItemBean) -> Unit,
    ) {
    // The page count comes from EventTabs.entries.size. Each page index maps straight to an enum
    // entry, so adding a tab also needs a branch in this when.
    HorizontalPager(
        state = pagerState,
    ) { page ->
        // 根据当前页面对应的标签，展示注册活动或抽奖活动
        when (EventTabs.entries[page]) {
            EventTabs.ACTIVITY -> MyRegisteredActivitiesScreen(
                viewModel = myRegisteredActivitiesViewModel,
                onItemClick = registeredActivityClicked
            )
            EventTabs.LUCKY_DRAW -> {
                MyLuckyDrawScreen(
                    model = myLuckyDrawViewModel,
                    onItemClick = myLuckyDrawClicked
                )
            }
        }
    }
}

/**
 * 事件标签行组件。
 *
 * @param currentTabsIndex 当前标签页的索引。
 * @param setCurrentTabsIndex 当标签页索引改变时的回调函数。
 */
@Composable
private fun EventTabRow(
    currentTabsIndex: Int,
    setCurrentTabsIndex: (Int) -> Unit,
) {
    // The row is transparent and has its divider removed. The only visual cue for the selection is
    // the text color plus a short white indicator.
    TabRow(
        selectedTabIndex = currentTabsIndex,
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp),
        containerColor = rr_transparency,
        contentColor = rr_grey,
        indicator = { tabPositions: List<TabPosition> ->
            // TabRow下划线
            if (currentTabsIndex < tabPositions.size) {
                // The indicator is drawn only when the index is within tabPositions. It is offset
                // to the selected tab but kept at a fixed 48dp width, not the tab's width.
                with(TabRowDefaults) {
                    PrimaryIndicator(
                        modifier = Modifier.tabIndicatorOffset(tabPositions[currentTabsIndex]),
                        width = 48.dp,
                        height = 2.dp,
                        color = rr_white
                    )
                }
            }
        },
        divider = {},
        tabs = {
            // 遍历所有的标签，并为每个标签创建一个Text composable显示标签名称
            EventTabs.entries.forEachIndexed { index, eventTabs ->
                val tabModifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .padding(bottom = 4.dp)

                // Each tab is a clickable Text rather than a Tab composable. A click reports its
                // index, the selected tab is white and the others are white at 60% alpha.
                Text(
                    modifier = tabModifier.clickable { setCurrentTabsIndex(index) },
                    text = stringResource(eventTabs.tabName),
                    color = if (index == currentTabsIndex) rr_white else rr_white_alpha_60,
                    textAlign = TextAlign.Center,
                    style = BTN1_Medium,
                )
            }
        }
    )
}

//endregion
