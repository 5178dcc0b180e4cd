/*
 * Renders the free-benefit coupon detail page in Compose and connects it to
 * BenefitDetailViewModel. The entry composable collects the view model's state and sends the
 * page-entered event for the coupon id. It also records analytics views, toggles the host
 * activity's loading dialog and passes one-shot UI actions to handleBenefitDetailUiAction. The
 * stateless screen picks its body by load status and lays out the scrollable coupon fields above a
 * pinned bottom action bar. It stacks dialogs and bottom sheets inside a scaffold whose top bar
 * blurs as the page scrolls. User input goes back up as BenefitDetailEvent values through onEvent,
 * and click analytics are recorded in the view before the event is sent.
 */
package com.dordarex.whisperschina.feature.freebenefit.benefit_detail

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.dordarex.whisperschina.core.base.BaseActivity
import com.dordarex.whisperschina.core.base.ViewLoadStatus
import com.dordarex.whisperschina.core.base.baseview.ComposeEmptyView
import com.dordarex.whisperschina.core.base.baseview.ComposeErrorView
import com.dordarex.whisperschina.core.base.glide.PlaceholderType
import com.dordarex.whisperschina.core.base.widget.RRAsyncImage
import com.dordarex.whisperschina.datatracking.FreeBenefitCountly
import com.dordarex.whisperschina.service.wcontentcs.model.FreeBenefitCouponStatus
import com.dordarex.whisperschina.service.wcontentcs.model.FreeBenefitLocationMode
import com.dordarex.whisperschina.service.wcontentcs.model.QueryFreeBenefitCouponDetailResponse
import com.dordarex.whisperschina.uikit.compose.button.RRPrimaryButton
import com.dordarex.whisperschina.uikit.compose.button.RRPrimaryButtonV2
import com.dordarex.whisperschina.uikit.compose.button.RRSecondaryButton
import com.dordarex.whisperschina.uikit.compose.button.RRTextButton
import com.dordarex.whisperschina.uikit.compose.dialog.RRModalDialog
import com.dordarex.whisperschina.uikit.compose.modifier.verticalGradient
import com.dordarex.whisperschina.uikit.compose.scaffold.RRBlurTopBarScaffold
import com.dordarex.whisperschina.uikit.compose.theme.WhispersPreview
import com.dordarex.whisperschina.uikit.compose.theme.WhispersTheme
import com.dordarex.whisperschina.uikit.compose.toolbar.RRNavigationBar
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.HazeStyle
import dev.chrisbanes.haze.HazeTint
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.compose.koinViewModel
import unnamed.StringResIds2

/**
 * Compose aspectRatio takes width over height, so the cover is taller than wide: a 360dp-wide
 * screen gives a 480dp-tall cover.
 */
private val COVER_ASPECT_RATIO = 3f / 4f
/**
 * Height of the gradient strip laid over the bottom of the cover image, measured up from the
 * cover's bottom edge.
 */
private val COVER_OVERLAY_HEIGHT = 200.dp
private val FIELD_VERTICAL_PADDING = 12.dp
private val FIELD_TEXT_SPACING = 4.dp
/**
 * Bottom action bar metrics: 40dp side insets, 44dp buttons, 24dp between the buttons and the
 * helper text, and 16dp between two buttons placed side by side.
 */
private val BOTTOM_ACTION_HORIZONTAL_PADDING = 40.dp
private val BOTTOM_ACTION_TOP_PADDING = 24.dp
private val BOTTOM_ACTION_BUTTON_HEIGHT = 44.dp
private val BOTTOM_ACTION_CONTENT_SPACING = 24.dp
private val BOTTOM_ACTION_PARALLEL_SPACING = 16.dp

/**
 * Stateful entry point for one coupon. It owns the view model and all side effects, and passes
 * only state and the event callback to the stateless screen. The three host callbacks are not used
 * here directly; they are handed on to handleBenefitDetailUiAction for each action the view model
 * emits.
 */
@Composable
fun BenefitDetailScreenEntry(
    navController: NavController,
    couponId: String,
    entrance: String?,
    acceptConciergeTermsBeforeAction: (Activity, () -> Unit) -> Unit,
    onChatItemClick: (QueryFreeBenefitCouponDetailResponse?) -> Unit,
    openExternalUrl: (String) -> Unit,
    viewModel: BenefitDetailViewModel = koinViewModel()
) {
    // Reading .value here makes the entry recompose on every new state, and collection stops while
    // the lifecycle is below STARTED.
    val state = viewModel.state.collectAsStateWithLifecycle().value
    val activity = LocalActivity.current
    // Null when the host activity is not a BaseActivity; the loading dialog calls below are then
    // skipped through the safe calls.
    val baseActivity = activity as? BaseActivity
    // Keyed on couponId, so the load event is sent once per coupon id rather than on every
    // recomposition, and again if the id changes.
    LaunchedEffect(couponId) {
        viewModel.onEvent(BenefitDetailEvent.OnPageEntered(couponId))
    }
    // Any change in these keys re-runs the effect, so the detail view is recorded again. For
    // example, a status change from claimable to claimed after a SUCCESS reload logs a second
    // view. Missing fields are sent as empty strings.
    LaunchedEffect(
        state.viewStatus,
        state.detail?.couponType,
        state.detail?.couponStatus,
        state.detail?.couponId,
        entrance
    ) {
        if (state.viewStatus == ViewLoadStatus.SUCCESS) {
            FreeBenefitCountly.showFreeBenefitDetailView(
                entrance.orEmpty(),
                state.detail?.couponType?.name.orEmpty(),
                state.detail?.couponStatus?.name.orEmpty(),
                state.detail?.couponId.orEmpty()
            ).record()
        }
    }
    // This also runs on first composition, so a page that starts with loading false calls
    // setLoadingDialogFinish once before any dialog was shown.
    LaunchedEffect(state.loading) {
        if (state.loading) {
            baseActivity?.showLoadingDialog()
        } else {
            baseActivity?.setLoadingDialogFinish()
        }
    }
    // The Unit key keeps a single collector for the lifetime of the entry. collectLatest cancels a
    // still-running handler call if the next action arrives before it returns.
    LaunchedEffect(Unit) {
        viewModel.uiActionFlow.collectLatest { action ->
            handleBenefitDetailUiAction(
                action = action,
                navController = navController,
                onChatItemClick = onChatItemClick,
                activity = activity,
                openExternalUrl = openExternalUrl,
                acceptConciergeTermsBeforeAction = acceptConciergeTermsBeforeAction,
                viewModel = viewModel
            )
        }
    }

    BenefitDetailScreen(
        state = state,
        onEvent = viewModel::onEvent
    )
}

/**
 * Stateless screen: derives whether content is shown and how strongly the top bar blurs, then
 * places the body and the overlays in the blur scaffold. All input leaves through onEvent.
 */
@Composable
private fun BenefitDetailScreen(
    state: BenefitDetailUiState,
    onEvent: (BenefitDetailEvent) -> Unit
) {
    val detail = state.detail
    val showContent = state.viewStatus == ViewLoadStatus.SUCCESS
    val scrollState = rememberScrollState()
    // Full top-bar height in pixels: the status bar inset plus the theme's bar height. For
    // example, at density 3 a 24dp inset plus a 56dp bar gives 240px.
    val topBarHeightPx = with(LocalDensity.current) {
        (WindowInsets
            .statusBars
            .asPaddingValues()
            .calculateTopPadding() + WhispersTheme.spacings.topBarHeight)
            .toPx()
    }
    // derivedStateOf re-evaluates on each scroll change but only notifies readers when the alpha
    // itself changes. Once alpha reaches 1, further scrolling stops recomposing this screen. The
    // remember keys rebuild it when visibility, scroll state or bar height change.
    val blurAlpha = remember(showContent, scrollState, topBarHeightPx) {
        derivedStateOf {
            calculateTopBarBlurAlpha(
                showBlur = showContent,
                topBarHeightPx = topBarHeightPx,
                scrollValue = scrollState.value
            )
        }
    }

    // The scaffold hands its HazeState to the content lambda. The body and the overlays share it,
    // so dialogs can blur the page beneath them.
    RRBlurTopBarScaffold(
        topBarContent = {
            BenefitDetailTopBar(
                showTitle = showContent,
                onBack = {
                    onEvent(BenefitDetailEvent.OnBackClicked)
                }
            )
        },
        blurEnabled = showContent,
        blurAlpha = blurAlpha.value,
        blurStyle = HazeStyle(
            tints = listOf(
                HazeTint(
                    color = WhispersTheme.colors.blurAlpha25,
                    blendMode = BlendMode.SrcOver
                )
            ),
            blurRadius = 30.dp
        )
    ) { hazeState ->
        BenefitDetailStatusContent(
            state = state,
            detail = detail,
            onEvent = onEvent,
            scrollState = scrollState
        )
        // Composed after the body so the overlays sit above it within the same scaffold content.
        BenefitDetailOverlays(
            state = state,
            hazeState = hazeState,
            onEvent = onEvent
        )
    }
}

// The top bar blur fades in over the first top-bar height of scrolling.
private fun calculateTopBarBlurAlpha(showBlur: Boolean, topBarHeightPx: Float, scrollValue: Int): Float {
    // Returns 0 when content is hidden, and guards against dividing by a zero or negative bar
    // height.
    if (!showBlur || topBarHeightPx <= 0f) return 0f
    // Scroll offset as a fraction of the bar height, clamped to 0..1. With a 240px bar, 120px
    // scrolled gives 0.5, and 300px gives 1.25, which is clamped to 1.
    return (scrollValue / topBarHeightPx).coerceIn(0f, 1f)
}

/**
 * Chooses the page body from viewStatus. Every branch fills the area below the top bar, and IDLE
 * leaves it empty.
 */
@Composable
private fun BenefitDetailStatusContent(
    state: BenefitDetailUiState,
    detail: QueryFreeBenefitCouponDetailResponse?,
    onEvent: (BenefitDetailEvent) -> Unit,
    scrollState: ScrollState
) {
    when (state.viewStatus) {
        ViewLoadStatus.SUCCESS -> {
            // Passes the bottom action state separately from the detail. BenefitDetailContent
            // draws nothing when detail is null, even with SUCCESS status.
            BenefitDetailContent(
                modifier = Modifier.fillMaxSize(),
                state = state.bottomAction,
                detail = detail,
                onEvent = onEvent,
                scrollState = scrollState
            )
        }

        ViewLoadStatus.ERROR -> {
            // When the state carries no exception, the error message is wrapped in a new
            // Exception, with an empty message if that text is null too.
            ComposeErrorView(
                modifier = Modifier.fillMaxSize(),
                exception = state.exception ?: Exception(state.error.orEmpty()),
                reloadCall = {
                    onEvent(BenefitDetailEvent.OnRetryClicked)
                }
            )
        }

        // EMPTY uses the inactive-benefit title and text from resources; no retry action is
        // offered.
        ViewLoadStatus.EMPTY -> {
            ComposeEmptyView(
                modifier = Modifier.fillMaxSize(),
                title = StringResIds2.free_benefit_detail_inactive_empty_title,
                description = StringResIds2.free_benefit_detail_inactive_empty_content
            )
        }

        // Only the top bar shows while idle, with an empty title and blur turned off.
        ViewLoadStatus.IDLE -> Unit
    }
}

/**
 * Each overlay is driven by its own state field and shown independently, so more than one can be
 * composed at once if the state sets several. Every dismissal is reported as an event and never
 * hidden locally.
 */
@Composable
private fun BenefitDetailOverlays(
    state: BenefitDetailUiState,
    hazeState: HazeState,
    onEvent: (BenefitDetailEvent) -> Unit
) {
    if (state.openExternalDialog) {
        // The dismiss callback and the trailing lambda both send the same dismissed event, so
        // either route closes the dialog through the same state change.
        RRModalDialog(
            state = hazeState,
            onDismiss = {
                onEvent(BenefitDetailEvent.OnOpenExternalDialogDismissed)
            },
            titleRes = StringResIds2.free_benefit_detail_open_other_app_popup_title,
            bodyRes = StringResIds2.free_benefit_detail_open_other_app_popup_description,
            primaryButtonText = StringResIds2.free_benefit_detail_open_other_app_popup_confirm_button_title,
            textButtonText = StringResIds2.free_benefit_detail_open_other_app_popup_cancel_button_title,
            dismissable = true,
            onPrimaryClick = {
                onEvent(BenefitDetailEvent.OnOpenExternalDialogConfirmed)
            }
        ) {
            onEvent(BenefitDetailEvent.OnOpenExternalDialogDismissed)
        }
    }

    // it is the claim-success sheet state; the sheet exists only while this field is non-null.
    state.claimSuccessBottomSheet?.let {
        val type = state.detail?.couponType
        val couponId = state.detail?.couponId
        // Records the popup view once for each distinct sheet state and coupon, not on each
        // recomposition. The name and id are read from state.detail.
        LaunchedEffect(it, type, couponId) {
            FreeBenefitCountly.showFreeBenefitClaimSuccessPopupView(
                state.detail?.couponType?.name.orEmpty(),
                state.detail?.couponId.orEmpty()
            ).record()
        }
        // The callbacks are crossed relative to their names. onDismiss sends
        // OnClaimSuccessPrimaryClicked with the sheet's primary action, and onConfirm sends
        // OnClaimSuccessBottomSheetDismissed.
        BenefitClaimSuccessBottomSheet(
            hazeState = hazeState,
            sheetState = it,
            onDismiss = {
                if (it.primaryAction == BenefitActionClick.BookNow) {
                    // Booking analytics fire on this path only when the primary action is BookNow.
                    // The source tag separates the popup from the detail-page button.
                    FreeBenefitCountly.openBookingForm(
                        "concierge:freeBenefitClaimSuccessPopup",
                        state.detail?.couponId.orEmpty()
                    )
                }
                onEvent(
                    BenefitDetailEvent.OnClaimSuccessPrimaryClicked(
                        action = it.primaryAction
                    )
                )
            },
            onConfirm = {
                onEvent(BenefitDetailEvent.OnClaimSuccessBottomSheetDismissed)
            }
        )
    }

    state.redemptionCodeBottomSheet?.let {
        // Re-records the redemption-code view whenever the sheet state object changes, not only
        // when it first appears.
        LaunchedEffect(it, it.couponId) {
            FreeBenefitCountly.showFreeBenefitRedemptionCodeView(
                it.couponId
            ).record()
        }
        BenefitRedemptionCodeBottomSheet(
            hazeState = hazeState,
            codeState = it,
            onDismiss = {
                onEvent(BenefitDetailEvent.OnRedemptionCodeBottomSheetDismissed)
            }
        )
    }

    state.qrCodeDialog?.let {
        // Keyed on couponId alone, so refreshes that replace the dialog state for the same coupon
        // do not log another view.
        LaunchedEffect(it.couponId) {
            FreeBenefitCountly.showFreeBenefitQrCodeView(
                it.couponId
            ).record()
        }
        BenefitQRCodeBottomSheet(
            state = hazeState,
            dialogState = it,
            onRefresh = { trigger ->
                if (trigger == BenefitQrCodeRefreshTrigger.Manual && it.isRefreshFailed) {
                    FreeBenefitCountly.retryLoadQrCode(
                        it.couponId
                    )
                }
                onEvent(BenefitDetailEvent.OnQrCodeDialogRefreshRequested(trigger))
            },
            onDismiss = {
                onEvent(BenefitDetailEvent.OnQrCodeDialogDismissed)
            }
        )
    }
}

/**
 * Top bar with a vertical gradient behind the navigation bar, so the back button stays visible
 * over the cover image before the blur fades in.
 */
@Composable
private fun BenefitDetailTopBar(showTitle: Boolean, onBack: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .verticalGradient(
                listOf(
                    Color(0x9925132F),
                    Color(0x593F3445),
                    Color(0x00544F57)
                )
            ),
        contentAlignment = Alignment.TopStart
    ) {
        RRNavigationBar(
            title = resolveTopBarTitle(showTitle),
            onBack = onBack
        )
    }
}

/**
 * Composable because stringResource must run during composition. The title stays blank until
 * content has loaded.
 */
@Composable
private fun resolveTopBarTitle(showTitle: Boolean): String {
    if (!showTitle) return ""
    return stringResource(StringResIds2.free_benefit_detail_title)
}

/**
 * Splits the page into a weighted scrolling area and a bottom action bar below it, so the actions
 * stay pinned while the fields scroll. Button clicks are logged to analytics here before being
 * passed on as events.
 */
@Composable
private fun BenefitDetailContent(
    state: BenefitBottomActionState?,
    detail: QueryFreeBenefitCouponDetailResponse?,
    onEvent: (BenefitDetailEvent) -> Unit,
    scrollState: ScrollState,
    modifier: Modifier = Modifier
) {
    // With no detail nothing is drawn, including the bottom actions.
    detail ?: return
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(WhispersTheme.colors.black)
    ) {
        // weight(1f) gives the scroll area whatever height the bottom bar leaves. The hoisted
        // scrollState also drives the top-bar blur alpha.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(scrollState)
        ) {
            BenefitDetailCover(detail = detail)
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 32.dp,
                        end = 32.dp,
                        bottom = 24.dp
                    )
            ) {
                // Sections with blank values hide themselves, so missing server fields collapse
                // without leaving gaps or empty labels.
                BenefitNameSection(name = detail.couponName.orEmpty())
                // The validity label comes from the response, while the other labels come from
                // string resources.
                DetailField(
                    label = detail.validTimeTitle.orEmpty(),
                    value = detail.validTime.orEmpty()
                )
                DetailField(
                    label = stringResource(StringResIds2.free_benefit_detail_benefit_desc),
                    value = detail.benefitDesc.orEmpty()
                )
                // The location row appears for every location mode except HIDDEN; tapping it only
                // sends an event.
                if (detail.locationMode != FreeBenefitLocationMode.HIDDEN) {
                    LocationRow(
                        onClick = {
                            onEvent(BenefitDetailEvent.OnLocationClicked)
                        }
                    )
                }
                DetailField(
                    label = stringResource(StringResIds2.free_benefit_detail_usage_rule),
                    value = detail.usageRule.orEmpty()
                )
            }
        }
        // Each known action logs its analytics event with the detail-page source tag before
        // OnActionClicked is sent. Other actions are sent without logging. ViewOrder reports the
        // order id, while the other three report the coupon id.
        BenefitBottomAction(
            state = state,
            onAction = { action ->
                when (action) {
                    BenefitActionClick.ViewOrder -> FreeBenefitCountly.openBenefitOrder(
                        "concierge:freeBenefitDetail",
                        detail.dragonPassOrderId.orEmpty()
                    )

                    BenefitActionClick.ViewCouponCode -> FreeBenefitCountly.viewRedemptionCode(
                        "concierge:freeBenefitDetail",
                        detail.couponId.orEmpty()
                    )

                    BenefitActionClick.ViewQrCode -> FreeBenefitCountly.viewQrCode(
                        "concierge:freeBenefitDetail",
                        detail.couponId.orEmpty()
                    )

                    BenefitActionClick.BookNow -> FreeBenefitCountly.openBookingForm(
                        "concierge:freeBenefitDetail",
                        detail.couponId.orEmpty()
                    )

                    else -> Unit
                }
                onEvent(BenefitDetailEvent.OnActionClicked(action))
            }
        )
    }
}

/**
 * Draws nothing when the state has no bottom action. The bottom padding comes from the theme's
 * safety spacing so the buttons clear the system navigation area.
 */
@Composable
private fun BenefitBottomAction(
    state: BenefitBottomActionState?,
    onAction: (BenefitActionClick) -> Unit,
    modifier: Modifier = Modifier
) {
    state ?: return
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(WhispersTheme.colors.black)
            .padding(
                start = BOTTOM_ACTION_HORIZONTAL_PADDING,
                top = BOTTOM_ACTION_TOP_PADDING,
                end = BOTTOM_ACTION_HORIZONTAL_PADDING,
                bottom = WhispersTheme.spacings.bottomSafetyPadding
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(BOTTOM_ACTION_CONTENT_SPACING)
        ) {
            BenefitActionButtons(state = state, onAction = onAction)
            // Helper text is shown only when it is present and not blank.
            state.helperText?.takeIf { it.isNotBlank() }?.let {
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = it,
                    style = WhispersTheme.typography.body1Regular,
                    color = WhispersTheme.colors.grey,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

/**
 * With no secondary button, the primary one fills the width. Otherwise both share the row equally,
 * secondary on the left and primary on the right.
 */
@Composable
private fun BenefitActionButtons(
    state: BenefitBottomActionState,
    onAction: (BenefitActionClick) -> Unit
) {
    if (state.secondaryButton == null) {
        BenefitActionButton(
            modifier = Modifier
                .fillMaxWidth()
                .height(BOTTOM_ACTION_BUTTON_HEIGHT),
            state = state.primaryButton,
            onAction = onAction
        )
        // Returns so the single-button case does not also fall into the two-button Row.
        return
    }
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(BOTTOM_ACTION_PARALLEL_SPACING),
        verticalAlignment = Alignment.Top
    ) {
        state.secondaryButton?.let {
            BenefitActionButton(
                modifier = Modifier
                    .weight(1f)
                    .height(BOTTOM_ACTION_BUTTON_HEIGHT),
                state = it,
                onAction = onAction
            )
        }
        BenefitActionButton(
            modifier = Modifier
                .weight(1f)
                .height(BOTTOM_ACTION_BUTTON_HEIGHT),
            state = state.primaryButton,
            onAction = onAction
        )
    }
}

/**
 * Maps the button style to a component; all three read their label from a string resource id.
 */
@Composable
private fun BenefitActionButton(
    state: BenefitActionButtonState,
    modifier: Modifier = Modifier,
    onAction: (BenefitActionClick) -> Unit
) {
    when (state.style) {
        BenefitActionButtonStyle.Primary -> {
            RRPrimaryButton(
                text = stringResource(state.textRes),
                modifier = modifier,
                enabled = state.enabled,
                onClick = {
                    onAction(state.action)
                }
            )
        }

        BenefitActionButtonStyle.Secondary -> {
            RRSecondaryButton(
                text = stringResource(state.textRes),
                modifier = modifier,
                enabled = state.enabled,
                onClick = {
                    onAction(state.action)
                }
            )
        }

        // The Disabled style ignores state.enabled, is always drawn disabled, and its empty click
        // handler never reaches onAction.
        BenefitActionButtonStyle.Disabled -> {
            RRPrimaryButtonV2(
                text = stringResource(state.textRes),
                modifier = modifier,
                onClick = {},
                isButtonEnable = false
            )
        }
    }
}

/**
 * Crops the cover image to fill the fixed-ratio box. A gradient from transparent to black over its
 * lower part blends the image into the black page background behind the fields.
 */
@Composable
private fun BenefitDetailCover(detail: QueryFreeBenefitCouponDetailResponse) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(COVER_ASPECT_RATIO)
    ) {
        RRAsyncImage(
            modifier = Modifier.fillMaxSize(),
            url = detail.couponImageUrl,
            contentScale = ContentScale.Crop,
            placeholderType = PlaceholderType.TypeCenterMax
        )
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .height(COVER_OVERLAY_HEIGHT)
                .background(
                    brush = Brush.verticalGradient(
                        colors = listOf(
                            WhispersTheme.colors.transparency,
                            WhispersTheme.colors.black
                        )
                    )
                )
        )
    }
}

/**
 * Skipped entirely when the name is blank; the label text comes from resources and the name is
 * shown in the larger title style.
 */
@Composable
private fun BenefitNameSection(name: String) {
    if (name.isBlank()) return
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = FIELD_VERTICAL_PADDING),
        verticalArrangement = Arrangement.spacedBy(FIELD_TEXT_SPACING)
    ) {
        Text(
            text = stringResource(StringResIds2.free_benefit_detail_name),
            style = WhispersTheme.typography.body1Regular,
            color = WhispersTheme.colors.grey
        )
        Text(
            text = name,
            style = WhispersTheme.typography.title1Light,
            color = WhispersTheme.colors.white
        )
    }
}

/**
 * Hidden when the value is blank, even if a label is given; a blank label with a value still shows
 * the value.
 */
@Composable
private fun DetailField(
    label: String,
    value: String,
    modifier: Modifier = Modifier
) {
    if (value.isBlank()) return
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = FIELD_VERTICAL_PADDING),
        verticalArrangement = Arrangement.spacedBy(FIELD_TEXT_SPACING)
    ) {
        Text(
            text = label,
            style = WhispersTheme.typography.body1Regular,
            color = WhispersTheme.colors.grey
        )
        Text(
            text = value,
            style = WhispersTheme.typography.body1Regular,
            color = WhispersTheme.colors.white
        )
    }
}

/**
 * The label takes the remaining width and is cut to one ellipsized line, so the view-all text
 * button always keeps its full size.
 */
@Composable
private fun LocationRow(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = FIELD_VERTICAL_PADDING),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(StringResIds2.free_benefit_detail_location),
            modifier = Modifier.weight(1f),
            style = WhispersTheme.typography.body1Regular,
            color = WhispersTheme.colors.grey,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        RRTextButton(
            text = stringResource(StringResIds2.free_benefit_detail_location_view_all),
            onClick = onClick
        )
    }
}

/**
 * Preview of the success state with sample Chinese content and a no-op event handler; no view
 * model or side effects are involved.
 */
@WhispersPreview
@Composable
private fun BenefitDetailScreenPreview() {
    BenefitDetailScreen(
        state = BenefitDetailUiState(
            viewStatus = ViewLoadStatus.SUCCESS,
            detail = QueryFreeBenefitCouponDetailResponse(
                couponName = "免费下午茶&amp;自助餐",
                benefitDesc = "受邀客户可享受专属权益。",
                usageRule = "请在有效期内使用，每张权益券仅限使用一次。",
                locationMode = FreeBenefitLocationMode.SHOW_NATIVE_LIST_SELECTABLE,
                validTime = "有效期至 2026.12.31 23:59",
                validTimeTitle = "领取有效期至",
                couponStatus = FreeBenefitCouponStatus.CLAIMABLE
            )
        ),
        onEvent = {}
    )
}
