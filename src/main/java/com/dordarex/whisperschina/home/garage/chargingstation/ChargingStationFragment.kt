/*
 * Drives the charging-station map screen on top of ChargeStationBaseFragment and shares its state
 * through chargingStationViewModel. When the view is created, the search field loses focus and
 * cursor and the keyboard is hidden. The last search text is restored on a posted call. A station
 * left in searchItemSelected is opened in detail 300 ms later through a main-looper Handler. Quick
 * filters and filter selections are observed from the view model. Fragment results keyed
 * SearchUpdateChargeStations and FilterUpdateChargeStations replace the shown stations with the
 * view model's search or filter lists. showDetail and hideDetail hide and restore the map
 * controls.
 */
package com.dordarex.whisperschina.home.garage.chargingstation

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import com.dordarex.whisperschina.core.utilities.hideKeyboard
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.databinding.FragmentChargingStationBinding
import com.dordarex.whisperschina.extensions.NavControllerExtension
import com.dordarex.whisperschina.model.bean.ChargingStationBean
import com.dordarex.whisperschina.model.bean.ChargingStationDetailBean
import com.dordarex.whisperschina.model.bean.ChargingStationFilterSelectState
import com.dordarex.whisperschina.model.bean.ChargingStationQuickFilterItemBean
import timber.log.Timber
import unnamed.ColorRes
import unnamed.ViewIds

class ChargingStationFragment : ChargeStationBaseFragment() {

    companion object {
        /**
         * This is the what code of the delayed message that opens a free-search result in detail,
         * and the handler acts on no other value.
         */
        const val FREE_SEARCH_SHOW_DETAIL = 100
    }

    /**
     * The handler is bound to the main looper, so the delayed detail open runs on the UI thread.
     * If msg.obj is not a ChargingStationBean, the message is ignored.
     */
    private val showSearchDetailHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                FREE_SEARCH_SHOW_DETAIL -> {
                    msg.obj.let {
                        if (it is ChargingStationBean) {
                            chargeStationItemClick(it, ChargeStationViewType.FreeSearch)
                        }
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Passing null drops every pending message, so a queued detail open cannot fire after the
        // view is gone.
        showSearchDetailHandler.removeCallbacksAndMessages(null)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        disableSearchEditText()

        // The call is posted to the field's message queue, so it runs after the current setup
        // finishes.
        binding.toobarLayout.searchEditText.post {
            restoreSearchText()
        }

        // The selection is cleared right after the message is queued, so a later view creation
        // does not reopen the same station.
        if (chargingStationViewModel.searchItemSelected != null) {
            showSearchDetailHandler.sendMessageDelayed(showSearchDetailHandler.obtainMessage().apply {
                what = FREE_SEARCH_SHOW_DETAIL
                obj = chargingStationViewModel.searchItemSelected
            }, 300)
            chargingStationViewModel.searchItemSelected = null
        }
    }

    override fun setListener() {
        super.setListener()
        chargingStationViewModel.quickFilters.observe(viewLifecycleOwner) {
            updateQuickFilters(it)
        }
        chargingStationViewModel.filtersSelectLiveData.observe(viewLifecycleOwner) {
            updateFilterDot(it)
        }
        binding.apply {
            toobarLayout.searchEditText.setOnClickListener {
                openSearch(it)
            }
            icFilter.setOnClickListener {
                openFilter(it)
            }
            toobarLayout.buttonClose.setOnClickListener {
                onCloseClick(it)
            }
            categoryChoiceView.filterSelectedChanged = { bean, isSelected ->
                onQuickFilterToggled(bean, isSelected)
            }

            // Only the request key routes these results. The bundle is not read; the lists come
            // from the view model.
            setFragmentResultListener("SearchUpdateChargeStations") { requestKey, bundle ->
                onSearchUpdateResult(requestKey, bundle)
            }

            setFragmentResultListener("FilterUpdateChargeStations") { requestKey, bundle ->
                onFilterUpdateResult(requestKey, bundle)
            }
        }
    }

    private fun onQuickFilterToggled(bean: ChargingStationQuickFilterItemBean, isSelected: Boolean) {
        if (isSelected) {
            chargingStationViewModel.addQuickFilter(bean)
        } else {
            chargingStationViewModel.removeQuickFilter(bean)
        }
        // The event is recorded only when the filter has a name. The add or remove above happens
        // either way.
        bean.name?.let {
            ChargeStationEvent.QuickFilterModified(it, isSelected).record()
        }
    }

    private fun onFilterUpdateResult(requestKey: String, bundle: Bundle) {
        Timber.i("setFragmentResultListener FilterUpdateChargeStations")
        chargingStationViewModel.let {
            // If the filter result LiveData holds null, an empty list is passed instead.
            it.updateChargeStations(it.filterChargingStations.value ?: listOf())
        }
    }

    private fun onSearchUpdateResult(requestKey: String, bundle: Bundle) {
        Timber.i("setFragmentResultListener SearchUpdateChargeStations")
        chargingStationViewModel.let {
            it.updateChargeStations(it.freeSearchChargingStations.value ?: listOf())
        }
    }



    private fun onCloseClick(it: View) {
        setBackClick()
    }

    private fun openSearch(it: View) {
        with(NavControllerExtension) {
            findNavController().navigateSafe(ViewIds.chargingStationSearchFragment)
        }
    }

    private fun openFilter(it: View) {
        with(NavControllerExtension) {
            findNavController().navigateSafe(ViewIds.chargingStationFilterFragment)
        }
        // Records whether any filter was already selected when the filter screen is opened.
        ChargeStationEvent.StartFilterConfig(chargingStationViewModel.filtersSelect.isNotEmpty()).record()
    }

    private fun updateQuickFilters(list: List<ChargingStationQuickFilterItemBean>) {
        binding.apply {
            categoryChoiceView.updateFilters(list)
        }
    }

    private fun updateFilterDot(list: List<ChargingStationFilterSelectState>) {
        // The dot shows when at least one state is selected. An empty list, or one with no
        // selected states, hides it.
        binding.viewDot.isVisible = list.filter { it.selected }.isNotEmpty()
    }

    /**
     * Hides the keyboard, then turns off clicking, focus and cursor on the field, so it takes no
     * typing.
     */
    private fun disableSearchEditText() {
        requireContext().let {
            hideKeyboard(it, activity)
        }
        binding.toobarLayout.searchEditText.apply {
            isClickable = false
            isCursorVisible = false
            isFocusable = false
            isFocusableInTouchMode = false
        }
    }

    private fun restoreSearchText() {
        binding.toobarLayout.searchEditText.setText(chargingStationViewModel.searchText)
    }

    override fun hideDetail() {
        super.hideDetail()
        binding.apply {
            layoutLegend.showUi()
            filterLayout.showUi()
            locationButtonView.showUi()
            toobarLayout.searchTextInputLayout.showUi()
            // Restores the top background colour that showDetail clears.
            backgroundTop.setBackgroundResource(ColorRes.profile_title_back)
        }
    }

    override fun showDetail(
        station: ChargingStationBean,
        detailBean: ChargingStationDetailBean,
        tappedSource: ChargeStationViewType?
    ) {
        super.showDetail(station, detailBean, tappedSource)
        binding.apply {
            layoutLegend.hideUi()
            filterLayout.hideUi()
            locationButtonView.hideUi()
            toobarLayout.searchTextInputLayout.hideUi()
            // Resource 0 removes the background while the detail panel is shown.
            backgroundTop.setBackgroundResource(0)
        }
    }

}
