/*
 * Shows a vehicle's open recalls as a Compose screen hosted in a fragment, and routes from it to
 * recall detail and dealer screens. The fragment reads vin and entrance from its arguments, starts
 * RecallListViewModel.queryRecallList once the view is resumed, and mirrors loading from both view
 * models into the activity's loading dialog. RecallHealthScreen picks error, empty or list content
 * from the list view model's uiState, and RecallListContent turns each recall string into a
 * clickable row whose value the fragment forwards as recallId. Dealer contact goes through
 * RecallContactDealerViewModel, whose UI actions choose between after-sales and preferred-dealer
 * navigation.
 */
package com.dordarex.whisperschina.feature.recall

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.dordarex.whisperschina.uikit.compose.theme.rr_oops_red
import unnamed.DrawableIds
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.withResumed
import androidx.navigation.fragment.findNavController
import com.dordarex.whisperschina.core.base.BaseActivity
import com.dordarex.whisperschina.core.base.BaseSecondComposeFragment
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.datatracking.CountCommonView
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.datatracking.DealerCountLy
import com.dordarex.whisperschina.navigationroute.navigateByPath
import com.dordarex.whisperschina.route_annotation.Route
import com.dordarex.whisperschina.service.preferreddealer.bean.LOSDealer
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dordarex.whisperschina.core.base.baseview.ComposeEmptyView
import com.dordarex.whisperschina.core.base.baseview.ComposeErrorView
import com.dordarex.whisperschina.uikit.compose.button.RRTextButton
import com.dordarex.whisperschina.uikit.compose.scaffold.RRScaffold
import com.dordarex.whisperschina.uikit.compose.table.RRTableArrow
import com.dordarex.whisperschina.uikit.compose.theme.BigTitle_Light
import com.dordarex.whisperschina.uikit.compose.theme.Body1_Paragraph_Regular
import com.dordarex.whisperschina.uikit.compose.theme.Body1_Regular
import com.dordarex.whisperschina.uikit.compose.theme.rr_lightGrey
import com.dordarex.whisperschina.uikit.compose.theme.rr_white
import com.dordarex.whisperschina.uikit.compose.toolbar.RRNavigationBar

/**
 * Leading icon drawn inside every recall row; with a null content description, accessibility
 * services skip it.
 */
@Composable
fun drawRecallIcon() {
    Icon(
        painterResource(id = DrawableIds.recall_item_icon),
        contentDescription = null,
        modifier = Modifier
            .padding(end = 8.dp)
            .size(48.dp),
        tint = rr_oops_red
    )
}

/**
 * Registered under the page name recall_vehicle_health; the Compose content is built in
 * onCreateView, and every observer is attached in setListener once the view exists.
 */
@Route(viewPage = "recall_vehicle_health")
class RecallHealthFragment : BaseSecondComposeFragment() {

    /**
     * Internal rather than private; it holds the vin that the screen lambdas, dealer contact and
     * LOS navigation all read.
     */
    internal val viewModel: RecallListViewModel by viewModel()

    private val contactDealerViewModel: RecallContactDealerViewModel by viewModel()

    /**
     * Read from the arguments and used only as a segment of this screen's analytics view.
     */
    private var entrance: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing "vin" becomes an empty string; without any arguments vin is never
            // set.
            viewModel.vin = it.getString("vin") ?: ""
            entrance = it.getString("entrance")
        }
    }

    /**
     * Builds a new view object on every call; its viewName is also passed as the entrance argument
     * to each screen opened from here.
     */
    override fun countlyView(): CountlyView {
        return CountCommonView(
            "recall",
            "recall:vehicleHealth",
            "garage"
        ).addSegments(
            "entrance", entrance
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).also {
            it.setContent {
                // The lambdas read viewModel.vin when they run, not when they are created. A row
                // tap first navigates to recall_detail with recallId, vin and entrance, then
                // records the enter-detail event with the same values.
                RecallHealthScreen(model = viewModel,
                    backIconBlock = {
                        findNavController().popBackStack()
                    },
                    dealerBtnBlock = {
                        contactDealerViewModel.onContactDealerClick(viewModel.vin)
                    },
                    rowBlock = { recallId ->
                        findNavController().navigateByPath(
                            "recall_detail",
                            bundleOf(
                                "recallId" to recallId,
                                "vin" to viewModel.vin,
                                "entrance" to countlyView().viewName
                            )
                        )
                        RecallCountly.enterToRecallDetailEvent(
                            countlyView().viewName,
                            recallId,
                            viewModel.vin
                        )
                    })
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered here, not in onCreate, so they are bound to viewLifecycleOwner
        // and cleared together with the view.
        setListener()
    }

    private fun setListener() {
        // withResumed runs the query once, when the view first reaches RESUMED, and then the
        // coroutine ends; a later pause and resume of the same view does not query again.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.withResumed {
                viewModel.queryRecallList()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection restarts on each resume and is cancelled on pause, so the dialog follows
            // uiState only while the view is resumed.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.uiState.collect {
                    val parent = activity
                    // The as? cast means an activity that is not a BaseActivity shows no dialog at
                    // all.
                    if (it.loading) {
                        (parent as? BaseActivity)?.showLoadingDialog()
                    } else {
                        (parent as? BaseActivity)?.setLoadingDialogFinish()
                    }
                }
            }
        }
        // Only the exception toast action is handled; any other action from the list view model is
        // ignored.
        observeUiAction(viewModel) {
            when (it) {
                is RecallUiAction.RecallExceptionToast -> {
                    showToast(requireContext(), it.toast)
                }

                else -> {}
            }
        }

        // The contact view model decides which kind of dealer applies; this handler only maps each
        // action to a navigation or a toast.
        observeUiAction(contactDealerViewModel) {
            when (it) {
                is RecallContactDealerViewModel.RecallDetailToDealerUiAction.AfterSalesDealer -> {
                    navigationToSFDealer(it.dealerNo, it.dealerName)
                }

                is RecallContactDealerViewModel.RecallDetailToDealerUiAction.PreferredDealer -> {
                    navigationToLOSDealer(it.dealer)
                }

                is RecallContactDealerViewModel.RecallDetailToDealerUiAction.ContactExceptionToast -> {
                    showToast(requireContext(), it.toast)
                }

                else -> {

                }
            }
        }
        // Drives the same activity loading dialog as the uiState collector, so whichever source
        // reports last decides whether the dialog is shown.
        contactDealerViewModel.loading.observe(viewLifecycleOwner) {
            val parent = activity
            if (it) {
                (parent as? BaseActivity)?.showLoadingDialog()
            } else {
                (parent as? BaseActivity)?.setLoadingDialogFinish()
            }
        }
    }

    /**
     * Example: a null dealNo opens sales_force_dealers and logs a list event, while a number opens
     * sales_force_dealer_detail for that dealer and logs a detail event with dealerName, or an
     * empty string when it is null.
     */
    private fun navigationToSFDealer(dealNo: String?, dealerName: String?) {
        if (dealNo == null) {
            findNavController().navigateByPath(
                "sales_force_dealers", bundleOf(
                    "is_after_sales" to true,
                    "entrance" to countlyView().viewName,
                )
            )
            DealerCountLy.enterDealerListEvent(countlyView().viewName)
        } else {
            findNavController().navigateByPath(
                "sales_force_dealer_detail", bundleOf(
                    "is_after_sales" to true,
                    "dealerNo" to dealNo,
                    "entrance" to countlyView().viewName
                )
            )
            DealerCountLy.enterDealerDetailEvent(
                countlyView().viewName, dealerName ?: "", "OSDetail"
            )
        }
    }

    private fun navigationToLOSDealer(myPreferredDealer: LOSDealer?) {
        // When vin is null, neither navigation nor an event happens, because both LOS routes need
        // it.
        val vin = viewModel.vin ?: return
        // A null preferred dealer opens the LOS dealer list for this vin; otherwise the dealer's
        // detail page opens and the detail event is logged with the extra true flag.
        if (myPreferredDealer == null) {
            findNavController().navigateByPath(
                "los_dealers", bundleOf(
                    "vin" to vin, "entrance" to countlyView().viewName
                )
            )
            DealerCountLy.enterDealerListEvent(countlyView().viewName)
        } else {
            findNavController().navigateByPath(
                "los_dealer_detail", bundleOf(
                    "vin" to vin,
                    "dealerNo" to myPreferredDealer.dealerNo,
                    "entrance" to countlyView().viewName
                )
            )
            DealerCountLy.enterDealerDetailEvent(
                countlyView().viewName, myPreferredDealer.name ?: "", "OSDetail", true
            )
        }
    }
}

/**
 * Holds no state of its own apart from the collected uiState, and hands every user action back to
 * the caller through the three lambdas.
 */
@Composable
@Suppress("unused", "LambdaParameterEventTrailing")
fun RecallHealthScreen(
    model: RecallListViewModel,
    backIconBlock: () -> Unit,
    // call dealer
    dealerBtnBlock: () -> Unit,
    // query detail
    rowBlock: (String) -> Unit
) {
    // Collection stops while the lifecycle is below STARTED, and each new state recomposes the
    // screen.
    val state = model.uiState.collectAsStateWithLifecycle()

    RRScaffold(
        topBar = {
            RRNavigationBar(
                title = stringResource(id = R.string.recall_vehicle_health_title),
                onBack = backIconBlock,
                actions = {
                    if (state.value.normal) {
                        // The dealer button appears only while normal is true.
                        RRTextButton(
                            text = stringResource(id = R.string.recall_vehicle_health_dealer_btn),
                            modifier = Modifier.padding(horizontal = 20.dp)
                        ) {
                            dealerBtnBlock()
                        }
                    }
                }
            )
        },
        content = {
            when {
                // Order matters: an exception wins over empty, and empty wins over normal; when
                // none of them holds, such as while loading, the content area stays blank.
                state.value.exception != null -> {
                    // The !! relies on the null check in this branch's condition. A retry queries
                    // with showErrorToast = true, unlike the fragment's first query.
                    ComposeErrorView(
                        modifier = Modifier
                            .padding(top = 212.dp)
                            .fillMaxWidth(),
                        exception = state.value.exception!!,
                        reloadCall = {
                            model.queryRecallList(showErrorToast = true)
                        }
                    )
                }

                state.value.empty -> {
                    ComposeEmptyView(
                        modifier = Modifier
                            .padding(top = 212.dp)
                            .fillMaxWidth(),
                        icon = R.drawable.ic_network_error
                    )
                }

                state.value.normal -> {
                    Column(
                        modifier = Modifier,
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // warning text
                        Text(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = 48.dp),
                            text = stringResource(id = R.string.recall_vehicle_health_serious),
                            style = BigTitle_Light,
                            color = rr_oops_red,
                            textAlign = TextAlign.Center
                        )

                        // recall list
                        RecallListContent(
                            recallList = state.value.data,
                            rowBlock = { epc ->
                                rowBlock(epc)
                            }
                        )
                    }
                }
            }
        }
    )
}

/**
 * Renders the description, then one arrow row per recall string; an empty list leaves only the
 * description and the spacers. Each string goes both into the recall_item_title format and to
 * rowBlock, which the fragment forwards as recallId.
 */
@Suppress("unused", "LambdaParameterEventTrailing")
@Composable
fun RecallListContent(
    recallList: List<String>,
    rowBlock: (String) -> Unit
) {
    // description
    Text(
        text = stringResource(R.string.recall_desc),
        modifier = Modifier
            .padding(horizontal = 25.dp)
            .padding(top = 16.dp)
            .fillMaxWidth(),
        color = rr_lightGrey,
        style = Body1_Regular,
    )

    Spacer(modifier = Modifier.height(24.dp))

    // recall table
    recallList.forEach { epc ->
        RRTableArrow(
            modifier = Modifier
                .padding(start = 25.dp)
                .padding(end = 16.dp)
                .padding(bottom = 8.dp)
                .fillMaxWidth()
                .height(48.dp)
                .clickable { rowBlock(epc) },
            title = stringResource(R.string.recall_item_title, epc),
            titleStyle = Body1_Paragraph_Regular.copy(color = rr_white),
            iconRes = R.drawable.rr_ic_arrow_redirection,
            iconColor = rr_white,
            showDivider = false
        ) {
            // Supplies the red recall icon as the row's leading content.
            drawRecallIcon()
        }
    }

    Spacer(modifier = Modifier.height(16.dp))
}
