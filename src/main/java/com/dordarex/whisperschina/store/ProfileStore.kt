/*
 * Holds the current Profile in memory; clear has the same effect as setProfile(null).
 */
package com.dordarex.whisperschina.store

import com.dordarex.whisperschina.service.cwus.bean.Profile

object ProfileStore {
    var profile: Profile? = null

    @JvmName("putProfile")
    fun setProfile(value: Profile?) {
        profile = value
    }

    @JvmName("profileOf")
    fun getProfile(): Profile? = profile

    fun clear() {
        profile = null
    }
}
