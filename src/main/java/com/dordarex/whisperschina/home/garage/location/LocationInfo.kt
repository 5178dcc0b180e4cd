/*
 * Models the three kinds of map point that the garage location screens handle: a dropped pin, a
 * vehicle and the phone's own position. Each subtype carries the same mutable coordinates, address
 * and title, and supplies its own display title. The intent title falls back from the title to the
 * formatted address.
 */
package com.dordarex.whisperschina.home.garage.location

import android.content.Context
import com.dordarex.whisperschina.service.stc.model.SendToCarAddress
import com.dordarex.whisperschina.service.wvcs.model.LatLng
import unnamed.StringResourceIds7

sealed class LocationInfo {
    abstract var address: SendToCarAddress?
    abstract var formatAddress: String?
    abstract var location: LatLng
    abstract var title: String?
    abstract var isAddressResolutionError: Boolean

    /**
     * The base default returns null, and each subtype shown overrides it with its own rule.
     */
    open fun getDisplayTitle(context: Context): String? {
        return null
    }

    /**
     * Prefers the custom title, then the formatted address, and returns null when both are null.
     */
    open fun getIntentTitle(context: Context): String? {
        return title ?: formatAddress
    }

    data class PinLocation(override var location: LatLng,
                           override var formatAddress: String?,
                           override var address: SendToCarAddress?,
                           override var title: String?,
                           override var isAddressResolutionError: Boolean = false
                           ) : LocationInfo() {

        /**
         * A pin without a title shows the generic target-location string instead.
         */
        override fun getDisplayTitle(context: Context): String? {
            return title ?: context.getString(StringResourceIds7.target_location)
        }
    }

    data class VehicleLocation(override var location: LatLng,
                               override var formatAddress: String?,
                               override var address: SendToCarAddress?,
                               override var title: String?,
                               val vin: String?,
                               var fullModelName: String?,
                               override var isAddressResolutionError: Boolean = false) : LocationInfo() {

        /**
         * Ignores the title and shows the model name, which may be null.
         */
        override fun getDisplayTitle(context: Context): String? {
            return fullModelName
        }
    }

    data class MobileLocation(override var location: LatLng,
                              override var formatAddress: String?,
                              override var address: SendToCarAddress?,
                              var direction: Float?,
                              override var title: String?,
                              override var isAddressResolutionError: Boolean = false) : LocationInfo() {
        /**
         * Always the my-location string, whatever the title or address holds.
         */
        override fun getDisplayTitle(context: Context): String? {
            return context.getString(StringResourceIds7.my_location)
        }
    }
}
