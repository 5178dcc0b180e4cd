/*
 * Maps vehicle, order, command and charging model values to Android string, drawable and color
 * resource ids, confirmation-popup keys, event-effect strings and display text. Future-collection
 * order status is resolved by two private helpers that both FutureCollection and
 * FutureCollectionDetail delegate to, so list and detail screens agree. Command helpers look up
 * the vehicle's telematic state in garageStore by VIN to choose between the oil and electric
 * climate wording. Timestamp text flows from the public VehicleState methods through
 * getFormattedVehicleStateTimestamp to a pattern chooser on Context. The reference "now" is the
 * server timestamp when present, else the device clock.
 */
package com.dordarex.whisperschina.extensions

import android.content.Context
import com.dordarex.whisperschina.BaseApplication
import com.dordarex.whisperschina.core.utilities.SHAUtil
import com.dordarex.whisperschina.core.utilities.ext.onlyAlphabet
import com.dordarex.whisperschina.core.utilities.ext.securityVin
import com.dordarex.whisperschina.home.garage.GarageFeatureManager
import com.dordarex.whisperschina.model.bean.VehicleIcon
import com.dordarex.whisperschina.service.wrcs.model.Command
import com.dordarex.whisperschina.service.wvcs.garageStore
import com.dordarex.whisperschina.service.wvcs.model.Address
import com.dordarex.whisperschina.service.wvcs.model.ChargingStatus
import com.dordarex.whisperschina.service.wvcs.model.ControlMessage
import com.dordarex.whisperschina.service.wvcs.model.DCLoudness
import com.dordarex.whisperschina.service.wvcs.model.DepartureTimer
import com.dordarex.whisperschina.service.wvcs.model.FutureCollection
import com.dordarex.whisperschina.service.wvcs.model.FutureCollectionDetail
import com.dordarex.whisperschina.service.wvcs.model.FutureStatus
import com.dordarex.whisperschina.service.wvcs.model.MaintenanceSchedule
import com.dordarex.whisperschina.service.wvcs.model.OrderConfirmStatus
import com.dordarex.whisperschina.service.wvcs.model.SecondaryStatus
import com.dordarex.whisperschina.service.wvcs.model.VehicleBean
import com.dordarex.whisperschina.service.wvcs.model.VehicleIssue
import com.dordarex.whisperschina.service.wvcs.model.VehicleState
import com.dordarex.whisperschina.service.wvcs.model.preferredCity
import com.dordarex.whisperschina.service.wvcs.model.preferredCountry
import com.dordarex.whisperschina.service.wvcs.model.preferredPostalCode
import com.dordarex.whisperschina.service.wvcs.model.preferredState
import com.dordarex.whisperschina.service.wvcs.model.preferredStreet
import com.dordarex.whisperschina.utils.AddressUtil
import com.dordarex.whisperschina.utils.DateUtils
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import unnamed.ColorRes
import unnamed.DrawableResources3
import unnamed.StringResourceIds7

/**
 * Returns null for a null status and for any status not listed. Only ORDERED with the COMMISSION
 * secondary status looks at the client confirmation. CONFIRMED and INCORRECT both yield the
 * confirmed description. Example: ORDERED, COMMISSION, UNKNOWN gives
 * future_collection_ordered_unknown_desc, while ORDERED with any other secondary status gives the
 * generic ordered-confirmed text.
 */
private fun getOrderStatusDescRes(status: FutureStatus?, secondaryStatus: SecondaryStatus?, clientOrderConfirmation: OrderConfirmStatus?) = when (status) {
    FutureStatus.INITIATED -> StringResourceIds7.future_collection_button_initiated
    FutureStatus.READY -> StringResourceIds7.future_collection_button_ready
    FutureStatus.PRE_ORDERED -> StringResourceIds7.future_collection_button_pre_ordered
    FutureStatus.ORDERED -> {
        if (secondaryStatus == SecondaryStatus.COMMISSION) {
            when (clientOrderConfirmation) {
                OrderConfirmStatus.CONFIRMED -> StringResourceIds7.future_collection_ordered_confirmed_desc
                OrderConfirmStatus.UNKNOWN -> StringResourceIds7.future_collection_ordered_unknown_desc
                OrderConfirmStatus.INCORRECT -> StringResourceIds7.future_collection_ordered_confirmed_desc
                else -> StringResourceIds7.future_collection_button_ordered_confirmed
            }
        } else {
            StringResourceIds7.future_collection_button_ordered_confirmed
        }
    }
    else -> null
}

/**
 * Picks rr_checkup_soon for exactly one triple, ORDERED, COMMISSION and UNKNOWN, the same case
 * that gets the unknown description above. Every other combination, nulls included, gets rr_aqua.
 */
private fun getOrderStatusTintColor(status: FutureStatus?, secondaryStatus: SecondaryStatus?, clientOrderConfirmation: OrderConfirmStatus?) =
    if (status == FutureStatus.ORDERED && secondaryStatus == SecondaryStatus.COMMISSION && clientOrderConfirmation == OrderConfirmStatus.UNKNOWN) {
        ColorRes.rr_checkup_soon
    } else {
        ColorRes.rr_aqua
    }

/**
 * Each of these three icon properties resolves its model's iconId through VehicleIcon.fromValue.
 */
val ControlMessage.icon
    get() = VehicleIcon.fromValue(iconId)

val MaintenanceSchedule.icon
    get() = VehicleIcon.fromValue(iconId)

val VehicleIssue.icon
    get() = VehicleIcon.fromValue(iconId)

/**
 * Delegates to the shared helper, so the list item and the detail view map the same status triple
 * to the same text.
 */
val FutureCollection.orderStatusDescRes: Int?
    get() = getOrderStatusDescRes(status, secondaryStatus, clientOrderConfirmation)

val FutureCollectionDetail.orderStatusDescRes: Int?
    get() = getOrderStatusDescRes(status, secondaryStatus, clientOrderConfirmation)

/**
 * Delegates to the shared helper, so the tint matches orderStatusDescRes for the same triple.
 */
val FutureCollection.orderStatusTintColor: Int
    get() = getOrderStatusTintColor(status, secondaryStatus, clientOrderConfirmation)

val FutureCollectionDetail.orderStatusTintColor: Int
    get() = getOrderStatusTintColor(status, secondaryStatus, clientOrderConfirmation)

/**
 * Ignores the primary status entirely and depends only on the secondary status and the
 * confirmation. A null confirmation under COMMISSION falls to the else branch and gets the plain
 * ordered description.
 */
val FutureCollection.orderedFutureListDesc
    get() = if (secondaryStatus == SecondaryStatus.COMMISSION) {
        when (clientOrderConfirmation) {
            OrderConfirmStatus.CONFIRMED -> StringResourceIds7.future_collection_client_order_confirmation_confirmed_desc
            OrderConfirmStatus.UNKNOWN -> StringResourceIds7.future_collection_client_order_confirmation_unknown_desc
            OrderConfirmStatus.INCORRECT -> StringResourceIds7.future_collection_client_order_confirmation_confirmed_desc
            else -> StringResourceIds7.future_collection_desc_ordered
        }
    } else {
        StringResourceIds7.future_collection_desc_ordered
    }

/**
 * Matches modelCode against exact strings, and several codes share one drawable. A null or
 * unrecognised code falls back to the Ghost image, as the listed Ghost codes do.
 */
val VehicleBean.birdViewResource
    get() = when (modelCode) {
        "RR5" -> DrawableResources3.ic_rr05_waith
        "RR6" -> DrawableResources3.ic_rr06_dawn
        "RR11", "RR12" -> DrawableResources3.ic_rr11_phantom
        "RR21BB", "RR4", "RR21", "RR22", "RR4L" -> DrawableResources3.ic_rr21_ghost
        "RR25BB", "RR25" -> DrawableResources3.ic_rr25_spectre
        "RR31BB", "RR31", "RR45" -> DrawableResources3.ic_rr31_cullinan
        else -> DrawableResources3.ic_rr21_ghost
    }

/**
 * The oil-vehicle string is chosen only when a telematic state exists for the VIN and
 * isElectricVehicle is explicitly false. An unknown VIN or a null flag makes the nullable
 * comparison false and gives the electric wording.
 */
fun Command.getClimateStopSuccessToastRes(vin: String) = if (garageStore.getTelematicStateByVin(vin)?.isElectricVehicle == false) {
    StringResourceIds7.oil_climate_now_stop_toast_sent_success
} else {
    StringResourceIds7.climate_now_stop_toast_sent_success
}

/**
 * The when has no else, so Command has exactly these five cases here and adding one requires a
 * branch. StopClimate reuses the helper above so the two stop toasts cannot drift apart.
 */
fun Command.getEventSuccessToastRes(vin: String) = when (this) {
    Command.Lock -> StringResourceIds7.vehicle_remote_lock_load_success_toast
    Command.UnLock -> StringResourceIds7.vehicle_remote_unlock_load_success_toast
    Command.StartClimate -> if (garageStore.getTelematicStateByVin(vin)?.isElectricVehicle == false) {
        StringResourceIds7.oil_climate_now_start_toast_sent_success
    } else {
        StringResourceIds7.climate_now_start_toast_sent_success
    }
    Command.StopClimate -> getClimateStopSuccessToastRes(vin)
    Command.DeparturePlan -> StringResourceIds7.departure_plan_toast_send_success
}

/**
 * Start and stop climate share one "sending" string, so no VIN lookup is needed here.
 */
fun Command.getLoadingToastRes() = when (this) {
    Command.Lock -> StringResourceIds7.vehicle_remote_lock_loading_toast
    Command.UnLock -> StringResourceIds7.vehicle_remote_unlock_loading_toast
    Command.StartClimate, Command.StopClimate -> StringResourceIds7.climate_now_toast_sending
    Command.DeparturePlan -> StringResourceIds7.climate_now_departure_plan_toast_sending
}

/**
 * A null vehicle passes a null VIN to the lookup. This gives the non-oil climate key unless the
 * store reports isElectricVehicle false for that VIN.
 */
fun Command.getPopupKey(vehicle: VehicleBean?) = when (this) {
    Command.Lock -> "remote_lock_confirmation_popup_has_shown"
    Command.UnLock -> "remote_unlock_confirmation_popup_has_shown"
    Command.StartClimate, Command.StopClimate -> if (garageStore.getTelematicStateByVin(vehicle?.vin)?.isElectricVehicle == false) {
        "oil_remote_climate_confirmation_popup_has_shown"
    } else {
        "remote_climate_confirmation_popup_has_shown"
    }
    Command.DeparturePlan -> "RemotePopup_DeparturePlan"
}

/**
 * Only lock and unlock produce an effect string. Climate and departure-plan commands return null,
 * so callers must handle the null result.
 */
fun Command.getConfirmEventEffect() = when (this) {
    Command.Lock -> "remote lock confirmed"
    Command.UnLock -> "remote unlock confirmed"
    Command.StartClimate, Command.StopClimate -> null
    Command.DeparturePlan -> null
}

/**
 * Mirrors getConfirmEventEffect with "executed" wording, returning null for the same three
 * commands.
 */
fun Command.getExecutedEventEffect() = when (this) {
    Command.Lock -> "remote lock executed"
    Command.UnLock -> "remote unlock executed"
    Command.StartClimate, Command.StopClimate -> null
    Command.DeparturePlan -> null
}

/**
 * Uses the "tomorrow" label when isBeforeNow() is true, otherwise the "today" label.
 */
fun DepartureTimer.getFormatDayByTime() = if (isBeforeNow()) {
    BaseApplication.get().getString(StringResourceIds7.departure_plan_one_off_tomorrow)
} else {
    BaseApplication.get().getString(StringResourceIds7.departure_plan_one_off_today)
}

/**
 * A null or empty weekday list is treated as a one-off timer and labelled today or tomorrow.
 * Exactly seven entries give the "everyday" label.
 */
fun DepartureTimer.getFormatWeekDays(): CharSequence {
    val weekdays = this.weekdays
    return if (weekdays.isNullOrEmpty()) {
        getFormatDayByTime()
    } else if (weekdays.size == 7) {
        BaseApplication.get().getString(StringResourceIds7.departure_plan_weekly_date_everyday)
    } else {
        // Otherwise the day names are joined in list order with the resource separator placed
        // between entries only. For example, two weekdays produce name1, separator, name2 with no
        // trailing separator.
        StringBuilder().also { builder ->
            weekdays.forEachIndexed { index, timerWeekday ->
                if (index > 0) {
                    builder.append(BaseApplication.get().getString(StringResourceIds7.departure_plan_format_date_separator))
                }
                builder.append(BaseApplication.get().getString(timerWeekday.formatDayRes))
            }
        }.toString()
    }
}

/**
 * When the decrypted location or its update time is missing, or the time cannot be formatted, the
 * caller's unknownTime is returned, "-:-" by default.
 */
fun VehicleState.getFormattedLocationUpdateTime(context: Context, unknownTime: String = "-:-") = getFormattedVehicleStateTimestamp(context, locationDecrypted?.lastUpdateTime) ?: unknownTime

/**
 * A formatted time is wrapped in the sync-time string together with suffix. With no time,
 * showSuffixWhenNoTime wraps unknownTime in the unknown-sync string, and otherwise returns the
 * bare unknownTime.
 */
fun VehicleState.getLastFormattedSyncTimestamp(context: Context, unknownTime: String = "-:-", suffix: String = "", showSuffixWhenNoTime: Boolean = true) =
    getFormattedVehicleStateTimestamp(context, lastSyncTimestamp)?.let { context.getString(StringResourceIds7.vehicle_health_sync_time, it, suffix) }
        ?: if (showSuffixWhenNoTime) context.getString(StringResourceIds7.vehicle_health_unknown_sync_time, unknownTime, suffix) else unknownTime

// Returns null for a missing timestamp or one later than the server (or local) time.
private fun VehicleState.getFormattedVehicleStateTimestamp(context: Context, timestamp: Long?): String? {
    // Zero and negative values are treated the same as a missing timestamp.
    if (timestamp == null || timestamp <= 0) {
        return null
    }
    // Prefers the server-provided time so the comparison and the today/yesterday choice do not
    // depend on the device clock.
    val currentTime = serverTimestamp ?: System.currentTimeMillis()
    val currentCalender = Calendar.getInstance().apply { this.timeInMillis = currentTime }
    val targetTimeCalender = Calendar.getInstance().apply { this.timeInMillis = timestamp }
    // A timestamp equal to now is still formatted, and only strictly later ones fall through to
    // null.
    if (!targetTimeCalender.after(currentCalender)) {
        val pattern = context.getVehicleStateTimestampPattern(timestamp, currentTime, currentCalender.get(Calendar.YEAR))
        // The pattern comes from resources, but formatting always uses the simplified Chinese
        // locale regardless of the device locale.
        return SimpleDateFormat(pattern, Locale.SIMPLIFIED_CHINESE).format(timestamp)
    }
    return null
}

/**
 * The branches are checked in order, so today wins over yesterday, which wins over same-year.
 */
private fun Context.getVehicleStateTimestampPattern(timestamp: Long, currentTime: Long, currentYear: Int) = when {
    DateUtils.isSameDate(timestamp, currentTime) -> {
        getString(StringResourceIds7.vehicle_health_sync_time_format_today)
    }
    // Steps back 86400000 ms, which is 24 hours, and reuses the same-date test. For example, now
    // at 10:00 on the 5th and a timestamp at 23:00 on the 4th give the yesterday pattern.
    DateUtils.isSameDate(timestamp, currentTime - 86400000L) -> {
        getString(StringResourceIds7.vehicle_health_sync_time_format_yesterday)
    }
    else -> {
        val calendar = Calendar.getInstance().also { calendar ->
            calendar.timeInMillis = timestamp
        }
        // currentYear comes from the calendar built on the reference time, so a timestamp earlier
        // in the same year gets the shorter this-year pattern, while one from a prior year gets
        // the default.
        if (calendar.get(Calendar.YEAR) == currentYear) {
            getString(StringResourceIds7.vehicle_health_sync_time_format_this_year)
        } else {
            getString(StringResourceIds7.vehicle_health_sync_time_format_default)
        }
    }
}

/**
 * In CN mode the order is country, state and city, then street after splitString. Elsewhere the
 * street comes first, followed by city, postal code, state and optionally country.
 */
fun Address.getFullAddress(needCountry: Boolean = true, splitString: String = "\n") = if (GarageFeatureManager.isCN) {
    // The municipality test uses the raw state, and when it passes the state is omitted from the
    // output so only the city is shown.
    if (AddressUtil.isMunicipality(state)) {
        if (needCountry) {
            "$preferredCountry $preferredCity$splitString$preferredStreet"
        } else {
            "$preferredCity$splitString$preferredStreet"
        }
    } else {
        if (needCountry) {
            "$preferredCountry $preferredState $preferredCity$splitString$preferredStreet"
        } else {
            "$preferredState $preferredCity$splitString$preferredStreet"
        }
    }
} else {
    // Example with needCountry true: "street\ncity postalcode state country".
    if (needCountry) {
        "$preferredStreet$splitString$preferredCity $preferredPostalCode $preferredState $preferredCountry"
    } else {
        "$preferredStreet$splitString$preferredCity $preferredPostalCode $preferredState"
    }
}

val ChargingStatus.icon: Int
    get() = when (this) {
        ChargingStatus.UNPLUGGED -> DrawableResources3.ic_plugged_out
        ChargingStatus.PLUGGED_IN -> DrawableResources3.ic_plugged_in
        ChargingStatus.CHARGING -> DrawableResources3.ic_charging
        ChargingStatus.CHARGING_INTERRUPTED -> DrawableResources3.ic_charging_interrupted
        ChargingStatus.CHARGING_COMPLETED -> DrawableResources3.ic_charging_completed
    }

/**
 * UNPLUGGED returns 0 instead of a drawable id, so callers must treat 0 as no glow. PLUGGED_IN and
 * CHARGING share one glow.
 */
val ChargingStatus.glowForVehicle: Int
    get() = when (this) {
        ChargingStatus.UNPLUGGED -> 0
        ChargingStatus.PLUGGED_IN -> DrawableResources3.bg_glow_vehicle_pluggedin
        ChargingStatus.CHARGING -> DrawableResources3.bg_glow_vehicle_pluggedin
        ChargingStatus.CHARGING_INTERRUPTED -> DrawableResources3.bg_glow_vehicle_interrupted
        ChargingStatus.CHARGING_COMPLETED -> DrawableResources3.bg_glow_vehicle_completed
    }

/**
 * Unlike the vehicle glow, UNPLUGGED has its own drawable here, and PLUGGED_IN reuses the charging
 * glow.
 */
val ChargingStatus.glowForChargeStatus: Int
    get() = when (this) {
        ChargingStatus.UNPLUGGED -> DrawableResources3.bg_glow_status_unplugged
        ChargingStatus.PLUGGED_IN -> DrawableResources3.bg_glow_status_charging
        ChargingStatus.CHARGING -> DrawableResources3.bg_glow_status_charging
        ChargingStatus.CHARGING_INTERRUPTED -> DrawableResources3.bg_glow_status_interrupted
        ChargingStatus.CHARGING_COMPLETED -> DrawableResources3.bg_glow_status_completed
    }

/**
 * Copies latitude and longitude from the app's own LatLng model into the Tencent map SDK type, and
 * the next function converts back.
 */
fun com.dordarex.whisperschina.service.wvcs.model.LatLng.parseToTencentLatLng() = LatLng(latitude, longitude)

fun LatLng.whisperLatLng() = com.dordarex.whisperschina.service.wvcs.model.LatLng(latitude, longitude)

/**
 * A null VIN yields null instead of an empty string.
 */
val VehicleBean.securityVin
    get() = vin?.securityVin()

/**
 * Hashes the VIN with SHAUtil.shaEncrypt, and a null VIN yields null.
 */
val VehicleBean.vinSHA256
    get() = vin?.let { SHAUtil.shaEncrypt(it) }

val FutureCollectionDetail.opportunityIdSHA256
    get() = opportunityId?.let { SHAUtil.shaEncrypt(it) }

/**
 * When onlyAlphabet() is true the name gets one leading and one trailing space. Otherwise it is
 * returned unchanged, and null stays null.
 */
val FutureCollectionDetail.modeNameWithSpace
    get() = modelName?.let { if (it.onlyAlphabet()) " $modelName " else modelName }

/**
 * Exhaustive over the four DCLoudness values, so a new value requires a branch here.
 */
val DCLoudness.loudnessNameRes
    get() = when (this) {
        DCLoudness.NO_ACTION -> StringResourceIds7.charging_detail_dc_loudness_no_action
        DCLoudness.AUTOMATIC -> StringResourceIds7.charging_detail_dc_loudness_automatic
        DCLoudness.UNLIMITED -> StringResourceIds7.charging_detail_dc_loudness_unlimited
        DCLoudness.LIMITED -> StringResourceIds7.charging_detail_dc_loudness_limited
    }

/**
 * The getter of each extension property already compiles to get<Name>(receiver), so these
 * same-named function wrappers need distinct JVM names to avoid a signature clash.
 */
@JvmName("securityVinOf") fun VehicleBean.getSecurityVin() = securityVin
@JvmName("vinSHA256Of") fun VehicleBean.getVinSHA256() = vinSHA256
@JvmName("opportunityIdSHA256Of") fun FutureCollectionDetail.getOpportunityIdSHA256() = opportunityIdSHA256
@JvmName("modeNameWithSpaceOf") fun FutureCollectionDetail.getModeNameWithSpace() = modeNameWithSpace
