/*
 * Pill that shows either an animated updating label or the vehicle's health condition with a
 * colored dot and last sync time. setUpdating and updateVehicleState each store their input and
 * call updateUI, which picks a branch from isUpdating. While updating, an endlessly repeating
 * three-second animator feeds onAnimationUpdate, which maps each third of the cycle to one, two or
 * three dots. The animator is cancelled on detach and restarted on attach only if isUpdating is
 * still true.
 */
package com.dordarex.whisperschina.home.garage.status.healthcondition

import android.animation.ValueAnimator
import android.animation.ValueAnimator.AnimatorUpdateListener
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.dordarex.whisperschina.databinding.LayoutVehicleHealthPillBinding
import com.dordarex.whisperschina.extensions.getLastFormattedSyncTimestamp
import com.dordarex.whisperschina.service.wvcs.model.VehicleState
import unnamed.ColorResources
import unnamed.StringResources

class VehicleHealthPill @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs), AnimatorUpdateListener {

    companion object {
        private const val UPDATE_STAGE_UNKNOWN = -1
        private const val UPDATE_STAGE_1 = 0
        private const val UPDATE_STAGE_2 = 1
        private const val UPDATE_STAGE_3 = 2
    }

    private val binding = LayoutVehicleHealthPillBinding.inflate(LayoutInflater.from(context), this, true)

    private var vehicleState: VehicleState? = null

    private var updateStage = UPDATE_STAGE_UNKNOWN

    /**
     * Runs from 0 to 1 over 3000 ms and repeats without end, so it keeps sending updates until
     * end() or cancel() stops it.
     */
    private val progressAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        repeatCount = ValueAnimator.INFINITE
        duration = 3000
    }

    private var isUpdating = false


    private fun startLoading() {
        progressAnimator.start()
    }

    private fun endLoading() {
        progressAnimator.end()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // onDetachedFromWindow cancelled the animator, so it is restarted here only while an
        // update is still in progress.
        if (isUpdating) startLoading()
    }

    override fun onDetachedFromWindow() {
        // Stops the endless animator so it does not keep rewriting text on a detached view.
        progressAnimator.cancel()
        super.onDetachedFromWindow()
    }

    fun setUpdating(isUpdating: Boolean) {
        this.isUpdating = isUpdating
        updateUI()
    }

    fun updateVehicleState(vehicleState: VehicleState?) {
        this.vehicleState = vehicleState
        updateUI()
    }


    /**
     * Stage 0 gives one dot, 1 gives two, and anything else, including UPDATE_STAGE_UNKNOWN, gives
     * three, formatted into the updating string.
     */
    private fun setUpdateStage(newStage: Int) {
        updateStage = newStage
        binding.healthStatus.text = context.getString(
            StringResources.vehicle_health_updating, when (newStage) {
                0 -> "."
                1 -> ".."
                else -> "..."
            }
        )
    }


    init {
        // The listener is added before the first updateUI. Since isUpdating starts false, that
        // call draws the non-updating branch with a null vehicle state.
        progressAnimator.addUpdateListener(this)
        updateUI()
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The fraction runs from 0 to 1. For example, 0.2 gives UPDATE_STAGE_1 (one dot), 0.5
        // gives two dots and 0.9 gives three, so each count holds for about one second.
        val fraction = animation.animatedValue as Float
        val newStage = when {
            fraction <= 1F / 3F -> UPDATE_STAGE_1
            fraction <= 2F / 3F -> UPDATE_STAGE_2
            else -> UPDATE_STAGE_3
        }
        setUpdateStage(newStage)
    }


    private fun updateUI() {
        val sync_time_suffix = context.getString(StringResources.vehicle_health_sync_time_suffix)

        if (isUpdating) {
            // Sets one dot at once instead of waiting for the first animation frame.
            setUpdateStage(0)
            startLoading()
            binding.healthStatusDot.visibility = GONE
            // While updating, the sync time is unknown, so the "--:--" placeholder is shown in
            // grey.
            binding.syncTimestamp.text = context.getString(
                StringResources.vehicle_health_unknown_sync_time, "--:--", sync_time_suffix
            )
            binding.syncTimestamp.setTextColor(context.getColor(ColorResources.rr_grey))
        } else {
            // Stops the animator before the health text is written, so any update this call
            // triggers cannot overwrite that text.
            endLoading()

            val healthStatus = vehicleState?.healthStatus
            // Receives a null status when no vehicle state is set. The result supplies the text,
            // dot visibility, dot color and unknown flag used below.
            val healthStatusData = healthStatus.getHealthConditionData(context)

            binding.healthStatus.text = healthStatusData.statusDesc

            binding.healthStatusDot.visibility = if (healthStatusData.showDot) VISIBLE else GONE
            binding.healthStatusDot.imageTintList = ColorStateList.valueOf(healthStatusData.dotColor)

            // Falls back to the unknown-sync-time string with "--:--" when no vehicle state has
            // been set.
            binding.syncTimestamp.text = vehicleState?.let { vehicleState ->
                vehicleState.getLastFormattedSyncTimestamp(
                    context, "--:--", sync_time_suffix
                )
            } ?: context.getString(StringResources.vehicle_health_unknown_sync_time, "--:--", sync_time_suffix)
            // Grey marks an unknown health condition, white a known one.
            binding.syncTimestamp.setTextColor(context.getColor(if (healthStatusData.isUnKnown) ColorResources.rr_grey else ColorResources.rr_white))
        }
    }
}
