/*
 * Shows one dealer's detail screen in Compose and wires it to a view model built from the "vin"
 * and "dealerNo" fragment arguments. onCreate must read those arguments before the lazy view model
 * is first used, because the view model is created with them. onViewCreated binds LiveData
 * observers for the loading dialog, view tracking and send-to-car vehicles, then queries the
 * dealer detail each time the view resumes. The screen collects uiState and shows either an error
 * view with reload or the detail with an edit icon and tooltip. Clicks lead to the
 * preferred-dealer set or change routes with the same vin and dealerNo, or start a phone call.
 */
package com.dordarex.whisperschina.feature.perferreddealer.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.dordarex.whisperschina.core.base.BaseActivity
import com.dordarex.whisperschina.core.base.BaseSecondComposeFragment
import com.dordarex.whisperschina.core.base.ext.actionToPhoneNumber
import com.dordarex.whisperschina.core.base.ext.entrance
import com.dordarex.whisperschina.datatracking.DealerCountLy
import com.dordarex.whisperschina.feature.perferreddealer.viewmodel.DealerEditStatus
import com.dordarex.whisperschina.feature.perferreddealer.viewmodel.LOSDealerDetailViewModel
import com.dordarex.whisperschina.feature.sendtocar.SendToCarViewModel
import com.dordarex.whisperschina.navigationroute.navigateByPath
import com.dordarex.whisperschina.route_annotation.Route
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.dordarex.whisperschina.core.base.baseview.ComposeErrorView
import com.dordarex.whisperschina.feature.perferreddealer.view.DealerDetailCard
import com.dordarex.whisperschina.feature.perferreddealer.view.DealerSendToCarView
import com.dordarex.whisperschina.feature.perferreddealer.view.OSDealerTag
import com.dordarex.whisperschina.feature.perferreddealer.view.OSDealerTagType
import com.dordarex.whisperschina.feature.perferreddealer.viewmodel.OSDealerUiState
import com.dordarex.whisperschina.uikit.compose.scaffold.RRScaffold
import com.dordarex.whisperschina.uikit.compose.theme.rr_white
import com.dordarex.whisperschina.uikit.compose.theme.Title2_Regular
import com.dordarex.whisperschina.uikit.compose.toolbar.RRNavigationBar
import com.dordarex.whisperschina.uikit.compose.widget.ToolTip
import unnamed.DrawableResources
import com.dordarex.whisperschina.R
import unnamed.StringResources

@Route(viewPage = "los_dealer_detail")
class LOSDealerDetailFragment : BaseSecondComposeFragment() {
    /**
     * Stays "" until onCreate; a missing argument is also stored as "" through orEmpty.
     */
    var vin: String = ""
    var dealerNo: String = ""

    /**
     * Lazy delegate: parametersOf is evaluated when the view model is first created, so it sees
     * vin and dealerNo only if onCreate has already run.
     */
    val viewModel: LOSDealerDetailViewModel by viewModel {
        parametersOf(vin, dealerNo)
    }

    /**
     * Scoped to the activity, so the vehicle list set here is visible to other screens in the same
     * activity.
     */
    val sendToCarViewModel: SendToCarViewModel by activityViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onCreateView, which is where viewModel is first touched.
        vin = arguments?.getString("vin").orEmpty()
        dealerNo = arguments?.getString("dealerNo").orEmpty()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                OSDealerDetailScreen(
                    model = viewModel,
                    onClickBack = {
                        findNavController().popBackStack()
                    },
                    onClickEdit = ::onAddPreferredClick,
                    onClickHighlightEdit = ::onChangePreferredClick,
                    onNavigateUrl = ::onPhoneClick,
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are tied to viewLifecycleOwner, so they are removed when the view is destroyed
        // and re-added on recreation.
        observeViewModel()
        getDealerData()
    }

    private fun getDealerData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The block runs again every time the view reaches RESUMED, so coming back from the
            // set or change screen reloads the detail.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.queryOSDealerDetail()
            }
        }
    }

    private fun observeViewModel() {
        viewModel.loading.observe(viewLifecycleOwner, ::onLoadingChanged)
        viewModel.loadFinish.observe(viewLifecycleOwner, ::onLoadFinished)
        // A null list is ignored, and the shared view model keeps its previous vehicles.
        viewModel.sendToCarSupportedVehicles.observe(viewLifecycleOwner) { vehicles ->
            vehicles?.let {
                sendToCarViewModel.setSendToCarVehicles(it)
            }
        }
    }

    private fun onLoadingChanged(isLoading: Boolean) {
        // The host is cast with as?, so a host that is not a BaseActivity gets no loading dialog.
        if (isLoading) {
            (activity as? BaseActivity)?.showLoadingDialog()
        } else {
            (activity as? BaseActivity)?.setLoadingDialogFinish()
        }
    }

    private fun onLoadFinished(isFinished: Boolean) {
        // Tracking fires each time loadFinish becomes true, which means once per completed load,
        // reloads included; false does nothing.
        if (isFinished) {
            viewDataTracking()
        }
    }

    private fun viewDataTracking() {
        // Reads the current state snapshot, so the tracked flag reflects the state at the moment
        // loading finished.
        val isPreferred = viewModel.uiState.value.isPreferred
        DealerCountLy.dealerDetailView("OSDetail", entrance(), isPreferred).record()
    }

    private fun onAddPreferredClick() {
        findNavController().navigateByPath(
            "preferredDealerSet",
            bundleOf(
                "vin" to vin,
                "dealerNo" to dealerNo,
            )
        )

        // The event is sent after navigation is requested, using the edit status held in the state
        // at click time.
        DealerCountLy.editPreferredDealerEvent(
            viewModel.uiState.value.editStatus == DealerEditStatus.HIGHLIGHT
        )
    }

    /**
     * Same arguments as onAddPreferredClick, but no tracking event is recorded here.
     */
    private fun onChangePreferredClick() {
        findNavController().navigateByPath(
            "preferredDealerChange",
            bundleOf(
                "vin" to vin,
                "dealerNo" to dealerNo,
            )
        )
    }

    private fun onPhoneClick() {
        // When no phone is available, nothing happens: there is no call and no event.
        viewModel.getDealerPhone()?.let {
            actionToPhoneNumber(it)
            DealerCountLy.phoneCallEvent(
                "dealership:dealerDetail",
                viewModel.uiState.value.dealerName
            )
        }
    }
}

/**
 * Draws the top-bar favourite button; its icon and its click target both depend on status.
 */
@Composable
private fun EditIcon(
    status: DealerEditStatus,
    showTooltip: Boolean,
    onNormalClick: () -> Unit,
    onHighlightClick: () -> Unit
) {
    // Nothing is drawn while the edit status is HIDE.
    if (status != DealerEditStatus.HIDE) {
        // Only NORMAL gets the normal icon; HIGHLIGHT, and any other value that is not HIDE, gets
        // the highlight icon.
        val icon =
            if (status == DealerEditStatus.NORMAL) {
                DrawableResources.ic_favorite_normal
            } else {
                DrawableResources.ic_favorite_highlight
            }

        Box(
            modifier =
                Modifier
                    .padding(end = 10.dp)
                    .size(44.dp)
                    .clickable {
                        // Uses the same split as the icon, so a NORMAL tap goes to onNormalClick
                        // and every other visible status goes to onHighlightClick.
                        if (status == DealerEditStatus.NORMAL) {
                            onNormalClick()
                        } else {
                            onHighlightClick()
                        }
                    },
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(icon),
                contentDescription = "ic_favorite",
                tint = rr_white
            )
            // The animation plays twice, centred over the icon inside the 44dp box.
            if (showTooltip) {
                val compositionResult =
                    rememberLottieComposition(
                        LottieCompositionSpec.RawRes(R.raw.whatsnew)
                    )
                // compositionResult.value may still be null while the raw resource is loading.
                LottieAnimation(compositionResult.value, iterations = 2)
            }
        }
    }
}

/**
 * Renders both visible states together: NORMAL with the animation and HIGHLIGHT without it.
 */
@Composable
private fun EditIcon_Preview() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        EditIcon(
            status = DealerEditStatus.NORMAL,
            showTooltip = true,
            onNormalClick = {},
            onHighlightClick = {}
        )

        EditIcon(
            status = DealerEditStatus.HIGHLIGHT,
            showTooltip = false,
            onNormalClick = {},
            onHighlightClick = {}
        )
    }
}

/**
 * Scrollable body with the header image, an optional preferred tag, the name, the contact card and
 * an optional send-to-car section.
 */
@Composable
private fun OSDealerDetail(
    dealerDetail: OSDealerUiState,
    onNavigateUrl: () -> Unit
) {
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(DrawableResources.ic_dealer_detail_header),
            contentDescription = "ic_dealer_detail_header",
            modifier =
                Modifier
                    .padding(top = 40.dp)
                    .size(120.dp)
        )

        Spacer(modifier = Modifier.height(20.dp))
        // The tag and its 12dp gap appear only for a preferred dealer, so the name moves up when
        // it is absent.
        if (dealerDetail.isPreferred) {
            OSDealerTag(OSDealerTagType.PREFERRED)
            Spacer(modifier = Modifier.height(12.dp))
        }

        Text(
            text = dealerDetail.dealerName,
            color = rr_white,
            textAlign = TextAlign.Center,
            style = Title2_Regular
        )

        // Taps on the card go to onNavigateUrl, which the fragment wires to the phone call.
        DealerDetailCard(
            state = dealerDetail.dealerCardUiState,
            onClick = onNavigateUrl
        )

        // The send-to-car section is drawn only when locationParams is non-null; a null address is
        // passed as "".
        dealerDetail.locationParams?.let { locationParams ->
            Spacer(modifier = Modifier.height(40.dp))
            DealerSendToCarView(
                params = locationParams,
                dealerName = dealerDetail.dealerName,
                dealerAddress = dealerDetail.address ?: ""
            )
        }

        // Bottom spacing that is kept whether or not the send-to-car section is shown.
        Spacer(modifier = Modifier.height(44.dp))
    }
}

@Composable
internal fun OSDealerDetailScreen(
    model: LOSDealerDetailViewModel,
    onClickBack: () -> Unit,
    onClickEdit: () -> Unit,
    onClickHighlightEdit: () -> Unit,
    onNavigateUrl: () -> Unit
) {
    // Collection stops while the lifecycle is below STARTED and resumes with the latest state.
    val dealerDetail by model.uiState.collectAsStateWithLifecycle()

    RRScaffold(
        topBar = {
            RRNavigationBar(
                "",
                onBack = onClickBack,
                actions = {
                    if (dealerDetail.exception == null) {
                        // Reached only when exception is null, so the error screen shows just the
                        // back button.
                        EditIcon(
                            status = dealerDetail.editStatus,
                            showTooltip = dealerDetail.showToolTip,
                            onNormalClick = onClickEdit,
                            onHighlightClick = onClickHighlightEdit
                        )
                    }
                }
            )
        }
    ) {
        if (dealerDetail.exception != null) {
            // The !! follows the null check above; reloadCall re-runs the query directly, not
            // through the resume-driven loop.
            ComposeErrorView(
                modifier = Modifier.fillMaxSize(),
                exception = dealerDetail.exception!!,
                reloadCall = { model.queryOSDealerDetail() }
            )
        } else {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                OSDealerDetail(dealerDetail = dealerDetail, onNavigateUrl = onNavigateUrl)
                // The tooltip is drawn after the detail inside the Box, so it overlays the content
                // at TopStart; closing it updates the model first, then records the event.
                if (dealerDetail.showToolTip) {
                    ToolTip(
                        modifier = Modifier.padding(end = 16.dp).padding(top = 6.dp),
                        text = stringResource(StringResources.los_dealer_detail_tooltip_text),
                        onClose = {
                            model.closeToolTip()
                            DealerCountLy.closePreferredToolTipEvent()
                        }
                    )
                }
            }
        }
    }
}
