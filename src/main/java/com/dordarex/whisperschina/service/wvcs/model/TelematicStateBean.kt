package com.dordarex.whisperschina.service.wvcs.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 *
 * @property hmiVersion the HMIVersion corresponding to the head unit
 */
data class TelematicStateBean(

    val vin: String?,

    var lscStatus: LSCStatus?,

    @field:SerializedName("isSendToCarEnabled")
    private val _isSendToCarEnabled: Boolean,

    val gpsStatus: GPSStatus?,

    var unionState: UnionState?,

    @field:SerializedName("isChargingStatusEnabled")
    private val _isChargingStatusEnabled: Boolean?,

    @field:SerializedName("isRemoteCommandsEnabled")
    private val _isRemoteCommandsEnabled: Boolean?,

    @field:SerializedName("isDeparturePlanEnabled")
    private val _isDeparturePlanEnabled: Boolean?,

    val driveTrain: DriveTrain?,

    val headUnit: String?,

    val lmmEnabled: Boolean?,

    val lmmRole: VinRole?,

    val hasPrimaryUser: Boolean?,

    val servicePack: String?,

    val remoteExecutionApi: RemoteExecutionAPIBean?,
) : Parcelable {

    /**
     * true if SenfToCar is enabled.
     */
    val isSendToCarEnabled: Boolean
        get() = unionState?.isCDActivated == true && _isSendToCarEnabled

    /**
     * true if ChargingStatus function is enabled.
     */
    val isChargingStatusEnabled: Boolean
        get() = unionState?.isCDActivated == true && _isChargingStatusEnabled == true

    /**
     * true if Remote Commands function is enabled.
     * True if union state is CDP activated and the boolean flag is true.
     */
    val isRemoteCommandsEnabled: Boolean
        get() = unionState?.isCDActivated == true && _isRemoteCommandsEnabled == true

    /**
     * true if the lastStateCall is enabled. It requires an union state is CDP activated
     * and the CDP is active or disabled at driver level.
     *
     * @see isDeparturePlanEnabled
     */
    val isLastStateCallEnabled: Boolean
        get() = unionState?.isCDActivated == true &&
                (lscStatus in listOf(LSCStatus.ACTIVE, LSCStatus.DRIVER_DISABLED))

    /**
     *  The hmiVersion corresponding to the head unit
     */
    val hmiVersion: String?
        get() = when (headUnit) {
            "NBTEVO", "CHAMP2" -> "id5"
            "MGU_02_L" -> "id8"
            "IDCEVO25" -> "IDCEVO"
            else -> null
        }

    /**
     * true if departure plan feature is enabled.
     * This feature requires that LER/LSC is enabled which means CDP activated
     * and the CDP is active or disabled at driver level.
     *
     * true if _isDeparturePlanEnabled and isLastStateCallEnabled is true
     *
     * @see isLastStateCallEnabled
     */
    val isDeparturePlanEnabled: Boolean
        get() = _isDeparturePlanEnabled == true && isLastStateCallEnabled

    /**
     * true if the gpsStatus is active or not available
     */
    val isVehicleGPSEnabled: Boolean
        get() = gpsStatus == GPSStatus.ACTIVE || gpsStatus == GPSStatus.NOT_AVAILABLE

    /**
     * True if drivetrain is a BEV, BEV_REX, or PHEV
     */
    val isElectricVehicle: Boolean
        get() = driveTrain == DriveTrain.BEV ||
                driveTrain == DriveTrain.BEV_REX ||
                driveTrain == DriveTrain.PHEV

    /**
     * True only for the exact string "sp_2025". A null service pack or any other spelling gives
     * false.
     */
    val isSp25: Boolean
        get() = this.servicePack == "sp_2025"

    /**
     * No file descriptors or other special objects are written, so no content flags are set.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order and the 0/1 presence markers must match createFromParcel exactly. Any change
     * here needs the same change there.
     */
    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString (vin)
        // A nullable field is written as a marker int (0 = null, 1 = present), followed by its
        // value only when present.
        if (lscStatus == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            // Enums are written by constant name and read back through valueOf. Renaming a
            // constant makes reading throw for parcels written under the old name.
            dest.writeString(lscStatus?.name)
        }
        // This flag is non-nullable, so it has no presence marker and takes a single int.
        dest.writeInt(if (_isSendToCarEnabled) 1 else 0)
        if (gpsStatus == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeString(gpsStatus?.name)
        }
        if (unionState == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeString(unionState?.name)
        }
        if (_isChargingStatusEnabled == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            // A present Boolean takes two ints. True writes 1 then 1, false writes 1 then 0, and
            // null writes only 0.
            dest.writeInt(if (_isChargingStatusEnabled) 1 else 0)
        }
        if (_isRemoteCommandsEnabled == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(if (_isRemoteCommandsEnabled) 1 else 0)
        }
        if (_isDeparturePlanEnabled == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(if (_isDeparturePlanEnabled) 1 else 0)
        }
        if (driveTrain == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeString(driveTrain?.name)
        }
        dest.writeString(headUnit)
        if (lmmEnabled == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(if (lmmEnabled) 1 else 0)
        }
        if (lmmRole == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeString(lmmRole.name)
        }
        if (hasPrimaryUser == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(if (hasPrimaryUser) 1 else 0)
        }
        dest.writeString (servicePack)
        if (remoteExecutionApi == null)
            dest.writeInt (0)
        else {
            dest.writeInt (1)
            // The nested bean is written inline after its marker and read back with
            // RemoteExecutionAPIBean.CREATOR, so its own write and read order must also agree.
            remoteExecutionApi.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<TelematicStateBean> {
        override fun newArray(size: Int): Array<TelematicStateBean?> {
            return arrayOfNulls(size)
        }

        /**
         * Arguments are read in constructor order, which is also the write order. A mismatched
         * marker or value type shifts every later read onto the wrong bytes.
         */
        override fun createFromParcel(parcel: Parcel): TelematicStateBean {
            return TelematicStateBean(
                parcel.readString(),
                if (parcel.readInt() == 0) null else LSCStatus.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                if (parcel.readInt() != 0) GPSStatus.valueOf(parcel.readString()!!) else null,
                if (parcel.readInt() != 0) UnionState.valueOf(parcel.readString()!!) else null,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                if (parcel.readInt() != 0) DriveTrain.valueOf(parcel.readString()!!) else null,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                if (parcel.readInt() != 0) VinRole.valueOf(parcel.readString()!!) else null,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                parcel.readString(),
                if (parcel.readInt() != 0) RemoteExecutionAPIBean.CREATOR.createFromParcel(parcel) else null,
            )
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TelematicStateBean> = Creator()
    }
}
