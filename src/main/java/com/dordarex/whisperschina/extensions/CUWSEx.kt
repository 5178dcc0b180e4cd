/*
 * Derives display text from a Profile and builds a placeholder City whose label comes from the
 * onboarding_unpublished string resource, read on each access.
 */
package com.dordarex.whisperschina.extensions

import com.dordarex.whisperschina.BaseApplication
import com.dordarex.whisperschina.config.RegionVersionConfig
import com.dordarex.whisperschina.core.utilities.ext.onlyAlphabet
import com.dordarex.whisperschina.service.cwus.bean.City
import com.dordarex.whisperschina.service.cwus.bean.Profile
import com.dordarex.whisperschina.store.UserInfoStore
import unnamed.StringResourceIds7

fun Profile.findContactNumber(): String {
    // A null contactNumber falls back to UserInfoStore's lastPhoneNo.
    return contactNumber?.removeRegionCode() ?: UserInfoStore.get().lastPhoneNo
}

val Profile.displayName: String
    get() {
        // A null name fails the check; e.g. "Ann" and "Lee" both passing give "Ann Lee", otherwise
        // lastName then firstName are joined with no space.
        return if (this.lastName?.onlyAlphabet() == true && this.firstName?.onlyAlphabet() == true) "${firstName ?: ""} ${lastName ?: ""}" else "${lastName ?: ""}${firstName ?: ""}"
    }

val Profile.greeting: String
    get() {
        return RegionVersionConfig.getGreetings(gender, lastName, BaseApplication.get())
    }

val City.Companion.unpublished: City
    get() {
        return City(
            "",
            "0",
            BaseApplication.get().getString(StringResourceIds7.onboarding_unpublished),
            null,
            null,
            listOf()
        )
    }
