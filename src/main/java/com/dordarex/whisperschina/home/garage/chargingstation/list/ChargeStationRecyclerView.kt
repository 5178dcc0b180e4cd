/*
 * A ConstraintLayout that hosts a collapsible bottom sheet listing charging-station results and
 * passes list clicks on to view models. New results arrive through setResult, which resizes the
 * sheet, updates the count text and replaces the adapter data. Tapping the result-number row
 * toggles the sheet between expanded and collapsed. Sending a station to the car takes two calls:
 * onSendToCarClick stores a candidate and notifies LocationViewModel, then onSendToCarTCAccepted
 * sends that stored candidate. While the view is attached, it observes s2cVehicles to show or hide
 * the send-to-car buttons, and detaching removes that observer and drops any pending candidate.
 */
package com.dordarex.whisperschina.home.garage.chargingstation.list

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dordarex.whisperschina.BaseApplication
import com.dordarex.whisperschina.core.utilities.ScreenUtils
import com.dordarex.whisperschina.databinding.LayoutCharingStationResultListBinding
import com.dordarex.whisperschina.home.chargestation.ChargingStationViewModel
import com.dordarex.whisperschina.home.garage.chargingstation.ChargeStationBaseViewModel
import com.dordarex.whisperschina.home.garage.chargingstation.ChargeStationEvent
import com.dordarex.whisperschina.home.garage.chargingstation.ChargeStationView
import com.dordarex.whisperschina.home.garage.location.LocationViewModel
import com.dordarex.whisperschina.model.bean.ChargingStationBean
import com.dordarex.whisperschina.service.wvcs.model.VehicleBean
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.viewmodel.resolveViewModel
import timber.log.Timber
import unnamed.StringResourceIds7

class ChargeStationRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    /**
     * Inflated with attachToParent set to true, so the layout becomes a child of this view.
     */
    private val binding: LayoutCharingStationResultListBinding =
        LayoutCharingStationResultListBinding.inflate(LayoutInflater.from(context), this, true)

    private val adapter = ChargingStationResultAdapter()
    private val linearLayoutManager = LinearLayoutManager(context)
    /**
     * Assigned only in onFinishInflate, which Android calls after XML inflation; a view built in
     * code keeps null here and every sheet call is skipped through safe calls.
     */
    var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    /**
     * Stays null until bindViewModel is called; until then item clicks, toggling and list-switch
     * events do nothing.
     */
    private var chargingStationViewModel: ChargingStationViewModel? = null

    // Resolved through Koin against the fragment hosting this view
    @OptIn(KoinInternalApi::class)
    private val locationViewModel: LocationViewModel by lazy {
        // First read happens in onAttachedToWindow, so the lookup runs once the view sits inside a
        // fragment; findFragment throws if there is no enclosing fragment.
        val fragment = findFragment<Fragment>()
        resolveViewModel(
            LocationViewModel::class,
            fragment.viewModelStore,
            extras = fragment.defaultViewModelCreationExtras,
            qualifier = null,
            scope = fragment.getKoinScope(),
            parameters = null
        )
    }

    /**
     * The charging station which is going to send to car,
     * value will be set in [onSendToCarClick] and used in [onSendToCarTCAccepted]
     */
    private var candidateS2CChargingStation: ChargingStationBean? = null

    init {
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.adapter = adapter
        adapter.onItemClick = ::onChargingStationItemClick
        adapter.onSendToCarClick = ::onSendToCarClick
    }

    private fun toggleResultSheet(view: View) {
        // An expanded sheet always collapses, but a collapsed one expands only when the bound view
        // model already holds a non-empty station list.
        if (bottomSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
            dismissSheet()
        } else {
            if (chargingStationViewModel?.chargingStations?.value?.isNotEmpty() == true) {
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    private fun onChargingStationItemClick(chargingStationBean: ChargingStationBean) {
        chargingStationViewModel?.callSendUIAction(
            ChargeStationBaseViewModel.ChargingStationUIAction.ChargeStationItemClick(chargingStationBean)
        )
    }

    /**
     * Kept in a field so the same instance passed to observeForever can be removed in
     * onDetachedFromWindow; observeForever is not tied to a lifecycle.
     */
    private val s2cObserver = Observer<List<VehicleBean>?> { onS2cVehiclesChanged(it) }
    private fun onS2cVehiclesChanged(list: List<VehicleBean>?) {
        // A null or empty vehicle list hides the send-to-car buttons on all rows.
        val visible = !list.isNullOrEmpty()
        adapter.onSendToCarVisibleChanged(visible)
    }

    internal fun onSendToCarClick(chargingStationBean: ChargingStationBean) {
        Timber.d("onSendToCarClick $chargingStationBean")
        // The candidate must be stored before the view model is notified, because
        // onSendToCarTCAccepted reads it later.
        candidateS2CChargingStation = chargingStationBean
        locationViewModel.onSendToCarClick(1)
    }

    fun bindViewModel(viewModel: ChargingStationViewModel) {
        chargingStationViewModel = viewModel
    }

    fun dismissSheet() {
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    fun onSendToCarTCAccepted() {
        // Does nothing when no candidate is pending; clearing it after sending stops a second
        // acceptance from sending the same station again.
        candidateS2CChargingStation?.let {
            locationViewModel.sendChargingStationToCar(it)
            candidateS2CChargingStation = null
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding.resultNumberLayout.setOnClickListener(this::toggleResultSheet)
        // The click listener and observer are attached here and the observer is released in
        // onDetachedFromWindow, so each attach and detach pair keeps them balanced.
        locationViewModel.s2cVehicles.observeForever(s2cObserver)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        locationViewModel.s2cVehicles.removeObserver(s2cObserver)
        // A pending send-to-car candidate does not survive detaching, so an acceptance after
        // reattaching sends nothing.
        candidateS2CChargingStation = null
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        bottomSheetBehavior = BottomSheetBehavior.from(binding.sheetContain)
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        bottomSheetBehavior?.isHideable = true
        bottomSheetBehavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Only the settled expanded and collapsed states record events; dragging, settling
                // and hidden states are ignored.
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        ChargeStationView.ListView().record()
                        switchListViewEvent(true)
                    }

                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        switchListViewEvent(false)
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
    }

    private fun switchListViewEvent(listView: Boolean) {
        chargingStationViewModel?.apply {
            // A null searchText is recorded as an empty string.
            ChargeStationEvent.ListViewSwitch(distance, getFiltersSelectStringFormat(), searchText ?: "", listView)
                .record()
        }
    }

    fun setResult(list: List<ChargingStationBean>) {
        // Resizes before the adapter is updated, so the sheet height matches the new item count.
        updateListHeight(list)
        binding.txtResultNumber.text = if (list.isNotEmpty()) {
            BaseApplication.get().getString(StringResourceIds7.charging_station_result, list.size)
        } else {
            BaseApplication.get().getString(StringResourceIds7.charging_station_map_search_no_result)
        }
        // The guideline shows only when there are results.
        binding.guideLine.visibility = if (list.isNotEmpty()) VISIBLE else INVISIBLE
        adapter.submitData(list)
        // Each new result set starts at its first item.
        binding.recyclerView.scrollToPosition(0)
    }

    fun recyclerView(): RecyclerView {
        return binding.recyclerView
    }

    /**
     * The offset is in pixels from the top of the list, as LinearLayoutManager defines it.
     */
    fun scrollToItem(position: Int, offset: Int) {
        linearLayoutManager.scrollToPositionWithOffset(position, offset)
    }

    private fun updateListHeight(list: List<ChargingStationBean>) {
        // An empty result shrinks the sheet to 84dp and any result uses 634dp; ScreenUtils.dp2px
        // turns the value into pixels before it is written to the layout params.
        val dp = if (list.isEmpty()) 84F else 634F
        val height = ScreenUtils.dp2px(context, dp)
        val params = binding.sheetContain.layoutParams
        params.height = height
        binding.sheetContain.layoutParams = params
    }

}
