/*
 * Shows the charging station filter screen, made up of a list of filter groups drawn by
 * ChargingStationFilterAdapter, a clear button and a Compose result button. When the view is
 * created, it copies the view model's saved selection into a local working list and hands that
 * list to the adapter. Each change the adapter reports replaces the working list and starts a
 * preview search in the shared view model. The preview's result count and loading state drive the
 * result button. Confirming commits the working list to the view model, sends an empty fragment
 * result and pops this screen.
 */
package com.dordarex.whisperschina.home.garage.chargingstation.filter

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dordarex.whisperschina.core.base.BaseSecondFragment
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.databinding.FragmentChargingStationFilterBinding
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.home.chargestation.ChargingStationViewModel
import com.dordarex.whisperschina.home.garage.chargingstation.ChargeStationBaseViewModel
import com.dordarex.whisperschina.home.garage.chargingstation.ChargeStationEvent
import com.dordarex.whisperschina.home.garage.chargingstation.ChargeStationView
import com.dordarex.whisperschina.model.bean.ChargingStationFilterSelectState
import com.dordarex.whisperschina.network.exception.NoNetworkException
import com.dordarex.whisperschina.uikit.compose.button.RRPrimaryButton
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import unnamed.DrawableResources3
import unnamed.StringResourceIds7
import unnamed.ViewIds

class ChargingStationFilterFragment :
    BaseSecondFragment<FragmentChargingStationFilterBinding>(
        FragmentChargingStationFilterBinding::inflate,
    ) {
    // Shared with the other screens of the charge station navigation graph
    private val chargingStationViewModel: ChargingStationViewModel by activityViewModel(
        ownerProducer = { getNavViewModelStoreOwner() },
    )
    private val adapter = ChargingStationFilterAdapter()
    /**
     * Working copy of the selection. Toggling and clearing change only this list until the result
     * button passes it to filterUpdate.
     */
    private var filtersSelect: MutableList<ChargingStationFilterSelectState> = ArrayList()

    override fun countlyView(): CountlyView {
        return ChargeStationView.FilterView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        addToolbarWithPressHandler(binding.toolbar)
        binding.toolbar.setNavigationIcon(DrawableResources3.rr_ic_close_big)
        binding.list.layoutManager =
            LinearLayoutManager(context).apply { this.orientation = RecyclerView.VERTICAL }
        binding.list.adapter = adapter
        // Seeds the preview with the unfiltered station list, so the button shows a count before
        // any filter is touched. postValue delivers the value later on the main thread.
        chargingStationViewModel.filterChargingStations.postValue(chargingStationViewModel.chargingStations.getValue())
        setListener()
        binding.btnClear.setOnClickListener { onClearClicked(it) }
        // This must run before refreshGrid, because refreshGrid gives the adapter whatever
        // filtersSelect holds at that moment.
        setDefaultSelectValue()
        refreshGrid()
        setComposeView()
        initUiAction()
    }

    private fun getNavViewModelStoreOwner(): ViewModelStoreOwner {
        // Scopes the view model to the charge station navigation graph rather than to this
        // fragment alone.
        return findNavController().getViewModelStoreOwner(ViewIds.nav_charge_station)
    }

    private fun setComposeView() {
        binding.btnResult.setContent {
            composeResultButton()
        }
    }

    @Composable
    private fun composeResultButton() {
        // Missing values count as not loading and as an empty list, and an empty list disables the
        // button.
        val loading = chargingStationViewModel.filterChargeStationLoading
            .observeAsState().value ?: false
        val results = chargingStationViewModel.filterChargingStations.observeAsState().value ?: emptyList()

        // For example, a preview of 3 stations formats the result string with 3, while 0 stations
        // shows the empty-result text instead.
        val text =
            if (results.isEmpty()) {
                getString(StringResourceIds7.charging_station_filter_result_empty)
            } else {
                getString(StringResourceIds7.charging_station_filter_result, results.size)
            }
        // The click commits the selection with filterUpdate before popping the screen, and the
        // tracking event is recorded after the pop.
        RRPrimaryButton(
            text,
            enabled = results.isNotEmpty(),
            loading = loading,
            onClick = {
                chargingStationViewModel.filterUpdate(filtersSelect)
                setFragmentResult("FilterUpdateChargeStations", bundleOf())
                findNavController().popBackStack()
                confirmTracking()
            },
        )
    }

    private fun setListener() {
        adapter.filterSelectedChanged = {
            onFilterSelectionChanged(it.toMutableList())
        }
    }

    private fun onFilterSelectionChanged(filtersSelect: MutableList<ChargingStationFilterSelectState>) {
        // Replaces the working list with a new mutable copy from the adapter, so onClearClicked
        // later changes this copy in place.
        this.filtersSelect = filtersSelect
        binding.btnClear.isEnabled = this.filtersSelect.any { it.selected }
        chargingStationViewModel.filterSearchChargingStations(this.filtersSelect)
    }

    private fun onClearClicked(it: View?) {
        binding.btnClear.isEnabled = false
        // Clears in place and then calls refreshGrid, so the adapter is handed the same list again
        // with every entry unselected.
        filtersSelect.forEach { it.selected = false }
        refreshGrid()
        chargingStationViewModel.filterSearchChargingStations(filtersSelect)
        ChargeStationEvent.FilterClear().record()
    }

    private fun setDefaultSelectValue() {
        val filtersSelect = chargingStationViewModel.filtersSelectLiveData.value ?: emptyList()

        this.filtersSelect.clear()
        // Each state is copied, so toggles on this screen leave the view model's saved selection
        // untouched until the user confirms.
        this.filtersSelect.addAll(filtersSelect.map { it.copy() })
        binding.btnClear.isEnabled = this.filtersSelect.any { it.selected }
    }

    private fun refreshGrid() {
        val filters = chargingStationViewModel.poiFilters.value ?: emptyList()
        adapter.setNewValues(filters, filtersSelect)
    }

    private fun initUiAction() {
        observeUiAction(this, chargingStationViewModel, ::onUiAction)
    }

    private fun onUiAction(uiAction: UiAction) {
        // Only a ChargeStationRequestFinish caused by NoNetworkException shows a toast. Every
        // other action is ignored.
        when (uiAction) {
            is ChargeStationBaseViewModel.ChargingStationUIAction.ChargeStationRequestFinish ->
                if (uiAction.exception is NoNetworkException) {
                    showToast(
                        activity,
                        getString(StringResourceIds7.network_error_toast),
                    )
                }
        }
    }

    private fun confirmTracking() {
        // Joins the content of each selected entry in the view model's filtersSelect with commas.
        // For example, selected entries with contents A and B give "A,B".
        ChargeStationEvent
            .FilterConfirmed(
                chargingStationViewModel.filtersSelect
                    .filter { it.selected }
                    .map { m -> m.content }
                    .joinToString(","),
            ).record()
    }
}
