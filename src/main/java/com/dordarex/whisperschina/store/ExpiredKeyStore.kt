/*
 * Deletes obsolete keys from stored preferences; adding a key to expiredKeys makes
 * removeAllExpiredKeys purge it.
 */
package com.dordarex.whisperschina.store

import com.dordarex.whisperschina.BaseApplication
import com.dordarex.whisperschina.localstorage.SharedPreferenceUtil

val expiredKeys: Array<String> = arrayOf("content_share_tip_times")

fun removeAllExpiredKeys() {
    expiredKeys.forEach {
        SharedPreferenceUtil.remove(BaseApplication.get(), it)
    }
}
