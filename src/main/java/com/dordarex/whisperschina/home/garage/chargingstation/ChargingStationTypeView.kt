/*
 * Compound view with three rows for HPC, DC and AC charging points, where each row shows an
 * available count against a total under a label from string resources.
 */
package com.dordarex.whisperschina.home.garage.chargingstation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.databinding.LayoutChargingStationTypeBinding
import org.koin.core.component.KoinComponent
import unnamed.StringResourceIds7

class ChargingStationTypeView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : LinearLayout(context, attributeSet), KoinComponent {

    private val binding =
        LayoutChargingStationTypeBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Each kind's row is shown only when its total is above zero. A null or zero total hides the
     * row. A null available count is sent as 0, so dcTotal 4 with dcAvailable null passes 4 and 0
     * to the DC row.
     */
    fun setAvailable(
        hpcTotal: Int? = 0,
        hpcAvailable: Int? = 0,
        dcTotal: Int? = 0,
        dcAvailable: Int? = 0,
        acTotal: Int? = 0,
        acAvailable: Int? = 0
    ) {
        // Rows are matched by position: type1 is HPC, type2 is DC and type3 is AC.
        if (hpcTotal != null && hpcTotal > 0) {
            binding.type1.setAvailable(
                hpcTotal,
                hpcAvailable ?: 0,
                context.getString(StringResourceIds7.charging_station_hpc)
            )
            binding.type1.showUi()
        } else {
            binding.type1.hideUi()
        }
        if (dcTotal != null && dcTotal > 0) {
            binding.type2.setAvailable(
                dcTotal,
                dcAvailable ?: 0,
                context.getString(StringResourceIds7.charging_station_dc)
            )
            binding.type2.showUi()
        } else {
            binding.type2.hideUi()
        }
        if (acTotal != null && acTotal > 0) {
            binding.type3.setAvailable(
                acTotal,
                acAvailable ?: 0,
                context.getString(StringResourceIds7.charging_station_ac)
            )
            binding.type3.showUi()
        } else {
            binding.type3.hideUi()
        }
    }

}
