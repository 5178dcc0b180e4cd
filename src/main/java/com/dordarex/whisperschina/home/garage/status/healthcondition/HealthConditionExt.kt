/*
 * Maps a possibly null HealthStatus to display data, resolving strings and colours through the
 * given Context. Critical and low-battery both use red for the dot and text; checkup-soon uses its
 * own colour; healthy pairs a primary-coloured dot with white text. Every other case, null
 * included, produces the unknown entry with no dot, a zero dot colour, light grey text and
 * isUnKnown set.
 */
package com.dordarex.whisperschina.home.garage.status.healthcondition

import android.content.Context
import com.dordarex.whisperschina.service.wvcs.model.HealthStatus
import unnamed.ColorRes
import unnamed.StringResourceIds7

fun HealthStatus?.getHealthConditionData(context: Context): HealthConditionData = when (this) {
    HealthStatus.CRITICAL -> {
        HealthConditionData(
            statusDesc = context.getString(StringResourceIds7.vehicle_health_critical),
            showDot = true,
            dotColor = context.getColor(ColorRes.rr_oops_red),
            isUnKnown = false,
            descColor = context.getColor(ColorRes.rr_oops_red)
        )
    }

    HealthStatus.LOW_BATTERY -> {
        HealthConditionData(
            statusDesc = context.getString(StringResourceIds7.vehicle_health_battery_low),
            showDot = true,
            dotColor = context.getColor(ColorRes.rr_oops_red),
            isUnKnown = false,
            descColor = context.getColor(ColorRes.rr_oops_red)
        )
    }

    HealthStatus.CHECKUP_SOON -> {
        HealthConditionData(
            statusDesc = context.getString(StringResourceIds7.vehicle_health_checkup_soon),
            showDot = true,
            dotColor = context.getColor(ColorRes.health_checkup_soon),
            isUnKnown = false,
            descColor = context.getColor(ColorRes.health_checkup_soon)
        )
    }

    HealthStatus.HEALTHY -> {
        HealthConditionData(
            statusDesc = context.getString(StringResourceIds7.vehicle_health_healthy),
            showDot = true,
            dotColor = context.getColor(ColorRes.primary),
            isUnKnown = false,
            descColor = context.getColor(ColorRes.rr_white)
        )
    }

    else -> {
        // Reached for null as well as any status not listed above, which is what callers get when
        // a vehicle state lookup returns nothing.
        HealthConditionData(
            statusDesc = context.getString(StringResourceIds7.vehicle_health_unknown),
            showDot = false,
            dotColor = 0,
            isUnKnown = true,
            descColor = context.getColor(ColorRes.rr_light_grey)
        )
    }
}
