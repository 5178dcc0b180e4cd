/*
 * A detail-screen pill that reuses the health pill's layout but always shows a fixed critical
 * label in white, on a translucent tint with a red dot. It reads no vehicle data, and its loading
 * hooks do nothing.
 */
package com.dordarex.whisperschina.home.garage.recall

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.home.garage.status.healthcondition.VehicleDetailHealthPillView
import unnamed.ColorRes
import androidx.core.content.res.ResourcesCompat
import unnamed.StringResourceIds7

class VehicleDetailRecallPillView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : VehicleDetailHealthPillView(context, attrs) {

    /**
     * Overridden as a no-op, so loading calls from the parent class change nothing in this pill.
     */
    override fun startLoading() {

    }

    override fun endLoading() {

    }

    override fun updateUI() {
        binding.healthStatus.text =
            context.getString(StringResourceIds7.vehicle_health_critical)
        binding.healthStatus.setTextColor(
            resources.getColor(
                ColorRes.rr_white,
                null
            )
        )
        binding.root.backgroundTintList =
            ResourcesCompat.getColorStateList(resources, ColorRes.fff_20, null)

        // The loading icon is hidden and the status dot is forced visible, because this pill has
        // no loading phase.
        binding.loadingIcon.hideUi()
        binding.healthStatusDot.visibility = VISIBLE
        binding.healthStatusDot.imageTintList =
            ColorStateList.valueOf(context.getColor(ColorRes.rr_oops_red))

    }

}
