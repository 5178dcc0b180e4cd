/*
 * Renders a vehicle detail screen for the CDP flow. It supplies the base detail fragment's
 * abstract bindings from VehicleCdpBinding and drives a telematic state pill and description from
 * the vehicle's UnionState in garageStore. onVehicleChanged redraws the vehicle view, then
 * onInvitationUpdate uses LmmManager.isCoUser to choose the co-user or regular branch. Each branch
 * sets the button style, label and click handler, plus the description text. Width adjustments are
 * posted to the description view, and clicks lead to the gift intro, the nav_cdp destination or
 * the joint invitation detail path.
 */
package com.dordarex.whisperschina.home.garage.vehicle

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.example.myjetpackapplication.extensions.setBlackPillStyle
import com.example.myjetpackapplication.extensions.setPrimaryStyle
import com.dordarex.whisperschina.common.countly.GarageEvent
import com.dordarex.whisperschina.core.utilities.getInternalDimensionSize
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.isNotNullAndNotBlank
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.databinding.VehicleCdpBinding
import com.dordarex.whisperschina.extensions.NavControllerExtension
import com.dordarex.whisperschina.feature.gift.toCDGiftIntro
import com.dordarex.whisperschina.feature.gift.util.CDGiftCountLy
import com.dordarex.whisperschina.home.garage.dealer.VDPDealerView
import com.dordarex.whisperschina.home.garage.jointaccount.InvitationEventDetailFragment
import com.dordarex.whisperschina.home.garage.jointaccount.LmmManager
import com.dordarex.whisperschina.navigationroute.navigateByPath
import com.dordarex.whisperschina.service.wcontentcs.model.VehicleCDGiftStatus
import com.dordarex.whisperschina.service.wics.invitationStore
import com.dordarex.whisperschina.service.wvcs.garageStore
import com.dordarex.whisperschina.service.wvcs.model.UnionState
import com.dordarex.whisperschina.service.wvcs.model.VehicleBean
import unnamed.ColorResources
import unnamed.DrawableResources
import androidx.core.content.res.ResourcesCompat
import unnamed.StringResources
import unnamed.ViewIds

class CDPVehicleFragment : BaseVehicleDetailFragment<VehicleCdpBinding>(
    VehicleCdpBinding::inflate
) {

    /**
     * Each overridden getter reads contentViewBinding on every access instead of storing a view,
     * so it always returns the view from the current binding.
     */
    override val modelNameView
        get() = contentViewBinding.nameView

    override val vehicleInfoViewBinding
        get() = contentViewBinding.vehicleInfo

    override val albumBinding
        get() = contentViewBinding.album

    override val rsaViewBinding
        get() = contentViewBinding.rsa

    override val dealerView: VDPDealerView
        get() = contentViewBinding.dealers

    override fun cdpButtonStatus(): CDPButtonStatus {
        // A null vehicle, a missing telematic state or a null unionState all fail the equality
        // test below. In each of those cases the result is ENABLE; only CDPInProgress yields
        // DISABLE.
        val vehicleBean = vehicleViewModel.vehicle.value
        val stateBean = garageStore.getTelematicStateByVin(vehicleBean?.vin)
        val unionState = stateBean?.unionState
        return if (unionState == UnionState.CDPInProgress) {
            CDPButtonStatus.DISABLE
        } else {
            CDPButtonStatus.ENABLE
        }
    }

    override fun onVehicleChanged() {
        // The base update runs first, then the vehicle view, then the invitation-dependent pill
        // and description, and finally the recall listener. setOnClickListener replaces any
        // earlier listener, so repeated vehicle changes do not stack handlers.
        super.onVehicleChanged()
        setBirdView()
        onInvitationUpdate()
        setListener()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateNameViewContainerLayoutParams()

    }

    override fun onInvitationUpdate() {
        // Without a loaded vehicle, neither branch runs, and the pill and description keep
        // whatever they last showed.
        vehicleViewModel.vehicle.value ?: return
        if (LmmManager.isCoUser(vehicleViewModel.vehicle.value)) {
            setCoUserTelematicStateButton()
            setCoUserTelematicDesc()
        } else {
            setTelematicStateButton()
            setTelematicDesc()
        }
    }

    private fun updateNameViewContainerLayoutParams() {
        // The top margin of the name container is set to the status bar height taken from the
        // internal dimension. Assigning layoutParams back afterwards makes the view pick up the
        // new margin.
        val param = contentViewBinding.nameViewContainer.layoutParams as ConstraintLayout.LayoutParams
        param.topMargin = requireContext().resources.run {
            getInternalDimensionSize(this, "status_bar_height")
        }
        contentViewBinding.nameViewContainer.layoutParams = param
    }

    private fun setBirdView() {
        contentViewBinding.vehicleView.setVehicle(vehicleViewModel.vehicle.value)
        contentViewBinding.vehicleView.onBirdViewImageChanged(null)
    }

    private fun setTelematicStateButton() {
        val vehicle = vehicleViewModel.vehicle.value
        if (vehicle != null) {
            // The click handler is attached before the state lookups, so the button responds even
            // when no telematic state exists for this VIN.
            contentViewBinding.telematicStateBtn.setOnClickListener { onTelematicStateButtonClick(it) }

            val stateBean = garageStore.getTelematicStateByVin(vehicle.vin)
            if (stateBean != null) {
                val unionState = stateBean.unionState
                if (unionState != null) {
                    // CDPInProgress gets the black pill with the ic_time_stroke drawable; every
                    // other non-null state gets the primary style.
                    if (unionState == UnionState.CDPInProgress) {
                        with(contentViewBinding.telematicStateBtn) {
                            setBlackPillStyle(DrawableResources.ic_time_stroke)
                        }
                    } else {
                        with(contentViewBinding.telematicStateBtn) {
                            setPrimaryStyle()
                        }
                    }
                    when {
                        unionState.isRNRNotApplied -> {
                            contentViewBinding.telematicStateBtn.setText(StringResources.cdp_upgrade_to_rr_connected_service)
                        }
                        unionState.isRNRFailed -> {
                            contentViewBinding.telematicStateBtn.setText(StringResources.cdp_upgrade_to_rr_connected_service)
                        }
                        unionState.isRNRPassed -> {
                            contentViewBinding.telematicStateBtn.setText(StringResources.cdp_upgrade_to_rr_connected_service)
                        }
                        unionState == UnionState.CDPInProgress -> {
                            contentViewBinding.telematicStateBtn.setText(StringResources.vehicle_telematic_state_cdp_activating)
                        }
                    }
                }
            }
        }
    }

    private fun setCoUserTelematicStateButton() {
        val vehicle = vehicleViewModel.vehicle.value ?: return
        // The invitation is looked up with the fragment's vin property, while the telematic state
        // below is looked up with vehicle.vin.
        val invitationBean = invitationStore.findInvitationByVin(vin.orEmpty())
        val existInvitation = invitationBean?.invitationId.isNotNullAndNotBlank()
        // Either early return leaves the button's listener, style and text exactly as they were
        // before this call.
        val stateBean = garageStore.getTelematicStateByVin(vehicle.vin) ?: return
        val unionState = stateBean.unionState ?: return

        contentViewBinding.telematicStateBtn.setOnClickListener { onCoUserTelematicButtonClick(vehicle, it) }
        if (unionState == UnionState.CDPInProgress) {
            with(contentViewBinding.telematicStateBtn) {
                setBlackPillStyle(DrawableResources.ic_time_stroke)
            }
        } else {
            with(contentViewBinding.telematicStateBtn) {
                setPrimaryStyle()
            }
        }
        when {
            // For a co-user, every RNR state shows the receive-invitation label when an invitation
            // id is present, and the upgrade label when it is not.
            unionState.isRNRNotApplied -> {
                if (existInvitation) {
                    contentViewBinding.telematicStateBtn.setText(StringResources.lmm_vehicle_telematic_detail_receive_invitation_button)
                } else {
                    contentViewBinding.telematicStateBtn.setText(StringResources.cdp_upgrade_to_rr_connected_service)
                }
            }
            unionState.isRNRFailed -> {
                if (existInvitation) {
                    contentViewBinding.telematicStateBtn.setText(StringResources.lmm_vehicle_telematic_detail_receive_invitation_button)
                } else {
                    contentViewBinding.telematicStateBtn.setText(StringResources.cdp_upgrade_to_rr_connected_service)
                }
            }
            unionState.isRNRPassed -> {
                if (existInvitation) {
                    contentViewBinding.telematicStateBtn.setText(StringResources.lmm_vehicle_telematic_detail_receive_invitation_button)
                } else {
                    contentViewBinding.telematicStateBtn.setText(StringResources.cdp_upgrade_to_rr_connected_service)
                }
            }
            unionState == UnionState.CDPInProgress -> {
                contentViewBinding.telematicStateBtn.setText(StringResources.vehicle_telematic_state_cdp_activating)
            }
        }
    }

    private fun setListener() {
        contentViewBinding.recallPill.setOnClickListener { pushToRecallHealth() }
    }

    override fun setVehicleInfo() {
        super.setVehicleInfo()
        // These run after the base implementation, so they override its values. Sync time and
        // mileage show a dash, and the mileage unit is hidden so the dash appears without a unit.
        contentViewBinding.vehicleInfo.lastSyncTimeLayout.showUi()
        contentViewBinding.vehicleInfo.lastSyncTime.text = "-"
        contentViewBinding.vehicleInfo.mileageLayout.showUi()
        contentViewBinding.vehicleInfo.mileageUnit.hideUi()
        contentViewBinding.vehicleInfo.mileage.text = "-"
    }

    private fun setTelematicDesc() {
        // Posting defers the width calculation until after layout, when telematicStateLayout has a
        // measured width.
        contentViewBinding.telematicStateDesc.post {
            adjustTelematicDescWidth()
        }
        val vehicle = vehicleViewModel.vehicle.value
        val stateBean = garageStore.getTelematicStateByVin(vehicle?.vin)
        stateBean?.unionState?.let { state ->
            val color = if (state.isRNRFailed) {
                ColorResources.warning
            } else {
                ColorResources.primary
            }
            contentViewBinding.telematicStateIndicator.imageTintList = ResourcesCompat
                .getColorStateList(resources, color, null)
            contentViewBinding.telematicStateIndicator.visibility =
                if (state.isRNRNotApplied) View.GONE else View.VISIBLE
            contentViewBinding.telematicStateLayout.visibility = if (state == UnionState.CDPInProgress) {
                View.GONE
            } else {
                View.VISIBLE
            }
            when {
                state.isRNRNotApplied -> {
                    contentViewBinding.telematicStateDesc.setText(StringResources.vehicle_detail_telematic_state_rnr_empty)
                }
                state.isRNRFailed -> {
                    contentViewBinding.telematicStateDesc.setText(StringResources.vehicle_detail_telematic_state_rnr_failed)
                }
                state.isRNRPassed -> {
                    contentViewBinding.telematicStateDesc.setText(StringResources.vehicle_detail_telematic_state_rnr_passed)
                }
            }
        }
    }

    private fun setCoUserTelematicDesc() {
        contentViewBinding.telematicStateDesc.post {
            adjustCoUserTelematicDescWidth()
        }
        val stateBean = garageStore.getTelematicStateByVin(vehicleViewModel.vehicle.value?.vin) ?: return
        val state = stateBean.unionState ?: return
        // The co-user indicator is hidden whatever the state is. The layout is hidden only during
        // CDPInProgress.
        contentViewBinding.telematicStateIndicator.visibility = View.GONE
        contentViewBinding.telematicStateLayout.visibility = if (state == UnionState.CDPInProgress) {
            View.GONE
        } else {
            View.VISIBLE
        }
        val invitationBean = invitationStore.findInvitationByVin(vin.orEmpty())
        // The co-user description depends only on whether a non-blank invitation id exists, not on
        // the RNR state.
        if (invitationBean?.invitationId.isNotNullAndNotBlank()) {
            contentViewBinding.telematicStateDesc.setText(StringResources.lmm_vehicle_telematic_detail_receive_invitation)
        } else {
            contentViewBinding.telematicStateDesc.setText(StringResources.lmm_vehicle_telematic_detail_no_invitation_tip)
        }
    }

    private fun onTelematicStateButtonClick(view: View) {
        onCDPPillClick()
    }

    private fun adjustTelematicDescWidth() {
        // Because this runs from a posted runnable, it returns without touching any view when
        // getTempBinding() yields null.
        getTempBinding() ?: return
        val desc = contentViewBinding.telematicStateDesc
        val param = desc.layoutParams as ConstraintLayout.LayoutParams
        // The description may take the layout's inner width minus the indicator. For example, a
        // width of 1000 with 40 padding on each side and a 24-wide indicator gives 896.
        val maxWidth = contentViewBinding.telematicStateLayout.run {
            width - paddingLeft - paddingRight - contentViewBinding.telematicStateIndicator.width
        }
        // The computed width is assigned to param.matchConstraintMaxWidth and applied by reassigning layoutParams.
        param.matchConstraintMaxWidth = maxWidth
        desc.layoutParams = param
    }

    private fun adjustCoUserTelematicDescWidth() {
        getTempBinding() ?: return
        val desc = contentViewBinding.telematicStateDesc
        val param = desc.layoutParams as ConstraintLayout.LayoutParams
        // Uses the same formula as the regular branch, including the indicator width.
        val maxWidth = contentViewBinding.telematicStateLayout.run {
            width - paddingLeft - paddingRight - contentViewBinding.telematicStateIndicator.width
        }
        param.matchConstraintMaxWidth = maxWidth
        desc.layoutParams = param
    }

    private fun onCoUserTelematicButtonClick(vehicle: VehicleBean, view: View) {
        // The event is recorded before navigation, so it is logged even if navWithInvitation
        // returns early.
        GarageEvent.CDPEvent.TapUpgradePillInDetail(vehicle).record()
        navWithInvitation()
    }

    private fun onCDPPillClick() {
        val vehicle = vehicleViewModel.vehicle.value ?: return
        // Any non-null gift status other than NO_GIFT takes priority. It opens the gift intro and
        // returns without recording TapUpgradePillInDetail. A null status falls through to the CDP
        // navigation.
        val giftStatus = vehicleViewModel.vehicleCDGiftStatus.value

        if (giftStatus != null && giftStatus != VehicleCDGiftStatus.NO_GIFT) {
            val moduleName = tabName
            val eventName = "garage:vehicleDetail"
            // 礼物页
            CDGiftCountLy.clickIntroEvent(moduleName, eventName)
            toCDGiftIntro(
                vin = vin,
            )
            return
        }

        // The CDP destination receives the vehicle's vin under the "vin" key, the same as in
        // navWithInvitation.
        GarageEvent.CDPEvent.TapUpgradePillInDetail(vehicle).record()
        with(NavControllerExtension) {
            findNavController().navigateSafe(
                resId = ViewIds.nav_cdp,
                args = bundleOf("vin" to vehicle.vin),
            )
        }
    }

    private fun navWithInvitation() {
        val vehicle = vehicleViewModel.vehicle.value ?: return
        // The destinations are tried in order: CDPInProgress goes to nav_cdp, an existing
        // invitation goes to the invitation detail with its id, and otherwise the same detail path
        // opens with no arguments.
        val invitationBean = invitationStore.findInvitationByVin(vin.orEmpty())
        val existInvitation = invitationBean?.invitationId.isNotNullAndNotBlank()
        val stateBean = garageStore.getTelematicStateByVin(vehicle.vin)
        // 如果当前车正在Union -> CDP流程
        if (stateBean?.unionState == UnionState.CDPInProgress) {
            with(NavControllerExtension) {
                findNavController().navigateSafe(
                    resId = ViewIds.nav_cdp,
                    args = bundleOf("vin" to vehicle.vin),
                )
            }
        } else if (existInvitation) {
            // The id is fetched again here using vehicle.vin, not the fragment vin used for
            // existInvitation above.
            findNavController().navigateByPath(
                path = "joint/invitationDetail",
                args = InvitationEventDetailFragment.toInvitationDetail(
                    invitationStore.findInvitationByVin(vehicle.vin.orEmpty())?.invitationId.orEmpty()
                )
            )
        } else {
            findNavController().navigateByPath(
                path = "joint/invitationDetail"
            )
        }
    }
}
