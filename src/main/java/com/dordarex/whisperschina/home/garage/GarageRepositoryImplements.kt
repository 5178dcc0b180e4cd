/*
 * Garage repository backed by ProfileStore and secretKeyStore. It filters the stored profile by
 * coin-check status, and it reads, writes and clears the user's key data.
 */
package com.dordarex.whisperschina.home.garage

import com.dordarex.whisperschina.repository.garage.IGarageRepositoryInterface
import com.dordarex.whisperschina.repository.secretkey.secretKeyStore
import com.dordarex.whisperschina.service.cwus.bean.Profile
import com.dordarex.whisperschina.store.ProfileStore

class GarageRepositoryImplements: IGarageRepositoryInterface {
    override fun getProfileFromStore(): Profile? {
        // Returns the profile only when its coinCheckStatus is set and differs from "Match". A
        // status of "Match", a null status or no profile gives null.
        return if (ProfileStore.profile != null && (ProfileStore.profile?.coinCheckStatus != null && ProfileStore.profile?.coinCheckStatus != "Match")) {
            ProfileStore.profile
        } else {
            null
        }
    }

    override fun getSecretKeyPersonKeyUserStore(): String? {
        return secretKeyStore.getSecretKeyData()?.personalKey
    }

    override fun setEncodedSecretKeyKeyUserStore(key: String) {
        secretKeyStore.encodedSecretKey = key
    }

    override fun removeUserSecretKeyUserStore() {
        secretKeyStore.removeUserSecretKey()
    }
}
