/*
 * Renders a pill that shows either a spinning loading icon or a vehicle's health status. Two
 * inputs, the updating flag and the vehicle state, are stored by their setters, and each one
 * triggers a full redraw through updateUI, where updating takes priority over the state. The
 * status display comes from getHealthConditionData, and unknown statuses get grey text with a
 * lighter background tint. The rotation animation is ended when the view detaches.
 */
package com.dordarex.whisperschina.home.garage.status.healthcondition

import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dordarex.whisperschina.databinding.LayoutVehicleDetailHealthPillBinding
import com.dordarex.whisperschina.service.wvcs.model.VehicleState
import unnamed.ColorRes
import unnamed.StringResourceIds7
import androidx.core.content.res.ResourcesCompat

open class VehicleDetailHealthPillView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    val binding: LayoutVehicleDetailHealthPillBinding =
        LayoutVehicleDetailHealthPillBinding.inflate(LayoutInflater.from(context), this, true)

    private var isUpdating = false

    /**
     * Spins the loading icon one full turn per second and repeats until end() is called.
     */
    private val animator: ObjectAnimator = ObjectAnimator.ofFloat(
        binding.loadingIcon, "rotation", 0f, 360f
    ).apply {
        repeatCount = ObjectAnimator.INFINITE
        duration = 1000
    }

    private var vehicleState: VehicleState? = null


    /**
     * Runs after the property initializers above, so binding and animator already exist. With
     * isUpdating false and no state yet, the first draw shows the unknown status.
     */
    init {
        updateUI()
    }

    open fun startLoading() {
        binding.healthStatusDot.visibility = View.GONE
        binding.loadingIcon.visibility = View.VISIBLE
        animator.start()
    }

    open fun endLoading() {
        binding.healthStatusDot.visibility = View.VISIBLE
        binding.loadingIcon.visibility = View.GONE
        // end() jumps the rotation to its final 360 degrees, which looks the same as the starting
        // position.
        animator.end()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the infinite animation when the view leaves the window. This also forces the dot
        // visible, even for a status without a dot, until updateUI runs again.
        endLoading()
    }

    fun setUpdating(isUpdating: Boolean) {
        this.isUpdating = isUpdating
        updateUI()
    }

    fun updateVehicleState(vehicleState: VehicleState?) {
        this.vehicleState = vehicleState
        updateUI()
    }

    open fun updateUI() {
        if (isUpdating) {
            startLoading()

            binding.healthStatus.text = context.getString(StringResourceIds7.vehicle_health_updating, "")
            binding.healthStatus.setTextColor(resources.getColor(ColorRes.rr_white, null))
            binding.root.backgroundTintList =
                ResourcesCompat.getColorStateList(resources, ColorRes.fff_20, null)
            // Returning here skips the status rendering, so the dot keeps its previous tint while
            // startLoading keeps it hidden.
            return
        }

        // Shows the dot and stops the spinner first, so the showDot check below can hide the dot
        // again when the status has none.
        endLoading()

        val healthConditionData = vehicleState?.healthStatus.getHealthConditionData(context)

        binding.healthStatus.text = healthConditionData.statusDesc
        binding.healthStatusDot.visibility =
            if (healthConditionData.showDot) View.VISIBLE else View.GONE
        binding.healthStatusDot.imageTintList =
            ColorStateList.valueOf(healthConditionData.dotColor)

        // The text colour here depends only on isUnKnown; the descColor carried in the data is not
        // used by this view.
        if (healthConditionData.isUnKnown) {
            binding.healthStatus.setTextColor(resources.getColor(ColorRes.grey, null))
            binding.root.backgroundTintList = ResourcesCompat.getColorStateList(resources, ColorRes.fff_10, null)
        } else {
            binding.healthStatus.setTextColor(resources.getColor(ColorRes.white, null))
            binding.root.backgroundTintList = ResourcesCompat.getColorStateList(resources, ColorRes.fff_20, null)
        }
    }
}
