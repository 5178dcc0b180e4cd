package com.dordarex.whisperschina.localstorage

import com.google.gson.Gson as mr4

object GsonProvider {
    /**
     * One shared instance for all callers.
     */
    val gson: mr4 = mr4()
}
