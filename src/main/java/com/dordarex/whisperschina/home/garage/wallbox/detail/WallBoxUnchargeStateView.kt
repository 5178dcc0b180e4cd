/*
 * A custom ConstraintLayout for a wall box that is not charging. It holds a Compose start button
 * tied to the view model's startChargeLoading, plain buttons for orderly charging and leaving
 * randomly mode, and a reserve-time block. Taps on the plain buttons and time-range edits go out
 * through UnChargeListener; the start button calls the view model directly. setModeWithUnCharging
 * sets visibility from the mode and the stored base info, then moves the start button and reports
 * the new offset. Call setBaseInfo before it, and bind the view model before the start button
 * first composes.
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
import com.dordarex.whisperschina.core.utilities.ScreenUtils
import com.dordarex.whisperschina.databinding.LayoutWallBoxStateUnchargedBinding
import com.dordarex.whisperschina.model.wallbox.ChargingModeType
import com.dordarex.whisperschina.model.wallbox.ReserveChargeInfo
import com.dordarex.whisperschina.model.wallbox.WallBoxChargingBaseInfo
import com.dordarex.whisperschina.model.wallbox.WallBoxStatus
import com.dordarex.whisperschina.uikit.compose.button.RRPrimaryButton
import unnamed.StringResourceIds7

class WallBoxUnchargeStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding = LayoutWallBoxStateUnchargedBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * Read at each tap, so events are silently dropped while no listener is set.
     */
    var listener: UnChargeListener? = null
    var viewModel: WallBoxChargingStatusViewModel? = null

    private var wallBoxChargingBaseInfo: WallBoxChargingBaseInfo? = null

    init {
        setStartComposeView()
        setListener()
    }

    private fun setListener() {
        binding.btnEntranceOrderly.setOnClickListener {
            listener?.orderlyChargeTapped()
        }
        binding.btnExitWallBoxPermission.setOnClickListener {
            listener?.exitRandomlyModeTapped()
        }
        // The start and end strings from the reserve-time block are passed on unchanged, nulls
        // included.
        binding.layoutReserveTime.modifyTimeRangeTapped = { startTime, endTime ->
            listener?.modifyTimeRangeTapped(startTime, endTime)
        }
    }

    private fun setStartComposeView() {
        binding.btnStartCharge.setContent {
            // The view model is read at composition time; a null view model or unset LiveData
            // shows the button as idle.
            val isLoading = viewModel?.startChargeLoading?.observeAsState()?.value ?: false
            RRPrimaryButton(
                text = context.getString(StringResourceIds7.wall_box_detail_start_charge),
                loading = isLoading,
                onClick = {
                    viewModel?.startCharging()
                }
            )
        }
    }

    fun bindViewModel(vm: WallBoxChargingStatusViewModel) {
        viewModel = vm
    }

    fun setBaseInfo(chargeInfo: WallBoxChargingBaseInfo) {
        wallBoxChargingBaseInfo = chargeInfo
    }

    /**
     * The background switches between Loading and UnCharge. Nothing here calls this, so the caller
     * decides when loading starts and ends.
     */
    fun setLoadingState(isLoading: Boolean) {
        binding.unchargedBackground.setChargeState(
            if (isLoading) WallBoxChargeAnimationView.State.Loading else WallBoxChargeAnimationView.State.UnCharge
        )
    }

    /**
     * In RANDOMLY_CHARGE, start and orderly are hidden and the exit-permission button shows. Any
     * other mode shows start, hides exit, and shows orderly only when orderlyEnable is true. A
     * missing base info counts as false. Only RESERVE_CHARGE shows the reserve block.
     */
    fun setModeWithUnCharging(mode: ChargingModeType) {
        // Orderly charge view
        val isOrderlyEnable = wallBoxChargingBaseInfo?.orderlyEnable ?: false
        val showOrderlyChargeButton =
            (mode != ChargingModeType.RANDOMLY_CHARGE) && isOrderlyEnable

        val showRandomlyChargeButton =
            (mode != ChargingModeType.RANDOMLY_CHARGE)

        // Reserve time
        val showReserveTimeView = mode == ChargingModeType.RESERVE_CHARGE

        binding.txtDescription.text = (wallBoxChargingBaseInfo?.topDescription)

        // Show/Hide Views
        binding.btnStartCharge.isVisible = showRandomlyChargeButton
        binding.btnEntranceOrderly.isVisible = showOrderlyChargeButton
        binding.btnExitWallBoxPermission.isVisible = !showRandomlyChargeButton
        binding.layoutReserveTime.isVisible = showReserveTimeView
        // This reads the loading value once per call and does not observe it, so the orderly
        // button stays as set until this method runs again.
        binding.btnEntranceOrderly.isEnabled = viewModel?.startChargeLoading?.value != true

        // Runs on every mode change so the start button's position follows whether the orderly
        // button is visible.
        updateStartButtonBottom(showOrderlyChargeButton)

        if (showReserveTimeView) {
            // The block is set to IDLE here, where the charging view uses CHARGING. Reserve info
            // is only replaced when present.
            binding.layoutReserveTime.setStatus(WallBoxStatus.IDLE)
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
     * Replaces the shown reserve times without changing the block's visibility or status.
     */
    fun updateReserveTime(reserveChargeInfo: ReserveChargeInfo) {
        binding.layoutReserveTime.setReserveTimeInfo(reserveChargeInfo)
    }

    /**
     * The start button sits 108dp above the parent's bottom when the orderly button shows, and
     * 80dp otherwise. The pixel value from dp2px is applied as the bottom margin and then passed
     * to the listener.
     */
    private fun updateStartButtonBottom(showOrderlyChargeButton: Boolean) {
        val bottomValue = ScreenUtils.dp2px(
            context, if (showOrderlyChargeButton) 108f else 80f
        )
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.root)
        constraintSet.let {
            it.clear(binding.btnStartCharge.id, ConstraintSet.BOTTOM)
            it.connect(
                binding.btnStartCharge.id,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM,
                bottomValue  // margin from bottom of parent
            )
        }
        constraintSet.applyTo(binding.root)
        listener?.updateStartButtonBottom(bottomValue)
    }

    fun updateTopDescription(desc: String?) {
        binding.txtDescription.text = desc
    }

    fun viewOfDescription(): View = binding.txtDescription

    /**
     * Implemented by the host. The first three callbacks carry user taps; updateStartButtonBottom
     * carries the start button's bottom margin in pixels after each mode change.
     */
    interface UnChargeListener {
        fun orderlyChargeTapped()
        fun exitRandomlyModeTapped()
        fun modifyTimeRangeTapped(startTime: String?, endTime: String?)
        fun updateStartButtonBottom(bottom: Int)
    }
}
