/*
 * Draws one legend row: a 32 dp icon followed by its label, optionally with a thin divider
 * beneath. The JvmName annotation sets the JVM class name for these top-level functions to
 * ChargeStationLegendFragmentKt. The legend fragment calls LegendRow once per list entry, and a
 * preview renders a single row in a fixed box for tooling.
 */
@file:JvmName("ChargeStationLegendFragmentKt")

package com.dordarex.whisperschina.home.garage.chargingstation

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dordarex.whisperschina.BaseApplication
import com.dordarex.whisperschina.uikit.compose.theme.Body1_Regular
import com.dordarex.whisperschina.uikit.compose.theme.rr_darkGrey
import com.dordarex.whisperschina.uikit.compose.theme.rr_white

import unnamed.DrawableResources
import unnamed.StringResourceIds

/**
 * Both ids must be valid resources of the matching type; the label is looked up through the
 * application object from BaseApplication.get() rather than through the composition's local
 * context.
 */
@Composable
internal fun LegendRow(@StringRes textRes: Int, @DrawableRes iconRes: Int, showDivider: Boolean) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The row spans the full width and gets 16 dp of top spacing; the icon and the text are
        // centred vertically against each other.
        Row(modifier = Modifier
            .fillMaxWidth(1F)
            .padding(top = 16.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            // Color.Unspecified keeps the drawable's own colours instead of tinting it, so the
            // markers look as they do on the map; contentDescription is null because the text
            // beside the icon already names the symbol.
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.size(32.dp),
                tint = Color.Unspecified
            )
            Text(text = BaseApplication.get().getString(textRes), modifier = Modifier.padding(start = 12.dp), color = rr_white, style = Body1_Regular)
        }
        // The divider sits 16 dp below the row, matching the row's top padding, so consecutive
        // entries are evenly spaced.
        if (showDivider) {
            Divider(modifier = Modifier.padding(top = 16.dp), thickness = 0.5.dp, color = rr_darkGrey)
        }
    }
}

@Preview
@Composable
private fun PreviewLegendRow() {
    // A fixed 320 by 100 dp box gives the preview a stable size; it shows the disabled-station
    // entry with its divider.
    Box(modifier = Modifier.size(width = 320.dp, height = 100.dp)) {
        LegendRow(textRes = StringResourceIds.charging_station_legend_disable, iconRes = DrawableResources.ic_charge_station_anchor_disable, showDivider = true)
    }
}
