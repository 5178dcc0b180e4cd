/*
 * Shows the vehicle status screen, picking a secured, unsecured or error layout each time the
 * shared view model's vehicle changes. The observer ignores the emitted value and re-reads
 * `viewModel.vehicle.value`, then looks up live state in `garageStore` by VIN. Each render clears
 * `binding.content` and inflates a fresh layout, so repeated updates never stack views. Both
 * layouts share the sync-time, charging and lock helpers, and the charging row's click handler
 * navigates to the charging detail screen and records an analytics event.
 */
package com.dordarex.whisperschina.home.garage.status

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import com.dordarex.whisperschina.core.base.BaseSecondFragment
import com.dordarex.whisperschina.core.utilities.ScreenUtils
import com.dordarex.whisperschina.databinding.FragmentVehicleStatusBinding
import com.dordarex.whisperschina.databinding.LayoutVehicleStatusSecuredBinding
import com.dordarex.whisperschina.databinding.LayoutVehicleStatusUnsecuredBinding
import com.dordarex.whisperschina.databinding.VehicleStatusItemBinding
import com.dordarex.whisperschina.datatracking.CountLyCommonEventBuilder
import com.dordarex.whisperschina.extensions.NavControllerExtension
import com.dordarex.whisperschina.extensions.icon
import com.dordarex.whisperschina.extensions.getLastFormattedSyncTimestamp
import com.dordarex.whisperschina.extensions.getVinSHA256
import com.dordarex.whisperschina.extensions.view.showErrorView
import com.dordarex.whisperschina.service.wvcs.garageStore
import com.dordarex.whisperschina.service.wvcs.model.ChargingStatus
import com.dordarex.whisperschina.service.wvcs.model.VehicleBean
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import unnamed.ColorRes
import unnamed.DrawableResources3
import androidx.core.content.res.ResourcesCompat
import unnamed.StringResourceIds7
import unnamed.ViewIds

class VehicleStatusFragment : BaseSecondFragment<FragmentVehicleStatusBinding>(FragmentVehicleStatusBinding::inflate) {
    override fun useDefaultBackground(): Boolean {
        return false
    }

    /**
     * Scoped to the `nav_vehicle` graph's store owner rather than this fragment, so the same
     * instance is shared with other screens in that graph and survives while the graph stays on
     * the back stack.
     */
    private val viewModel: VehicleHealthStatusViewModel by activityViewModel(
            ownerProducer = {
                getVehicleNavStoreOwner(this)
            }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setObservers()
    }

    private fun setObservers() {
        viewModel.vehicle.observe(viewLifecycleOwner) {
            onVehicleChange()
        }
    }

    /**
     * Null and any value not listed fall through to the "unknown" text.
     */
    private fun getChargingStatusDesc(chargingStatus: ChargingStatus?): String {
        return when (chargingStatus) {
            ChargingStatus.UNPLUGGED -> getString(StringResourceIds7.vehicle_status_charging_unplugged)
            ChargingStatus.PLUGGED_IN -> getString(StringResourceIds7.vehicle_status_charging_plugged_in)
            ChargingStatus.CHARGING -> getString(StringResourceIds7.vehicle_status_charging_charging)
            ChargingStatus.CHARGING_INTERRUPTED -> getString(StringResourceIds7.vehicle_status_charging_interrupted)
            ChargingStatus.CHARGING_COMPLETED -> getString(StringResourceIds7.vehicle_status_charging_completed)
            else -> getString(StringResourceIds7.vehicle_status_charging_unknown)
        }
    }

    /**
     * Unknown or null status gets the same dimmed `rr_white_60` as UNPLUGGED; only CHARGING and
     * CHARGING_INTERRUPTED get accent colours.
     */
    private fun getChargingStatusDescTintColor(chargingStatus: ChargingStatus?): Int {
        return when (chargingStatus) {
            ChargingStatus.UNPLUGGED -> ColorRes.rr_white_60
            ChargingStatus.PLUGGED_IN -> ColorRes.rr_white
            ChargingStatus.CHARGING -> ColorRes.rr_aqua
            ChargingStatus.CHARGING_INTERRUPTED -> ColorRes.rr_oops_red
            ChargingStatus.CHARGING_COMPLETED -> ColorRes.rr_white
            else -> ColorRes.rr_white_60
        }
    }

    /**
     * The privacy check runs first, so a vehicle with data privacy enabled shows only the error
     * view, whatever its secured state. With no stored state (unknown VIN or null vehicle),
     * `isSecured` defaults to true and the secured layout is shown.
     */
    private fun onVehicleChange() {
        viewModel.vehicle.value.let { bean ->
            val state = garageStore.getVehicleStateByVin(bean?.vin)
            if (state != null && state.isDataPrivacyEnabled) {
                setError()
                return@let
            }
            val isSecured = state?.isSecured() ?: true
            if (isSecured) {
                setSecuredStatus()
            } else {
                setUnsecuredStatus()
            }
        }
    }

    private fun setError() {
        binding.apply {
            // The empty reload callback and the hidden reload button leave the user no way to
            // retry from this view.
            this@VehicleStatusFragment.showErrorView(scrollView) {
            }.setReloadBtnShow(false)
        }
    }

    private fun setSyncTime(syncTimeText: TextView) {
        val vehicle = viewModel.vehicle.value
        val state = garageStore.getVehicleStateByVin(vehicle?.vin)
        // With no stored state the label becomes an empty string; with state but no usable
        // timestamp, the helper is given "--:--" as its placeholder.
        val syncTime = state?.getLastFormattedSyncTimestamp(
                requireContext(),
                "--:--",
                getString(StringResourceIds7.vehicle_status_sync_time_suffix),
                true,
        ) ?: ""

        syncTimeText.text = syncTime
    }

    /**
     * The divider is shown or hidden together with the row, so a hidden charging row leaves no
     * stray separator.
     */
    private fun setChargingStatus(chargingStatusItem: VehicleStatusItem, dividerView: View? = null) {
        val vehicle = viewModel.vehicle.value
        if (vehicle != null && garageStore.checkChargingStatusEnabledByVin(vehicle.vin)) {
            chargingStatusItem.visibility = View.VISIBLE

            val state = garageStore.getVehicleStateByVin(vehicle.vin)
            val chargingStatus = state?.charging?.chargingStatus
            // Falls back to the plugged-out icon when there is no charging status.
            chargingStatusItem.leftIcon = chargingStatus?.icon ?: DrawableResources3.ic_plugged_out
            chargingStatusItem.desc = getString(StringResourceIds7.vehicle_status_type_charging_status)

            chargingStatusItem.rightStatus = getChargingStatusDesc(chargingStatus)
            val tintColor = getChargingStatusDescTintColor(chargingStatus)
            // The same tint colour is applied to both the right icon and the status text, keeping
            // them matched.
            chargingStatusItem.seRightIconTintColor(tintColor)
            chargingStatusItem.setRightStatusTextColor(tintColor)

            dividerView?.visibility = View.VISIBLE
        } else {
            chargingStatusItem.visibility = View.GONE

            dividerView?.visibility = View.GONE
        }
        // The listener is attached even when the row is GONE; `onChargingStatusClicked` re-checks
        // that charging status is enabled. It captures the vehicle as read at render time.
        chargingStatusItem.setOnClickListener {
            onChargingStatusClicked(vehicle, this, it)
        }
    }

    private fun setUnsecuredStatus() {
        binding.tvStatusSummary.text = getString(StringResourceIds7.vehicle_status_unsecured)
        // Clears the previous layout before building the new one, because `onVehicleChange` can
        // run many times.
        binding.content.removeAllViews()
        val layout = LayoutVehicleStatusUnsecuredBinding.inflate(layoutInflater)
        val syncTime = layout.syncTime
        setSyncTime(syncTime)
        val chargingStatusItem = layout.chargingStatusItem
        val statusDivider = layout.divider3
        setChargingStatus(chargingStatusItem, statusDivider)

        val stateList = layout.stateList
        stateList.removeAllViews()
        val vehicleBean = viewModel.vehicle.value

        val issues = viewModel.vehicleIssues
        val divider1 = layout.divider1

        // A null issue list hides `divider1`; an empty but non-null list keeps the divider visible
        // with no rows below it.
        if (issues != null) {
            divider1.visibility = View.VISIBLE
            issues.forEachIndexed { i, mainIssue ->
                val statusBinding = VehicleStatusItemBinding.inflate(layoutInflater)
                statusBinding.desc.text = requireContext().getString(mainIssue.desc)
                statusBinding.leftIcon.setImageResource(mainIssue.icon)

                // Every issue row shows the same "door or window open" status text; only the
                // description and left icon vary per issue.
                statusBinding.rightStatus.setText(StringResourceIds7.vehicle_status_door_or_window_open)
                statusBinding.leftIcon.imageTintList = ResourcesCompat.getColorStateList(resources,
                    ColorRes.rr_white, null)
                statusBinding.rightStatus.setTextColor(ResourcesCompat.getColor(resources,
                    ColorRes.rr_white, null))
                // Resource id 0 clears any right icon set by the item layout.
                statusBinding.rightIcon.setImageResource(0)

                // the first issue is spaced further from the header than the following ones
                statusBinding.root.apply {
                    layoutParams = ViewGroup.MarginLayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        // For example, with three issues the margins are 24dp, 8dp and 8dp,
                        // converted to pixels for the current screen density.
                        topMargin = ScreenUtils.dp2px(requireContext(), if (i == 0) 24F else 8F)
                    }
                }

                stateList.addView(statusBinding.root)
            }
        } else {
            divider1.visibility = View.GONE
        }

        val state = garageStore.getVehicleStateByVin(vehicleBean?.vin)
        // Counts as locked unless the doors explicitly report unlocked: a null state, null doors
        // or null flag all give `isLocked = true`.
        val isLocked = state?.doors?.isDoorUnlocked != true
        setLockStatus(layout.lockStatus, isLocked)
        // Attached only after all rows are filled in.
        binding.content.addView(layout.root)
    }

    private fun setSecuredStatus() {
        binding.tvStatusSummary.text = getString(StringResourceIds7.vehicle_status_secured)
        val vehicleBean = viewModel.vehicle.value
        binding.content.removeAllViews()
        val layout = LayoutVehicleStatusSecuredBinding.inflate(layoutInflater)
        val syncTime = layout.syncTime
        setSyncTime(syncTime)
        val chargingStatusItem = layout.chargingStatusItem
        val statusDivider = layout.divider3
        setChargingStatus(chargingStatusItem, statusDivider)

        val doorAndWindowStatus = layout.doorAndWindowStatus

        // In the secured layout the door-and-window row is always drawn in the dimmed colour.
        doorAndWindowStatus.setRightStatusTextColor(ColorRes.rr_white_60)
        doorAndWindowStatus.setLeftIconTintColor(ColorRes.rr_white_60)

        val state = garageStore.getVehicleStateByVin(vehicleBean?.vin)
        val isLocked = state?.doors?.isDoorUnlocked != true
        setLockStatus(layout.lockStatus, isLocked)

        binding.content.addView(layout.root)
    }

    /**
     * Locked uses dimmed white and unlocked uses full white, so an unlocked door stands out. Right
     * icon id 0 removes any trailing icon in both cases.
     */
    private fun setLockStatus(lockStatusItem: VehicleStatusItem, isLocked: Boolean) {
        if (isLocked) {
            lockStatusItem.leftIcon = DrawableResources3.ic_vehicle_state_lock
            lockStatusItem.rightStatus = getString(StringResourceIds7.vehicle_status_locked)
            lockStatusItem.rightIcon = 0
            lockStatusItem.setRightStatusTextColor(ColorRes.rr_white_60)
            lockStatusItem.setLeftIconTintColor(ColorRes.rr_white_60)
        } else {
            lockStatusItem.leftIcon = DrawableResources3.ic_vehicle_state_unlock
            lockStatusItem.rightStatus = getString(StringResourceIds7.vehicle_status_unlocked)
            lockStatusItem.rightIcon = 0
            lockStatusItem.setRightStatusTextColor(ColorRes.rr_white)
            lockStatusItem.setLeftIconTintColor(ColorRes.rr_white)
        }
    }

    companion object {
        private fun onChargingStatusClicked(
                bean: VehicleBean?,
                fragment: VehicleStatusFragment,
                it: View,
        ) {
            // Does nothing for a null vehicle or when charging status is disabled for its VIN, so
            // taps on a row that should not be reachable have no effect.
            bean?.let { vehicle ->
                if (garageStore.checkChargingStatusEnabledByVin(vehicle.vin)) {
                    with(NavControllerExtension) {
                        // Passes the VIN under the "vin" key for the detail screen to read.
                        fragment.findNavController().navigateSafe(ViewIds.chargingStatusDetailFragment,
                                bundleOf("vin" to vehicle.vin)
                        )
                    }

                    // The VIN is sent only as its SHA-256 form from `getVinSHA256`, and the HMI
                    // segment may be null when no telematic state is stored for the vehicle.
                    CountLyCommonEventBuilder("CharingStatus", "charging", "garage", "lsc:vehicleStatusAndHealth", "Enter charging status page")
                            .addSegments("Entrance", "ChargingStatusVehicleStatus")
                            .addSegments("modelName", vehicle.modelName)
                            .addSegments("modelCode", vehicle.modelCode)
                            .addSegments("vin", vehicle.getVinSHA256())
                            .addSegments("HMI", garageStore.getTelematicStateByVin(vehicle.vin)?.hmiVersion)
                            .build().record()
                }
            }
        }

        /**
         * The `nav_vehicle` graph must be on this NavController's back stack, otherwise the
         * Navigation library throws when asked for its store owner.
         */
        private fun getVehicleNavStoreOwner(fragment: VehicleStatusFragment): ViewModelStoreOwner {
            return fragment.findNavController().getViewModelStoreOwner(ViewIds.nav_vehicle)
        }
    }
}
