/*
 * Holds the colors, lengths and paddings for each line segment a charging view draws, plus flags
 * for showing the target and the current-and-target indicator. Sizes are stored as unscaled
 * integers and read through getters that multiply by the mutable scale, so changing scale changes
 * every scaled value on the next read. The companion offers two preset instances and, for each, a
 * copy with the indicator flag turned off.
 */
package com.dordarex.whisperschina.widget

import unnamed.ColorRes

/**
 * Each segment has a color resource, a length and a padding, and the constructor defaults form a
 * third style used when no preset is passed. Only scale and currentLineColor are var; since data
 * class equality and hashCode use every constructor property, reassigning either changes how the
 * instance compares.
 */
data class ChargingViewStyle(
    val chargedLineColor: Int = ColorRes.vehicle_charging_range1,
    val chargedLineLength: Int = 15,
    val chargedLinePadding: Int = 5,
    val currentLineLength: Int = 35,
    val currentLinePadding: Int = 0,
    var currentLineColor: Int = ColorRes.vehicle_charging_pointer,
    val betweenCurrentAndTargetLineColor: Int = ColorRes.vehicle_charging_range2,
    val betweenCurrentAndTargetLineLength: Int = 15,
    val betweenCurrentAndTargetLinePadding: Int = 20,
    val targetLineColor: Int = ColorRes.vehicle_charging_aim,
    val targetLineLength: Int = 30,
    val targetLinePadding: Int = 5,
    val betweenTargetAndCompletedLineColor: Int = ColorRes.vehicle_charging_range3,
    val betweenTargetAndCompletedLineLength: Int = 15,
    val betweenTargetAndCompletedLinePadding: Int = 20,
    val showTarget: Boolean = false,
    val showCurerntAndTargetIndicator: Boolean = true,
    var scale: Float = 1f
) {

    // Lengths and paddings multiplied by the current scale
    val scaledChargedLineLength: Float
        get() = scale * chargedLineLength

    /**
     * The getters recompute on every read and cache nothing; for example, scale 1.5 with
     * chargedLinePadding 5 gives 7.5f.
     */
    val scaledChargedLinePadding: Float
        get() = scale * chargedLinePadding

    val scaledCurrentLineLength: Float
        get() = scale * currentLineLength

    val scaledCurrentLinePadding: Float
        get() = scale * currentLinePadding

    val scaledBetweenCurrentAndTargetLineLength: Float
        get() = scale * betweenCurrentAndTargetLineLength

    val scaledBetweenCurrentAndTargetLinePadding: Float
        get() = scale * betweenCurrentAndTargetLinePadding

    val scaledTargetLineLength: Float
        get() = scale * targetLineLength

    val scaledTargetLinePadding: Float
        get() = scale * targetLinePadding

    val scaledBetweenTargetAndCompletedLineLength: Float
        get() = scale * betweenTargetAndCompletedLineLength

    val scaledBetweenTargetAndCompletedLinePadding: Float
        get() = scale * betweenTargetAndCompletedLinePadding

    /**
     * Each preset is one shared instance, so assigning scale or currentLineColor on it is seen by
     * every holder of that reference.
     */
    companion object {
        /**
         * Used as the vehicle preset's currentLineLength, giving 40 before scaling.
         */
        private const val radiusDifferenceForVehicle = 40

        val styleForVehicle = ChargingViewStyle(
            chargedLineColor = ColorRes.lightGrey,
            chargedLineLength = 20,
            chargedLinePadding = 5,
            currentLineLength = radiusDifferenceForVehicle,
            currentLineColor = ColorRes.white,
            currentLinePadding = 0,
            betweenCurrentAndTargetLineColor = ColorRes.fff_60,
            betweenCurrentAndTargetLineLength = 15,
            betweenCurrentAndTargetLinePadding = 25,
            targetLineColor = ColorRes.lightGrey,
            targetLineLength = 35,
            targetLinePadding = 5,
            betweenTargetAndCompletedLineColor = ColorRes.fff_15,
            betweenTargetAndCompletedLineLength = 15,
            betweenTargetAndCompletedLinePadding = 25,
            showTarget = false,
            showCurerntAndTargetIndicator = true
        )
        /**
         * copy takes styleForVehicle's values as they are when the companion initializes,
         * including scale 1f, and makes a separate instance, so a later scale change on
         * styleForVehicle does not reach it.
         */
        val styleNoTargetIndicatorForVehicle = styleForVehicle.copy(showCurerntAndTargetIndicator = false)

        /**
         * Differs from the vehicle preset in longer charged, current and target lines (30, 64,
         * 45), padding 20 instead of 25 on both between segments, and showTarget true.
         */
        val styleForChargingStatus = ChargingViewStyle(
            chargedLineColor = ColorRes.lightGrey,
            chargedLineLength = 30,
            chargedLinePadding = 5,
            currentLineLength = 64,
            currentLineColor = ColorRes.white,
            currentLinePadding = 0,
            betweenCurrentAndTargetLineColor = ColorRes.fff_60,
            betweenCurrentAndTargetLineLength = 15,
            betweenCurrentAndTargetLinePadding = 20,
            targetLineColor = ColorRes.lightGrey,
            targetLineLength = 45,
            targetLinePadding = 5,
            betweenTargetAndCompletedLineColor = ColorRes.fff_15,
            betweenTargetAndCompletedLineLength = 15,
            betweenTargetAndCompletedLinePadding = 20,
            showTarget = true,
            showCurerntAndTargetIndicator = true
        )
        /**
         * Same as styleForChargingStatus except that the indicator flag is false.
         */
        val styleNoTargetIndicatorForChargingStatus = styleForChargingStatus.copy(showCurerntAndTargetIndicator = false)
    }
}
