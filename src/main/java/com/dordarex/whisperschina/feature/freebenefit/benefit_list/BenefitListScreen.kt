/*
 * Renders the free-benefit coupon list and connects it to BenefitListViewModel. The public entry
 * collects the ViewModel state and syncs the activity loading dialog. It sends page-entered events
 * on each resume, runs one-shot UI actions, and passes state plus viewModel::onEvent to a
 * stateless screen. That screen picks an error, empty or list view from viewStatus. Each card
 * turns its coupon status and type into a pill label, style, color and event, and records a
 * tracking event before forwarding the card event. The redemption-code and QR bottom sheets are
 * drawn over the page while their state is non-null, and they share one remembered HazeState with
 * the page, which is the blur source behind them.
 */
package com.dordarex.whisperschina.feature.freebenefit.benefit_list

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavController
import com.dordarex.whisperschina.core.base.BaseActivity
import com.dordarex.whisperschina.core.base.ViewLoadStatus
import com.dordarex.whisperschina.core.base.baseview.ComposeEmptyView
import com.dordarex.whisperschina.core.base.baseview.ComposeErrorView
import com.dordarex.whisperschina.core.base.widget.RRAsyncImage
import com.dordarex.whisperschina.datatracking.FreeBenefitCountly
import com.dordarex.whisperschina.feature.freebenefit.benefit_detail.BenefitQRCodeBottomSheet
import com.dordarex.whisperschina.feature.freebenefit.benefit_detail.BenefitQrCodeRefreshTrigger
import com.dordarex.whisperschina.feature.freebenefit.benefit_detail.BenefitRedemptionCodeBottomSheet
import com.dordarex.whisperschina.service.wcontentcs.model.FreeBenefitCouponStatus
import com.dordarex.whisperschina.service.wcontentcs.model.FreeBenefitCouponSummary
import com.dordarex.whisperschina.service.wcontentcs.model.FreeBenefitCouponType
import com.dordarex.whisperschina.uikit.compose.modifier.screenCenteredStateView
import com.dordarex.whisperschina.uikit.compose.scaffold.RRCenterTitleScaffold
import com.dordarex.whisperschina.uikit.compose.theme.WhispersPreview
import com.dordarex.whisperschina.uikit.compose.theme.WhispersTheme
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.hazeSource
import kotlinx.coroutines.flow.collectLatest
import org.koin.compose.viewmodel.koinViewModel
import unnamed.StringResourceIds7

/**
 * Makes one summary for each of the eight listed statuses, all of the given type, so a single
 * preview shows every pill variant for that type. Each name is suffixed with status.name so the
 * cards can be told apart.
 */
private fun buildPreviewCoupons(previewType: FreeBenefitCouponType): List<FreeBenefitCouponSummary> {
    return listOf(
        FreeBenefitCouponStatus.NOT_STARTED,
        FreeBenefitCouponStatus.CLAIMABLE,
        FreeBenefitCouponStatus.TO_BE_USED,
        FreeBenefitCouponStatus.USED,
        FreeBenefitCouponStatus.EXPIRED_RECLAIMABLE,
        FreeBenefitCouponStatus.CLAIM_ENDED,
        FreeBenefitCouponStatus.SOLD_OUT,
        FreeBenefitCouponStatus.UNAVAILABLE,
    ).map { status ->
        FreeBenefitCouponSummary(
            couponType = previewType,
            couponName = "免费下午茶&自助餐 --${status.name}",
            validTime = "有效期至 2026.12.31 23:59",
            couponStatus = status,
        )
    }
}

/**
 * The previews call the stateless screen directly with SUCCESS status and a no-op onEvent, so no
 * ViewModel, Koin or navigation is needed to render them.
 */
@WhispersPreview
@Composable
private fun BenefitListCodeTypePreview() {
    // 码类型预览：展示全部状态
    BenefitListScreen(
        uiState = BenefitListUiState(
            coupons = buildPreviewCoupons(FreeBenefitCouponType.CODE),
            viewStatus = ViewLoadStatus.SUCCESS,
        ),
        onEvent = {},
        hazeState = HazeState(),
    )
}

@WhispersPreview
@Composable
private fun BenefitListQrTypePreview() {
    // 二维码类型预览：展示全部状态
    BenefitListScreen(
        uiState = BenefitListUiState(
            coupons = buildPreviewCoupons(FreeBenefitCouponType.QR),
            viewStatus = ViewLoadStatus.SUCCESS,
        ),
        onEvent = {},
        hazeState = HazeState(),
    )
}

/**
 * Besides the TO_BE_USED case, this type also differs on USED, where the card shows an outlined
 * view-order pill instead of the code or verified pills of the other types.
 */
@WhispersPreview
@Composable
private fun BenefitListBookingTypePreview() {
    // 订座类型预览（TO_BE_USED 应显示「立即预约」）
    BenefitListScreen(
        uiState = BenefitListUiState(
            coupons = buildPreviewCoupons(FreeBenefitCouponType.BOOKING),
            viewStatus = ViewLoadStatus.SUCCESS,
        ),
        onEvent = {},
        hazeState = HazeState(),
    )
}

/**
 * 免费福利列表屏幕 Composable
 *
 * @param uiState 页面 UI 状态 BenefitListUiState：包含 coupons（福利卡片数据列表）、error/exception（错误信息）、
 * 加载标志与 viewStatus，由 BenefitListViewModel 以 StateFlow 提供
 * @param onEvent 纯 UI 向下游的事件回调，接收 BenefitListEvent（如 OnBackClicked、OnRetryClicked 及卡片操作事件），
 * 屏幕操作（返回、重试等）通过回调交给 ViewModel 的 onEvent 统一处理
 * @param hazeState Haze 模糊状态：通过 hazeSource 附加到整个页面内容上，供底部弹层实现模糊效果
 */
@Composable
private fun BenefitListScreen(
    uiState: BenefitListUiState,
    onEvent: (BenefitListEvent) -> Unit,
    hazeState: HazeState,
) {

    // 页面视图内容渲染：根据 ViewLoadStatus 分发渲染错误/空/成功内容
    RRCenterTitleScaffold(
        // 页面标题：取自字符串资源
        title = stringResource(StringResourceIds7.free_benefit_list_title),
        // 页面内容根节点：铺满整个屏幕
        modifier = Modifier
            .fillMaxSize()
            // Haze 内容源：页面内容作为模糊源，供底部弹层使用
            .hazeSource(hazeState),
        // 页面返回行为：将返回点击转成 OnBackClicked 页面事件
        onBackClick = { onEvent(BenefitListEvent.OnBackClicked) },
        // 页面内容区：通用标题组件负责标题区，这里只渲染页面各状态视图
        content = {
            // ERROR → 居中错误视图，重试触发 OnRetryClicked；EMPTY → 居中空状态；
            // SUCCESS → 福利列表；IDLE → 不显示内容
            when (uiState.viewStatus) {
                // The error view is passed a non-null exception in every case; when both exception
                // and error are null, the fallback exception simply has an empty message.
                ViewLoadStatus.ERROR -> {
                    ComposeErrorView(
                        modifier = Modifier.screenCenteredStateView(),
                        // 没有异常对象时用错误文本构造一个兜底异常
                        exception = uiState.exception ?: Exception(uiState.error ?: ""),
                        reloadCall = { onEvent(BenefitListEvent.OnRetryClicked) },
                    )
                }

                // EMPTY is its own status; the list branch is not consulted here, so the ViewModel
                // decides when an empty result becomes EMPTY.
                ViewLoadStatus.EMPTY -> {
                    ComposeEmptyView(
                        modifier = Modifier.screenCenteredStateView(),
                    )
                }

                // SUCCESS with an empty coupons list still composes the LazyColumn, which then
                // shows only its content padding.
                ViewLoadStatus.SUCCESS -> {
                    BenefitListContent(
                        coupons = uiState.coupons,
                        onEvent = onEvent,
                        modifier = Modifier.fillMaxSize(),
                    )
                }

                // IDLE draws nothing in the content area, but the scaffold title and back button
                // are still shown because they sit outside this when.
                ViewLoadStatus.IDLE -> Unit
            }
        },
    )
}

/**
 * 免费福利列表 Composable
 *
 * @param coupons 福利优惠券数据列表：成员为 FreeBenefitCouponSummary，按顺序逐项交给 BenefitListItemCard 渲染。
 * @param onEvent 用户动作回调 (BenefitListEvent) -> Unit：由 ViewModel 的 onEvent 注入，
 * 将卡片内的点击行为转成 BenefitListEvent 向上传递。
 * @param modifier 列表修饰符
 */
@Composable
private fun BenefitListContent(
    coupons: List<FreeBenefitCouponSummary>,
    onEvent: (BenefitListEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // 福利列表容器：使用 LazyColumn 滚动列表容器承载福利卡片和底部间距
    LazyColumn(
        modifier = modifier,
        // 内容内边距：左右 24dp，顶部 24dp，底部 58dp
        contentPadding = PaddingValues(start = 24.dp, top = 24.dp, end = 24.dp, bottom = 58.dp),
        // 列表项垂直间距：所有 LazyColumn 子项之间留 32dp 行间距
        verticalArrangement = Arrangement.spacedBy(32.dp),
    ) {
        // No key is given, so items are identified by their position in coupons rather than by
        // coupon identity.
        items(coupons) { item ->
            BenefitListItemCard(
                summary = item,
                onClick = { },
                onEvent = onEvent,
            )
        }
    }
}

/**
 * 单张福利卡片 Composable
 *
 * @param summary 福利优惠券摘要 FreeBenefitCouponSummary：卡片展示数据的来源，包含 couponName（活动名称）、couponType（券类型）、
 * couponImageUrl（活动图片 URL）、couponStatus（福利状态枚举）、validTime（有效期文案）。
 * @param onClick 整张卡片的点击回调
 * @param onEvent 卡片级事件回调 (BenefitListEvent) -> Unit：卡片内操作按钮的点击事件回调，
 * 携带对应 FreeBenefitCouponSummary 的 BenefitListEvent 子类向外层 ViewModel 传递，
 * 如 OnActionViewCouponCodeClicked、OnActionViewQrCodeClicked、OnActionBookNowClicked 等。
 * @param modifier 卡片修饰符
 */
@Suppress("LongMethod")
@Composable
internal fun BenefitListItemCard(
    summary: FreeBenefitCouponSummary,
    onClick: () -> Unit,
    onEvent: (BenefitListEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // 福利卡片容器：可点击，水平排列（横向 Row）图片与状态区域，用于展示一条 FreeBenefitCouponSummary 记录
    Row(
        modifier = modifier.clickable(onClick = onClick),
        // 子元素水平排列方式 Start：从左侧开始排列，卡片内左侧为图片、右侧为业务区域
        horizontalArrangement = Arrangement.Start,
        // 子元素垂直对齐方式 Top：顶部对齐
        verticalAlignment = Alignment.Top,
    ) {
        // 福利活动图片：加载 couponImageUrl，为 null 时传空字符串
        RRAsyncImage(
            url = summary.couponImageUrl ?: "",
            modifier = Modifier
                .clip(shape = RoundedCornerShape(8.dp))
                .size(width = 102.dp, height = 136.dp),
            width = 102.dp,
            height = 136.dp,
        )

        // 状态操作区域：垂直排列（纵向 Column）名称/有效期与操作按钮簇，宽度撑满剩余空间
        Column(
            modifier = Modifier
                .clip(shape = RoundedCornerShape(8.dp))
                .background(WhispersTheme.colors.whiteOpacity10)
                .height(136.dp)
                .padding(16.dp)
                .fillMaxWidth(),
            // 垂直排列方式 Top：自顶向下排列（标题→有效期→操作按钮）
            verticalArrangement = Arrangement.Top,
            // 水平对齐方式 Start：子内容左对齐
            horizontalAlignment = Alignment.Start,
        ) {
            // 福利名称文本：展示活动名称 couponName，单行显示
            Text(
                text = summary.couponName ?: "",
                modifier = Modifier
                    .fillMaxWidth(),
                // 福利名称文字颜色：浅灰色
                color = WhispersTheme.colors.lightGrey,
                style = WhispersTheme.typography.title3Regular,
                // 超长时省略：活动名称超单行宽度后末尾显示省略号
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // The card column is fixed at 136dp with 16dp padding applied after the height, so its
            // content area is 136 − 32 = 104dp tall, and the name, this gap and up to two lines of
            // validity text must share that space with the pill.
            Spacer(modifier = Modifier.height(4.dp))
            // 有效期文案：从 validTime 读取，最多显示 2 行
            Text(
                text = summary.validTime ?: "",
                // 有效期文案颜色：次要文案 60% 透明度白色
                color = WhispersTheme.colors.whiteAlpha60,
                style = WhispersTheme.typography.body2Regular,
                // 超长时省略：有效期文案预留两行，超出时末尾显示省略号
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )

            // Because the column height is fixed, this weighted spacer takes whatever height the
            // texts leave unused and pushes the action pill to the bottom edge of the card.
            Spacer(modifier = Modifier.weight(1f))

            // 操作按钮（填充式/描边式）：有可执行事件时可点击并上报埋点，无事件时保持只读展示。
            val conf = resolveActionConfig(summary)
            // filledConfig and outlinedConfig both require a non-null event, and
            // resolveActionConfig builds its results only through them, so every pill resolved
            // here is clickable; the null path would leave the pill as display only.
            val actionModifier = conf.actionEvent?.let { event ->
                Modifier.clickable {
                    // Tracking is chosen by event subtype. The view-order and navigate-to-detail
                    // events fall to the else branch and record nothing. A missing couponId is
                    // reported as an empty string through orEmpty.
                    when (event) {
                        is BenefitListEvent.OnActionViewCouponCodeClicked ->
                            FreeBenefitCountly.viewRedemptionCode(
                                "concierge:freeBenefitList",
                                event.coupon.couponId.orEmpty(),
                            )
                        is BenefitListEvent.OnActionViewQrCodeClicked ->
                            FreeBenefitCountly.viewQrCode(
                                "concierge:freeBenefitList",
                                event.coupon.couponId.orEmpty(),
                            )
                        is BenefitListEvent.OnActionBookNowClicked ->
                            FreeBenefitCountly.openBookingForm(
                                "concierge:freeBenefitList",
                                event.coupon.couponId.orEmpty(),
                            )
                        else -> Unit
                    }
                    // The event is forwarded after tracking in the same click, so the tracking
                    // call runs even if the ViewModel ignores the event.
                    onEvent(event)
                }
            }
            // align(End) places the pill at the right of the column; the clickable modifier is
            // chained onto the pill itself, so only the pill, not the whole card area, triggers
            // the action.
            BenefitActionPill(
                text = stringResource(conf.textRes),
                style = conf.style,
                fillColor = conf.color,
                modifier = Modifier
                    .align(Alignment.End)
                    .then(actionModifier ?: Modifier),
            )
        }
    }
}

/**
 * Draws a 24dp-high rounded label whose colors depend on style. Filled uses fillColor as
 * background with black text; Outlined uses a transparent background with fillColor as both border
 * and text color.
 */
@Composable
private fun BenefitActionPill(
    text: String,
    style: BenefitActionStyle,
    fillColor: Color,
    modifier: Modifier = Modifier,
) {
    // A 23dp corner radius on a 24dp-high box is at least half the height, so the ends are drawn
    // fully rounded.
    val shape = RoundedCornerShape(23.dp)
    val containerColor = when (style) {
        BenefitActionStyle.Filled -> fillColor
        BenefitActionStyle.Outlined -> WhispersTheme.colors.transparency
    }
    val textColor = when (style) {
        BenefitActionStyle.Filled -> WhispersTheme.colors.black
        BenefitActionStyle.Outlined -> fillColor
    }
    Box(
        modifier = modifier
            .height(24.dp)
            .then(
                if (style == BenefitActionStyle.Outlined) {
                    // Only the outlined style gets a border, 1dp in fillColor, using the same
                    // shape as the clip so the outline follows the rounded ends.
                    Modifier.border(BorderStroke(1.dp, fillColor), shape)
                } else {
                    Modifier
                },
            )
            .clip(shape)
            .background(containerColor)
            .padding(horizontal = 10.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = text,
            color = textColor,
            maxLines = 1,
            style = WhispersTheme.typography.btn3Regular,
        )
    }
}

@Composable
private fun resolveActionConfig(summary: FreeBenefitCouponSummary): BenefitActionConfig {
    val status = summary.couponStatus ?: FreeBenefitCouponStatus.UNAVAILABLE
    val couponType = summary.couponType ?: FreeBenefitCouponType.CODE
    return when (status) {
        // BOOKING gets a filled primary book-now pill. QR and CODE (including a null type) get the
        // same outlined view-code label, but send different events.
        FreeBenefitCouponStatus.TO_BE_USED -> if (couponType == FreeBenefitCouponType.BOOKING) {
            filledConfig(
                textRes = StringResourceIds7.free_benefit_list_action_book_now,
                color = WhispersTheme.colors.primary,
                actionEvent = BenefitListEvent.OnActionBookNowClicked(summary),
            )
        } else {
            // 二维码券与券码券都显示「查看」按钮，事件按券类型区分
            val event: BenefitListEvent = if (couponType == FreeBenefitCouponType.QR) {
                BenefitListEvent.OnActionViewQrCodeClicked(summary)
            } else {
                BenefitListEvent.OnActionViewCouponCodeClicked(summary)
            }
            outlinedConfig(StringResourceIds7.free_benefit_list_action_view_code, event)
        }
        // This when has no else and is used as a value, so the compiler requires it to cover every
        // FreeBenefitCouponType; BOOKING, QR and CODE are therefore the enum's only values.
        FreeBenefitCouponStatus.USED -> when (couponType) {
            FreeBenefitCouponType.BOOKING -> outlinedConfig(
                StringResourceIds7.free_benefit_list_action_view_order,
                BenefitListEvent.OnActionViewOrderClicked(summary),
            )
            // A used QR coupon does not reopen the QR sheet. It shows a grey filled verified pill,
            // and tapping it opens the benefit detail instead.
            FreeBenefitCouponType.QR -> filledConfig(
                textRes = StringResourceIds7.free_benefit_list_action_code_verified,
                color = WhispersTheme.colors.grey,
                actionEvent = BenefitListEvent.OnActionNavigateBenefitDetailClicked(summary),
            )
            // A used CODE coupon keeps the same outlined view-code pill and event as the unused
            // case, so the redemption code can still be reopened.
            FreeBenefitCouponType.CODE -> outlinedConfig(
                StringResourceIds7.free_benefit_list_action_view_code,
                BenefitListEvent.OnActionViewCouponCodeClicked(summary),
            )
        }
        else -> resolveCommonActionConfig(status, summary)
    }
}

/**
 * Handles the statuses that do not depend on coupon type. Every branch builds a filled pill that
 * navigates to benefit detail: CLAIMABLE and EXPIRED_RECLAIMABLE use primary, NOT_STARTED uses
 * sunset, and the rest use grey. The when has no else, so adding a status to the enum forces a
 * branch here.
 */
@Composable
private fun resolveCommonActionConfig(
    status: FreeBenefitCouponStatus,
    summary: FreeBenefitCouponSummary,
): BenefitActionConfig = when (status) {
    FreeBenefitCouponStatus.CLAIMABLE -> filledConfig(
        textRes = StringResourceIds7.free_benefit_list_action_go_claim,
        color = WhispersTheme.colors.primary,
        actionEvent = BenefitListEvent.OnActionNavigateBenefitDetailClicked(summary),
    )

    FreeBenefitCouponStatus.NOT_STARTED -> filledConfig(
        textRes = StringResourceIds7.free_benefit_list_action_coming_soon,
        color = WhispersTheme.colors.sunset,
        actionEvent = BenefitListEvent.OnActionNavigateBenefitDetailClicked(summary),
    )

    FreeBenefitCouponStatus.EXPIRED_RECLAIMABLE -> filledConfig(
        textRes = StringResourceIds7.free_benefit_list_action_reclaim,
        color = WhispersTheme.colors.primary,
        actionEvent = BenefitListEvent.OnActionNavigateBenefitDetailClicked(summary),
    )

    FreeBenefitCouponStatus.CLAIM_ENDED -> filledConfig(
        textRes = StringResourceIds7.free_benefit_list_action_claim_ended_short,
        color = WhispersTheme.colors.grey,
        actionEvent = BenefitListEvent.OnActionNavigateBenefitDetailClicked(summary),
    )

    FreeBenefitCouponStatus.SOLD_OUT -> filledConfig(
        textRes = StringResourceIds7.free_benefit_list_action_sold_out,
        color = WhispersTheme.colors.grey,
        actionEvent = BenefitListEvent.OnActionNavigateBenefitDetailClicked(summary),
    )

    FreeBenefitCouponStatus.UNAVAILABLE -> filledConfig(
        textRes = StringResourceIds7.free_benefit_list_action_owner_exclusive,
        color = WhispersTheme.colors.grey,
        actionEvent = BenefitListEvent.OnActionNavigateBenefitDetailClicked(summary),
    )

    // This branch exists only to make the when exhaustive. resolveActionConfig handles these two
    // statuses before delegating, so it never reaches here; a direct call with either status
    // throws IllegalStateException.
    FreeBenefitCouponStatus.TO_BE_USED,
    FreeBenefitCouponStatus.USED -> error("TO_BE_USED and USED should be resolved by coupon type")
}

private fun filledConfig(textRes: Int, color: Color, actionEvent: BenefitListEvent): BenefitActionConfig =
    BenefitActionConfig(textRes, BenefitActionStyle.Filled, color, actionEvent)

@Composable
private fun outlinedConfig(textRes: Int, actionEvent: BenefitListEvent): BenefitActionConfig =
    BenefitActionConfig(textRes, BenefitActionStyle.Outlined, WhispersTheme.colors.primary, actionEvent)

/**
 * 免费福利列表页面入口 Composable
 *
 * @param navController 导航控制器
 * @param acceptConciergeTermsBeforeAction 执行操作前确认礼宾条款的回调
 * @param viewModel 福利列表业务 ViewModel：以 Koin `koinViewModel` 注入，作为 BenefitListScreen 的状态源，通过 StateFlow 暴露 BenefitListUiState。
 */
@Composable
fun BenefitListScreenEntry(
    navController: NavController,
    acceptConciergeTermsBeforeAction: (Activity, () -> Unit) -> Unit,
    viewModel: BenefitListViewModel = koinViewModel(),
) {
    // 页面状态收集：collectAsStateWithLifecycle 将 StateFlow 转为 Compose State 并绑定生命周期，避免后台收集泄漏
    val state = viewModel.state.collectAsStateWithLifecycle().value
    // LocalActivity can be null, and the safe cast yields null for activities that are not
    // BaseActivity; in both cases the loading-dialog calls below are silently skipped.
    val activity = LocalActivity.current
    val baseActivity = activity as? BaseActivity
    val lifecycleOwner = LocalLifecycleOwner.current
    // Haze 状态管理：remember 将 HazeState 在重组间保持，避免重新创建导致模糊效果中断或闪烁
    val hazeState = remember { HazeState() }

    // 加载弹框同步：loading 为 true 时显示加载弹框，否则关闭
    LaunchedEffect(state.loading) {
        // Keyed on state.loading, so the dialog is shown or finished only when the flag changes,
        // not on every recomposition.
        if (state.loading) {
            baseActivity?.showLoadingDialog()
        } else {
            baseActivity?.setLoadingDialogFinish()
        }
    }

    // 生命周期事件监听器：监听 ON_RESUME 生命周期，页面恢复时上报列表页曝光并调用 onEvent(OnPageEntered)
    DisposableEffect(lifecycleOwner, viewModel) {
        // ON_RESUME fires on the first resume and again each time the screen returns to the
        // foreground, so exposure is recorded and OnPageEntered is sent each time. An observer
        // added to an already-resumed lifecycle is also delivered the catch-up ON_RESUME.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                FreeBenefitCountly.showFreeBenefitListView().record()
                viewModel.onEvent(BenefitListEvent.OnPageEntered)
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer on dispose, or when lifecycleOwner or viewModel change, keeps the
        // effect from stacking duplicate observers that would send OnPageEntered several times.
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    // UI 动作订阅：协程作用域绑定到 composition 生命周期，收集 UI 一次性动作并执行导航
    LaunchedEffect(Unit) {
        // Keyed on Unit, so collection starts once per composition and is not restarted if a
        // different viewModel is passed. collectLatest cancels a still-suspended handler when a
        // newer action arrives.
        viewModel.uiActionFlow.collectLatest { action ->
            handleBenefitListUiAction(action, navController, activity, acceptConciergeTermsBeforeAction, viewModel)
        }
    }

    // 透传回调：Composable 为纯 UI，接收 UiState 数据 + onEvent: (BenefitListEvent) -> Unit 回调
    BenefitListScreen(
        uiState = state,
        onEvent = viewModel::onEvent,
        hazeState = hazeState,
    )

    uiState@ Unit
    // The sheet is shown while redemptionCodeBottomSheet is non-null; dismissal only sends an
    // event, so the sheet closes when the ViewModel clears that field.
    state.redemptionCodeBottomSheet?.let { bottomSheetState ->
        LaunchedEffect(bottomSheetState, bottomSheetState.couponId) {
            FreeBenefitCountly.showFreeBenefitRedemptionCodeView(
                bottomSheetState.couponId,
            ).record()
        }
        // The effect above is keyed on the whole sheet state as well as couponId, so any change to
        // that state value records the exposure again, not just opening a different coupon.
        BenefitRedemptionCodeBottomSheet(
            codeState = bottomSheetState,
            hazeState = hazeState,
            onDismiss = { viewModel.onEvent(BenefitListEvent.OnRedemptionCodeBottomSheetDismissed) },
        )
    }

    // The QR sheet follows the same non-null rule as the redemption sheet.
    state.qrCodeDialog?.let { dialogState ->
        // 二维码弹层曝光埋点
        LaunchedEffect(dialogState.couponId) {
            // The exposure effect is keyed only on couponId, so refreshes that change other dialog
            // fields do not record the exposure again.
            FreeBenefitCountly.showFreeBenefitQrCodeView(
                dialogState.couponId,
            ).record()
        }
        BenefitQRCodeBottomSheet(
            dialogState = dialogState,
            state = hazeState,
            onRefresh = { trigger ->
                // 手动重试且上次刷新失败时上报重试埋点
                if (trigger == BenefitQrCodeRefreshTrigger.Manual && dialogState.isRefreshFailed) {
                    // Retry tracking applies only to a manual refresh after a failed one;
                    // automatic refreshes, and manual refreshes after a success, just forward the
                    // request with its trigger.
                    FreeBenefitCountly.retryLoadQrCode(dialogState.couponId)
                }
                viewModel.onEvent(BenefitListEvent.OnQrCodeRefreshRequested(trigger))
            },
            onDismiss = { viewModel.onEvent(BenefitListEvent.OnQrCodeBottomSheetDismissed) },
        )
    }
}
