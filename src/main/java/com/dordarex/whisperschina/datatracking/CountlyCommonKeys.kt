/*
 * Holds segment key names shared across tracking calls.
 */
package com.dordarex.whisperschina.datatracking

open class CountlyCommonKeys {
    companion object {
        const val ENTRANCE = "entrance"
        const val MODEL_CODE = "modelCode"
        const val MODEL_NAME = "modelName"
    }
}
