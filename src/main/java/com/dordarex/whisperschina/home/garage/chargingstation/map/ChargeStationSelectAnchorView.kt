/*
 * Marker content for a selected charging station. It inflates its layout into itself and picks its
 * icon once, at construction, from the available count.
 */
package com.dordarex.whisperschina.home.garage.chargingstation.map

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.dordarex.whisperschina.databinding.ChargeStationSelectAnchorBinding
import org.koin.core.component.KoinComponent
import unnamed.DrawableResources

class ChargeStationSelectAnchorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    private val available: Int
) : ConstraintLayout(context, attrs), KoinComponent {

    private val binding = ChargeStationSelectAnchorBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Above zero shows the selected anchor. Zero or below shows the same disabled drawable as
        // the unselected anchor, so a selected empty station looks like an unselected one.
        binding.ivCharge.setImageResource(
            if (available > 0) DrawableResources.ic_charge_station_select_anchor
            else DrawableResources.ic_charge_station_anchor_disable
        )
    }

}
