package com.dordarex.whisperschina.repository.garage

import com.dordarex.whisperschina.core.utilities.AesUtil

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object GarageUtil {
    /**
     * Decrypts [data] with [key] and parses the resulting JSON as [T].
     * Returns null when [data] is null or decryption or parsing fails.
     */
    inline fun <reified T> decryptByKey(
        data: String?,
        key: String
    ): T? {
        if (data == null) {
            return null
        }
        // Every Exception from decryption or parsing becomes null, so callers cannot tell a wrong
        // key from malformed data.
        return try {
            val originData = AesUtil.decrypt(data, key)
            Gson().fromJson(originData, object : TypeToken<T>() {}.type)
        } catch (e: Exception) {
            null
        }
    }
}
