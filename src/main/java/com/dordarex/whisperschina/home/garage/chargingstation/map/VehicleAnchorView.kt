/*
 * Inflates the vehicle anchor layout into a ConstraintLayout, which the vehicle marker builder
 * renders as an icon.
 */
package com.dordarex.whisperschina.home.garage.chargingstation.map

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.dordarex.whisperschina.databinding.LayoutAnchorVehicleBinding

import org.koin.core.component.KoinComponent

class VehicleAnchorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), KoinComponent {

    /**
     * Inflating with attach set to true makes the layout this view's content as soon as the view
     * is constructed.
     */
    private val binding: LayoutAnchorVehicleBinding =
        LayoutAnchorVehicleBinding.inflate(LayoutInflater.from(context), this, true)
}
