/*
 * Shows vehicle health details: a title status, a list of check-control messages, a list of
 * maintenance schedule items and the last sync time. Each time the shared view model's vehicle
 * LiveData emits, the fragment looks up that vehicle's state in the garage store by VIN. It then
 * rebuilds the message and schedule containers from that state, adding one row per item.
 * Low-battery messages get their own inflated layout with a button that navigates to the charging
 * station screen. The view model is kept in the nav_vehicle graph's store, so it is shared with
 * other screens in that graph.
 */
package com.dordarex.whisperschina.home.garage.status.healthcondition

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import com.dordarex.whisperschina.core.base.BaseSecondFragment
import com.dordarex.whisperschina.core.utilities.ScreenUtils
import com.dordarex.whisperschina.databinding.FragmentHealthConditionDetailBinding
import com.dordarex.whisperschina.databinding.LayoutCcmLowBatteryBinding
import com.dordarex.whisperschina.extensions.NavControllerExtension
import com.dordarex.whisperschina.extensions.icon
import com.dordarex.whisperschina.extensions.getLastFormattedSyncTimestamp
import com.dordarex.whisperschina.home.garage.chargingstation.ChargeStationEvent
import com.dordarex.whisperschina.home.garage.location.LSCVehicle
import com.dordarex.whisperschina.home.garage.status.VehicleHealthStatusViewModel
import com.dordarex.whisperschina.service.wvcs.getGarageStore
import com.dordarex.whisperschina.service.wvcs.model.CBSStatus
import com.dordarex.whisperschina.service.wvcs.model.CCMType
import com.dordarex.whisperschina.service.wvcs.model.ControlMessage
import com.dordarex.whisperschina.service.wvcs.model.Criticalness
import com.dordarex.whisperschina.service.wvcs.model.MaintenanceSchedule
import com.dordarex.whisperschina.service.wvcs.model.VehicleBean
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import unnamed.ColorRes
import unnamed.DrawableResources3
import androidx.core.content.res.ResourcesCompat
import unnamed.StringResourceIds7
import unnamed.ViewIds

/**
 * 车况监控详情
 */
open class BaseHealthConditionDetailFragment :
    BaseSecondFragment<FragmentHealthConditionDetailBinding>(FragmentHealthConditionDetailBinding::inflate) {
    /**
     * Scoped to the nav_vehicle back-stack entry, so this fragment has to be inside that
     * navigation graph for the owner lookup to succeed.
     */
    val viewModel: VehicleHealthStatusViewModel by activityViewModel(ownerProducer = { getVehicleNavViewModelStoreOwner(this) })
    /**
     * Holds the most recently added low-battery row, or null when the current message list had
     * none.
     */
    var ccmLowBatteryBinding: LayoutCcmLowBatteryBinding? = null
    private var entrance: String = "CarouselPill"
    override fun useDefaultBackground(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Falls back to "CarouselPill" when the argument is absent.
            entrance = it.getString("entrance", "CarouselPill")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setObservers()
    }

    open fun setObservers() {
        // Observed with the view lifecycle, so the rows are rebuilt on each new vehicle value only
        // while the view exists.
        viewModel.vehicle.observe(viewLifecycleOwner) {
            updateHealthConditionUI(it)
        }
    }

    open fun updateHealthConditionTitleStatus() {
        // Uses the view model's current vehicle rather than a parameter. The store lookup may give
        // null, and the health extension is still called on that result.
        val vehicleState = getGarageStore().getVehicleStateByVin(viewModel.vehicle.value?.vin)
        val healthStatus = vehicleState?.healthStatus.getHealthConditionData(requireContext())
        binding.healthStatus.text = healthStatus.statusDesc
        binding.healthStatus.setTextColor(healthStatus.descColor)
    }

    private fun updateHealthConditionUI(vehicle: VehicleBean?) {
        // 更新标题状态
        updateHealthConditionTitleStatus()
        // Both lists come from this one lookup; a missing vehicle or state passes null, which
        // hides both sections.
        val vehicleState = getGarageStore().getVehicleStateByVin(vehicle?.vin)
        // 更新CCM
        updateControlMessages(vehicleState?.checkControlMessages)
        // 更新CBS
        updateMaintenanceSchedules(vehicleState?.maintenanceScheduleItem)
        // 更新SyncTime
        setSyncTime(binding.syncTime)
    }

    private fun updateControlMessages(controlMessages: List<ControlMessage>?) {
        // Cleared first so it never points at a row from an earlier list.
        ccmLowBatteryBinding = null
        // An empty or null list only hides the section; the old rows stay in the container until a
        // non-empty list arrives.
        if (controlMessages.isNullOrEmpty()) {
            binding.ccmLayout.visibility = View.GONE
        } else {
            binding.ccmLayout.visibility = View.VISIBLE
            binding.ccmContainer.removeAllViews()
            // Rows keep list order; the index only decides the top margin of regular rows.
            controlMessages.forEachIndexed { index, controlMessage ->
                if (controlMessage.type == CCMType.LOW_BATTERY) {
                    addLowBatteryControlMessage(controlMessage, index)
                } else {
                    addControlMessage(controlMessage, index)
                }
            }
        }
    }

    private fun addControlMessage(ccm: ControlMessage, index: Int) {
        val itemView = VehicleHealthItem(requireContext())
        // Example: index 0 gives 24dp above the row and index 3 gives 8dp; dp2px turns these into
        // pixels for the margin.
        val topMargin = if (index == 0) 24f else 8f
        val params = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.topMargin = ScreenUtils.dp2px(requireContext(), topMargin)
        itemView.desc = ccm.title
        itemView.rightStatus = ccm.state
        // A zero icon id from the message falls back to the default CCM/CBS drawable.
        val leftIcon = ccm.icon.iconRes.let {
            if (it == 0) {
                DrawableResources3.ic_ccm_cbs_default
            } else {
                it
            }
        }
        itemView.leftIcon = leftIcon

        // Critical and semi-critical messages use red; every other criticalness uses grey. The
        // same colour tints the icon and the status text.
        val color = when (ccm.criticalness) {
            Criticalness.critical,
            Criticalness.semiCritical,
                -> {
                ColorRes.rr_oops_red
            }

            else -> {
                ColorRes.rr_grey
            }
        }
        itemView.setLeftIconTintColor(color)
        itemView.setRightStatusTextColor(color)

        binding.ccmContainer.addView(itemView, params)
    }

    private fun addLowBatteryControlMessage(ccm: ControlMessage, index: Int) {
        // Inflated against ccmLayout for its layout params but not attached, then added to
        // ccmContainer without the top margin that regular rows get.
        val ccmBinding = LayoutCcmLowBatteryBinding.inflate(
            layoutInflater, binding.ccmLayout, false
        )

        val leftIcon = ccm.icon.iconRes.let {
            if (it == 0) {
                DrawableResources3.ic_ccm_cbs_default
            } else {
                it
            }
        }

        ccmBinding.desc.text = ccm.title
        ccmBinding.leftIcon.setImageResource(leftIcon)
        ccmBinding.rightStatus.text = ccm.state
        ccmBinding.chargingStationBtn.setOnClickListener {
            onChargingStationClick(it)
        }
        val color = when (ccm.criticalness) {
            Criticalness.critical,
            Criticalness.semiCritical,
                -> {
                ColorRes.rr_oops_red
            }

            else -> {
                // Unlike regular rows, non-critical low-battery rows use white instead of grey.
                ColorRes.rr_white
            }
        }
        // Tinted directly on the bound views, because this layout is not a VehicleHealthItem and
        // has no colour helpers.
        ccmBinding.leftIcon.imageTintList = ResourcesCompat.getColorStateList(resources, color, null)
        ccmBinding.rightStatus.setTextColor(ResourcesCompat.getColor(resources, color, null))

        binding.ccmContainer.addView(ccmBinding.root)
        ccmLowBatteryBinding = ccmBinding
    }

    private fun onChargingStationClick(view: View?) {
        // Null when the view model has no vehicle yet; the null is still put in the bundle.
        val vehicle = viewModel.vehicle.value?.let {
            LSCVehicle.transform(it)
        }
        with(NavControllerExtension) {
            // navigateSafe comes from NavControllerExtension, which the with block brings into
            // scope.
            findNavController().navigateSafe(
                ViewIds.nav_charge_station, bundleOf(
                    "vehicle" to vehicle, "viewName" to "lsc:vehicleStatusAndHealth"
                )
            )
        }
        // The event is recorded after the navigation call, with the same view name that was put in
        // the bundle.
        ChargeStationEvent.StartChargeStation("lsc:vehicleStatusAndHealth").record()
    }

    private fun updateMaintenanceSchedules(maintenanceSchedules: List<MaintenanceSchedule>?) {
        if (maintenanceSchedules.isNullOrEmpty()) {
            binding.cbsLayout.visibility = View.GONE
        } else {
            binding.cbsLayout.visibility = View.VISIBLE
            binding.cbsContainer.removeAllViews()
            maintenanceSchedules.forEachIndexed { index, msItem ->
                val itemView = VehicleHealthItem(requireContext())
                val topMargin = if (index == 0) 24f else 8f
                val params = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
                params.topMargin = ScreenUtils.dp2px(requireContext(), topMargin)
                itemView.desc = msItem.title
                itemView.rightStatus = msItem.subtitle
                var leftIcon = msItem.icon.iconRes
                if (leftIcon == 0) {
                    leftIcon = DrawableResources3.ic_ccm_cbs_default
                }
                itemView.leftIcon = leftIcon

                // Example: Pending uses the checkup-soon colour, Overdue uses red, and any other
                // status uses grey. The same colour goes to the icon tint and the status text.
                val color = when (msItem.status) {
                    CBSStatus.Pending -> {
                        ColorRes.health_checkup_soon
                    }

                    CBSStatus.Overdue -> {
                        ColorRes.rr_oops_red
                    }

                    else -> {
                        ColorRes.rr_grey
                    }
                }
                itemView.setLeftIconTintColor(color)
                itemView.setRightStatusTextColor(color)

                binding.cbsContainer.addView(itemView, params)
            }
        }
    }

    private fun setSyncTime(syncTimeText: TextView) {
        // Without a vehicle the method returns early and the previous sync text stays.
        val atVehicle = viewModel.vehicle.value ?: return
        val vehicleState = getGarageStore().getVehicleStateByVin(atVehicle.vin)
        // A missing vehicle state makes the chain null, and orEmpty then shows an empty string.
        // "--:--" and the suffix string are passed to the formatting extension as given.
        val syncTime = vehicleState?.getLastFormattedSyncTimestamp(
            requireContext(),
            "--:--",
            getString(StringResourceIds7.vehicle_status_sync_time_suffix),
            true
        ).orEmpty()
        syncTimeText.text = syncTime
    }

    private fun getVehicleNavViewModelStoreOwner(fragment: BaseHealthConditionDetailFragment): ViewModelStoreOwner {
        // Looks up the back-stack entry of the nav_vehicle graph through this fragment's
        // NavController.
        return fragment.findNavController().getViewModelStoreOwner(ViewIds.nav_vehicle)
    }
}
