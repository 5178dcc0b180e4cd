/*
 * Describes each garage screen and popup as a typed view record whose view name and segment map
 * are read through the CountlyView contract. Most cases take the "garage" tab and feature group
 * from GarageViewEvent and build their view name as tab, colon, screen key. Cases that carry data
 * override segments by copying the base map and adding keys. Optional values are written only when
 * non-null, so missing data leaves its key out. VehicleDetail, ViewUploadPicture and CropCover are
 * open bases whose segment logic RemoveCar, BrowseUploadPicture, PreviewCover and DeleteCoverPopup
 * reuse.
 */
package com.dordarex.whisperschina.common.countly

import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.service.wvcs.model.VehicleBean

sealed class GarageView: CountlyView() {
    /**
     * Subclass viewName initializers read tabName after this field is set, so a plain case such as
     * MenuPopup yields "garage:menuPopup".
     */
    override val tabName: String = GarageViewEvent.tabName
    override val featureGroup: String = GarageViewEvent.featureGroup


    class MenuPopup(): GarageView() {
        override val viewName: String = "${tabName}:menuPopup"
    }

    /**
     * The caller supplies the whole view name, and no tab prefix is added to it.
     */
    class ReferenceId(override val viewName: String) : GarageView() {}

    /**
     * tabName can be overridden per instance, but the viewName below does not read it.
     */
    class CarouselLock(
        override val tabName: String = GarageViewEvent.tabName,
        private val layer: String? = null,
        private val reason: String? = null
    ) : GarageView() {
        /**
         * Uses GarageViewEvent.tabName directly, so the name stays "garage:carouselLocked"
         * whatever tabName is passed.
         */
        override val viewName = "${GarageViewEvent.tabName}:carouselLocked"

        /**
         * layer and reason are each added only when non-null; with both null the result matches
         * the base segments.
         */
        override val segments: Map<String, String> get() {
            return super.segments.toMutableMap().apply {
                layer?.let { this["layer"] = it }
                reason?.let { this["reason"] = it }
            }
        }
    }

    class Carousel(
        override val tabName: String = GarageViewEvent.tabName,
        override val navigationSource: String? = null
    ) : GarageView() {
        override val viewName = "${GarageViewEvent.tabName}:carousel"

        /**
         * Returns a mutable copy of the base segments and adds no keys of its own.
         */
        override val segments: Map<String, String> get() {
            return super.segments.toMutableMap()
        }
    }

    /**
     * Inherits VehicleDetail's segments, so only the view name differs: RemoveCar("Sedan", null)
     * gives "garage:removeCar" with a modelName of "Sedan" and no modelCode key.
     */
    class RemoveCar(modelName: String?, modelCode: String?) : VehicleDetail(modelName, modelCode) {
        override val viewName = "${tabName}:removeCar"
    }

    /**
     * Open so that RemoveCar can reuse these model segments under another view name.
     */
    open class VehicleDetail(private val modelName: String?, private val modelCode: String?) : GarageView() {
        override val viewName = "${tabName}:vehicleDetail"

        override val segments: Map<String, String> get() {
            return super.segments.toMutableMap().apply {
                modelName?.let { this["modelName"] = it }
                modelCode?.let { this["modelCode"] = it }
            }
        }
    }

    class VinPopup: GarageView() {
        override val viewName: String = "${tabName}:vinPopup"
    }

    class FutureCollectionView constructor(
        override val tabName: String,
        private val totalNumOpp: Int) : GarageView() {
        /**
         * tabName is a required constructor value, yet the name is fixed to
         * "garage:futureCollection" through GarageViewEvent.tabName.
         */
        override val viewName: String = "${GarageViewEvent.tabName}:futureCollection"

        /**
         * The count is always written as decimal text, so totalNumOpp 0 still sends "totalNumOpp"
         * = "0".
         */
        override val segments: Map<String, String> get() {
            return super.segments.toMutableMap().apply {
                totalNumOpp.let { this["totalNumOpp"] = it.toString() }
            }
        }
    }

    class ReachMaxNumber: GarageView() {
        override val viewName: String = "${tabName}:reachMaxNumber"
    }

    class PreOrderInitiateDetail: GarageView() {
        override val viewName: String = "${tabName}:preorderInitiateDetail"
    }

    class PreOrderedDetail(
        private val allocationStatus: String?,
        private val digitalBrochTag: String,
    ): GarageView() {
        override val viewName: String = "${tabName}:preorderedDetail"

        /**
         * allocationStatus is omitted when null, while digitalBrochTag is written in every case.
         */
        override val segments: Map<String, String> get() {
            return super.segments.toMutableMap().apply {
                allocationStatus?.let { this["allocationStatus"] = it }
                this["digitalBrochTag"] = digitalBrochTag
            }
        }
    }

    class Ready2PreOrderedDetail(): GarageView() {
        override val viewName: String = "${tabName}:readytoPreorderedDetail"
    }

    class DeclineReason(): GarageView() {
        override val viewName: String = "${tabName}:declineReason"
    }

    class CameraOrSelectPopup(
        private val entrance: String,
        private val vehicle: VehicleBean?,
        private val action: String,
    ): GarageView() {
        override val viewName: String = "${tabName}:cameraOrSelectPopup"
        /**
         * The capitalized "Entrance" key is always set, but the model keys, bespoke and action are
         * written only when vehicle is non-null.
         */
        override val segments: Map<String, String> get() {
            return super.segments.toMutableMap().apply {
                this["Entrance"] = entrance
                vehicle?.let {
                    it.modelName?.let { modelName ->this["modelName"] = modelName }
                    it.modelCode?.let { modelCode ->this["modelCode"] = modelCode }
                    // A bespoke value of true yields "True", and both false and null yield
                    // "False".
                    this["bespoke"] = if (it.bespoke == true) "True" else "False"
                    this["action"] = action

                }
            }
        }
    }

    /**
     * Open so BrowseUploadPicture can reuse these vehicle segments; a null vehicle adds no keys
     * beyond the base map.
     */
    open class ViewUploadPicture(private val vehicle: VehicleBean?) : GarageView() {
        override val viewName: String = "${tabName}:viewUploadPicture"
        override val segments: Map<String, String> get() {
            return super.segments.toMutableMap().apply {
                vehicle?.let {
                    it.modelName?.let { modelName ->this["modelName"] = modelName }
                    it.modelCode?.let { modelCode ->this["modelCode"] = modelCode }
                    this["bespoke"] = if (it.bespoke == true) "True" else "False"
                }
            }
        }
    }

    /**
     * Only the view name changes, and segments come unchanged from ViewUploadPicture.
     */
    class BrowseUploadPicture(vehicle: VehicleBean?) : ViewUploadPicture(vehicle) {
        override val viewName: String = "${tabName}:browseUploadPicture"
    }

    class DeleteSinglePicturePopup : GarageView() {
        override val viewName: String = "${tabName}:deleteSinglePicturePopup"
    }

    class DeleteMultiplePicturePopup : GarageView() {
        override val viewName: String = "${tabName}:deleteMultiplePicturePopup"
    }

    class PreviewUploadPicture(private val imageQuantity: Int): GarageView() {
        override val viewName: String = "${tabName}:previewUploadPicture"

        override val segments: Map<String, String> get() {
            return super.segments.toMutableMap().apply {
                this["imageQuantity"] = imageQuantity.toString()
            }
        }
    }

    class CoverSetting(private val entrance: String): GarageView() {
        /**
         * The view name uses the key "addVehicle" rather than a cover-specific one.
         */
        override val viewName: String = "${tabName}:addVehicle"

        override val segments: Map<String, String> get() {
            return super.segments.toMutableMap().apply {
                this["Entrance"] = entrance
            }
        }
    }

    /**
     * Open base whose Entrance and vehicle segments are shared by PreviewCover and
     * DeleteCoverPopup.
     */
    open class CropCover(
        private val entrance: String,
        private val vehicle: VehicleBean?
    ): GarageView() {
        override val viewName: String = "${tabName}:cropCover"

        override val segments: Map<String, String> get() {
            return super.segments.toMutableMap().apply {
                this["Entrance"] = entrance
                vehicle?.let {
                    it.modelName?.let { modelName ->this["modelName"] = modelName }
                    it.modelCode?.let { modelCode ->this["modelCode"] = modelCode }
                    this["bespoke"] = if (it.bespoke == true) "True" else "False"
                }
            }
        }
    }

    class PreviewCover(
        entrance: String,
        vehicle: VehicleBean?
    ): CropCover(entrance, vehicle) {
        /**
         * Same segments as CropCover, reported under "garage:previewCover".
         */
        override val viewName: String = "${tabName}:previewCover"
    }

    class DeleteCoverPopup(
        entrance: String,
        vehicle: VehicleBean?
    ): CropCover(entrance, vehicle) {
        /**
         * Same segments as CropCover, reported under "garage:deleteCoverPopup".
         */
        override val viewName: String = "${tabName}:deleteCoverPopup"
    }

    open class ConsentPopup: GarageView() {
        override val tabName: String = "profile"
        override val featureGroup: String = "compliance"
        /**
         * Reads the featureGroup declared just above, giving "compliance:consent popup" on the
         * profile tab, with a space and no garage prefix.
         */
        override val viewName: String = "${featureGroup}:consent popup"
    }
}
