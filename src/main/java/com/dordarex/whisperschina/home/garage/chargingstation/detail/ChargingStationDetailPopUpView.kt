/*
 * Shows a charging station's details in a bottom sheet that starts hidden and decides when to show
 * a send-to-car row. The row is visible only while the sheet is not hidden and the location view
 * model's S2C vehicle list is non-empty; that list is observed from attach to detach. A
 * send-to-car click saves the bound station detail as a candidate, and a later
 * onSendToCarTCAccepted sends it and clears it. So bindModel must run before a click can do
 * anything, and bindViewModel is needed for the host to hear when the sheet is hidden.
 */
package com.dordarex.whisperschina.home.garage.chargingstation.detail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.databinding.LayoutChargingStationDetailPopupBinding
import com.dordarex.whisperschina.home.chargestation.ChargingStationViewModel
import com.dordarex.whisperschina.home.garage.chargingstation.ChargeStationBaseViewModel
import com.dordarex.whisperschina.home.garage.chargingstation.ChargeStationEvent
import com.dordarex.whisperschina.home.garage.location.LocationViewModel
import com.dordarex.whisperschina.model.bean.ChargingStationBean
import com.dordarex.whisperschina.model.bean.ChargingStationDetailBean
import com.dordarex.whisperschina.service.wvcs.model.VehicleBean
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel

class ChargingStationDetailPopUpView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    /**
     * Inflated with attachToParent true, so the layout's children, including sheetContain, become
     * children of this view and exist by onFinishInflate.
     */
    private val binding = LayoutChargingStationDetailPopupBinding
        .inflate(LayoutInflater.from(context), this, true)!!
    /**
     * Null until onFinishInflate. While it is null, dismiss and showDetail do nothing, and isShow
     * returns true because null is not STATE_HIDDEN.
     */
    var bottomSheetBehavior: BottomSheetBehavior<View>? = null

    // Resolved lazily from the hosting fragment's view model store
    private val locationViewModel: LocationViewModel by lazy {
        // findFragment throws if this view is not inside a fragment, so the first use, in
        // onAttachedToWindow, requires a fragment-hosted view.
        val fragment = findFragment<Fragment>()
        resolveViewModel(
            LocationViewModel::class,
            fragment.viewModelStore,
            null,
            fragment.defaultViewModelCreationExtras,
            null,
            fragment.getKoinScope(),
            null
        )
    }
    /**
     * If this is never bound, the sheet being hidden is simply not reported.
     */
    private var chargingStationViewModel: ChargingStationViewModel? = null


    // region variable
    var station: ChargingStationBean? = null
    /**
     * Also the source for send-to-car: while it is null, the button click is ignored.
     */
    var stationDetail: ChargingStationDetailBean? = null

    // S2C TCs
    private val s2cObserver = Observer<List<VehicleBean>?> { vs ->
        onS2cVehiclesUpdated(vs)
    }
    /**
     * True only for a non-null, non-empty vehicle list; a null list counts as empty.
     */
    private var isS2CButtonVisible = false
    /**
     * Holds the station captured at click time until the terms are accepted; it is cleared on
     * acceptance or on detach.
     */
    private var candidateS2CChargingStation: ChargingStationDetailBean? = null
    // endregion


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // observeForever is not tied to a lifecycle, so the matching removeObserver on detach is
        // what stops callbacks and duplicate observers after re-attach.
        locationViewModel.s2cVehicles.observeForever(s2cObserver)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        locationViewModel.s2cVehicles.removeObserver(s2cObserver)

        // clear session cache
        candidateS2CChargingStation = null
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Starts hidden; showDetail is what first reveals the sheet.
        bottomSheetBehavior = BottomSheetBehavior.from<View>(binding.sheetContain).apply {
            state = BottomSheetBehavior.STATE_HIDDEN
        }

        bottomSheetBehavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(
                view: View,
                newState: Int,
            ) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    // Only the transition to hidden is reported to the host view model.
                    chargingStationViewModel?.callSendUIAction(ChargeStationBaseViewModel.ChargingStationUIAction.ChargingStationDetailHidden)
                }

                // Re-evaluated on every state change because the row's visibility depends on the
                // sheet state as well as on the vehicle list.
                updateSendToCarVisibility()

                expandEventTracking(newState)
            }

            override fun onSlide(
                view: View,
                slideOffset: Float,
            ) = Unit
        })
        binding.sendToCarBtn.setOnClickListener(::onSendToCarClicked)
    }

    private fun expandEventTracking(newState: Int) {
        when (newState) {
            BottomSheetBehavior.STATE_EXPANDED -> {
                // Only expanded and collapsed are recorded; dragging, settling and hidden are
                // ignored.
                ChargeStationEvent.DetailExpandSwitched(true).record()
            }
            BottomSheetBehavior.STATE_COLLAPSED -> {
                ChargeStationEvent.DetailExpandSwitched(false).record()
            }
        }

    }

    private fun onSendToCarClicked(view: View) {
        // With no detail bound, the candidate is left as it was and the view model is not called.
        candidateS2CChargingStation = stationDetail ?: return
        locationViewModel.onSendToCarClick(2)
    }

    // region S2C
    private fun onS2cVehiclesUpdated(vs: List<VehicleBean>?) {
        isS2CButtonVisible = (vs?.isNotEmpty() == true)
        updateSendToCarVisibility()
    }

    private fun updateSendToCarVisibility() {
        // A hidden sheet overrides vehicle availability, so the row never shows under a hidden
        // sheet.
        if (bottomSheetBehavior?.state == BottomSheetBehavior.STATE_HIDDEN) {
            binding.layoutS2c.hideUi()
        } else {
            binding.layoutS2c.isVisible = isS2CButtonVisible
        }
    }


    // endregion


    fun bindModel(
        station: ChargingStationBean,
        stationDetail: ChargingStationDetailBean,
    ) {
        this.stationDetail = stationDetail
        this.station = station

        binding.detailView.bindModel(station, stationDetail)
    }

    fun bindViewModel(chargingStationViewModel: ChargingStationViewModel){
        this.chargingStationViewModel = chargingStationViewModel
    }

    fun dismiss(){
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
    }

    fun isShow(): Boolean {
        // Returns true when the behavior is still null.
        return bottomSheetBehavior?.state != BottomSheetBehavior.STATE_HIDDEN
    }

    fun onSendToCarTCAccepted() {
        // Sends at most once per click: the candidate is cleared after sending, so a repeated
        // acceptance does nothing.
        candidateS2CChargingStation?.let {
            locationViewModel.sendChargingStationDetailToCar(it)
            candidateS2CChargingStation = null
        }
    }

    fun showDetail(){
        // Opens to collapsed, not expanded; the state change fires the callback, which updates the
        // row visibility.
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
    }
}
