package com.dordarex.whisperschina.store

import com.dordarex.whisperschina.service.cwus.bean.Profile

object ProfileStore {
    var profile: Profile? = null

    fun clear() {
        profile = null
    }
}
