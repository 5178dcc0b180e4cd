/*
 * Shows a searchable list of dealers in a Compose view, in one of two modes chosen by the
 * "is_after_sales" argument: after-sales or showroom. onCreate reads that flag before the lazily
 * built view model receives it as a construction parameter, so the flag must be set before
 * viewModel is first touched. The screen composable collects the view model's ui state and search
 * text and sends search edits back to it. It reports dealer taps to the fragment, which navigates
 * to the detail route and logs an analytics event. The view model's loading LiveData drives the
 * host activity's loading dialog.
 */
package com.dordarex.whisperschina.feature.perferreddealer.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.dordarex.whisperschina.core.base.BaseActivity
import com.dordarex.whisperschina.core.base.BaseSecondComposeFragment
import com.dordarex.whisperschina.core.base.ext.entrance
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.datatracking.DealerCountLy
import com.dordarex.whisperschina.feature.perferreddealer.viewmodel.OSDealerItemUiState
import com.dordarex.whisperschina.feature.perferreddealer.viewmodel.SFDealersViewModel
import com.dordarex.whisperschina.navigationroute.navigateByPath
import com.dordarex.whisperschina.route_annotation.Route
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dordarex.whisperschina.core.base.baseview.ComposeErrorView
import com.dordarex.whisperschina.uikit.compose.scaffold.RRScaffold
import com.dordarex.whisperschina.uikit.compose.toolbar.RRNavigationBar
import unnamed.StringResourceIds4

@Route(viewPage = "sales_force_dealers")
class SFDealersFragment : BaseSecondComposeFragment() {

    /**
     * Defaults to after-sales mode until onCreate overwrites it, so anything that reads it earlier
     * sees true.
     */
    private var isAfterSales = true
    /**
     * Koin builds the view model on first access and evaluates this lambda then, reading the
     * flag's current value; the first access is in onCreateView, after onCreate has set it.
     */
    val viewModel: SFDealersViewModel by viewModel {
        parametersOf(
            isAfterSales
        )
    }

    /**
     * dealerListType is "OSList" in after-sales mode and "showroomList" otherwise; this view's
     * viewName is also passed as the entrance to the detail page and as the view name of the
     * detail event.
     */
    override fun countlyView(): CountlyView {
        return DealerCountLy.dealerSearchView(
            entrance = entrance(),
            dealerListType = if (isAfterSales) {
                "OSList"
            } else {
                "showroomList"
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a null arguments bundle keeps the default true; if the bundle exists but lacks the
        // key, getBoolean returns false and showroom mode is used.
        isAfterSales = arguments?.getBoolean("is_after_sales") ?: true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // On a dealer tap, the fragment first navigates with the dealer number, mode flag and
        // entrance, then logs the detail event, sending an empty dealer name when the item's name
        // is null.
        return ComposeView(requireContext()).apply {
            setContent {
                ShowroomDealersScreen(
                    isOs = isAfterSales,
                    model = viewModel,
                    onBackClick = {
                        findNavController().popBackStack()
                    },
                    onDealerClick = { item: OSDealerItemUiState ->
                        findNavController().navigateByPath(
                            "sales_force_dealer_detail",
                            bundleOf("dealerNo" to item.dealerNumber,"is_after_sales" to isAfterSales, "entrance" to countlyView().viewName)
                        )
                        // Do count ly here: Enter dealer detail page
                        DealerCountLy.enterDealerDetailEvent(viewName = countlyView().viewName,
                            dealerName = item.name ?: "",
                            dealerDetailType = if (isAfterSales) {
                                "OSDetail"
                            } else {
                                "showroomDetail"
                            }
                        )


                    })
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so
        // the dialog is not driven after the view is gone.
        viewModel.loading.observe(viewLifecycleOwner) {
            updateLoadingDialog(it)
        }
    }


    /**
     * The safe cast means that if the host is not a BaseActivity, the loading state is ignored.
     */
    private fun updateLoadingDialog(isLoading: Boolean) {
        if (isLoading) {
            (activity as? BaseActivity)?.showLoadingDialog()
        } else {
            (activity as? BaseActivity)?.setLoadingDialogFinish()
        }
    }
}

/**
 * Stateless with respect to the fragment: all data comes from the view model, and navigation is
 * delegated to the two callbacks.
 */
@Composable
internal fun ShowroomDealersScreen(
    isOs: Boolean,
    model: SFDealersViewModel,
    onBackClick: () -> Unit,
    onDealerClick: (OSDealerItemUiState) -> Unit
) {
    val uiState = model.uiState.collectAsStateWithLifecycle()
    val searchString = model.searchString.collectAsStateWithLifecycle()
    val focusRequester = FocusRequester()
    val focusManager = LocalFocusManager.current
    RRScaffold(
        modifier = Modifier
            .fillMaxSize()
            .pointerInput(Unit) {
                // A tap anywhere on the scaffold clears focus, which dismisses the search field's
                // keyboard.
                detectTapGestures(onTap = {
                    focusManager.clearFocus()
                })
            },
        topBar = {
            RRNavigationBar(
                title = stringResource(
                    id = if (isOs) StringResourceIds4.os_list_title else StringResourceIds4.showroom_list_title
                ),
                onBack = onBackClick
            )
        }, content = {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Each edit updates the view model's search words and logs a search-result event;
                // the trailing callback clears focus.
                DealerSearchBar(searchString.value, focusRequester, {
                    model.updateSearchWords(it)
                    DealerCountLy.showTheSearchResultEvent()
                }) {
                    focusManager.clearFocus()
                }
                // An error takes precedence over results; the error view's retry calls
                // queryDealers again.
                if (uiState.value.exception != null) {
                    ComposeErrorView(
                        modifier = Modifier
                            .padding(top = 152.dp)
                            .fillMaxWidth(),
                        exception = uiState.value.exception!!
                    ) {
                        model.queryDealers()
                    }
                } else {
                    // The result count is shown above both the empty view and the list.
                    OSDealerResult(uiState.value.resultNumber)
                    if (uiState.value.empty) {
                        OSDealersEmpty(
                            Modifier
                                .padding(top = 74.dp)
                                .fillMaxWidth()
                        )
                    } else {
                        // The list's trailing callback also clears focus, the same as the
                        // background tap.
                        OSDealersList(uiState.value.dealers, onDealerClick) {
                            focusManager.clearFocus()
                        }
                    }
                }
            }
        })
}
