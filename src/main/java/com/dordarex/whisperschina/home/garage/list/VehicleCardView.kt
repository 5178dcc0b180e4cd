/*
 * Displays one garage vehicle as a card with a cover or front image, a model name, and a status
 * row. The status row shows either a recall pill, or a telematic-state label next to a health
 * pill. bind stores the vehicle and redraws the card. onAttachedToWindow redraws it again from the
 * stored vehicle, and onDetachedFromWindow stops the front-image loader. Status comes from the
 * shared recallStore, garageStore and invitationStore, looked up by VIN, so the public on…Changed
 * methods can be called whenever those stores change. A recall always takes priority and hides
 * both the telematic label and the health pill.
 */
package com.dordarex.whisperschina.home.garage.list

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.dordarex.whisperschina.R
import com.dordarex.whisperschina.core.base.glide.NoQueryGlideUrl
import com.dordarex.whisperschina.core.utilities.ScreenUtils
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.isNotNullAndNotBlank
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.databinding.VehicleCardViewBinding
import com.dordarex.whisperschina.home.garage.jointaccount.LmmManager
import com.dordarex.whisperschina.service.recall.recallStore
import com.dordarex.whisperschina.service.wics.invitationStore
import com.dordarex.whisperschina.service.wvcs.garageStore
import com.dordarex.whisperschina.service.wvcs.model.UnionState
import com.dordarex.whisperschina.service.wvcs.model.VehicleBean
import timber.log.Timber
import androidx.core.widget.TextViewCompat
import androidx.core.content.res.ResourcesCompat

class VehicleCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    private fun createVehicleImageLoader() = VehicleImageLoader()

    /**
     * Lazy, so the loader is created on first start or stop; onDetachedFromWindow calls stop,
     * which creates it even if no front image was ever loaded.
     */
    private val vehicleImageLoader by lazy { createVehicleImageLoader() }
    private val binding = VehicleCardViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * All four callbacks are null by default, and each click handler invokes its callback only
     * when one is set.
     */
    var onCardClick: (() -> Unit)? = null
    var onHealthClick: (() -> Unit)? = null
    var onRecallClick: (() -> Unit)? = null
    var onTelematicStateClick: (() -> Unit)? = null

    /**
     * The listeners are wired once and read the callback properties at click time, so the owner
     * can assign or replace callbacks after construction.
     */
    init {
        binding.root.setOnClickListener { handleCardClick() }
        binding.healthPill.setOnClickListener { handleHealthClick() }
        binding.telematicState.setOnClickListener { handleTelematicStateClick() }
        binding.recallPill.setOnClickListener { handleRecallClick() }
    }

    private fun handleRecallClick () {
        onRecallClick?.invoke()
    }

    private fun handleCardClick() {
        onCardClick?.invoke()
    }

    private fun handleHealthClick () {
        onHealthClick?.invoke()
    }

    private fun handleTelematicStateClick () {
        onTelematicStateClick?.invoke()
    }

    /**
     * Kept so the card can be redrawn on reattach; it stays null until bind is called.
     */
    private var vehicle: VehicleBean? = null

    fun bind(vehicle: VehicleBean) {
        this.vehicle = vehicle
        onVehicleDataChanged()
    }

    private fun onVehicleDataChanged () {
        // Returns early when bind has not been called yet.
        val vehicle = this.vehicle ?: return
        onVehicleCoverChanged(vehicle)
        binding.vehicleNameView.setModelName(
            modelName = vehicle.modelName,
            blackBadgeIndicator = vehicle.blackBadgeIndicator,
            subModelName = vehicle.subModelName,
            fontColor = vehicle.nameColor
        )
        // onTelematicStateChanged ends by calling onLSCStateChanged, so this one call refreshes
        // the recall, telematic and health views together.
        onTelematicStateChanged(vehicle)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Redrawing here reads the stores again, which picks up any state that changed while the
        // view was detached.
        vehicle?.let {
            Timber.d("onAttachedToWindow, start to bind vehicle ${it.vin}")
            onVehicleDataChanged()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Timber.d("onDetachedFromWindow ${vehicle?.vin}")
        // Stops any running front-image load for a view that is no longer shown.
        vehicleImageLoader.stop()
    }

    /**
     * Uses the VIN of the vehicle stored by bind, not the VIN passed to the on…Changed methods;
     * that VIN may be null.
     */
    private fun recallExist () : Boolean {
        return recallStore.findRecallExistByVin(vin = vehicle?.vin)
    }

    /**
     * The recall pill takes the place of both other status views.
     */
    private fun showRecall () {
        Timber.d("showRecall recall exist ${vehicle?.vin}")
        binding.recallPill.showUi()
        binding.recallPill.updateVehicleState(vehicle)
        binding.telematicState.hideUi()
        binding.healthPill.hideUi()
    }

    fun onLSCStateChanged(vehicle: VehicleBean) {
        Timber.d("onLSCStateChanged ${vehicle.vin}")
        if (recallExist()){
            Timber.d("onLSCStateChanged recall exist ${vehicle.vin}")
            showRecall()
            return
        }
        binding.recallPill.hideUi()
        // With LSC disabled, the pill's updating state is cleared and the pill is set invisible,
        // so it still keeps its layout space.
        val lscEnabled = garageStore.checkLSCEnabledByVin(vehicle.vin)
        if (lscEnabled) {
            binding.healthPill.isVisible = true
            binding.healthPill.setUpdating(vehicle.isRefreshing)
            binding.healthPill.updateVehicleState(
                garageStore.getVehicleStateByVin(vehicle.vin)
            )
        } else {
            binding.healthPill.setUpdating(false)
            binding.healthPill.isInvisible = true
        }
    }

    /**
     * onTelematicStateChanged already calls onLSCStateChanged, so the health pill is updated twice
     * per recall change.
     */
    fun onReCallChanged(vehicle: VehicleBean){
        onTelematicStateChanged(vehicle)
        onLSCStateChanged(vehicle)
    }

    fun onTelematicStateChanged(vehicle: VehicleBean) {
        Timber.d("onTelematicStateChanged ${vehicle.vin}")
        if (recallExist()){
            Timber.d("onTelematicStateChanged recall exist ${vehicle.vin}")
            showRecall()
            return
        }
        binding.recallPill.hideUi()
        // orEmpty passes "" to the lookup when the VIN is null.
        val invitationId =
            invitationStore.findInvitationByVin(vin = vehicle.vin.orEmpty())?.invitationId
        // True only when an invitation was found and its ID is not blank.
        val isLMMInvited = invitationId != null && invitationId.isNotNullAndNotBlank()
        val isCoUser = LmmManager.isCoUser(vehicle)
        val unionState =
            garageStore.getTelematicStateByVin(vehicle.vin)?.unionState
        // The label is shown only when a union state exists that is neither non-telematic nor
        // fully Telematic.
        binding.telematicState.isVisible = unionState != null
                && !unionState.isNonTelematic && unionState != UnionState.Telematic

        // These are the defaults: the health icon, primary tint and 6dp padding. Only the
        // RNR-failed and CDPInProgress branches change them.
        @DrawableRes var leftIconResId = R.drawable.ic_health_status
        @ColorRes var textColor: Int = com.dordarex.whisperschina.core.base.R.color.primary
        var drawablePadding = ScreenUtils.dp2px(context, 6f)
        // The first matching flag wins. For example, an RNR-failed state for a non-co-user gets
        // the failed text with a warning tint. The same state for a co-user with a non-blank
        // invitation ID gets the invitation text with a primary tint.
        val textResId: Int? = when {
            unionState?.isRNRNotApplied == true -> {
                when {
                    isCoUser.not() -> {
                        R.string.cdp_upgrade_to_rr_connected_service
                    }

                    isCoUser && isLMMInvited -> {
                        R.string.lmm_garage_receive_invitation
                    }

                    isCoUser && isLMMInvited.not() -> {
                        R.string.cdp_upgrade_to_rr_connected_service
                    }

                    else -> null
                }
            }

            unionState?.isRNRFailed == true -> {
                when {
                    isCoUser.not() -> {
                        textColor = com.dordarex.whisperschina.core.base.R.color.warning
                        R.string.vehicle_telematic_state_rnr_failed
                    }

                    isCoUser && isLMMInvited -> {
                        textColor = com.dordarex.whisperschina.core.base.R.color.primary
                        R.string.lmm_garage_receive_invitation
                    }

                    isCoUser && isLMMInvited.not() -> {
                        textColor = com.dordarex.whisperschina.core.base.R.color.primary
                        R.string.cdp_upgrade_to_rr_connected_service
                    }

                    else -> null
                }
            }

            unionState?.isRNRPassed == true -> {
                when {
                    isCoUser.not() -> {
                        R.string.vehicle_telematic_state_rnr_passed
                    }

                    isCoUser && isLMMInvited -> {
                        R.string.lmm_garage_receive_invitation
                    }

                    isCoUser && isLMMInvited.not() -> {
                        R.string.cdp_upgrade_to_rr_connected_service
                    }

                    else -> null
                }
            }

            // An activating state uses a clock icon with a white tint and a narrower 4dp gap.
            unionState == UnionState.CDPInProgress -> {
                leftIconResId = R.drawable.ic_time_stroke
                textColor = com.dordarex.whisperschina.core.base.R.color.white
                drawablePadding = ScreenUtils.dp2px(context, 4f)
                R.string.vehicle_telematic_state_cdp_activating
            }
            else -> {
                // A null result skips setText below, so the label keeps whatever text it showed
                // before.
                null
            }
        }
        binding.telematicState.setCompoundDrawablesWithIntrinsicBounds(
            leftIconResId, 0, 0, 0
        )
        binding.telematicState.compoundDrawablePadding = drawablePadding
        // textColor is applied only as the icon's tint; the label's text color is not changed
        // here.
        TextViewCompat.setCompoundDrawableTintList(binding.telematicState, ResourcesCompat.getColorStateList(resources, textColor, null))
        textResId?.let { binding.telematicState.setText(it) }
        // Every non-recall path ends by refreshing the health pill.
        onLSCStateChanged(vehicle)
    }

    fun onVehicleCoverChanged(vehicle: VehicleBean) {
        Timber.d("onVehicleCoverChanged ${vehicle.vin}")
        // A cover URL shows the cover image over a mask. Without one, the card uses the fog
        // background and loads the front image instead.
        if (vehicle.coverImageUrl != null) {
            binding.vehicleImageBack.hideUi(View.INVISIBLE)
            binding.coverImageMask.showUi()
            // Resource 0 removes the fog background that the fallback branch sets.
            binding.garageCard.setBackgroundResource(0)
            Glide.with(binding.root.context)
                .load(NoQueryGlideUrl(vehicle.coverImageUrl))
                .fitCenter()
                .into(binding.coverImage)
        } else {
            binding.vehicleImageBack.showUi()
            binding.coverImageMask.hideUi()
            // Clears any cover request, so a card that previously showed a cover does not keep or
            // later receive that image.
            Glide.with(binding.root.context).clear(binding.coverImage)
            binding.garageCard.setBackgroundResource(R.drawable.vehicle_fog)
            // Stopping before starting ends any earlier front-image load, so only one runs per
            // card.
            vehicleImageLoader.stop()
            vehicleImageLoader.start(
                imageView = binding.vehicleImageBack,
                url = vehicle.frontImageUrl,
                vin = vehicle.vin,
            )
        }
    }
}
