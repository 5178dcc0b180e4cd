/*
 * Declares profile lookup, plus setting, reading and removing a secret key in a user store.
 */
package com.dordarex.whisperschina.repository.garage

import com.dordarex.whisperschina.service.cwus.bean.Profile

interface IGarageRepositoryInterface {

    fun getProfileFromStore(): Profile?

    fun setEncodedSecretKeyKeyUserStore(key: String)
    fun getSecretKeyPersonKeyUserStore(): String?
    fun removeUserSecretKeyUserStore()

}
