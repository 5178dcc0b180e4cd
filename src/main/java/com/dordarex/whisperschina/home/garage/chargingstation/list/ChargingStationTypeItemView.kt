/*
 * Shows one charging-type row with its title, the available count and the total written as
 * "/total". The available count is tinted aqua when at least one point is free and grey otherwise.
 */
package com.dordarex.whisperschina.home.garage.chargingstation.list

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.dordarex.whisperschina.core.utilities.setTextColorRes
import com.dordarex.whisperschina.databinding.ItemCharingStationChargingTypeBinding
import unnamed.ColorRes

class ChargingStationTypeItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * ConstraintLayout and no extra addView is needed.
     */
    private val binding = ItemCharingStationChargingTypeBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    fun setAvailable(total: Int, available: Int, title: String) {

        binding.txtType.text = title
        binding.txtAvailableNumber.text = "$available"
        binding.txtTotalNumber.text = "/$total"
        // The test is strictly greater than zero. Available 3 gives aqua, while 0 or any negative
        // value gives grey.
        binding.txtAvailableNumber.setTextColorRes(if (available > 0) ColorRes.rr_aqua else ColorRes.rr_grey)

    }
}
