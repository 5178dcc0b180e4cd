/*
 * Shows a recall's detail screen in Compose and sends the user on to a dealer from it. The
 * fragment copies vin and recallId from its arguments into RecallDetailViewModel in onCreate. Once
 * the view is resumed, it starts the detail query, mirrors loading state onto the host activity's
 * loading dialog, and handles one-off actions from both view models. RecallDetailScreen collects
 * the same uiState and picks an error, empty or content layout. The contact-dealer button goes
 * through RecallContactDealerViewModel, whose resulting action opens a dealer list or a dealer
 * detail route.
 */
package com.dordarex.whisperschina.feature.recall

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.withResumed
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController
import com.dordarex.whisperschina.core.base.BaseActivity
import com.dordarex.whisperschina.core.base.BaseSecondComposeFragment
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.core.base.ext.entrance
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.datatracking.CountCommonView
import com.dordarex.whisperschina.datatracking.DealerCountLy
import com.dordarex.whisperschina.navigationroute.navigateByPath
import com.dordarex.whisperschina.route_annotation.Route
import com.dordarex.whisperschina.service.preferreddealer.bean.LOSDealer
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dordarex.whisperschina.core.base.baseview.ComposeEmptyView
import com.dordarex.whisperschina.core.base.baseview.ComposeErrorView
import com.dordarex.whisperschina.uikit.compose.button.RRPrimaryButton
import com.dordarex.whisperschina.uikit.compose.scaffold.RRScaffold
import com.dordarex.whisperschina.uikit.compose.theme.rr_grey
import com.dordarex.whisperschina.uikit.compose.theme.rr_lightGrey
import com.dordarex.whisperschina.uikit.compose.theme.rr_white
import com.dordarex.whisperschina.uikit.compose.theme.Title2_Regular
import com.dordarex.whisperschina.uikit.compose.theme.Title3_Regular
import com.dordarex.whisperschina.uikit.compose.theme.Body1_Regular
import com.dordarex.whisperschina.uikit.compose.toolbar.RRNavigationBar
import unnamed.DrawableIds
import unnamed.StringResources5

@Route(viewPage = "recall_detail")
class RecallDetailFragment : BaseSecondComposeFragment() {
    companion object {
        /**
         * Sent as the "entrance" argument on every dealer navigation and used as the view name in
         * each tracking event here.
         */
        const val VIEW_NAME = "recall:recallDetail"
    }

    /**
     * Left public because the fragment passes it straight to RecallDetailScreen; vin and recallId
     * must be set on it before the query runs.
     */
    val viewModel: RecallDetailViewModel by viewModel()

    /**
     * Handles the dealer lookup separately from the recall detail, so it has its own action stream
     * and its own loading LiveData.
     */
    private val contactDealerViewModel: RecallContactDealerViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing keys become empty strings; when arguments itself is null, the view model keeps
        // whatever values it already had.
        arguments?.also {
            viewModel.vin = it.getString("vin") ?: ""
            viewModel.recallId = it.getString("recallId") ?: ""
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The lambdas capture the fragment, so back pops the nav stack and the contact click reads
        // viewModel.vin at click time, not at creation.
        return ComposeView(requireContext()).apply {
            setContent {
                RecallDetailScreen(
                    viewModel,
                    { findNavController().popBackStack() },
                    { contactDealerViewModel.onContactDealerClick(viewModel.vin) }
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListener()
    }

    private fun setListener() {
        viewLifecycleOwner.lifecycleScope.launch {
            // withResumed runs its block once, as soon as the view lifecycle is RESUMED, so the
            // query fires once per view creation rather than on every resume.
            viewLifecycleOwner.lifecycle.withResumed {
                viewModel.queryRecallDetail()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels collection below RESUMED and restarts it on each resume.
            // Because uiState is a StateFlow, the current loading flag is reapplied to the dialog
            // straight away.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.uiState.collect { // 每次 State 出现，都会执行这个方法块
                    if (it.loading) {
                        (activity as? BaseActivity)?.showLoadingDialog()
                    } else {
                        (activity as? BaseActivity)?.setLoadingDialogFinish()
                    }
                }
            }
        }
        // Recall actions carry error toasts and the success payload used for tracking.
        observeUiAction(viewModel, ::handleRecallAction)

        observeUiAction(contactDealerViewModel, ::handleContactDealerAction)
        // This LiveData drives the same activity dialog as uiState.loading, so whichever source
        // reports last decides whether the dialog is shown.
        contactDealerViewModel.loading.observe(viewLifecycleOwner) { updateLoadingDialog(it) }
    }

    /**
     * Preferred-dealer results go to the LOS routes, after-sales results go to the sales force
     * routes, and failures only show a toast.
     */
    private fun handleContactDealerAction(action: UiAction) {
        when (action) {
            is RecallContactDealerViewModel.RecallDetailToDealerUiAction.PreferredDealer -> navigationToLOSDealer(action.dealer)
            is RecallContactDealerViewModel.RecallDetailToDealerUiAction.AfterSalesDealer -> navigationToSFDealer(action.dealerNo, action.dealerName)
            is RecallContactDealerViewModel.RecallDetailToDealerUiAction.ContactExceptionToast -> showToast(requireContext(), action.toast)
        }
    }

    /**
     * Nothing happens when vin is null. A null dealer opens the dealer list; otherwise the detail
     * page for dealer.dealerNo opens. The matching tracking event is recorded after navigating.
     */
    private fun navigationToLOSDealer(dealer: LOSDealer?) {
        viewModel.vin?.let { vin ->
            if (dealer == null) {
                findNavController().navigateByPath(
                    "los_dealers",
                    bundleOf(
                        "vin" to vin,
                        "entrance" to VIEW_NAME
                    )
                )
                DealerCountLy.enterDealerListEvent(VIEW_NAME)
            } else {
                findNavController().navigateByPath(
                    "los_dealer_detail",
                    bundleOf(
                        "vin" to vin,
                        "dealerNo" to dealer.dealerNo,
                        "entrance" to VIEW_NAME
                    )
                )
                val dealerName = dealer.name
                // A missing dealer name is recorded as an empty string; the trailing true is
                // passed only on this LOS detail path.
                DealerCountLy.enterDealerDetailEvent(VIEW_NAME, dealerName ?: "", "OSDetail", true)
            }
        }
    }

    /**
     * Unlike the LOS path, no vin is sent and is_after_sales is always true. A null dealerNo opens
     * the list instead of a detail page.
     */
    private fun navigationToSFDealer(dealerNo: String?, dealerName: String?) {
        if (dealerNo == null) {
            findNavController().navigateByPath(
                "sales_force_dealers",
                bundleOf(
                    "is_after_sales" to true,
                    "entrance" to VIEW_NAME
                )
            )
            DealerCountLy.enterDealerListEvent(VIEW_NAME)
        } else {
            findNavController().navigateByPath(
                "sales_force_dealer_detail",
                bundleOf(
                    "is_after_sales" to true,
                    "dealerNo" to dealerNo,
                    "entrance" to VIEW_NAME
                )
            )
            DealerCountLy.enterDealerDetailEvent(VIEW_NAME, dealerName ?: "", "OSDetail")
        }
    }

    /**
     * Only the toast and Success cases do anything; any other UiAction falls through the when
     * silently.
     */
    private fun handleRecallAction(action: UiAction) {
        when (action) {
            is RecallUiAction.RecallExceptionToast -> showToast(requireContext(), action.toast)
            is RecallDetailViewModel.RecallDetailUiAction.Success -> {
                // The view event combines the entrance from entrance(), the model fields from the
                // Success action, and the recallId set in onCreate.
                CountCommonView("recall", VIEW_NAME, "garage")
                    .addSegments("entrance", entrance())
                    .addSegments("modelName", action.modelName)
                    .addSegments("modelCode", action.modeCode)
                    .addSegments("recallId", viewModel.recallId)
                    .record()
            }
        }
    }

    /**
     * Same show/finish logic as the uiState collector, applied to the contact-dealer loading flag.
     */
    private fun updateLoadingDialog(loading: Boolean) {
        if (loading) {
            (activity as? BaseActivity)?.showLoadingDialog()
        } else {
            (activity as? BaseActivity)?.setLoadingDialogFinish()
        }
    }
}

@Composable
internal fun RecallDetailScreen(
    model: RecallDetailViewModel,
    onBackClick: () -> Unit = {},
    onContactDealerClick: () -> Unit = {},
) {
    // Collects only while the lifecycle is at least STARTED; the fragment's own collector
    // separately reacts at RESUMED.
    val uiState by model.uiState.collectAsStateWithLifecycle()

    val scrollState = rememberScrollState()

    val density = LocalDensity.current
    // Both thresholds are 32dp converted to pixels. At density 3.0 each is 96px, which compares
    // directly with scrollState.value, also in pixels.
    val scrollDis = with(density) { 32.dp.toPx() }
    val alphaDis = with(density) { 32.dp.toPx() }

    RRScaffold(
        topBar = {
            RRNavigationBar(
                title = {
                    // The title fades in once the content has scrolled past scrollDis.
                    if (scrollState.value > scrollDis) {
                        // Alpha starts just above 0.1 once the scroll passes scrollDis. With 96px
                        // thresholds, a scroll of 144px gives 48/96 + 0.1 = 0.6, and alpha reaches
                        // 1.0 at about 182px.
                        Text(
                            text = uiState.title,
                            modifier = Modifier
                                .fillMaxWidth()
                                .alpha(
                                    ((scrollState.value - scrollDis) / alphaDis)
                                        .plus(0.1f)
                                )
                                .padding(horizontal = 60.dp),
                            style = Title3_Regular,
                            color = rr_lightGrey,
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                },
                onBack = onBackClick,
            )
        },
    ) {
        // Held in a local val so the smart cast to non-null works when ex is passed to
        // ComposeErrorView.
        val ex = uiState.exception
        // The order matters: an exception wins over empty, and content needs normal. When none of
        // the three flags holds, nothing is drawn below the top bar.
        when {
            // Retry calls queryRecallDetail(true), unlike the fragment's first call, which passes
            // no argument.
            ex != null -> ComposeErrorView(
                modifier = Modifier
                    .padding(top = 212.dp)
                    .fillMaxWidth(),
                exception = ex,
                reloadCall = {
                    model.queryRecallDetail(true)
                }
            )

            uiState.empty -> {
                // The empty state reuses the network error icon and offers no reload action.
                ComposeEmptyView(
                    modifier = Modifier
                        .padding(top = 212.dp)
                        .fillMaxWidth(),
                    icon = DrawableIds.ic_network_error
                )
            }

            else -> if (uiState.normal) {
                // scrollState is hoisted to the screen so the top bar title and the scrolled
                // content read the same scroll position.
                DetailContent(uiState, scrollState, onContactDealerClick)
            }
        }
    }
}

@Composable
private fun DetailContent(
    uiState: RecallDetailUiState,
    scrollState: ScrollState,
    onContactDealerClick: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) gives the scrolling column the remaining height, so the button and the
        // spacers below stay pinned at the bottom outside the scroll.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(scrollState)
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = uiState.title,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 40.dp)
                    .padding(top = 30.dp)
                    .padding(bottom = 48.dp),
                style = Title2_Regular,
                color = rr_white,
            )
            // campaignId is formatted into the recall_item_title string resource.
            Text(
                text = stringResource(id = StringResources5.recall_item_title, uiState.campaignId),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 40.dp),
                style = Body1_Regular,
                color = rr_white
            )
            Text(
                text = uiState.description,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 40.dp)
                    .padding(top = 24.dp),
                style = Body1_Regular,
                color = rr_grey
            )
            // Keeps a gap at the end of the scrolled text, on top of the fixed 24dp spacer outside
            // the scroll.
            Spacer(modifier = Modifier.height(24.dp))
        }

        Spacer(modifier = Modifier.height(24.dp))

        RRPrimaryButton(
            text = stringResource(id = StringResources5.recall_contact_dealer_btn),
            modifier = Modifier.padding(horizontal = 40.dp),
            onClick = onContactDealerClick
        )

        Spacer(modifier = Modifier.height(34.dp))
    }
}

@Preview
@Composable
private fun Content_Pre() {
    // Sample state for the preview only; the fields not given here keep the class defaults.
    val uiState = RecallDetailUiState(
        campaignId = "1111111",
        title = "这里是title",
        description = "sdjkl;fjasdkl;fj;sladkjfdsljf;lsdjf;lsdj"
    )
    // The trailing empty lambda is the contact-dealer click, a no-op in the preview.
    DetailContent(
        uiState = uiState,
        scrollState = rememberScrollState()
    ) {
    }
}
