/*
 * Renders the booking form for a free benefit and ties it to a view model. The entry composable
 * collects the view model's state and sends the page-entered event for the order. It also records
 * an analytics view when the form loads, mirrors the loading flag into the host activity's loading
 * dialog, and passes one-off UI actions to handleBenefitBookingSubmitUiAction. The stateless
 * screen picks an error, empty or form view from viewStatus and lays the date and SKU picker
 * sheets over it when their state flags are set. Each user interaction becomes a
 * BenefitBookingSubmitEvent sent back through onEvent, so form data lives only in the state.
 * Booking dates stay raw in the state and are formatted only for display.
 */
package com.dordarex.whisperschina.feature.freebenefit.benefit_booking_submit

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController

import com.dordarex.whisperschina.core.base.BaseActivity
import com.dordarex.whisperschina.core.base.ViewLoadStatus
import com.dordarex.whisperschina.core.base.baseview.ComposeEmptyView
import com.dordarex.whisperschina.core.base.baseview.ComposeErrorView
import com.dordarex.whisperschina.core.base.widget.RRAsyncImage
import com.dordarex.whisperschina.datatracking.FreeBenefitCountly
import com.dordarex.whisperschina.uikit.compose.bottomsheet.BottomSheetDismissController
import com.dordarex.whisperschina.uikit.compose.bottomsheet.RRBottomSheet
import com.dordarex.whisperschina.uikit.compose.button.RRPrimaryButtonV2
import com.dordarex.whisperschina.uikit.compose.divider.RRHorizontalDivider
import com.dordarex.whisperschina.uikit.compose.modifier.screenCenteredStateView
import com.dordarex.whisperschina.uikit.compose.scaffold.RRCenterTitleScaffold
import com.dordarex.whisperschina.uikit.compose.text.RRExpandText
import com.dordarex.whisperschina.uikit.compose.text.RRExpandTextActionStyle
import com.dordarex.whisperschina.uikit.compose.text.rrExpandTextConfig
import com.dordarex.whisperschina.uikit.compose.textfield.RRRemarkInputField
import com.dordarex.whisperschina.uikit.compose.theme.WhispersTheme

import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.hazeSource
import dev.chrisbanes.haze.rememberHazeState

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

import kotlinx.coroutines.flow.collectLatest

import org.koin.compose.viewmodel.koinViewModel

import unnamed.DrawableIds2
import unnamed.StringResIds

/**
 * Binds the stateless screen to the view model and the host activity. The view model defaults to a
 * Koin-provided instance, and callers may pass their own, for example in tests. The two callback
 * parameters are not used here; they are only forwarded to the UI action handler.
 */
@Composable
fun BenefitBookingSubmitScreenEntry(
    navController: NavController,
    orderId: String,
    acceptConciergeTermsBeforeAction: (Activity, () -> Unit) -> Unit,
    onShowContactTimeDialog: (hour: Int?, minute: Int?) -> Unit,
    viewModel: BenefitBookingSubmitViewModel = koinViewModel(),
) {
    // Reading .value here recomposes this entry on every state change. collectAsStateWithLifecycle
    // pauses collection while the lifecycle is below STARTED, so no updates arrive while the
    // screen is in the background.
    val state = viewModel.state.collectAsStateWithLifecycle().value
    val activity = LocalActivity.current
    // The safe cast means a host that is not a BaseActivity gets no loading dialog at all; the ?.
    // calls below just do nothing.
    val baseActivity = activity as? BaseActivity

    // Keyed on orderId, so recomposition does not resend the event. It is sent again only when
    // orderId changes or the composition is rebuilt, for example after the activity is recreated
    // while the view model survives.
    LaunchedEffect(orderId) {
        viewModel.onEvent(BenefitBookingSubmitEvent.OnPageEntered(orderId))
    }

    // Restarts whenever viewStatus or couponId changes, so the form view is recorded each time the
    // state enters SUCCESS. For example, ERROR then retry then SUCCESS records once more, and a
    // coupon id change while in SUCCESS records again.
    LaunchedEffect(state.viewStatus, state.couponId) {
        if (state.viewStatus == ViewLoadStatus.SUCCESS) {
            val couponId = state.couponId
            FreeBenefitCountly.showFreeBenefitBookingFormView(
                couponId,
            ).record()
        }
    }

    // Also runs on the first composition. The initial loading = false therefore calls
    // setLoadingDialogFinish once before any dialog has been shown.
    LaunchedEffect(state.loading) {
        if (state.loading) {
            baseActivity?.showLoadingDialog()
        } else {
            baseActivity?.setLoadingDialogFinish()
        }
    }

    // Keyed on Unit, so one collector lives as long as this composition. With collectLatest, a new
    // action cancels the handling of an earlier one if that handling is still suspended.
    LaunchedEffect(Unit) {
        viewModel.uiActionFlow.collectLatest { action ->
            handleBenefitBookingSubmitUiAction(
                action = action,
                navController = navController,
                activity = activity,
                onShowContactTimeDialog = onShowContactTimeDialog,
                acceptConciergeTermsBeforeAction = acceptConciergeTermsBeforeAction,
                viewModel = viewModel,
            )
        }
    }

    // viewModel::onEvent is the only way the stateless screen reaches the view model.
    BenefitBookingSubmitScreen(
        state = state,
        onEvent = viewModel::onEvent,
    )
}

/**
 * Draws from the given state only and reports every interaction through onEvent, which is why the
 * preview can drive it with a plain state and an empty lambda.
 */
@Composable
private fun BenefitBookingSubmitScreen(
    state: BenefitBookingSubmitUiState,
    onEvent: (BenefitBookingSubmitEvent) -> Unit,
) {
    // One haze state is shared: the scaffold content is marked as its source, and both picker
    // sheets receive the same instance, so their haze effects sample the page behind them.
    val hazeState = rememberHazeState()
    // Holds the dismiss controller that RRBottomSheet hands over through onDismissActionReady. The
    // sheet's own close button then dismisses through the sheet instead of changing state
    // directly.
    val datePickerBottomSheetController = remember { mutableStateOf<BottomSheetDismissController?>(null) }

    RRCenterTitleScaffold(
        title = stringResource(StringResIds.free_benefit_booking_submit_title),
        modifier = Modifier
            .fillMaxSize()
            .hazeSource(hazeState),
        onBackClick = { onEvent(BenefitBookingSubmitEvent.OnBackClicked) },
        content = {
            when (state.viewStatus) {
                // When the state carries no exception, the error text is wrapped in a new
                // Exception. A null error gives an empty message.
                ViewLoadStatus.ERROR -> {
                    ComposeErrorView(
                        modifier = Modifier.screenCenteredStateView(),
                        exception = state.exception ?: Exception(state.error.orEmpty()),
                        reloadCall = {
                            onEvent(BenefitBookingSubmitEvent.OnRetryClicked)
                        },
                    )
                }
                // The description is null here, so the empty view shows only the title resource
                // from the state.
                ViewLoadStatus.EMPTY -> {
                    ComposeEmptyView(
                        modifier = Modifier.screenCenteredStateView(),
                        title = state.emptyTitleRes,
                        description = null,
                    )
                }
                // The form is drawn only in SUCCESS. The sheets below sit outside this when, so
                // they are shown whenever their flags are set, whatever viewStatus is.
                ViewLoadStatus.SUCCESS -> {
                    BenefitBookingSubmitContent(
                        state = state,
                        hazeState = hazeState,
                        onEvent = onEvent,
                    )
                }
                // IDLE draws nothing inside the scaffold.
                ViewLoadStatus.IDLE -> Unit
            }

            if (state.showDatePickerBottomSheet) {
                // The effect enters composition when the flag turns true and leaves when it turns
                // false. Each opening of the sheet therefore records once, with the state as it
                // was at that moment.
                LaunchedEffect(state.couponId) {
                    recordFreeBenefitDateSelection(
                        state = state,
                    )
                }

                // Closing from the sheet's button goes through the stored controller, and a
                // dismiss by any path reports OnBookingDateBottomSheetDismissed. A confirmed date
                // is reported separately through OnBookingDateConfirmed.
                RRBottomSheet(
                    state = hazeState,
                    onDismiss = {
                        onEvent(BenefitBookingSubmitEvent.OnBookingDateBottomSheetDismissed)
                    },
                    onDismissActionReady = { controller ->
                        datePickerBottomSheetController.value = controller
                    },
                    content = { _ ->
                        BookingDatePickerBottomSheet(
                            existingBookingDate = state.bookingDate,
                            reservedDates = state.reservedDates,
                            onClose = {
                                datePickerBottomSheetController.value?.dismiss()
                            },
                            onConfirm = { value ->
                                onEvent(BenefitBookingSubmitEvent.OnBookingDateConfirmed(value))
                            },
                        )
                    },
                )
            }

            if (state.showSkuPickerBottomSheet) {
                // The view model owns which SKU is selected. This sheet only receives the current
                // selectedSkuCode and reports a confirmed option or a dismissal.
                SkuPickerBottomSheet(
                    hazeState = hazeState,
                    title = state.skuTitle,
                    skus = state.skuList,
                    selectedSkuCode = state.selectedSkuCode,
                    onDismiss = {
                        onEvent(BenefitBookingSubmitEvent.OnSkuBottomSheetDismissed)
                    },
                    onSkuSelected = { option ->
                        onEvent(BenefitBookingSubmitEvent.OnSkuConfirmed(option))
                    },
                )
            }
        }
    )
}

/**
 * A scrolling form sits above a fixed submit bar. The outer column lets the scroll area take the
 * height left over after the bar is measured.
 */
@Composable
private fun BenefitBookingSubmitContent(
    state: BenefitBookingSubmitUiState,
    hazeState: HazeState,
    onEvent: (BenefitBookingSubmitEvent) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // weight(1f) comes before verticalScroll, so the scroll container gets a bounded height
        // and scrolls instead of pushing the button bar off screen.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(top = 20.dp),
            verticalArrangement = Arrangement.spacedBy(32.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            SubmitCouponHeader(state = state)

            SubmitExpandableInfoText(
                title = stringResource(StringResIds.free_benefit_booking_submit_benefit_desc),
                text = state.benefitDesc,
                modifier = Modifier.padding(horizontal = 24.dp),
                style = RRExpandTextActionStyle.Inline,
            )

            SubmitRequestTable(
                state = state,
                onEvent = onEvent,
                couponId = state.couponId,
            )

            RRHorizontalDivider()

            // Contact time and remark are shown only when the state enables remarks. When
            // disabled, spacedBy adds no gaps for them.
            if (state.remarkEnabled) {
                SubmitContactTimeView(
                    isAnyTime = state.isAnyTime,
                    showTimeValue = state.hasCustomContactTime,
                    timeValue = state.contactTime,
                    hazeState = hazeState,
                    onEvent = onEvent,
                )

                SubmitRemarkField(
                    value = state.remark,
                    onValueChange = { value ->
                        onEvent(BenefitBookingSubmitEvent.OnRemarkChanged(value))
                    },
                    modifier = Modifier.padding(horizontal = 24.dp),
                )
            }

            SubmitExpandableInfoText(
                title = stringResource(StringResIds.free_benefit_booking_submit_booking_notice),
                text = state.bookingNotice,
                modifier = Modifier.padding(horizontal = 24.dp),
                style = RRExpandTextActionStyle.BelowLine,
            )

            // Extra bottom room after the last section, on top of the 32dp gaps, before the scroll
            // area ends at the button bar.
            Spacer(modifier = Modifier.height(54.dp))
        }

        // The bar sits outside the scrolling column, so the submit button stays visible. Its
        // bottom padding comes from the theme's safety padding, not a fixed value.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(WhispersTheme.colors.black)
                .padding(
                    start = 40.dp,
                    top = 24.dp,
                    end = 40.dp,
                    bottom = WhispersTheme.spacings.bottomSafetyPadding,
                ),
            contentAlignment = Alignment.TopStart,
        ) {
            // The button's enabled state comes straight from state.submitEnabled; no input checks
            // are made here.
            RRPrimaryButtonV2(
                text = stringResource(StringResIds.free_benefit_booking_submit_button),
                modifier = Modifier.fillMaxWidth(),
                isButtonEnable = state.submitEnabled,
                onClick = {
                    onEvent(BenefitBookingSubmitEvent.OnSubmitClicked)
                },
            )
        }
    }
}

/**
 * Preview with a SUCCESS state and long texts, for checking the expandable sections and the remark
 * area.
 */
@Preview(showBackground = true)
@Composable
private fun BenefitBookingSubmitScreenPreview() {
    // Fields not given here keep their constructor defaults.
    val state = BenefitBookingSubmitUiState(
        viewStatus = ViewLoadStatus.SUCCESS,
        couponName = "免费下午茶&自助餐",
        validTime = "使用有效期至 2026.12.31 23:59",
        benefitDesc = "此权益可用于预约线下服务中心的单次专属接送或车辆深度检测服务。" +
            "请提前24小时联系您的礼宾专员进行预约。" +
            "此权益可用于预约线下服务中心的单次专属接送或车辆深度检",
        bookingNotice = "权益条款：请至少提前15个工作日通过EXAMPLE APP在线预订或致电示例品牌车主礼宾热线预约，下单后请留意座机回电，以便我们与您取得联络。下单后请留意座机回电，以便我们与您取得联络。",
        remarkEnabled = true,
        userName = "李xx",
        phoneNo = "13900000000",
    )
    BenefitBookingSubmitScreen(
        state = state,
        onEvent = {},
    )
}

/**
 * Shared clickable row: a grey label in a fixed 80dp column and a right-aligned value column.
 * clickable comes before padding, so the touch area includes the 24dp and 18dp padding. A null
 * valueColor means white. With a non-blank hint, the row aligns to the top so the label lines up
 * with the value, not with the middle of value plus hint.
 */
@Composable
private fun SubmitFieldRow(
    label: String,
    value: String,
    valueColor: Color? = null,
    hint: String? = null,
    hintColor: Color = WhispersTheme.colors.grey,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 24.dp, vertical = 18.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = if (hint.isNullOrBlank()) Alignment.CenterVertically else Alignment.Top,
    ) {
        Text(
            modifier = Modifier.width(80.dp),
            text = label,
            color = WhispersTheme.colors.grey,
            style = WhispersTheme.typography.body2Regular,
        )

        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.End,
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // The value is kept to one ellipsized line so a long name cannot push the arrow
                // icon out of the row.
                Text(
                    text = value,
                    color = valueColor ?: WhispersTheme.colors.white,
                    style = WhispersTheme.typography.title3Regular,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                Icon(
                    modifier = Modifier.size(24.dp),
                    painter = painterResource(DrawableIds2.rr_ic_arrow_redirection),
                    contentDescription = null,
                    tint = WhispersTheme.colors.white,
                )
            }

            // A blank hint counts as no hint here, matching the alignment check above.
            if (!hint.isNullOrBlank()) {
                Text(
                    text = hint,
                    color = hintColor,
                    style = WhispersTheme.typography.body2Regular,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
    }
}

/**
 * The cover image is cropped to 120 by 160 dp. The text column is given the same 160dp height, so
 * with two lines each, the name and validity text stay beside the image.
 */
@Composable
private fun SubmitCouponHeader(
    state: BenefitBookingSubmitUiState,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top,
    ) {
        RRAsyncImage(
            state.couponImageUrl,
            modifier = Modifier
                .width(120.dp)
                .height(160.dp),
            contentScale = ContentScale.Crop,
        )

        Column(
            modifier = Modifier
                .height(160.dp)
                .weight(1f),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = state.couponName,
                color = WhispersTheme.colors.white,
                style = WhispersTheme.typography.title3Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
            Text(
                text = state.validTime,
                color = WhispersTheme.colors.whiteAlpha60,
                style = WhispersTheme.typography.body2Regular,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
        }
    }
}

/**
 * Title plus expandable body. The action style is chosen by the caller: Inline for the
 * description, BelowLine for the notice.
 */
@Composable
private fun SubmitExpandableInfoText(
    title: String,
    text: String,
    modifier: Modifier = Modifier,
    style: RRExpandTextActionStyle,
) {
    // A blank text draws nothing, not even the title. Because nothing is emitted, the parent's
    // 32dp spacing adds no gap for this section.
    if (text.isBlank()) {
        return
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = title,
            color = WhispersTheme.colors.grey,
            style = WhispersTheme.typography.body2Regular,
        )

        RRExpandText(
            text = text,
            actionStyle = style,
            config = rrExpandTextConfig(
                style = WhispersTheme.typography.body1Regular,
                color = WhispersTheme.colors.lightGrey,
                actionColor = WhispersTheme.colors.primary,
            ),
        )
    }
}

/**
 * Lists the selector rows in this order, each only if its flag is set: SKU, store, booking date.
 * The name and phone rows always follow. couponId is passed in only for the analytics calls.
 */
@Composable
private fun SubmitRequestTable(
    state: BenefitBookingSubmitUiState,
    onEvent: (BenefitBookingSubmitEvent) -> Unit,
    couponId: String,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Resolved once and reused by each selector row.
        val bookingDatePlaceholder = stringResource(StringResIds.free_benefit_booking_submit_booking_date_placeholder)
        if (state.showSkuSelector) {
            SubmitSkuRow(
                title = state.skuTitle,
                value = state.selectedSkuName,
                placeholder = bookingDatePlaceholder,
                onClick = {
                    onEvent(BenefitBookingSubmitEvent.OnSkuClicked)
                }
            )
        }

        if (state.showStoreSelector) {
            // A missing store and a store with a null name both give an empty string, so the row
            // shows the placeholder in grey.
            val selectedStore = state.selectedStore
            val selectedStoreName = selectedStore?.resourceName.orEmpty()
            // In the store and date clicks, analytics is recorded before the event is sent.
            SubmitStoreRow(
                storeName = selectedStoreName,
                placeholder = bookingDatePlaceholder,
                onClick = {
                    FreeBenefitCountly.openStoreSelection(
                        couponId,
                    )
                    onEvent(BenefitBookingSubmitEvent.OnSelectStoreClicked)
                },
            )
        }

        if (state.showBookingDateSelector) {
            SubmitBookingDateRow(
                bookingDate = state.bookingDate,
                placeholder = bookingDatePlaceholder,
                onClick = {
                    FreeBenefitCountly.openDateSelection(
                        couponId,
                    )
                    onEvent(BenefitBookingSubmitEvent.OnBookingDateClicked)
                },
            )
        }

        SubmitFieldRow(
            label = stringResource(StringResIds.free_benefit_booking_submit_user_name),
            value = state.userName,
            onClick = {
                onEvent(BenefitBookingSubmitEvent.OnUserNameClicked)
            },
        )

        // The row shows the masked phone number from the state, not the raw phoneNo.
        SubmitFieldRow(
            label = stringResource(StringResIds.free_benefit_booking_submit_phone_no),
            value = state.maskedPhoneNo,
            onClick = {
                onEvent(BenefitBookingSubmitEvent.OnPhoneNoClicked)
            },
        )
    }
}

/**
 * The label gets a trailing asterisk; for example, a title "Size" becomes "Size*". The colour is
 * computed from the raw value, so a blank value shows the placeholder in grey.
 */
@Composable
private fun SubmitSkuRow(
    title: String,
    value: String,
    placeholder: String,
    onClick: () -> Unit,
) {
    SubmitFieldRow(
        label = "$title*",
        value = value.ifBlank { placeholder },
        valueColor = submitFieldValueColor(value),
        onClick = onClick,
    )
}

/**
 * A blank store name falls back to the placeholder, and submitFieldValueColor greys it out for the
 * same reason.
 */
@Composable
private fun SubmitStoreRow(
    storeName: String,
    placeholder: String,
    onClick: () -> Unit,
) {
    SubmitFieldRow(
        label = stringResource(StringResIds.free_benefit_booking_submit_booking_store),
        value = storeName.ifBlank { placeholder },
        valueColor = submitFieldValueColor(storeName),
        onClick = onClick,
    )
}

/**
 * A blank date shows the placeholder. Otherwise the raw string is formatted with the pattern from
 * string resources. The colour is based on the raw bookingDate, so an unparseable but non-blank
 * date still shows in white.
 */
@Composable
private fun SubmitBookingDateRow(
    bookingDate: String,
    placeholder: String,
    onClick: () -> Unit,
) {
    val dateDisplayPattern = stringResource(StringResIds.free_benefit_booking_submit_booking_date_pattern)
    // takeIf turns a blank string into null, so the elvis fallback covers both the blank case and
    // nothing else; the formatter itself never returns null.
    val bookingDateDisplay = bookingDate
        .takeIf { it.isNotBlank() }
        ?.let { rawBookingDate ->
            formatBookingDateForDisplay(
                bookingDate = rawBookingDate,
                pattern = dateDisplayPattern,
            )
        }
        ?: placeholder

    SubmitFieldRow(
        label = stringResource(StringResIds.free_benefit_booking_submit_booking_date),
        value = bookingDateDisplay,
        valueColor = submitFieldValueColor(bookingDate),
        onClick = onClick,
    )
}

/**
 * Grey for a blank value, white otherwise. Callers pass the raw value, not the displayed text, so
 * placeholder text is always grey.
 */
@Composable
private fun submitFieldValueColor(value: String): Color {
    return if (value.isBlank()) {
        WhispersTheme.colors.grey
    } else {
        WhispersTheme.colors.white
    }
}

/**
 * Labelled remark input. Each change is passed up unchanged, and the 80 and 100 length limits are
 * left to RRRemarkInputField.
 */
@Composable
private fun SubmitRemarkField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(StringResIds.free_benefit_booking_submit_remark),
            color = WhispersTheme.colors.grey,
            style = WhispersTheme.typography.body2Regular,
        )

        RRRemarkInputField(
            value = value,
            placeholder = stringResource(StringResIds.free_benefit_booking_submit_remark_placeholder),
            onValueChange = onValueChange,
            warningLength = 80,
            maxLength = 100,
        )
    }
}

/**
 * Public and not composable, so it can be called outside Compose. LocalDate.parse accepts only ISO
 * local dates such as yyyy-MM-dd. Only the parse is inside runCatching; ofPattern and format run
 * outside it. Locale.CHINA sets the text used for localized fields such as month or weekday names
 * in the pattern.
 */
fun formatBookingDateForDisplay(
    bookingDate: String,
    pattern: String,
): String {
    // Falls back to the raw value when it is not an ISO date
    val date = runCatching {
        LocalDate.parse(bookingDate)
    }.getOrNull() ?: return bookingDate
    // A new formatter is built on each call, since the pattern comes from a string resource that
    // the caller resolves.
    return date.format(DateTimeFormatter.ofPattern(pattern, Locale.CHINA))
}
