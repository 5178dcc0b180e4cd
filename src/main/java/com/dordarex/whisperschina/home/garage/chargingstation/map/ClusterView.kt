/*
 * Marker content for a cluster, showing how many stations it holds. The number is set once at
 * construction.
 */
package com.dordarex.whisperschina.home.garage.chargingstation.map

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.dordarex.whisperschina.databinding.MapClusterBinding
import org.koin.core.component.KoinComponent

class ClusterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    private val stationNumber: Int
) : ConstraintLayout(context, attrs), KoinComponent {

    private val binding = MapClusterBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.txtStationNumber.text = "$stationNumber"
    }
}
