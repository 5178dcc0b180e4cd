/*
 * A custom ConstraintLayout that shows the charging state of a wall box: an animated background,
 * the energy delivered so far split into two three-digit fields, the elapsed time, and a Compose
 * stop button. The stop button reads the view model's stopChargeLoading LiveData to show its
 * spinner. A tap sends the serial number from the last setChargingInfo call. setModeWithCharging
 * uses whatever setBaseInfo last stored, so setBaseInfo has to come first.
 */
package com.dordarex.whisperschina.home.garage.wallbox.detail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.compose.runtime.livedata.observeAsState
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import com.dordarex.whisperschina.databinding.LayoutWallBoxStateChargedBinding
import com.dordarex.whisperschina.model.wallbox.ChargingModeType
import com.dordarex.whisperschina.model.wallbox.WallBoxChargingBaseInfo
import com.dordarex.whisperschina.model.wallbox.WallBoxStatus
import com.dordarex.whisperschina.model.wallbox.WallBoxStatusChargingInfo
import com.dordarex.whisperschina.uikit.compose.button.RRSecondaryButton
import unnamed.StringResourceIds7

class WallBoxChargeStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * This is a plain var, so the Compose content does not recompose when it changes. The loading
     * state is only observed if the view model is bound before the button first composes. The
     * click handler reads it at tap time.
     */
    var viewModel: WallBoxChargingStatusViewModel? = null
    private val binding = LayoutWallBoxStateChargedBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    private var chargeInfo: WallBoxStatusChargingInfo? = null

    private var wallBoxChargingBaseInfo: WallBoxChargingBaseInfo? = null

    init {
        setStopComposeView()
        // The background is set to Charging once here and is never changed by this view
        // afterwards.
        binding.chargedBackground.setChargeState(WallBoxChargeAnimationView.State.Charging)
    }

    private fun setStopComposeView() {
        binding.btnStopCharge.setContent {
            // A missing view model, or LiveData with no value yet, both give false, so the button
            // shows as idle.
            val isLoading = viewModel?.stopChargeLoading?.observeAsState()?.value ?: false
            // The serial number is read when the button is tapped. If setChargingInfo has not run
            // yet, stopCharging receives null.
            RRSecondaryButton(
                text = context.getString(StringResourceIds7.wall_box_detail_stop_charge),
                loading = isLoading,
                onClick = {
                    viewModel?.stopCharging(chargeInfo?.chargeSerialNum)
                }
            )
        }
    }

    fun bindViewModel(vm: WallBoxChargingStatusViewModel) {
        viewModel = vm
    }

    fun setBaseInfo(chargeInfo: WallBoxChargingBaseInfo) {
        this.wallBoxChargingBaseInfo = chargeInfo
    }

    /**
     * The last info is kept for the stop button. totalPower is split into an integer part and
     * three fractional digits, each zero-padded to three digits: "5.5" becomes 5.5f, so the
     * integer field shows "005" and the fraction is 5500 - 5000 = 500, shown as "500".
     */
    fun setChargingInfo(chargeInfo: WallBoxStatusChargingInfo) {
        this.chargeInfo = chargeInfo
        // An empty or unparseable totalPower leaves both number fields showing their previous
        // text.
        if (!chargeInfo.totalPower.isNullOrEmpty()) {
            val totalPower = chargeInfo.totalPower?.toFloatOrNull()

            if (totalPower != null) {
                val integerPart = totalPower.toInt()
                // Display the integer part
                binding.txtChargeNumberInteger.text = String.format("%03d", integerPart)

                // Calculate the decimal part
                val decimalPart =
                    ((totalPower * 1000).toInt() - integerPart * 1000)  // Extract the fractional part without the integer part

                // Display the decimal part
                binding.txtChargeNumberDecimal.text = String.format("%03d", decimalPart)
            }
        }
        // A null elapsed time clears the duration text.
        binding.txtChargingDuration.text = chargeInfo.elapsedTime ?: ""
    }

    /**
     * In RANDOMLY_CHARGE the stop button is hidden and the plug-out hint is shown instead. Every
     * other mode shows the stop button, and only RESERVE_CHARGE shows the reserve-time block. With
     * no base info stored, the description is cleared.
     */
    fun setModeWithCharging(mode: ChargingModeType) {
        val showStopButton = mode != ChargingModeType.RANDOMLY_CHARGE
        val showReserveTimeView = mode == ChargingModeType.RESERVE_CHARGE
        binding.btnStopCharge.isVisible = showStopButton
        binding.txtDescription.text = (wallBoxChargingBaseInfo?.topDescription)
        binding.txtStopByPlugOut.isVisible = !showStopButton

        binding.layoutReserveTime.isVisible = showReserveTimeView

        if (showReserveTimeView) {
            binding.layoutReserveTime.setStatus(WallBoxStatus.CHARGING)
            // Reserve info is applied only when both the base info and its reserveChargeInfo are
            // present; otherwise the block keeps what it showed before.
            wallBoxChargingBaseInfo?.let {
                it.reserveChargeInfo?.let { reserveTimeInfo ->
                    binding.layoutReserveTime.setReserveTimeInfo(
                        reserveTimeInfo
                    )
                }
            }
        }
    }

    /**
     * The bottom constraint is replaced on a clone of the current constraints, so every other
     * constraint stays as it is. The button is tied to the parent's bottom with the given value as
     * its margin.
     */
    fun updateStopButtonBottom(bottom: Int) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.root)
        constraintSet.clear(binding.btnStopCharge.id, ConstraintSet.BOTTOM)
        constraintSet.connect(
            binding.btnStopCharge.id,
            ConstraintSet.BOTTOM,
            ConstraintSet.PARENT_ID,
            ConstraintSet.BOTTOM,
            bottom
        )
        constraintSet.applyTo(binding.root)
    }

    fun updateTopDescription(desc: String?) {
        binding.txtDescription.text = desc
    }

    /**
     * Hands out the description view itself, not a copy of its text.
     */
    fun viewOfDescription(): View = binding.txtDescription
}
