/*
 * Inflates the selected-vehicle anchor layout into a ConstraintLayout, which is rendered as the
 * selected vehicle marker icon.
 */
package com.dordarex.whisperschina.home.garage.chargingstation.map

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.dordarex.whisperschina.databinding.LayoutAnchorSelectVehicleBinding

import org.koin.core.component.KoinComponent

class VehicleSelectAnchorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), KoinComponent {

    /**
     * The layout is attached during construction, so rendering it right after creation already
     * includes the content.
     */
    private val binding: LayoutAnchorSelectVehicleBinding =
        LayoutAnchorSelectVehicleBinding.inflate(LayoutInflater.from(context), this, true)
}
