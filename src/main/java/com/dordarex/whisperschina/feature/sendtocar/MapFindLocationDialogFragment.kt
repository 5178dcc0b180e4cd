/*
 * Bottom popup that lets the user pick one of the send-to-car capable vehicles and hands that
 * vehicle's hmiVersion to a callback. The activity-scoped SendToCarViewModel supplies the vehicle
 * list, which feeds the pager adapter and its tabs, and the support check starts once the view is
 * set up. On send, the pager's current page indexes the same list, that VIN is looked up in
 * garageStore, and the callback gets the telematic state's hmiVersion, which may be null.
 */
package com.dordarex.whisperschina.feature.sendtocar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dordarex.whisperschina.core.base.baseview.BottomPopup
import com.dordarex.whisperschina.datatracking.CountCommonView
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.feature.sendtocar.databinding.DialogMapFindLocationBinding
import com.dordarex.whisperschina.service.wvcs.garageStore
import com.dordarex.whisperschina.service.wvcs.model.VehicleBean
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class MapFindLocationDialogFragment: BottomPopup<DialogMapFindLocationBinding>() {
    companion object {
        /*
            selectCallback: (hmiVersion) -> Unit
         */
        fun newInstance(selectCallback: (String?) -> Unit): MapFindLocationDialogFragment {
            // The callback is a plain property rather than an argument, so a recreated fragment
            // has none and send only dismisses.
            return MapFindLocationDialogFragment().apply {
                showClose = false
                cancelOutSideEnable = true
                this.selectCallback = selectCallback
            }
        }
    }

    private val sendToCarViewModel by activityViewModel<SendToCarViewModel>()
    private val sendToCarFeatureInterface by inject<SendToCarFeatureInterface>()
    private lateinit var adapter: VehiclesAdapter
    private var tabLayoutMediator: TabLayoutMediator? = null
    private var selectCallback: ((String?) -> Unit)? = null
    private val s2cBinding: DialogMapFindLocationBinding get() = contentViewBinding as DialogMapFindLocationBinding

    override fun createContentView(inflater: LayoutInflater, contentView: ViewGroup?, savedInstanceState: Bundle?): DialogMapFindLocationBinding {
        return DialogMapFindLocationBinding.inflate(inflater, contentView, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must come before setViewPager and setObservers, which both use this lateinit adapter;
        // reading it earlier throws.
        this.adapter = VehiclesAdapter()

        setViewPager()
        setObservers()
        setListeners()

        sendToCarViewModel.checkSupportSendToCar()
    }

    override fun countlyView(): CountlyView {
        return CountCommonView(
            "sendtocar",
            "sendtocar:findAddressSelectCar",
            sendToCarFeatureInterface.fragmentInActivityTabName(this) ?: "garage"
        )
    }

    private fun setViewPager() {
        s2cBinding.vehicles.offscreenPageLimit = 1
        s2cBinding.vehicles.adapter = adapter

        tabLayoutMediator = TabLayoutMediator(s2cBinding.tabs, s2cBinding.vehicles) { tab, position ->
            configureTab(tab, position)
        }
        // The mediator builds one tab per adapter item and keeps tab and page selection in sync;
        // configureTab leaves each tab unchanged.
        tabLayoutMediator?.attach()
        s2cBinding.vehicleTabLayout.bind(s2cBinding.vehicles)
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        // Empty implementation
    }

    private fun setObservers() {
        sendToCarViewModel.sendToCarSupportedVehicles.observe(viewLifecycleOwner, ::onVehiclesChanged)
    }

    private fun onVehiclesChanged(vehicles: List<VehicleBean>?) {
        // Tabs are hidden for a null list and for zero or one vehicle; two vehicles show them.
        s2cBinding.tabs.visibility = if ((vehicles?.size ?: 0) <= 1) View.GONE else View.VISIBLE
        adapter.submitList(vehicles)
    }

    private fun setListeners() {
        s2cBinding.sendBtn.setOnClickListener { onSendClicked(it) }
        s2cBinding.cancelBtn.setOnClickListener { onCancelClicked(it) }
    }

    private fun onSendClicked(v: View) {
        // With no vehicles there is nothing to pick, so the popup closes without calling the
        // callback.
        if (adapter.itemCount == 0) {
            dismiss()
            return
        }

        val activeFragment = s2cBinding.vehicles.currentItem
        // getOrNull returns null when the page index is outside the list, and the callback then
        // receives null.
        val vin = sendToCarViewModel.sendToCarSupportedVehicles.value?.getOrNull(activeFragment)
        val vinTelematicState = garageStore.getTelematicStateByVin(vin?.vin)
        selectCallback?.invoke(vinTelematicState?.hmiVersion)
        dismiss()
    }

    private fun onCancelClicked(v: View) {
        // Cancel animates out rather than dismissing at once, and never calls the callback.
        animateToDismiss()
    }
}
