/*
 * Shows a dealer's detail page as a Compose screen hosted in a fragment. The fragment reads the
 * dealer number, OS flag, tab name and entrance from its arguments in onCreate, and these become
 * the parameters of the DealerDetailViewModel. DealerDetailScreen collects the view model's
 * uiState and draws either an error view with retry or the dealer details. User actions return to
 * the fragment as callbacks: back pops the navigation stack, the phone card dials and logs a call
 * event, and the segment switch updates the view model and logs a tab event. The view model's
 * loading flag drives the host activity's loading dialog.
 */
package com.dordarex.whisperschina.home.garage.dealer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.findNavController
import com.dordarex.whisperschina.core.base.BaseActivity
import com.dordarex.whisperschina.core.base.BaseSecondComposeFragment
import com.dordarex.whisperschina.core.base.ext.actionToPhoneNumber
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.datatracking.DealerCountLy
import com.dordarex.whisperschina.feature.sendtocar.SendToCarViewModel
import com.dordarex.whisperschina.route_annotation.Route
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import androidx.compose.foundation.Image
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
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dordarex.whisperschina.core.base.baseview.ComposeErrorView
import com.dordarex.whisperschina.feature.perferreddealer.view.DealerDetailCard
import com.dordarex.whisperschina.feature.perferreddealer.view.DealerDetailCardUiState
import com.dordarex.whisperschina.feature.perferreddealer.view.DealerOSSegment
import com.dordarex.whisperschina.feature.perferreddealer.view.DealerSendToCarView
import com.dordarex.whisperschina.uikit.compose.scaffold.RRScaffold
import com.dordarex.whisperschina.uikit.compose.theme.Title2_Regular
import com.dordarex.whisperschina.uikit.compose.theme.rr_white
import com.dordarex.whisperschina.uikit.compose.toolbar.RRNavigationBar
import unnamed.DrawableResources
import unnamed.StringResourceIds4

@Route(viewPage = "dealer/detail")
class DealerDetailFragment : BaseSecondComposeFragment() {

    /**
     * These defaults match the fallbacks used in onCreate, so the fields hold the same values
     * whether the arguments are missing or lack a key.
     */
    private var dealerNo = ""
    private var defaultOS = true
    private var tabName = "garage"
    private var entrance = "dealership:dealerSearch"

    /**
     * The parameter lambda runs only when viewModel is first read, which happens in onCreateView
     * after onCreate has filled the fields; reading it earlier would build the view model with the
     * default dealer number and OS flag.
     */
    val viewModel: DealerDetailViewModel by viewModel {
        parametersOf(
            defaultOS,
            dealerNo
        )
    }

    /**
     * Scoped to the activity, so this fragment shares one instance with anything else in the same
     * activity that asks for it.
     */
    val sendToCarViewModel: SendToCarViewModel by activityViewModel()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the fragment has no arguments, all four fields keep their initial values.
        arguments?.let {
            dealerNo = it.getString("dealerNo", "")
            defaultOS = it.getBoolean("is_dealer_os", true)
            tabName = it.getString("tabName", "garage")
            entrance =
                it.getString("entrance", "dealership:dealerSearch")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = ComposeView(requireContext())
        // The back callback looks up the navigation controller from this ComposeView at click
        // time, when the view is attached.
        view.setContent {
            DealerDetailScreen(
                viewModel,
                { view.findNavController().popBackStack() },
                ::onPhoneClick,
                ::onIndexChanged
            )
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed. A host
        // that is not a BaseActivity gets no loading dialog.
        viewModel.loading.observe(viewLifecycleOwner) {
            if (it) {
                (activity as? BaseActivity)?.showLoadingDialog()
            }else{
                (activity as? BaseActivity)?.setLoadingDialogFinish()
            }
        }
        // Runs on every view creation, including after returning from the back stack.
        sendToCarViewModel.checkSupportSendToCar()
    }

    override fun countlyView(): CountlyView {
        // The view name is built from a fixed "both" value plus the entrance and tabName read from
        // the arguments.
        return DealerCountLy.dealerDetailView("both", entrance, tabName = tabName)
    }

    private fun onIndexChanged(index: Int) {
        viewModel.onDealerSegmentChange(index)
        // The event only records whether index 0 was chosen, so every other index is logged the
        // same way.
        DealerCountLy.changeDealerTabEvent("dealership:dealerDetail", index == 0)
    }

    private fun onPhoneClick() {
        // When getPhoneNumber returns null, nothing is dialed and no event is logged.
        viewModel.getPhoneNumber()?.let {
            actionToPhoneNumber(it)
            // countlyView() builds a fresh view object here just to read its name.
            DealerCountLy.phoneCallEvent(countlyView().viewName, viewModel.getDealerName())
        }
    }


}

@Composable
fun DealerDetailScreen(
    viewModel: DealerDetailViewModel,
    onBack: () -> Unit,
    onNavigateToHfCall: () -> Unit,
    onDealerOsTabSelect: (Int) -> Unit
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    RRScaffold(
        topBar = {
            RRNavigationBar(
                title = "",
                onBack = onBack
            )
        }
    ) {
        // A non-null exception takes precedence over the content. The retry action asks the view
        // model to fetch the dealer detail again.
        uiState.exception?.let { ex ->
            ComposeErrorView(
                modifier = Modifier.fillMaxSize(),
                exception = ex
            ) {
                viewModel.findDealerDetail()
            }
        } ?: run {
            DealerDetail(
                state = uiState,
                onDealerNumCallClick = onNavigateToHfCall,
                onDealerOsTabSelectClick = onDealerOsTabSelect
            )
        }
    }
}

@Composable
private fun DealerDetail(
    state: DealerDetailUiState,
    onDealerNumCallClick: () -> Unit,
    onDealerOsTabSelectClick: (Int) -> Unit
) {
    val scrollState = rememberScrollState()
    Column(
        Modifier.verticalScroll(scrollState),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(DrawableResources.ic_dealer_detail_header),
            modifier = Modifier
                .padding(top = 40.dp)
                .size(120.dp),
            contentDescription = "ic_dealer_detail_header"
        )
        Spacer(Modifier.height(20.dp))
        Text(
            text = state.dealerName,
            color = rr_white,
            textAlign = TextAlign.Center,
            style = Title2_Regular
        )
        // The spacer and the segment control appear or disappear together, so hiding the tab also
        // removes its 32 dp gap.
        if (state.showTab) {
            Spacer(Modifier.height(32.dp))
            DealerOSSegment(state.isOS) { selectIndex ->
                onDealerOsTabSelectClick(selectIndex)
            }
        }
        DealerDetailCard(
            state = state.dealerCardUiState,
            onClick = onDealerNumCallClick
        )
        // The send-to-car section and its spacer are drawn only when location parameters exist. It
        // is always passed the fixed tab "garage", whatever tabName the fragment received.
        if (state.locationParams != null) {
            Spacer(Modifier.height(40.dp))
            DealerSendToCarView(
                state.locationParams,
                "garage",
                "dealership:dealerDetail"
            )
        }
        // Bottom padding so the last item can scroll clear of the screen edge.
        Spacer(Modifier.height(44.dp))
    }
}

@Composable
@Preview(showBackground = true)
private fun DealerDetail_Preview() {
    // Preview with sample text and the tab shown; the callbacks do nothing.
    DealerDetail(
        state = DealerDetailUiState(
            dealerName = "经销商名称",
            showTab = true,
            dealerCardUiState = DealerDetailCardUiState(
                fullAddress = "经销商地址",
                dealerTypResId = StringResourceIds4.los_dealer_detail_type_os,
                phoneExist = true
            )
        ),
        onDealerNumCallClick = {},
        onDealerOsTabSelectClick = {}
    )
}
