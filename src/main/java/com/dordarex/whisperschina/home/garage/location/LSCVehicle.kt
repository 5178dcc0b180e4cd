/*
 * A Parcelable holding a vehicle's vin, full model name and location, so it can travel in bundles.
 * transform builds one from a VehicleBean, taking the location from the garage store's state for
 * that vin rather than from the bean.
 */
package com.dordarex.whisperschina.home.garage.location

import android.os.Parcel
import android.os.Parcelable
import com.dordarex.whisperschina.service.wvcs.garageStore
import com.dordarex.whisperschina.service.wvcs.model.LatLng
import com.dordarex.whisperschina.service.wvcs.model.VehicleBean

class LSCVehicle(val vin: String?, val fullModelName: String?, val location: LatLng?) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order of vin, model name and then location must match the read order in
        // createFromParcel, or fields would be read into the wrong slots.
        dest.writeString(vin)
        dest.writeString(fullModelName)
        dest.writeParcelable(location, flags)
    }

    class Creator : Parcelable.Creator<LSCVehicle> {
        override fun createFromParcel(parcel: Parcel): LSCVehicle {
            return LSCVehicle(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readParcelable(LSCVehicle::class.java.classLoader))
        }

        override fun newArray(size: Int): Array<LSCVehicle?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LSCVehicle> = Creator()

        fun transform(vehicle: VehicleBean): LSCVehicle {
            // If the store has no state for this vin, the location is null.
            val state = garageStore.getVehicleStateByVin(vehicle.vin)
            return LSCVehicle(vehicle.vin, vehicle.fullModelName, state?.location)
        }
    }
}
