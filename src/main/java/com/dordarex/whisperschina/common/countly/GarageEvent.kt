/*
 * Defines the garage analytics events as a closed family of CountlyEvent subclasses, each one
 * fixing the strings that identify the event and building its segment map. The private
 * constructors on GarageEvent, LSCEvent, S2CEvent and CDPEvent mean only classes nested in this
 * file can extend them. Each segments getter copies its parent's map with toMutableMap and adds
 * its own keys, so a subclass adds keys on top of those of every class above it. The getters run
 * again on every read, and some of them query getGarageStore, so the values they return come from
 * the store at the moment the map is read rather than when the event was built.
 */
package com.dordarex.whisperschina.common.countly

import com.dordarex.whisperschina.datatracking.CountlyEvent
import com.dordarex.whisperschina.extensions.getVinSHA256
import com.dordarex.whisperschina.home.garage.RemoveType
import com.dordarex.whisperschina.home.garage.vehicle.BaseVehicleViewModel
import com.dordarex.whisperschina.service.wvcs.getGarageStore
import com.dordarex.whisperschina.service.wvcs.model.HealthStatus
import com.dordarex.whisperschina.service.wvcs.model.VehicleBean

/**
 * Only classes nested in this body can call the private constructor. featureGroup is an override,
 * so it stays open and subclasses such as CallRSA and the LSC, S2C and CDP groups can replace
 * "garage".
 */
abstract class GarageEvent private constructor() : CountlyEvent() {
    override val featureGroup = "garage"
    override val tabName: String
        get() = "garage"

    class PopupRemoveCar : GarageEvent() {
        override val eventName: String
            get() = "remove vehicle"
        override val viewName: String
            get() = "garage:menuPopup"
        override val eventEffect: String
            get() = "Show reasons of remove vehicle"
    }

    /**
     * Reports the reason the user confirmed for removing the vehicle. When no reason is passed, it
     * reports ReSellOther.
     */
    class ConfirmRemoveCar(private val removeType: RemoveType = RemoveType.ReSellOther) : GarageEvent() {
        override val eventName: String
            get() = "remove vehicle"
        override val viewName: String
            get() = "garage:removeCar"
        override val eventEffect: String
            get() = "Confirm to remove reason"

        override val segments: Map<String, String>
            get() {
                val segments = super.segments.toMutableMap()
                // This when is an expression with no else branch, so a new RemoveType constant
                // stops this file from compiling until it gets a label here. For example,
                // ReSellDealer is sent as Reason = "Sold-to-Dealer".
                val value = when (removeType) {
                    RemoveType.ReSellOther -> "Sold-to-other"
                    RemoveType.ReSellDealer -> "Sold-to-Dealer"
                    RemoveType.Other -> "Other"
                }
                segments["Reason"] = value
                return segments
            }
    }

    /**
     * Keeps tabName "garage" but moves the event into the roadSideAssistant feature group, unlike
     * the default "garage".
     */
    class CallRSA: GarageEvent() {
        override val tabName: String
            get() = "garage"
        override val featureGroup: String
            get() = "roadSideAssistant"
        override val eventName: String
            get() = "roadSideAssistant"
        override val viewName: String
            get() = "rsa:rsaLanding"
        override val eventEffect: String
            get() = "Evoke call to RSA"
    }

    /**
     * tabName and viewName are constructor properties, so callers can report entry from screens
     * other than the dealer detail default. entrance becomes the Entrance segment.
     */
    class EnterRSA(
        override val tabName: String = "garage",
        override val viewName: String = "dealership:dealerDetail",
        val entrance: String = "vehicle detail"
    ): GarageEvent() {
        override val featureGroup: String
            get() = "roadSideAssistant"
        override val eventName: String
            get() = "roadSideAssistant"
        override val eventEffect: String
            get() = "Enter Road Side Assistant landing page"

        override val segments: Map<String, String>
            get() {
                val segments = super.segments.toMutableMap()
                segments["Entrance"] = entrance
                return segments
            }
    }

    /**
     * Both values are passed as strings and written into the map exactly as given. ownershipTotal
     * is not counted here. With no arguments the event reports "addVehicle" and "0".
     */
    class SwitchCarousel(
        private val swipeTarget: String = "addVehicle",
        private val ownershipTotal: String = "0"
    ): GarageEvent() {
        override val eventName: String
            get() = "browse garage"
        override val viewName: String
            get() = "garage:carousel"
        override val eventEffect: String
            get() = "Switch between different vehicle"
        override val triggerAction: String
            get() = "Swipe"

        override val segments: Map<String, String>
            get() {
                val segments = super.segments.toMutableMap()
                segments["Swipe target"] = swipeTarget
                segments["Vehicles ownership total"] = ownershipTotal
                return segments
            }
    }

    class EnterGarageTab(
        private val isLocked: Boolean = false,
        private val layer: String? = null,
    ): GarageEvent() {
        override val eventName: String
            get() = "browse garage"
        override val viewName: String
            get() = "garage:carousel"
        override val eventEffect: String
            get() = "Enter Garage - vehicle list"

        /**
         * Garage status is always present and is "Locked" only when isLocked is true. User-layer
         * is added only when a layer was supplied.
         */
        override val segments: Map<String, String>
            get() {
                val segments = super.segments.toMutableMap()
                segments["Garage status"] = if (isLocked) "Locked" else "Normal"
                layer?.also { segments["User-layer"] = it }
                return segments
            }
    }

    /**
     * Shares the browse garage event name with the carousel events but uses the locked carousel
     * view. Its only own segment is the optional User-layer.
     */
    class TapLockedLink(
        private val layer: String? = null,
    ) : GarageEvent() {
        override val eventName: String
            get() = "browse garage"
        override val viewName: String
            get() = "garage:carouselLocked"
        override val eventEffect: String
            get() = "Enter \"Discovery my garage\" article from locked garage page"

        override val segments: Map<String, String>
            get() {
                val segments = super.segments.toMutableMap()
                layer?.also { segments["User-layer"] = it }
                return segments
            }
    }

    /**
     * Entrance defaults to "Right top Plus" when the caller does not name another entry point.
     */
    class AddVehicle(
        private val entrance: String = "Right top Plus"
    ) : GarageEvent() {
        override val eventName: String
            get() = "add vehicle"
        override val viewName: String
            get() = "garage:carousel"
        override val eventEffect: String
            get() = "Pop up add vehicle hint and show find dealer entrance"

        override val segments: Map<String, String>
            get() {
                val segments = super.segments.toMutableMap()
                segments["Entrance"] = entrance
                return segments
            }
    }

    /**
     * Extends OrderConfirmation instead of GarageEvent directly, so its event name is
     * "orderConfirmation". No opportunityID is passed to the parent, so the OpportunityID key is
     * never set for this event.
     */
    class EnterFutureCollection(
        private val entrance: String,
        private val totalNumOpp: Int,
        private val layer: String?,
        private val digNumOpp: Int,
        private val totalNumOrder: Int,
        private val hasOrderInquiryCard: Boolean,
    ): OrderConfirmation(
        viewName = "garage:futureCollection",
        eventEffect = "Enter garage:futureCollection page"
    ) {

        /**
         * Numbers are written as decimal strings and the flag as "yes" or "no". For example,
         * totalNumOpp 3, digNumOpp 1 and hasOrderInquiryCard true produce "3", "1" and "yes".
         * User-layer is added only when layer is non-null.
         */
        override val segments: Map<String, String>
            get() {
                val segments = super.segments.toMutableMap()
                segments["Entrance"] = entrance
                segments["totalNumOpp"] = totalNumOpp.toString()
                layer?.also { segments["User-layer"] = it }
                segments["digNumOpp"] = digNumOpp.toString()
                segments["totalNumOrder"] = totalNumOrder.toString()
                segments["hasOrderInquiryCard"] = if (hasOrderInquiryCard) "yes" else "no"
                return segments
            }
    }

    /**
     * viewName, eventEffect and opportunityID are plain parameters passed straight to
     * OrderConfirmation, which owns those properties. This class only adds the two optional
     * decline segments.
     */
    class DeclineOrder(
        viewName: String,
        eventEffect: String,
        opportunityID: String? = null,
        private val declineReason: String? = null,
        private val operation: String? = null
    ) : OrderConfirmation(viewName, eventEffect, opportunityID) {

        override val segments: Map<String, String>
            get() {
                val segments = super.segments.toMutableMap()
                declineReason?.also { segments["decline reason"] = it }
                operation?.also { segments["operation"] = it }
                return segments
            }
    }

    /**
     * Groups the lastStateCall events under one event name and one feature group. The private
     * constructor keeps subclasses to the classes nested here.
     */
    abstract class LSCEvent private constructor() : GarageEvent() {
        override val eventName: String
            get() = "lastStateCall"
        override val featureGroup: String
            get() = "lastStateCall"

        /**
         * vehicle has no default, so every caller must pass it explicitly, even when the value is
         * null. Model, status, vin and summary segments are skipped when their source is null.
         */
        class EnterMotorCarStatus(
            override val viewName: String = "garage:vehicleDetail",
            private val hmiVersion: String? = null,
            private val summaryStatus: String? = null,
            private val vehicle: VehicleBean?,
            private val overallStatus: BaseVehicleViewModel.OverallStatus? = null
        ) : LSCEvent() {
            override val eventEffect: String
                get() = "Enter vehicle status page"

            override val segments: Map<String, String>
                get() {
                    val segments = super.segments.toMutableMap()
                    vehicle?.modelName?.also { segments["ModelName"] = it }
                    vehicle?.modelCode?.also { segments["ModelCode"] = it }
                    // Each ?. stops the chain at the first null: a null overallStatus, status or
                    // countlyName leaves VehicleStatus out rather than writing an empty value.
                    overallStatus?.status?.countlyName?.also { segments["VehicleStatus"] = it }
                    vehicle?.getVinSHA256()?.also { segments["vin"] = it }
                    summaryStatus?.also { segments["VehicleSummaryStatus"] = it }
                    // Unlike the other optional fields, HMI is always written and falls back to an
                    // empty string when hmiVersion is null.
                    segments["HMI"] = hmiVersion ?: ""
                    return segments
                }
        }

        class TapContactDealer(
        override val viewName: String,
        private val vehicle: VehicleBean?
        ) : LSCEvent() {
            override val eventEffect: String
                get() = "Contact dealer"
            override val segments: Map<String, String>
                get() {
                    val segments = super.segments.toMutableMap()
                    vehicle?.modelName?.also { segments["ModelName"] = it }
                    vehicle?.modelCode?.also { segments["ModelCode"] = it }
                    // The state is read from the garage store each time segments is read. A null
                    // vehicle passes a null vin, and the result below then depends on what the
                    // store returns for that.
                    val state = getGarageStore().getVehicleStateByVin(vehicle?.vin)
                    // A null state or any status not listed here is reported as "Unknown".
                    // LOW_BATTERY has its own "Low Power" label in this event.
                    segments["HealthCondition"] = when (state?.healthStatus) {
                        HealthStatus.HEALTHY -> "Healthy"
                        HealthStatus.CRITICAL -> "Critical"
                        HealthStatus.CHECKUP_SOON -> "CheckupSoon"
                        HealthStatus.LOW_BATTERY -> "Low Power"
                        else -> "Unknown"
                    }
                    // "Locked" is written only when a state exists and isSecured() returns true. A
                    // missing state is reported as "Unsecured".
                    segments["VehicleStatus"] = if (state?.isSecured() == true) "Locked" else "Unsecured"
                    vehicle?.getVinSHA256()?.also { segments["vin"] = it }
                    return segments
                }
        }

        /**
         * vehicle is non-null here, so model, vin and the store lookup use it directly without
         * safe calls. Entrance defaults to "carousel".
         */
        class TapHealthPill(
            override val viewName: String = "garage:carousel",
            private val hmiVersion: String? = null,
            private val entrance: String = "carousel",
            private val vehicle: VehicleBean
        ) : LSCEvent() {
            override val eventEffect: String
                get() = "Show Health condition of vehicle"

            override val segments: Map<String, String>
                get() {
                    val segments = super.segments.toMutableMap()
                    segments["Entrance"] = entrance
                    vehicle.modelName?.also { segments["ModelName"] = it }
                    vehicle.modelCode?.also { segments["ModelCode"] = it }
                    val state = getGarageStore().getVehicleStateByVin(vehicle.vin)
                    // Only three health states have labels in this event. LOW_BATTERY, any other
                    // status and a missing state all fall to "Unknown".
                    segments["HealthCondition"] = when (state?.healthStatus) {
                        HealthStatus.HEALTHY -> "Healthy"
                        HealthStatus.CRITICAL -> "Critical"
                        HealthStatus.CHECKUP_SOON -> "CheckupSoon"
                        else -> "Unknown"
                    }
                    vehicle.getVinSHA256()?.also { segments["vin"] = it }
                    // HMI is always present and is an empty string when no version was given, the
                    // same as in EnterMotorCarStatus.
                    segments["HMI"] = hmiVersion ?: ""
                    return segments
                }
        }
    }

    /**
     * Gives the send-to-car events the shared name and feature group "sendToCar". FindAddress
     * replaces the name with its own value.
     */
    abstract class S2CEvent private constructor() : GarageEvent() {
        override val eventName: String
            get() = "sendToCar"
        override val featureGroup: String
            get() = "sendToCar"

        /**
         * The eventName parameter is not a property. It only seeds the eventName override below,
         * which takes the place of the "sendToCar" getter inherited from S2CEvent.
         */
        class FindAddress(
            val hmiVersion: String?,
            eventName: String? = null,
            override val tabName: String = "garage",
            override val viewName: String = "garage:vehicleDetail",
            val entrance: String? = null,
        ) : S2CEvent() {
            /**
             * Maps section to tabName, view to viewName and lastView to entrance, and always
             * passes a null eventName, so events built this way use "findAddress".
             */
            constructor(hmiVersion: String?, section: String, view: String, lastView: String? = null) :
                this(hmiVersion, null, section, view, lastView)

            /**
             * Computed once at construction and stored in a backing field, unlike the getters
             * elsewhere in this file.
             */
            override val eventName: String = eventName ?: "findAddress"
            override val eventEffect: String
                get() = "Show article how to find address"

            override val segments: Map<String, String>
                get() {
                    val segments = super.segments.toMutableMap()
                    entrance?.also { segments["entrance"] = it }
                    // The match is exact and case-sensitive. For example, "id5" gives "ID5", while
                    // "ID5", null or any unknown version falls back to "ID5ID8".
                    val article = when(hmiVersion) {
                        "IDCEVO" -> "IDCEVO"
                        "id5" -> "ID5"
                        "id8" -> "ID8"
                        else -> {
                            "ID5ID8"
                        }
                    }
                    segments["article"] = article
                    return segments
                }
        }

        /**
         * Every segment is optional and is added only when its value is non-null. With no
         * arguments, only the inherited segments remain.
         */
        class TapS2C(
            override val tabName: String = "garage",
            override val viewName: String = "garage:vehicleDetail",
            private val destinationName: String? = null,
            private val contentId: String? = null,
            private val contentTitle: String? = null,
        ) : S2CEvent() {
            override val eventEffect: String
                get() = "Show available car to send"

            override val segments: Map<String, String>
                get() {
                    val segments = super.segments.toMutableMap()
                    destinationName?.also { segments["Location Name"] = it }
                    contentId?.also { segments["contentId"] = it }
                    contentTitle?.also { segments["contentTitle"] = it }
                    return segments
                }
        }
    }

    /**
     * Gives the connected-drive pre-activation events the shared name and feature group "cdp". Not
     * every class nested here extends it.
     */
    abstract class CDPEvent private constructor(): GarageEvent() {
        override val eventName: String
            get() = "cdp"
        override val featureGroup: String
            get() = "cdp"

        /**
         * eventType defaults to "success". Callers report a failure by passing another eventType,
         * optionally with an errorID.
         */
        class SubmitCDPRequest(
            private val vehicle: VehicleBean?,
            override val errorID: String? = null,
            override val eventType: String = "success",
        ): CDPEvent() {
            override val viewName: String
                get() = "cdp:cdpStepTwo"
            override val eventEffect: String
                get() = "Submit CD pre-activation request"

            override val segments: Map<String, String>
                get() {
                    val segments = super.segments.toMutableMap()
                    vehicle?.modelName?.also { segments["ModelName"] = it }
                    vehicle?.modelCode?.also { segments["ModelCode"] = it }
                    vehicle?.getVinSHA256()?.also { segments["vin"] = it }
                    return segments
                }
        }

        /**
         * Extends GarageEvent rather than CDPEvent, so it keeps featureGroup "garage" with its own
         * event name. Open so the delete and preview popups can fix its view, effect and recordVin
         * flag.
         */
        open class UploadVehiclePicture(
            override val viewName: String,
            override val eventEffect: String,
            override val errorID: String? = null,
            private val entrance : String? = null,
            private val vehicle: VehicleBean? = null,
            private val recordVin: Boolean = false,
            private val isDownload: Boolean = false
        ) : GarageEvent() {
            override val eventName: String
                get() = "uploadVehiclePicture"

            override val segments: Map<String, String>
                get() {
                    val segments = super.segments.toMutableMap()

                    entrance?.also { segments["Entrance"] = it }

                    vehicle?.modelCode?.also { segments["modelCode"] = it }
                    vehicle?.modelName?.also { segments["modelName"] = it }
                    // Added whenever a vehicle is present. Only bespoke == true gives "True",
                    // while false or null gives "False".
                    vehicle?.let { segments["bespoke"] = if (it.bespoke == true) "True" else "False" }
                    // The hashed vin is sent only when the caller opts in through recordVin. The
                    // popup subclasses below set it to true.
                    if (recordVin) {
                        vehicle?.getVinSHA256()?.also { segments["vin"] = it }
                    }
                    if (isDownload) {
                        // according to cover image url to check which type of picture are user downloading
                        vehicle?.let {
                            // A non-null coverImageUrl is reported as a user upload. Otherwise the
                            // picture is counted as "Cosy". Nothing is added without a vehicle.
                            segments["downloadPicType"] = if (vehicle.coverImageUrl != null) "userUpload" else "Cosy"
                        }
                    }

                    return segments
                }
        }

        /**
         * errorID is overridden here rather than forwarded, so reads of errorID return this
         * constructor's value. entrance and isDownload keep their defaults, so Entrance and
         * downloadPicType are never sent.
         */
        class DeleteSinglePicturePopup(
            override val errorID: String? = null,
            vehicle: VehicleBean? = null
        ) : UploadVehiclePicture(
            viewName = "garage:deleteSinglePicturePopup",
            eventEffect = "Confirm to delete single picture",
            vehicle = vehicle,
            recordVin = true
        )

        /**
         * Adds only imageQuantity on top of the UploadVehiclePicture segments, with the same
         * overridden errorID handling as the single-picture popup.
         */
        class DeleteMultiplePicturePopup(
            override val errorID: String? = null,
            private val imageQuantity: Int, //deleting picture quantity
            vehicle: VehicleBean? = null
        ) : UploadVehiclePicture(
            viewName = "garage:deleteMultiplePicturePopup",
            eventEffect = "Confirm to delete multiple picture",
            vehicle = vehicle,
            recordVin = true
        ) {
            override val segments: Map<String, String>
                get() {
                    val segments = super.segments.toMutableMap()

                    segments["imageQuantity"] = imageQuantity.toString()

                    return segments
                }
        }

        /**
         * The three counts are written independently as decimal strings, so a batch of 5 with 4
         * successes and 1 failure sends "5", "4" and "1".
         */
        class PreviewUploadPicture(
            private val totalQuantity: Int, //uploading picture quantity
            private val successUpload: Int, //successfully uploaded picture quantity
            private val failUpload: Int, //failed picture quantity
            vehicle: VehicleBean? = null
        ) : UploadVehiclePicture(
            viewName = "garage:previewUploadPicture",
            eventEffect = "Confirm to upload picture to album",
            vehicle = vehicle,
            recordVin = true
        ) {
            override val segments: Map<String, String>
                get() {
                    val segments = super.segments.toMutableMap()

                    segments["totalQuantity"] = totalQuantity.toString()
                    segments["successUpload"] = successUpload.toString()
                    segments["failUpload"] = failUpload.toString()

                    return segments
                }
        }

        /**
         * Open so the vehicle-detail variant can reuse these segments and change only the view and
         * effect strings.
         */
        open class TapUpgradePillInCarousel(private val vehicle: VehicleBean) : CDPEvent() {
            override val viewName: String
                get() = "garage:carousel"
            override val eventEffect: String
                get() = "Enter cdp process from carousel"

            override val segments: Map<String, String>
                get() {
                    val segments = super.segments.toMutableMap()
                    vehicle.getVinSHA256()?.also { segments["vin"] = it }
                    vehicle.modelName?.also { segments["ModelName"] = it }
                    vehicle.modelCode?.also { segments["ModelCode"] = it }
                    // RNRStatus comes from the telematic state in the garage store. It is omitted
                    // entirely when either the state or its unionState is null.
                    val state = getGarageStore().getTelematicStateByVin(vehicle.vin)
                    state?.unionState?.also { segments["RNRStatus"] = if (it.isRNRPassed) "Passed" else "Notpass" }
                    return segments
                }
        }

        /**
         * Inherits the segment building, including the telematic lookup. Only viewName and
         * eventEffect differ from the carousel version.
         */
        class TapUpgradePillInDetail(vehicle: VehicleBean) : TapUpgradePillInCarousel(vehicle) {
            override val viewName: String
                get() = "garage:vehicleDetail"
            override val eventEffect: String
                get() = "Enter cdp process from vehicle detail"
        }

        /**
         * vehicle is a public property so that TapSaveECallContact can read its vin for the
         * telematic lookup.
         */
        open class TapAddECallContact(val vehicle: VehicleBean?): CDPEvent() {
            override val viewName: String
                get() = "cdp:cdpStepTwo"
            override val eventEffect: String
                get() = "Enter emergency contact edit page"

            override val segments: Map<String, String>
                get() {
                    val segments = super.segments.toMutableMap()
                    vehicle?.getVinSHA256()?.also { segments["vin"] = it }
                    vehicle?.modelName?.also { segments["ModelName"] = it }
                    vehicle?.modelCode?.also { segments["ModelCode"] = it }
                    return segments
                }
        }

        /**
         * eventType defaults to "success". A failed save is reported by passing another value.
         */
        class TapSaveECallContact(
            vehicle: VehicleBean?,
            override val eventType: String = "success"
        ): TapAddECallContact(vehicle) {
            override val viewName: String
                get() = "cdp:emergContactEdit"
            override val eventEffect: String
                get() = "Save emergency contact information"

            /**
             * The parent's vin and model segments are already in the copied map. This adds
             * CDStatus, which is only present when the telematic state and its unionState both
             * exist.
             */
            override val segments: Map<String, String>
                get() {
                    val segments = super.segments.toMutableMap()
                    val state = getGarageStore().getTelematicStateByVin(vehicle?.vin)
                    state?.unionState?.also { segments["CDStatus"] = if (it.isCDActivated) "Activated" else "NotActivate" }
                    return segments
                }
        }

        /**
         * Uses the menu popup view and the same CDStatus rule as TapSaveECallContact. vehicle must
         * be non-null.
         */
        class CheckCDPDetail(private val vehicle: VehicleBean): CDPEvent() {
            override val viewName: String
                get() = "garage:menuPopup"
            override val eventEffect: String
                get() = "Enter CD detail page"

            override val segments: Map<String, String>
                get() {
                    val segments = super.segments.toMutableMap()
                    vehicle.modelName?.also { segments["ModelName"] = it }
                    vehicle.modelCode?.also { segments["ModelCode"] = it }
                    val state = getGarageStore().getTelematicStateByVin(vehicle.vin)
                    state?.unionState?.also { segments["CDStatus"] = if (it.isCDActivated) "Activated" else "NotActivate" }
                    return segments
                }
        }
    }

    /**
     * Open base for order events: EnterFutureCollection and DeclineOrder pass their view and
     * effect strings through this constructor.
     */
    open class OrderConfirmation (
        override val viewName: String,
        override val eventEffect: String,
        private val opportunityID: String? = null
    ) : GarageEvent() {

        override val eventName: String
            get() = "orderConfirmation"

        override val segments: Map<String, String>
            get() {

                val segments = super.segments.toMutableMap()

                // OpportunityID is sent only when an ID was given. Subclasses that pass none omit
                // the key.
                opportunityID?.also {
                    segments["OpportunityID"] = it
                }

                return segments
            }
    }
}
