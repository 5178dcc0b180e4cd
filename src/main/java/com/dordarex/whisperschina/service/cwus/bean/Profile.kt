/*
 * Holds one user's profile and lets it pass between Android components as a Parcelable. Role and
 * layer text feed the boolean checks that classify the user. The birthdate is kept as text and
 * exposed as a Date through the birthday property. writeToParcel and CREATOR.createFromParcel must
 * handle the fields in the same order and encoding, so any new field has to go in at matching
 * positions in both.
 */
package com.dordarex.whisperschina.service.cwus.bean

import android.os.Parcel
import android.os.Parcelable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class Profile(
    val role: String?,
    val layer: String?,
    val country: String?,
    val countryCode: String?,
    var gender: Int?,
    var firstName: String?,
    val middleName: String?,
    var lastName: String?,
    var interests: List<String?>?,
    var customInterests: List<String?>?,
    var birthdate: String?,
    var provinceCode: String?,
    var cityCode: String?,
    var street: String?,
    var street2: String?,
    var zipCode: String?,
    var quote: String?,
    var biography: String?,
    var profileImage: String?,
    var backgroundImage: String?,
    val showGarage: Boolean,
    val showProfile: Boolean,
    val salesforceId: String?,
    val phoneNo: String?,
    val firstLogin: Boolean,
    var contactNumber: String?,
    var coinCheckStatus: String?,
    var defaultProfileImage: String?
) : Parcelable, Cloneable {

    public override fun clone(): Any {
        // Object.clone copies the fields one by one, so lists and other references stay shared
        // with the source profile.
        return super.clone()
    }

    // when clone, need to deep copy interests list
    fun clonedProfile(): Profile {
        // Only interests gets a new list. customInterests still points to the same list object as
        // the source, so changing one profile's interests leaves the other unchanged.
        val profile = clone() as Profile
        profile.interests?.let {
            val list = ArrayList<String?>().apply {
                addAll(it)
            }
            profile.interests = list
        }
        return profile
    }

    /**
     * Role checks ignore case, so a role of "Owners" or "OWNERS" passes isOwner. The layer checks
     * below compare exact text, so a layer of "owners" fails isLayerOwners.
     */
    fun isLuminary() = role?.lowercase() == "luminaries"

    fun isInfluencers() = role?.lowercase() == "influencers"

    fun isOwner() = role?.lowercase() == "owners"

    fun isLayerOwners() = layer == "Owners"

    fun isLayerDealers() = layer == "Dealers"

    fun isLayerLuminaries() = layer == "Luminaries"

    fun isLayerInfluencers() = layer == "Influencers"

    fun isLayerProspect() = layer == "Prospect"

    /**
     * && binds tighter than ||, so the check reads as null or (not "Match" and not "Rejected").
     * Example: null or "Pending" gives true, while "Match" or "Rejected" gives false.
     */
    fun isCoinCheckApproved() = coinCheckStatus == null
            || coinCheckStatus != "Match"
            && coinCheckStatus != "Rejected"

    fun isCoinCheckRejected() = coinCheckStatus == "Rejected"

    var birthday: Date?
        get() {
            // Parses the stored "yyyy-MM-dd" text, so "1990-05-17" becomes midnight of that day in
            // the default time zone. A null birthdate yields null, and text that does not fit the
            // pattern makes parse throw ParseException.
            return birthdate?.let {
                SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(it)
            }
        }
        set(value) {
            // Writes the date back in the same pattern. Assigning null clears birthdate.
            birthdate = value?.let {
                SimpleDateFormat("yyyy-MM-dd", Locale.US).format(it)
            }
        }

    override fun describeContents(): Int {
        // Returns 0 because none of the fields is a file descriptor.
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(role)
        dest.writeString(layer)
        dest.writeString(country)
        dest.writeString(countryCode)
        // presence flag, followed by the value when present
        val gender = this.gender
        // A nullable Int can't be written directly, so a 0 or 1 flag comes first. createFromParcel
        // reads that flag to decide whether a second int follows.
        if (gender == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(gender)
        }
        dest.writeString(firstName)
        dest.writeString(middleName)
        dest.writeString(lastName)
        // A null list is written as a length of -1, and createStringArrayList turns that back into
        // null rather than an empty list.
        dest.writeStringList(interests)
        dest.writeStringList(customInterests)
        dest.writeString(birthdate)
        dest.writeString(provinceCode)
        dest.writeString(cityCode)
        dest.writeString(street)
        dest.writeString(street2)
        dest.writeString(zipCode)
        dest.writeString(quote)
        dest.writeString(biography)
        dest.writeString(profileImage)
        dest.writeString(backgroundImage)
        // Booleans are stored as 1 or 0 and read back with != 0.
        dest.writeInt(if (showGarage) 1 else 0)
        dest.writeInt(if (showProfile) 1 else 0)
        dest.writeString(salesforceId)
        dest.writeString(phoneNo)
        dest.writeInt(if (firstLogin) 1 else 0)
        dest.writeString(contactNumber)
        dest.writeString(coinCheckStatus)
        dest.writeString(defaultProfileImage)
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * when it unparcels a Profile.
     */
    companion object CREATOR : Parcelable.Creator<Profile> {
        override fun createFromParcel(parcel: Parcel): Profile {
            val role = parcel.readString()
            val layer = parcel.readString()
            val country = parcel.readString()
            val countryCode = parcel.readString()
            // The flag is read first. Only when it is non-zero is the next int consumed as the
            // gender.
            val gender = if (parcel.readInt() == 0) null else parcel.readInt()
            val firstName = parcel.readString()
            val middleName = parcel.readString()
            val lastName = parcel.readString()
            val interests = parcel.createStringArrayList()
            val customInterests = parcel.createStringArrayList()
            val birthdate = parcel.readString()
            val provinceCode = parcel.readString()
            val cityCode = parcel.readString()
            val street = parcel.readString()
            val street2 = parcel.readString()
            val zipCode = parcel.readString()
            val quote = parcel.readString()
            val biography = parcel.readString()
            val profileImage = parcel.readString()
            val backgroundImage = parcel.readString()
            val showGarage = parcel.readInt() != 0
            val showProfile = parcel.readInt() != 0
            val salesforceId = parcel.readString()
            val phoneNo = parcel.readString()
            val firstLogin = parcel.readInt() != 0
            val contactNumber = parcel.readString()
            val coinCheckStatus = parcel.readString()
            val defaultProfileImage = parcel.readString()

            return Profile(
                role,
                layer,
                country,
                countryCode,
                gender,
                firstName,
                middleName,
                lastName,
                interests,
                customInterests,
                birthdate,
                provinceCode,
                cityCode,
                street,
                street2,
                zipCode,
                quote,
                biography,
                profileImage,
                backgroundImage,
                showGarage,
                showProfile,
                salesforceId,
                phoneNo,
                firstLogin,
                contactNumber,
                coinCheckStatus,
                defaultProfileImage
            )
        }

        override fun newArray(size: Int): Array<Profile?> {
            // Gives the framework an empty array of the requested size for it to fill.
            return arrayOfNulls(size)
        }
    }
}
