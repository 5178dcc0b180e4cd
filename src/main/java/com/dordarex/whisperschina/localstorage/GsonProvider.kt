/*
 * Shares one Gson instance so callers reuse it instead of creating their own.
 */
package com.dordarex.whisperschina.localstorage

import com.google.gson.Gson

object GsonProvider {
    val gson: Gson = Gson()
}
