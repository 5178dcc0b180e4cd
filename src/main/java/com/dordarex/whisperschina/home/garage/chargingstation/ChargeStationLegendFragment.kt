/*
 * Shows a scrollable legend screen explaining the charging-station map symbols. Each entry in the
 * list pairs a label string resource with an icon drawable. MainContent renders one LegendRow per
 * entry inside a padded LazyColumn. The toolbar title and the analytics view are supplied through
 * overrides of ComposeBaseFragment.
 */
package com.dordarex.whisperschina.home.garage.chargingstation

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.dordarex.whisperschina.compose.components.ComposeBaseFragment
import com.dordarex.whisperschina.datatracking.CountlyView

import kotlin.Pair

import unnamed.DrawableResources
import unnamed.StringResourceIds

class ChargeStationLegendFragment : ComposeBaseFragment() {

    /**
     * Order here is display order; each Pair holds the label string resource first and the icon
     * drawable second, which is how MainContent unpacks it via first and second.
     */
    val list = arrayListOf(
        Pair(StringResourceIds.charging_station_legend_available, DrawableResources.ic_charge_station_anchor),
        Pair(StringResourceIds.charging_station_legend_disable, DrawableResources.ic_charge_station_anchor_disable),
        Pair(StringResourceIds.charging_station_legend_cluster, DrawableResources.ic_charge_station_legend_group),
        Pair(StringResourceIds.charging_station_legend_vehicle, DrawableResources.ic_car_location),
        Pair(StringResourceIds.charging_station_legend_mobile_location, DrawableResources.rr_ic_relocate_outline),
    )

    @Composable
    override fun MainContent() {
        // The two padding calls stack: 40 dp on left and right, then 20 dp on top only, before the
        // column fills the remaining space.
        LazyColumn(modifier = Modifier
            .padding(horizontal = 40.dp)
            .padding(top = 20.dp)
            .fillMaxSize()) {
            // itemsIndexed supplies the position so the divider flag can be computed; with the
            // five entries, indices 0 to 3 get a divider and index 4 does not.
            itemsIndexed(list) { index, item ->
                // The last row has no divider below it
                LegendRow(textRes = item.first, iconRes = item.second, showDivider = index != list.size - 1)
            }
        }
    }

    /**
     * Resolved from the string resource on each read rather than stored in a field.
     */
    override val toolBarTitle: String
        get() = getString(StringResourceIds.charging_station_legend_title)

    /**
     * Returns a new Legend tracking view on each call, which reports the charging feature group,
     * the map tab and the legend view name.
     */
    override fun countlyView(): CountlyView = ChargeStationView.Legend()
}
