/*
 * Defines analytics events for remote vehicle actions (departure plans and climate), all on
 * feature group "remote" and the "garage" tab. AddWeeklyDeparturePlan is open and supplies the
 * view name, event name and vehicle segments. Its delete, edit and send subclasses inherit these
 * and change the effect text. Vehicle details go into segments only when present, and the "vin"
 * key holds the result of getVinSHA256.
 */
package com.dordarex.whisperschina.common.countly

import com.dordarex.whisperschina.datatracking.CountlyEvent
import com.dordarex.whisperschina.extensions.getVinSHA256
import com.dordarex.whisperschina.service.wvcs.model.VehicleBean

sealed class RemoteEvent : CountlyEvent() {
    override val featureGroup: String
        get() = "remote"

    override val tabName: String
        get() = "garage"

    /**
     * vehicle is a public property so subclass getters can read it; their own vehicle constructor
     * parameters only forward it here.
     */
    open class AddWeeklyDeparturePlan(val vehicle: VehicleBean?) : RemoteEvent() {
        override val viewName: String = "remote:departurePlanDetail"
        override val eventName: String = "departurePlan"
        override val eventEffect: String = "Add weekly departure plan"
        /**
         * Rebuilt on every read from the inherited segments. A null vehicle, or a null model name,
         * model code or hashed VIN, leaves that key out and does not fail.
         */
        override val segments: MutableMap<String, String> get() {
            return super.segments.toMutableMap().apply {
                vehicle?.modelName?.let {
                    this["modelName"] = it
                }
                vehicle?.modelCode?.let {
                    this["modelCode"] = it
                }
                vehicle?.getVinSHA256()?.let {
                    this["vin"] = it
                }
            }
        }
    }

    /**
     * Inherits the view name, event name and vehicle segments unchanged; only the effect text
     * differs, as with EditWeeklyDeparturePlan below.
     */
    class DeleteWeeklyDeparturePlan(vehicle: VehicleBean?) : AddWeeklyDeparturePlan(vehicle) {
        override val eventEffect: String = "Delete weekly departure plan"
    }

    class EditWeeklyDeparturePlan(vehicle: VehicleBean?) : AddWeeklyDeparturePlan(vehicle) {
        override val eventEffect: String = "Edit weekly departure plan"
    }

    /**
     * eventType comes from the caller instead of the base default; hmiVersion becomes the "HMI"
     * segment when non-null.
     */
    class SendWeeklyDeparturePlan(
        override val eventType: String,
        vehicle: VehicleBean?,
        private val hmiVersion: String?
    ) : AddWeeklyDeparturePlan(vehicle) {
        override val eventEffect: String = "Send departure plan to vehicle"
        /**
         * super.segments here is AddWeeklyDeparturePlan's getter, so the vehicle keys are set by
         * both getters. Dropping one from the parent still leaves it in this event. "HMI" is added
         * only by this class.
         */
        override val segments: MutableMap<String, String> get() {
            return super.segments.toMutableMap().apply {
                vehicle?.modelName?.let {
                    this["modelName"] = it
                }
                vehicle?.modelCode?.let {
                    this["modelCode"] = it
                }
                vehicle?.getVinSHA256()?.let {
                    this["vin"] = it
                }
                hmiVersion?.let {
                    this["HMI"] = it
                }
            }
        }
    }

    /**
     * Defaults to the vehicle detail view; entrance is required and stored under "Entrance" next
     * to the vehicle keys.
     */
    class EnterDeparturePlan(
        override val viewName: String = "garage:vehicleDetail",
        private val entrance: String,
        private val vehicle: VehicleBean?
    ) : RemoteEvent() {
        override val eventName: String = "departurePlan"
        override val eventEffect: String = "Enter Departure plan detail page"
        override val segments: MutableMap<String, String> get() {
            return super.segments.toMutableMap().apply {
                this["Entrance"] = entrance
                vehicle?.modelName?.let {
                    this["modelName"] = it
                }
                vehicle?.modelCode?.let {
                    this["modelCode"] = it
                }
                vehicle?.getVinSHA256()?.let {
                    this["vin"] = it
                }
            }
        }
    }

    /**
     * A direct RemoteEvent, not a departure-plan subclass, so its view and event names are fixed
     * here. Its segments set the same vehicle and "HMI" keys as SendWeeklyDeparturePlan.
     */
    class StartClimateNow(
        override val eventType: String,
        private val vehicle: VehicleBean?,
        private val hmiVersion: String?
    ) : RemoteEvent() {
        override val viewName: String = "garage:vehicleDetail"
        override val eventName: String = "climateNow"
        override val eventEffect: String = "Start Climate Now"
        override val segments: MutableMap<String, String> get() {
            return super.segments.toMutableMap().apply {
                vehicle?.modelName?.let {
                    this["modelName"] = it
                }
                vehicle?.modelCode?.let {
                    this["modelCode"] = it
                }
                vehicle?.getVinSHA256()?.let {
                    this["vin"] = it
                }
                hmiVersion?.let {
                    this["HMI"] = it
                }
            }
        }
    }
}
