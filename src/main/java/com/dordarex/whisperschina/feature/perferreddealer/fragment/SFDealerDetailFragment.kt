/*
 * Shows a dealer's detail page as a fragment that builds its UI in Compose, with content from a
 * Koin view model created with the dealer number and after-sales flag read from the fragment
 * arguments. The screen composable collects that view model's UI state and shows either an error
 * view, whose reload calls queryPageInfo, or the scrollable detail body. Tapping the dealer card
 * dials the dealer's phone and logs a tracking event. The view model's loading LiveData drives the
 * hosting activity's loading dialog, and each view creation asks the activity-wide send-to-car
 * model to check support.
 */
package com.dordarex.whisperschina.feature.perferreddealer.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.findNavController
import com.dordarex.whisperschina.core.base.BaseActivity
import com.dordarex.whisperschina.core.base.BaseSecondComposeFragment
import com.dordarex.whisperschina.core.base.ext.actionToPhoneNumber
import com.dordarex.whisperschina.core.base.ext.entrance
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.datatracking.DealerCountLy
import com.dordarex.whisperschina.feature.perferreddealer.viewmodel.SFDealerDetailViewModel
import com.dordarex.whisperschina.feature.sendtocar.SendToCarViewModel
import com.dordarex.whisperschina.route_annotation.Route
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dordarex.whisperschina.core.base.baseview.ComposeErrorView
import com.dordarex.whisperschina.feature.perferreddealer.view.DealerDetailCard
import com.dordarex.whisperschina.feature.perferreddealer.view.DealerSendToCarView
import com.dordarex.whisperschina.feature.perferreddealer.viewmodel.OSDealerUiState
import com.dordarex.whisperschina.uikit.compose.scaffold.RRScaffold
import com.dordarex.whisperschina.uikit.compose.theme.rr_white
import com.dordarex.whisperschina.uikit.compose.theme.Title2_Regular
import com.dordarex.whisperschina.uikit.compose.toolbar.RRNavigationBar
import unnamed.DrawableResources

@Route(viewPage = "sales_force_dealer_detail")
class SFDealerDetailFragment : BaseSecondComposeFragment() {
    /**
     * Stays true until onCreate reads the argument. It selects the tracking view name and is
     * passed into the view model.
     */
    private var isAfterSales = true
    var dealerNo = ""

    /**
     * With isAfterSales true the view name is "OSDetail", otherwise "showroomDetail", paired with
     * the entrance value.
     */
    override fun countlyView(): CountlyView =
        DealerCountLy.dealerDetailView(
            if (isAfterSales) "OSDetail" else "showroomDetail",
            entrance()
        )

    /**
     * The delegate is lazy, so the parameter lambda runs on first access. Reading viewModel before
     * onCreate fills dealerNo and isAfterSales would create it with "" and true.
     */
    val viewModel: SFDealerDetailViewModel by viewModel {
        parametersOf(
            dealerNo,
            isAfterSales
        )
    }
    /**
     * Activity-scoped, so this instance is shared with anything else that requests it from the
     * same activity.
     */
    val sendToCarViewModel by activityViewModel<SendToCarViewModel>()

    //按钮监听事件
    private fun onPhoneClick() {
        // Without a phone number the tap does nothing, and no tracking event is sent either.
        val phone = viewModel.getDealerPhone() ?: return
        actionToPhoneNumber(phone)
        // The event uses the same view name as countlyView, so after-sales and showroom calls are
        // tracked apart.
        DealerCountLy.phoneCallEvent(countlyView().viewName, viewModel.getDealerName())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments fall back to an empty dealer number and after-sales mode.
        dealerNo = arguments?.getString("dealerNo") ?: ""
        isAfterSales = arguments?.getBoolean("is_after_sales") ?: true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The composition reads viewModel, which is first touched here after onCreate has already
        // set its parameters.
        return ComposeView(requireContext()).apply {
            setContent {
                ShowroomDealerDetailScreen(
                    model = viewModel,
                    onBack = {
                        findNavController().popBackStack()
                    },
                    onCardClick = this@SFDealerDetailFragment::onPhoneClick
                )
            }
        }
    }

    /**
     * Observing with viewLifecycleOwner drops the observer when the view is destroyed, so the
     * dialog is not driven for a dead view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Show or dismiss the hosting activity's loading dialog
        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                (activity as? BaseActivity)?.showLoadingDialog()
            } else {
                (activity as? BaseActivity)?.setLoadingDialogFinish()
            }
        }
        // Runs on every view creation, including returns from the back stack.
        sendToCarViewModel.checkSupportSendToCar()
    }
}

@Composable
private fun ShowroomDealerDetail(
    state: OSDealerUiState,
    onCardClick: () -> Unit
) {
    // Scrollable so the header, card and optional send-to-car section stay reachable on short
    // screens.
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(DrawableResources.ic_dealer_detail_header),
            contentDescription = "ic_dealer_detail_header",
            modifier = Modifier
                .padding(top = 40.dp)
                .size(120.dp)
        )
        Spacer(modifier = Modifier.height(20.dp))
        Text(
            text = state.dealerName,
            color = rr_white,
            textAlign = TextAlign.Center,
            style = Title2_Regular
        )
        DealerDetailCard(
            state.dealerCardUiState,
            onCardClick
        )
        // The send-to-car section and its 40dp gap appear only when the state has location
        // parameters.
        state.locationParams?.let {
            Spacer(modifier = Modifier.height(40.dp))
            DealerSendToCarView(
                it,
                "garage",
                "dealership:dealerDetail"
            )
        }
        Spacer(modifier = Modifier.height(44.dp))
    }
}

@Composable
internal fun ShowroomDealerDetailScreen(
    model: SFDealerDetailViewModel,
    onBack: () -> Unit,
    onCardClick: () -> Unit
) {
    // Collection pauses while the lifecycle is below STARTED and resumes with the latest state.
    val state = model.uiState.collectAsStateWithLifecycle()
    RRScaffold(
        topBar = {
            RRNavigationBar(title = "", onBack = onBack)
        },
        content = {
            state.value.exception?.let {
                // A non-null exception replaces the whole body. Reload asks the view model to
                // query the page again.
                ComposeErrorView(
                    modifier = Modifier.fillMaxSize(),
                    exception = it,
                    reloadCall = { model.queryPageInfo() }
                )
            } ?: run {
                // Reached only when the state carries no exception.
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.TopStart
                ) {
                    ShowroomDealerDetail(
                        state = state.value,
                        onCardClick = onCardClick
                    )
                }
            }
        }
    )
}
