/*
 * Marker content for a single unselected charging station. It inflates its layout into itself and
 * picks the anchor icon once, at construction, from the available count.
 */
package com.dordarex.whisperschina.home.garage.chargingstation.map

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.dordarex.whisperschina.databinding.ChargeStationAnchorBinding
import org.koin.core.component.KoinComponent
import unnamed.DrawableResources

class ChargeStationAnchorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    private val available: Int
) : ConstraintLayout(context, attrs), KoinComponent {

    private val binding = ChargeStationAnchorBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Any count above zero picks the normal anchor, and zero or below picks the disabled one.
        // The icon never changes afterwards, so a changed count needs a new view.
        binding.ivCharge.setImageResource(
            if (available > 0) DrawableResources.ic_charge_station_anchor
            else DrawableResources.ic_charge_station_anchor_disable
        )
    }

}
