/*
 * Renders the order detail page for a free benefit. An entry composable collects the view model's
 * state, runs page-entry, analytics and loading-dialog effects, and routes one-off UI actions to
 * navigation callbacks, while a private screen switches on load status. On success, a scrolling
 * column holds the summary, description, type-specific table, notice, metadata and a consult
 * button. That column sits beneath a status card that slides up and fades as the user scrolls;
 * once it is gone a compact blurred top bar appears. Every interaction goes back as a
 * BenefitOrderDetailEvent through onAction, and dialogs and bottom sheets appear only when the
 * state carries their flag or content.
 */
package com.dordarex.whisperschina.feature.freebenefit.benefit_order_detail

import androidx.activity.compose.LocalActivity
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.dordarex.whisperschina.core.base.BaseActivity
import com.dordarex.whisperschina.core.base.ViewLoadStatus
import com.dordarex.whisperschina.core.base.baseview.ComposeErrorView
import com.dordarex.whisperschina.core.base.glide.PlaceholderType
import com.dordarex.whisperschina.core.base.widget.RRAsyncImage
import com.dordarex.whisperschina.core.utilities.ext.security
import com.dordarex.whisperschina.datatracking.FreeBenefitCountly
import com.dordarex.whisperschina.feature.freebenefit.benefit_detail.BenefitRedemptionCodeBottomSheet
import com.dordarex.whisperschina.service.wcontentcs.model.FreeBenefitCouponType
import com.dordarex.whisperschina.service.wcontentcs.model.FreeBenefitLocationMode
import com.dordarex.whisperschina.service.wcontentcs.model.FreeBenefitOrderStatus
import com.dordarex.whisperschina.service.wcontentcs.model.QueryFreeBenefitOrderDetailResponse
import com.dordarex.whisperschina.uikit.compose.bottomsheet.RRBottomSheet
import com.dordarex.whisperschina.uikit.compose.button.RRSecondaryButton
import com.dordarex.whisperschina.uikit.compose.dialog.RRModalDialog
import com.dordarex.whisperschina.uikit.compose.divider.RRHorizontalDivider
import com.dordarex.whisperschina.uikit.compose.modifier.screenCenteredStateView
import com.dordarex.whisperschina.uikit.compose.scaffold.RRBlurTopBarScaffold
import com.dordarex.whisperschina.uikit.compose.scaffold.RRCenterTitleScaffold
import com.dordarex.whisperschina.uikit.compose.table.RRKeyValueRow
import com.dordarex.whisperschina.uikit.compose.table.RRKeyValueRowValueConfig
import com.dordarex.whisperschina.uikit.compose.text.RRExpandText
import com.dordarex.whisperschina.uikit.compose.text.RRExpandTextActionStyle
import com.dordarex.whisperschina.uikit.compose.text.rrExpandTextConfig
import com.dordarex.whisperschina.uikit.compose.theme.WhispersTheme
import com.dordarex.whisperschina.feature.freebenefit.benefit_order_detail.BenefitOrderStatusCardView
import com.dordarex.whisperschina.uikit.compose.toolbar.RRNavigationBar
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.HazeStyle
import dev.chrisbanes.haze.HazeTint
import kotlinx.coroutines.flow.collectLatest
import org.koin.compose.viewmodel.koinViewModel
import unnamed.DrawableResources3
import unnamed.DrawableIds
import unnamed.StringResIds

/**
 * Remarks of this many characters or more are collapsed. A 19-character remark shows in full with
 * no arrow; a 20-character one is held to one line and gets a clickable arrow that opens the
 * remark bottom sheet.
 */
private const val REMARK_COLLAPSED_LENGTH = 20

/**
 * Shows order id, creation time and update time as formatted grey lines. MetaText skips each line
 * whose value is null or blank, so an order without times shows only the id.
 */
@Composable
private fun BenefitOrderMeta(response: QueryFreeBenefitOrderDetailResponse) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 25.dp),
        verticalArrangement = Arrangement.spacedBy(2.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        MetaText(StringResIds.free_benefit_order_detail_order_id, response.dragonPassOrderId.orEmpty())
        MetaText(StringResIds.free_benefit_order_detail_create_time, response.orderCreateTime.orEmpty())
        MetaText(StringResIds.free_benefit_order_detail_update_time, response.orderUpdateTime.orEmpty())
    }
}

/**
 * Full-width consult button on a 95%-opaque black band. The second padding adds the theme's bottom
 * safety spacing after the 8dp top and 40dp side insets, so the button clears the bottom edge.
 */
@Composable
private fun BottomConsultAction(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(WhispersTheme.colors.black.copy(alpha = 0.95f))
            .padding(
                start = 40.dp,
                top = 8.dp,
                end = 40.dp,
            )
            .padding(bottom = WhispersTheme.spacings.bottomSafetyPadding),
    ) {
        RRSecondaryButton(
            text = stringResource(StringResIds.free_benefit_detail_action_consult_concierge),
            modifier = Modifier
                .fillMaxWidth()
                .height(44.dp),
            onClick = onClick,
        )
    }
}

/**
 * Chooses the body by load status. SUCCESS draws the full page, and ERROR draws a titleless
 * scaffold with an error view whose reload sends OnRetryClicked. Any other status draws nothing,
 * so the entry's loading-dialog effect is the only loading feedback.
 */
@Composable
private fun BenefitOrderDetailScreen(
    state: BenefitOrderDetailUiState,
    onAction: (BenefitOrderDetailEvent) -> Unit,
) {
    when (state.viewStatus) {
        ViewLoadStatus.SUCCESS -> BenefitOrderDetailSuccessScreen(
            state = state,
            onAction = onAction,
        )

        ViewLoadStatus.ERROR -> {
            // When state.exception is null, an Exception is built from state.error, or from an
            // empty message, so ComposeErrorView always receives one.
            RRCenterTitleScaffold(
                title = "",
                onBackClick = { onAction(BenefitOrderDetailEvent.OnBackClicked) },
                content = {
                    ComposeErrorView(
                        modifier = Modifier.screenCenteredStateView(),
                        exception = state.exception ?: Exception(state.error.orEmpty()),
                        reloadCall = { onAction(BenefitOrderDetailEvent.OnRetryClicked) },
                    )
                },
            )
        }

        else -> Unit
    }
}

/**
 * Public entry point that wires the Koin-provided view model to navigation and activity callbacks.
 * OnPageEntered is sent from an effect keyed on dragonPassOrderId, so loading restarts only when a
 * different order id is passed in.
 */
@Composable
fun BenefitOrderDetailScreenEntry(
    navController: NavController,
    dragonPassOrderId: String,
    onChatItemClick: () -> Unit = {},
    openExternalUrl: (String) -> Unit = {},
    viewModel: BenefitOrderDetailViewModel = koinViewModel(),
) {
    // Reading .value subscribes this composable, so every new state recomposes the page and
    // restarts any effect whose keys changed.
    val state = viewModel.state.collectAsStateWithLifecycle().value
    // Null when the hosting activity is not a BaseActivity; the safe calls below then skip the
    // loading dialog entirely.
    val baseActivity = LocalActivity.current as? BaseActivity
    // Keyed on status and coupon identity, so the order view is recorded once when loading
    // succeeds. It records again only when the status or coupon changes, for example after a retry
    // moves the status back to SUCCESS.
    LaunchedEffect(state.viewStatus, state.detail?.couponType, state.detail?.couponId) {
        if (state.viewStatus == ViewLoadStatus.SUCCESS) {
            FreeBenefitCountly.showFreeBenefitOrderView(
                state.detail?.couponType?.name.orEmpty(),
                state.detail?.couponId.orEmpty(),
            ).record()
        }
    }
    LaunchedEffect(dragonPassOrderId) {
        viewModel.onEvent(BenefitOrderDetailEvent.OnPageEntered(dragonPassOrderId))
    }
    // Mirrors state.loading onto the activity's loading dialog: true shows it and false finishes
    // it. This also runs on first composition, so a state that starts not loading calls the finish
    // method once.
    LaunchedEffect(state.loading) {
        if (state.loading) {
            baseActivity?.showLoadingDialog()
        } else {
            baseActivity?.setLoadingDialogFinish()
        }
    }
    // Keyed on Unit, so a single collector lives for the whole composition. collectLatest cancels
    // handling of an older action when a newer one arrives, and actions not listed here are
    // ignored.
    LaunchedEffect(Unit) {
        viewModel.uiActionFlow.collectLatest { action ->
            when (action) {
                BenefitOrderDetailUiAction.NavigateBack -> navController.popBackStack()
                BenefitOrderDetailUiAction.NavigateToChat -> onChatItemClick()
                is BenefitOrderDetailUiAction.NavigateToWebView -> openExternalUrl(action.url)
                else -> Unit
            }
        }
    }

    // onAction is the view model's onEvent, so every UI event goes straight to the view model
    // without local handling.
    BenefitOrderDetailScreen(
        state = state,
        onAction = viewModel::onEvent,
    )
}

/**
 * Lays out the loaded page and drives the collapsing header from scroll position. If detail is
 * null nothing is drawn, even under SUCCESS.
 */
@Composable
private fun BenefitOrderDetailSuccessScreen(
    state: BenefitOrderDetailUiState,
    onAction: (BenefitOrderDetailEvent) -> Unit,
) {
    val detail = state.detail ?: return
    val scrollState = rememberScrollState()
    val density = LocalDensity.current
    // Starts from an estimated 194dp so the first frame already has plausible padding.
    // onSizeChanged on the status card then replaces it with the measured height, and the density
    // key resets the estimate whenever density changes.
    var statusCardHeightPx by remember(density) {
        mutableIntStateOf(with(density) { 194.dp.roundToPx() })
    }
    // The scrolling content starts below the measured status card.
    val contentTopPadding = with(density) { statusCardHeightPx.toDp() } + 24.dp
    // The collapse distance is the status bar inset plus the top bar height, in pixels. It is
    // floored at 1 so the fraction below never divides by zero.
    val toolbarOffsetPx = with(density) {
        (WindowInsets.statusBars.asPaddingValues().calculateTopPadding() + WhispersTheme.spacings.topBarHeight)
            .toPx()
            .coerceAtLeast(1f)
    }
    // Scroll offset clamped to the collapse distance, so scrolling past it leaves the header fully
    // collapsed and changes nothing further.
    val toolbarCurrentOffsetPx by remember(scrollState, toolbarOffsetPx) {
        derivedStateOf { scrollState.value.toFloat().coerceIn(0f, toolbarOffsetPx) }
    }
    // Collapse progress from 0 to 1. Example: with a 300px collapse distance, a 150px scroll gives
    // 0.5, and a 450px scroll is clamped to 300px and gives 1.
    val toolbarOffsetFraction by remember(toolbarCurrentOffsetPx, toolbarOffsetPx) {
        derivedStateOf { (toolbarCurrentOffsetPx / toolbarOffsetPx).coerceIn(0f, 1f) }
    }
    // Negative so the card moves up exactly as far as the content has scrolled, capped at the
    // collapse distance, keeping it in step with the content until it is hidden.
    val statusCardTranslationY by remember(toolbarCurrentOffsetPx) {
        derivedStateOf { -toolbarCurrentOffsetPx }
    }
    // Fades the card linearly: at fraction 0.5 it is half transparent and at 1 it is invisible.
    val statusCardAlpha by remember(toolbarOffsetFraction) {
        derivedStateOf { 1f - toolbarOffsetFraction }
    }
    // The compact bar appears only once the collapse is complete, not gradually, so at a fraction
    // of 0.99 it is still hidden.
    val compactTopBarVisible by remember(toolbarOffsetFraction) {
        derivedStateOf { toolbarOffsetFraction >= 1f }
    }
    // Alpha jumps straight between 0 and 0.9; the navigation bar stays composed at alpha 0 rather
    // than being removed.
    val compactTopBarAlpha by remember(compactTopBarVisible) {
        derivedStateOf { if (compactTopBarVisible) 0.9f else 0f }
    }

    // Top-bar blur uses the same flag as the compact bar's visibility. The haze state handed to
    // content is reused by the dialog and both bottom sheets.
    RRBlurTopBarScaffold(
        topBarContent = {
            RRNavigationBar(
                title = stringResource(StringResIds.free_benefit_order_detail_title),
                modifier = Modifier
                    .fillMaxWidth()
                    .alpha(compactTopBarAlpha),
                onBack = { onAction(BenefitOrderDetailEvent.OnBackClicked) },
            )
        },
        blurEnabled = compactTopBarVisible,
        blurStyle = HazeStyle(
            blurRadius = 30.dp,
            tints = listOf(
                HazeTint(
                    WhispersTheme.colors.toolBarBlur,
                    blendMode = BlendMode.SrcOver,
                )
            )
        ),
        content = { hazeState ->
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart,
            ) {
                // The top padding reserves room for the status card drawn over this column, so the
                // first item starts 24dp below the card's measured bottom edge.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(scrollState)
                        .padding(top = contentTopPadding),
                    verticalArrangement = Arrangement.spacedBy(32.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    BenefitOrderSummary(detail)
                    // A null description becomes an empty string, which BenefitDescription treats
                    // as blank and hides.
                    BenefitDescription(detail.benefitDesc.orEmpty())
                    BenefitOrderTable(
                        response = detail,
                        phoneNoVisible = state.isPhoneNoVisible,
                        onAction = onAction,
                        onRemarkClick = { onAction(BenefitOrderDetailEvent.OnRemarkClicked(it)) },
                    )
                    RRHorizontalDivider()
                    // The notice heading uses the booking wording only for BOOKING coupons.
                    BenefitBookingNotice(
                        notice = detail.usageRule.orEmpty(),
                        isBooking = detail.couponType == FreeBenefitCouponType.BOOKING,
                    )
                    BenefitOrderMeta(detail)
                    BottomConsultAction(
                        onClick = { onAction(BenefitOrderDetailEvent.OnConsultConciergeClicked) },
                    )
                }
                // Composed after the column so it draws on top of it. graphicsLayer applies the
                // scroll-driven shift and fade without relayout, and the card's measured height
                // feeds contentTopPadding.
                BenefitOrderStatusCardView(
                    response = detail,
                    modifier = Modifier
                        .fillMaxWidth()
                        .onSizeChanged { statusCardHeightPx = it.height }
                        .graphicsLayer {
                            translationY = statusCardTranslationY
                            alpha = statusCardAlpha
                        },
                )
            }

            if (state.openExternalDialog) {
                // Shown while state.openExternalDialog is true; dismissing and the cancel button
                // send the same dismissal event.
                RRModalDialog(
                    state = hazeState,
                    onDismiss = { onAction(BenefitOrderDetailEvent.OnOpenExternalDialogDismissed) },
                    titleRes = StringResIds.free_benefit_detail_open_other_app_popup_title,
                    bodyRes = StringResIds.free_benefit_detail_open_other_app_popup_description,
                    primaryButtonText = StringResIds.free_benefit_detail_open_other_app_popup_confirm_button_title,
                    textButtonText = StringResIds.free_benefit_detail_open_other_app_popup_cancel_button_title,
                    onPrimaryClick = { onAction(BenefitOrderDetailEvent.OnOpenExternalDialogConfirmed) },
                    onTextButtonClick = { onAction(BenefitOrderDetailEvent.OnOpenExternalDialogDismissed) },
                )
            }
            state.redemptionCodeBottomSheet?.let { bottomSheetState ->
                LaunchedEffect(bottomSheetState, bottomSheetState.couponId) {
                    // Records a view each time a new sheet state or coupon id appears, not on
                    // every recomposition.
                    recordBenefitRedemptionCodeView(bottomSheetState)
                }
                BenefitRedemptionCodeBottomSheet(
                    hazeState = hazeState,
                    codeState = bottomSheetState,
                    onDismiss = {
                        onAction(BenefitOrderDetailEvent.OnRedemptionCodeBottomSheetDismissed)
                    },
                )
            }
            state.remarkBottomSheetContent?.let { content ->
                BenefitOrderRemarkBottomSheet(
                    state = hazeState,
                    content = content,
                    onDismiss = {
                        onAction(BenefitOrderDetailEvent.OnRemarkBottomSheetDismissed)
                    },
                )
            }
        },
    )
}

/**
 * Coupon image cropped to a fixed 120x160dp beside a column of the same height. The column holds
 * the coupon name, cut to two lines with an ellipsis.
 */
@Composable
private fun BenefitOrderSummary(
    response: QueryFreeBenefitOrderDetailResponse,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top,
    ) {
        RRAsyncImage(
            url = response.couponImageUrl,
            modifier = Modifier.size(width = 120.dp, height = 160.dp),
            contentScale = ContentScale.Crop,
            placeholderType = PlaceholderType.TypeCenterMax,
        )
        Column(
            modifier = Modifier
                .height(160.dp)
                .weight(1f),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = response.couponName.orEmpty(),
                color = WhispersTheme.colors.white,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = WhispersTheme.typography.title2Medium,
            )
        }
    }
}

/**
 * A blank or empty description hides the whole section, heading included.
 */
@Composable
private fun BenefitDescription(desc: String) {
    if (desc.isBlank()) return

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 25.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(StringResIds.free_benefit_detail_benefit_desc),
            color = WhispersTheme.colors.grey,
            style = WhispersTheme.typography.body2Regular,
        )
        RRExpandText(
            text = desc,
            config = rrExpandTextConfig(color = WhispersTheme.colors.lightGrey),
        )
    }
}

/**
 * Picks the table by coupon type. CODE gets action rows and BOOKING gets the booking field rows.
 * QR or a null type gets no table, while the rest of the page still shows.
 */
@Composable
private fun BenefitOrderTable(
    response: QueryFreeBenefitOrderDetailResponse,
    phoneNoVisible: Boolean,
    onAction: (BenefitOrderDetailEvent) -> Unit,
    onRemarkClick: (String) -> Unit,
) {
    when (response.couponType) {
        FreeBenefitCouponType.CODE -> BenefitOrderCodeActionTable(
            response = response,
            onAction = onAction,
        )

        FreeBenefitCouponType.BOOKING -> BenefitOrderFieldTable(
            response = response,
            phoneNoVisible = phoneNoVisible,
            onAction = onAction,
            onRemarkClick = onRemarkClick,
        )

        FreeBenefitCouponType.QR,
        null,
        -> Unit
    }
}

/**
 * Hidden when the notice text is blank. Otherwise the heading reads as a booking notice for
 * BOOKING coupons and a usage notice for every other type, with the expand action placed below the
 * text.
 */
@Composable
private fun BenefitBookingNotice(
    notice: String,
    isBooking: Boolean,
) {
    if (notice.isBlank()) return

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 25.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(
                if (isBooking) {
                    StringResIds.free_benefit_order_detail_booking_notice
                } else {
                    StringResIds.free_benefit_order_detail_usage_notice
                },
            ),
            color = WhispersTheme.colors.grey,
            style = WhispersTheme.typography.body2Regular,
        )
        RRExpandText(
            text = notice,
            config = rrExpandTextConfig(
                color = WhispersTheme.colors.lightGrey,
            ),
            actionStyle = RRExpandTextActionStyle.BelowLine,
        )
    }
}

/**
 * Action rows for CODE coupons. Example: a CANCELLED order shows one dimmed, unclickable row with
 * the expired wording and no location row. A non-cancelled order whose locationMode is not HIDDEN
 * shows the view-code row plus the location row.
 */
@Composable
private fun BenefitOrderCodeActionTable(
    response: QueryFreeBenefitOrderDetailResponse,
    onAction: (BenefitOrderDetailEvent) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val isCancelled = response.status == FreeBenefitOrderStatus.CANCELLED
        val showLocationAction = response.status != FreeBenefitOrderStatus.CANCELLED &&
                response.locationMode != FreeBenefitLocationMode.HIDDEN
        // The analytics call sits inside the click handler before the event is sent, so it fires
        // only when the row is enabled, which means only for orders that are not cancelled.
        BenefitOrderActionRow(
            title = stringResource(StringResIds.free_benefit_detail_coupon_dialog_title),
            value = stringResource(
                if (isCancelled) {
                    StringResIds.free_benefit_order_detail_coupon_code_expired
                } else {
                    StringResIds.free_benefit_detail_action_view_code
                },
            ),
            enabled = !isCancelled,
            onValueClick = {
                FreeBenefitCountly.viewRedemptionCode(
                    "concierge:freeBenefitOrder",
                    response.couponId.orEmpty(),
                )
                onAction(BenefitOrderDetailEvent.OnViewCouponCodeClicked)
            },
        )
        if (showLocationAction) {
            BenefitOrderActionRow(
                title = stringResource(StringResIds.free_benefit_detail_location),
                value = stringResource(StringResIds.free_benefit_detail_location_view_all),
                onValueClick = { onAction(BenefitOrderDetailEvent.OnLocationClicked) },
            )
        }
    }
}

/**
 * Booking fields in a fixed order: SKU, store, date, user name, phone, contact time and remark.
 * Null fields become empty strings instead of hiding their rows; only the SKU row can hide itself.
 */
@Composable
private fun BenefitOrderFieldTable(
    response: QueryFreeBenefitOrderDetailResponse,
    phoneNoVisible: Boolean,
    onAction: (BenefitOrderDetailEvent) -> Unit,
    onRemarkClick: (String) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        BenefitOrderSkuRow(response)
        RRKeyValueRow(
            key = stringResource(StringResIds.free_benefit_order_detail_booking_store),
            value = response.location.orEmpty(),
        )
        RRKeyValueRow(
            key = stringResource(StringResIds.free_benefit_order_detail_booking_date),
            value = response.bookingDate.orEmpty(),
        )
        RRKeyValueRow(
            key = stringResource(StringResIds.free_benefit_order_detail_user_name),
            value = response.userName.orEmpty(),
        )
        BenefitOrderPhoneRow(
            phoneNo = response.phoneNo.orEmpty(),
            phoneNoVisible = phoneNoVisible,
            onAction = onAction,
        )
        RRKeyValueRow(
            key = stringResource(StringResIds.free_benefit_order_detail_contact_time),
            value = response.contactTime.orEmpty(),
        )
        BenefitOrderRemarkRow(
            remark = response.remark.orEmpty(),
            onRemarkClick = onRemarkClick,
        )
    }
}

/**
 * The SKU title is used as the row's key, so both title and name must be non-blank; if either is
 * missing the row is left out.
 */
@Composable
private fun BenefitOrderSkuRow(response: QueryFreeBenefitOrderDetailResponse) {
    val title = response.skuTitle.orEmpty()
    val name = response.skuName.orEmpty()
    if (title.isBlank() || name.isBlank()) return

    RRKeyValueRow(
        key = title,
        value = name,
    )
}

/**
 * Shows the raw number when phoneNoVisible is true and the result of security() otherwise. The eye
 * icon reflects the current mode, and each tap only sends OnPhoneNoVisibilityClicked; the change
 * of mode must come back through phoneNoVisible.
 */
@Composable
private fun BenefitOrderPhoneRow(
    phoneNo: String,
    phoneNoVisible: Boolean,
    onAction: (BenefitOrderDetailEvent) -> Unit,
) {
    val displayPhone = if (phoneNoVisible) phoneNo else phoneNo.security()
    val iconRes = if (phoneNoVisible) {
        DrawableIds.rr_ic_eye_on
    } else {
        DrawableIds.rr_ic_eye_off
    }
    RRKeyValueRow(
        key = stringResource(StringResIds.free_benefit_order_detail_phone_no),
        value = displayPhone,
        content = {
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.clickable {
                    onAction(BenefitOrderDetailEvent.OnPhoneNoVisibilityClicked)
                },
                tint = WhispersTheme.colors.white,
            )
        },
    )
}

@Composable
private fun BenefitOrderRemarkRow(
    remark: String,
    onRemarkClick: (String) -> Unit,
) {
    // Long remarks are shown on one line and open the full text on click.
    val isCollapsed = remark.length >= REMARK_COLLAPSED_LENGTH
    // The click action exists only for collapsed remarks. It passes the full remark text, which
    // the view model turns into the bottom sheet's content.
    val onRemarkAction: (() -> Unit)? = if (isCollapsed) {
        { onRemarkClick(remark) }
    } else {
        null
    }
    // The arrow icon depends on the same action, so short remarks get neither an arrow nor a click
    // target.
    val trailingIcon: (@Composable RowScope.() -> Unit)? = if (onRemarkAction != null) {
        {
            Icon(
                painter = painterResource(DrawableResources3.rr_ic_arrow_redirection),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .clickable(onClick = onRemarkAction),
                tint = WhispersTheme.colors.white,
            )
        }
    } else {
        null
    }
    // The line limit is 1 for collapsed remarks and Int.MAX_VALUE otherwise, passed with ellipsis
    // overflow and the click action.
    RRKeyValueRow(
        key = stringResource(StringResIds.free_benefit_order_detail_remark),
        value = remark,
        config = RRKeyValueRowValueConfig(
            if (isCollapsed) 1 else Int.MAX_VALUE,
            TextOverflow.Ellipsis,
            onRemarkAction,
        ),
        content = trailingIcon,
    )
}

/**
 * Bottom sheet showing the remark heading centred above the full remark text, with a trailing 14dp
 * spacer. Its content lambda ignores the parameter the sheet passes in.
 */
@Composable
private fun BenefitOrderRemarkBottomSheet(
    state: HazeState,
    content: String,
    onDismiss: () -> Unit,
) {
    RRBottomSheet(
        state = state,
        onDismiss = onDismiss,
        content = { _ ->
            Text(
                text = stringResource(StringResIds.free_benefit_order_detail_remark),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 40.dp),
                color = WhispersTheme.colors.white,
                textAlign = TextAlign.Center,
                style = WhispersTheme.typography.title2Regular,
            )
            Text(
                text = content,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 40.dp, vertical = 32.dp),
                color = WhispersTheme.colors.lightGrey,
                style = WhispersTheme.typography.title3Regular,
            )
            Spacer(modifier = Modifier.height(14.dp))
        },
    )
}

/**
 * Row with a fixed 80dp grey title and a right-aligned, single-line value that acts as the button.
 * When disabled, the value drops to half opacity and its clickable is turned off, so onValueClick
 * cannot fire.
 */
@Composable
private fun BenefitOrderActionRow(
    title: String,
    value: String,
    enabled: Boolean = true,
    onValueClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 25.dp, vertical = 18.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = title,
            modifier = Modifier
                .height(24.dp)
                .width(80.dp),
            color = WhispersTheme.colors.grey,
            style = WhispersTheme.typography.body2Regular,
        )
        Text(
            text = value,
            modifier = Modifier
                .weight(1f)
                .alpha(if (enabled) 1f else 0.5f)
                .clickable(
                    enabled = enabled,
                    onClick = onValueClick,
                ),
            color = WhispersTheme.colors.primary,
            textAlign = TextAlign.End,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = WhispersTheme.typography.btn2Regular,
        )
    }
}

/**
 * Formats value into the string resource given by title. A blank value skips the line entirely.
 */
@Composable
private fun MetaText(
    @StringRes title: Int,
    value: String,
) {
    if (value.isBlank()) return

    Text(
        text = stringResource(title, value),
        modifier = Modifier.fillMaxWidth(),
        color = WhispersTheme.colors.grey,
        style = WhispersTheme.typography.body2Regular,
    )
}

/**
 * CODE variant with an accepted order; previewDetail leaves every booking field null.
 */
@Composable
private fun BenefitCodeOrderDetailScreenPreview() {
    BenefitOrderDetailScreen(
        state = BenefitOrderDetailUiState(
            viewStatus = ViewLoadStatus.SUCCESS,
            detail = previewDetail(
                couponType = FreeBenefitCouponType.CODE,
                status = FreeBenefitOrderStatus.R_ACCEPTED,
            ),
        ),
        onAction = {},
    )
}

/**
 * QR variant, for which BenefitOrderTable draws no table.
 */
@Composable
private fun BenefitQROrderDetailScreenPreview() {
    BenefitOrderDetailScreen(
        state = BenefitOrderDetailUiState(
            viewStatus = ViewLoadStatus.SUCCESS,
            detail = previewDetail(
                couponType = FreeBenefitCouponType.QR,
                status = FreeBenefitOrderStatus.R_ACCEPTED,
            ),
        ),
        onAction = {},
    )
}

/**
 * BOOKING variant that fills the booking fields, exercising the field table, the phone row and the
 * remark row.
 */
@Composable
private fun BenefitOrderDetailScreenPreview() {
    BenefitOrderDetailScreen(
        state = BenefitOrderDetailUiState(
            viewStatus = ViewLoadStatus.SUCCESS,
            detail = previewDetail(
                couponType = FreeBenefitCouponType.BOOKING,
                status = FreeBenefitOrderStatus.FOLLOWED,
                bookingDate = "2026年10月16日",
                location = "上海北外滩W酒店",
                phoneNo = "182****1234",
                userName = "李xx",
                remark = "使用有效期至 2026.7.22 23:59",
            ),
        ),
        onAction = {},
    )
}

/**
 * Builds a sample response with a fixed id, name, description, status text, times and
 * SHOW_URL_ONLY location mode. Only the type, the status and the optional booking fields vary, and
 * the booking fields default to null.
 */
private fun previewDetail(
    couponType: FreeBenefitCouponType,
    status: FreeBenefitOrderStatus,
    bookingDate: String? = null,
    location: String? = null,
    phoneNo: String? = null,
    userName: String? = null,
    remark: String? = null,
): QueryFreeBenefitOrderDetailResponse {
    return QueryFreeBenefitOrderDetailResponse(
        dragonPassOrderId = "1234567899",
        couponType = couponType,
        couponName = "免费下午茶&自助餐",
        benefitDesc = "此权益可用于预约线下服务中心的单次专属接送或车辆深度检测服务。请提前24小时联系您的礼宾专员进行预约。权益条款：请至少提前15个工作日通过示例 APP在线预订或致电示例品牌车主礼宾热线预约。",
        status = status,
        statusDesc = "专享礼宾正在竭诚为您服务",
        locationMode = FreeBenefitLocationMode.SHOW_URL_ONLY,
        bookingDate = bookingDate,
        location = location,
        remark = remark,
        phoneNo = phoneNo,
        userName = userName,
        orderCreateTime = "2022-03-07 12:30:00",
        orderUpdateTime = "2022-03-07 12:30:00",
    )
}
