/*
 * Holds one vehicle's state snapshot, which is read from JSON through Gson field names and passed
 * between Android components as a Parcelable. Derived getters turn nullable fields into plain
 * answers: location comes only from the decrypted location, the privacy flag falls back to false,
 * and the battery, security and tracking checks read the nested statuses. writeToParcel and
 * Creator.createFromParcel walk the fields in the same order with the same presence markers. Any
 * field added, removed or reordered in one must change the same way in the other.
 */
package com.dordarex.whisperschina.service.wvcs.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class VehicleState (
    val vin : String?,
    val rangeKm: Double?,
    val mileageKm: Double?,
    val healthStatus: HealthStatus?,
    val lastSyncTimestamp: Long?,
    val checkControlMessages: List<ControlMessage>?,
    val maintenanceScheduleItem: List<MaintenanceSchedule>?,
    @SerializedName("location")
    val locationEncrypted: String?,
    val serverTimestamp: Long?,
    val vehicleTrackingStatus: VehicleTrackingStatus?,
    val doors: DoorsStatus?,
    val windows: WindowsStatus?,
    val charging: Charging?,
    var climateControls: ClimateControls?,
    val isLeftSteering: Boolean?,
    @SerializedName("isDataPrivacyEnabled")
    private val _isDataPrivacyEnabled: Boolean?,
    @Expose(serialize = false, deserialize = false)
    var locationDecrypted: VehicleLocationWithTime? = null
): Parcelable {

    /**
     * Gives null when locationDecrypted has not been assigned or carries no location.
     * locationEncrypted is never consulted here, so the location stays null until a caller sets
     * locationDecrypted.
     */
    val location: LatLng?
        get() {
            return locationDecrypted?.location
        }

    /**
     * A null flag from the server reads as false, so a missing field means privacy is off.
     */
    val isDataPrivacyEnabled: Boolean
        get() {
            return _isDataPrivacyEnabled == true
        }

    fun isLowBattery(): Boolean {
        // A null message list gives false. The result is true as soon as any one message has type
        // LOW_BATTERY.
        return checkControlMessages?.any { it.type == CCMType.LOW_BATTERY } ?: false
    }

    fun isSecured(): Boolean {
        // A missing doors or windows block counts as secured. For example, doors null with all
        // windows closed gives true, while windows present but not all closed gives false.
        return (doors == null || doors.isSecured) && (windows == null || windows.isAllClosed())
    }

    fun isVehicleTrackingEnable(): Boolean {
        // Both ACTIVE and NOT_AVAILABLE count as enabled. Any other status, or null, gives false.
        return vehicleTrackingStatus == VehicleTrackingStatus.ACTIVE
                || vehicleTrackingStatus == VehicleTrackingStatus.NOT_AVAILABLE
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(vin)
        // Each nullable value is preceded by an int marker, 0 for null and 1 for present.
        // createFromParcel reads that marker before deciding whether to read the value. vin and
        // locationEncrypted carry no marker because writeString and readString accept null
        // themselves.
        if (rangeKm == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(rangeKm)
        }
        if (mileageKm == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(mileageKm)
        }
        if (healthStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Enums are stored by name and restored with valueOf. A constant renamed or removed
            // between the writing and reading side makes valueOf throw.
            parcel.writeString(healthStatus.name)
        }
        if (lastSyncTimestamp == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(lastSyncTimestamp)
        }
        if (checkControlMessages == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The list size is written before the items so the reader loops exactly that many
            // times. For example, two messages write 1, then 2, then each message's own fields in
            // turn.
            parcel.writeInt(checkControlMessages.size)
            for (message in checkControlMessages) {
                message.writeToParcel(parcel, flags)
            }
        }
        if (maintenanceScheduleItem == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(maintenanceScheduleItem.size)
            for (schedule in maintenanceScheduleItem) {
                schedule.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(locationEncrypted)
        if (serverTimestamp == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(serverTimestamp)
        }
        if (vehicleTrackingStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(vehicleTrackingStatus.name)
        }
        if (doors == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            doors.writeToParcel(parcel, flags)
        }
        if (windows == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            windows.writeToParcel(parcel, flags)
        }
        if (charging == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            charging.writeToParcel(parcel, flags)
        }
        if (climateControls == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // climateControls is a var, so the null check above does not smart-cast it, and the
            // call goes through ?. instead.
            climateControls?.writeToParcel(parcel, flags)
        }
        if (isLeftSteering == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Booleans are stored as int 1 or 0 after the presence marker. The reader treats any
            // nonzero value as true.
            parcel.writeInt(if (isLeftSteering) 1 else 0)
        }
        if (_isDataPrivacyEnabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (_isDataPrivacyEnabled) 1 else 0)
        }
        if (locationDecrypted == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            locationDecrypted?.writeToParcel(parcel, flags)
        }
    }

    class Creator : Parcelable.Creator<VehicleState> {
        override fun createFromParcel(parcel: Parcel): VehicleState {
            return VehicleState(
                vin = parcel.readString(),
                rangeKm = if (parcel.readInt() == 0) null else parcel.readDouble(),
                mileageKm = if (parcel.readInt() == 0) null else parcel.readDouble(),
                healthStatus = if (parcel.readInt() == 0) null else HealthStatus.valueOf(parcel.readString()!!),
                lastSyncTimestamp = if (parcel.readInt() == 0) null else parcel.readLong(),
                checkControlMessages = if (parcel.readInt() == 0) null else {
                    // This is the count that writeToParcel wrote. Each item is then read in
                    // sequence from the current parcel position, so the item parcelers must
                    // consume exactly what they wrote.
                    val size = parcel.readInt()
                    val list = ArrayList<ControlMessage>(size)
                    for (i in 0 until size) {
                        list.add(ControlMessage.CREATOR.createFromParcel(parcel))
                    }
                    list
                },
                maintenanceScheduleItem = if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    val list = ArrayList<MaintenanceSchedule>(size)
                    for (i in 0 until size) {
                        list.add(MaintenanceSchedule.CREATOR.createFromParcel(parcel))
                    }
                    list
                },
                locationEncrypted = parcel.readString(),
                serverTimestamp = if (parcel.readInt() == 0) null else parcel.readLong(),
                vehicleTrackingStatus = if (parcel.readInt() == 0) null else VehicleTrackingStatus.valueOf(parcel.readString()!!),
                doors = if (parcel.readInt() == 0) null else parcelableCreator<DoorsStatus>().createFromParcel(parcel),
                windows = if (parcel.readInt() == 0) null else parcelableCreator<WindowsStatus>().createFromParcel(parcel),
                charging = if (parcel.readInt() == 0) null else Charging.CREATOR.createFromParcel(parcel),
                climateControls = if (parcel.readInt() == 0) null else ClimateControls.CREATOR.createFromParcel(parcel),
                isLeftSteering = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                _isDataPrivacyEnabled = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                locationDecrypted = if (parcel.readInt() == 0) null else VehicleLocationWithTime.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<VehicleState?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field on the class, which is the name Android's
         * Parcelable machinery looks up when it recreates the object.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<VehicleState> = Creator()
    }
}
