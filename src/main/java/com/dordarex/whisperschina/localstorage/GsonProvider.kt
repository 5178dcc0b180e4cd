package com.dordarex.whisperschina.localstorage

import unnamed.mr4

object GsonProvider {
    /**
     * One shared instance for all callers.
     */
    val gson: mr4 = mr4()
}
