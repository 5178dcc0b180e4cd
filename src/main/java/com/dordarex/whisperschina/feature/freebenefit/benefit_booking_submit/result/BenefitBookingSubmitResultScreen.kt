/*
 * Shows the outcome of a free-benefit booking submission and turns the user's taps into
 * navigation. The entry composable hands the page inputs to a Koin-provided view model and then
 * follows its state. The loading flag shows or hides the host activity's loading dialog, and a
 * true result records a success view. One-shot UI actions from the view model become back-stack
 * pops, a route to order detail, a chat callback, a terms prompt or a toast. The private screen
 * draws only from the state, picking texts, icon and button events by the result flag, and sends
 * every tap back as an event.
 */
package com.dordarex.whisperschina.feature.freebenefit.benefit_booking_submit.result

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.dordarex.whisperschina.core.base.BaseActivity
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.datatracking.FreeBenefitCountly
import com.dordarex.whisperschina.navigationroute.navigateByPath
import com.dordarex.whisperschina.service.wcontentcs.model.SubmitFreeBenefitReservationOrderRequest
import com.dordarex.whisperschina.uikit.compose.button.RRSecondaryButton
import com.dordarex.whisperschina.uikit.compose.button.RRTextButton
import com.dordarex.whisperschina.uikit.compose.scaffold.RRCenterTitleScaffold
import com.dordarex.whisperschina.uikit.compose.theme.WhispersPreview
import com.dordarex.whisperschina.uikit.compose.theme.WhispersTheme
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.compose.koinViewModel
import com.dordarex.whisperschina.R

@Composable
fun BenefitBookingSubmitResultScreenEntry(
    navController: NavController,
    result: Boolean,
    dragonPassOrderId: String?,
    request: SubmitFreeBenefitReservationOrderRequest,
    acceptConciergeTermsBeforeAction: (Activity, () -> Unit) -> Unit,
    onChatItemClick: () -> Unit,
    viewModel: BenefitBookingSubmitResultViewModel = koinViewModel(),
) {
    val activity = LocalActivity.current
    // This is null when the host is not a BaseActivity, and then the loading-dialog calls below
    // are skipped.
    val baseActivity = activity as? BaseActivity
    val uiState by viewModel.state.collectAsStateWithLifecycle()

    // Keyed on all three inputs, so OnPageEntered is sent on first composition and again only when
    // one of them changes, not on every recomposition.
    LaunchedEffect(result, dragonPassOrderId, request) {
        viewModel.onEvent(
            BenefitBookingSubmitResultEvent.OnPageEntered(
                result = result,
                dragonPassOrderId = dragonPassOrderId,
                request = request,
            ),
        )
    }

    // Keyed on the result and coupon id, so the success view is recorded once for each distinct
    // pair. A null coupon id goes through orEmpty().
    LaunchedEffect(uiState.result, uiState.request?.couponId) {
        if (uiState.result) {
            FreeBenefitCountly.showFreeBenefitBookingSuccessView(
                uiState.request?.couponId.orEmpty(),
            ).record()
        }
    }

    // This also runs on first composition, so an initial non-loading state calls
    // setLoadingDialogFinish before any dialog has been shown.
    LaunchedEffect(uiState.loading) {
        if (uiState.loading) {
            baseActivity?.showLoadingDialog()
        } else {
            baseActivity?.setLoadingDialogFinish()
        }
    }

    // Keyed on Unit, so collection starts once and lasts while this composable stays in
    // composition. collectLatest would cancel an unfinished handler when a new action arrives, but
    // no branch below suspends.
    LaunchedEffect(Unit) {
        viewModel.uiActionFlow.collectLatest { action ->
            when (action) {
                BenefitBookingSubmitResultUiAction.NavigateBack -> {
                    navController.popBackStack()
                }

                // Two pops remove this page and the one beneath it.
                BenefitBookingSubmitResultUiAction.NavigateBackToPreviousPage -> {
                    navController.popBackStack()
                    navController.popBackStack()
                }

                is BenefitBookingSubmitResultUiAction.NavigateToBenefitOrderDetail -> {
                    // This page and the one beneath it are popped before order detail is pushed,
                    // so Back from order detail does not return to either of them.
                    navController.popBackStack()
                    navController.popBackStack()
                    navController.navigateByPath(
                        path = "/concierge_free_benefits/order_detail",
                        args = bundleOf(
                            "dragonPassOrderId" to action.dragonPassOrderId,
                            "entrance" to "concierge:freeBenefitBookingSuccess",
                        ),
                    )
                }

                BenefitBookingSubmitResultUiAction.NavigateToChat -> {
                    onChatItemClick()
                }

                BenefitBookingSubmitResultUiAction.RequestConciergeTermsAcceptance -> {
                    // The activity comes from the composition when this effect started. If it is
                    // null, the request is dropped and OnConciergeTermsAccepted never reaches the
                    // view model.
                    val currentActivity = activity
                    if (currentActivity != null) {
                        acceptConciergeTermsBeforeAction(
                            currentActivity,
                            {
                                // The view model learns of acceptance only through this callback,
                                // so whatever it does after the terms step waits until
                                // acceptConciergeTermsBeforeAction invokes it.
                                viewModel.onEvent(BenefitBookingSubmitResultEvent.OnConciergeTermsAccepted)
                            },
                        )
                    }
                }

                is BenefitBookingSubmitResultUiAction.ShowToast -> {
                    showToast(null, action.message)
                }
            }
        }
    }

    // The stateless screen gets the collected state and a reference to onEvent, so every tap goes
    // through the view model.
    BenefitBookingSubmitResultScreen(
        uiState = uiState,
        onEvent = viewModel::onEvent,
    )
}

/**
 * Renders from the state alone and holds no state of its own, which lets the previews below call
 * it with a plain state and a no-op handler.
 */
@Composable
private fun BenefitBookingSubmitResultScreen(
    uiState: BenefitBookingSubmitResultUiState,
    onEvent: (BenefitBookingSubmitResultEvent) -> Unit,
) {
    val screenContent = uiState.toScreenContent()
    // On success the primary button goes back and the secondary one opens the order. On failure
    // they retry and consult the concierge. These pairs must stay aligned with the button texts
    // chosen in toScreenContent.
    val primaryEvent = if (uiState.result) {
        BenefitBookingSubmitResultEvent.OnBackClicked
    } else {
        BenefitBookingSubmitResultEvent.OnRetryClicked
    }
    val secondaryEvent = if (uiState.result) {
        BenefitBookingSubmitResultEvent.OnViewOrderClicked
    } else {
        BenefitBookingSubmitResultEvent.OnConsultConciergeClicked
    }

    // The toolbar back arrow sends its own OnNavigationBackClicked event, separate from the
    // primary button's OnBackClicked.
    RRCenterTitleScaffold(
        title = stringResource(screenContent.titleRes),
        onBackClick = { onEvent(BenefitBookingSubmitResultEvent.OnNavigationBackClicked) },
        content = {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The spacer heights and paddings set the fixed vertical layout: 80 dp, a 110 dp
                // icon, 46 dp, the description, 50 dp, then a 44 dp button.
                Spacer(modifier = Modifier.height(80.dp))
                Image(
                    painter = painterResource(screenContent.iconRes),
                    contentDescription = null,
                    modifier = Modifier.size(110.dp),
                )
                Spacer(modifier = Modifier.height(46.dp))
                Text(
                    text = stringResource(screenContent.descRes),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 29.dp),
                    color = WhispersTheme.colors.white,
                    textAlign = TextAlign.Center,
                    style = WhispersTheme.typography.body2Regular,
                )
                Spacer(modifier = Modifier.height(50.dp))
                RRSecondaryButton(
                    text = stringResource(screenContent.primaryButtonTextRes),
                    onClick = { onEvent(primaryEvent) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 38.dp)
                        .height(44.dp),
                )
                Spacer(modifier = Modifier.height(26.dp))
                // The button is disabled only on success with a null or blank order id; for
                // example, result true and id " " gives disabled. On failure it is always enabled.
                // On success the order-open analytics call runs before the event is sent.
                RRTextButton(
                    text = stringResource(screenContent.secondaryButtonTextRes),
                    onClick = {
                        if (uiState.result) {
                            FreeBenefitCountly.openBenefitOrder(
                                "concierge:freeBenefitBookingSuccess",
                                uiState.dragonPassOrderId.orEmpty(),
                            )
                        }
                        onEvent(secondaryEvent)
                    },
                    enabled = !uiState.result || !uiState.dragonPassOrderId.isNullOrBlank(),
                )
            }
        },
    )
}

/**
 * Success preview with an order id set, so the secondary button shows as enabled.
 */
@WhispersPreview
@Composable
private fun BenefitBookingSubmitResultSuccessPreview() {
    BenefitBookingSubmitResultScreen(
        uiState = BenefitBookingSubmitResultUiState(
            dragonPassOrderId = "dragon-pass-order-id",
            result = true,
        ),
        onEvent = {},
    )
}

/**
 * Failure preview using the state's defaults apart from result = false.
 */
@WhispersPreview
@Composable
private fun BenefitBookingSubmitResultFailurePreview() {
    BenefitBookingSubmitResultScreen(
        uiState = BenefitBookingSubmitResultUiState(result = false),
        onEvent = {},
    )
}

// Maps the submit result to the texts and icon shown on the result page.
private fun BenefitBookingSubmitResultUiState.toScreenContent(): BenefitBookingSubmitResultScreenContent =
    if (result) {
        // The success page offers going back and viewing the order, which is why this branch and
        // the primaryEvent and secondaryEvent choices above must match.
        BenefitBookingSubmitResultScreenContent(
            titleRes = R.string.free_benefit_booking_submit_result_success_title,
            descRes = R.string.free_benefit_booking_submit_result_success_desc,
            iconRes = R.drawable.free_benefit_send_success,
            primaryButtonTextRes = R.string.free_benefit_booking_submit_result_back,
            secondaryButtonTextRes = R.string.free_benefit_detail_action_view_order,
        )
    } else {
        // The failure page uses the retry and consult-concierge labels, matching OnRetryClicked
        // and OnConsultConciergeClicked.
        BenefitBookingSubmitResultScreenContent(
            titleRes = R.string.free_benefit_booking_submit_result_failure_title,
            descRes = R.string.free_benefit_booking_submit_result_failure_desc,
            iconRes = R.drawable.free_benefit_send_fail,
            primaryButtonTextRes = R.string.free_benefit_booking_submit_result_retry,
            secondaryButtonTextRes = R.string.free_benefit_detail_action_consult_concierge,
        )
    }
