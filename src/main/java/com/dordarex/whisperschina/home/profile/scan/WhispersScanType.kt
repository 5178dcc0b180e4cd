/*
 * Maps a scan or input mode string to the tip text shown on the scanner.
 */
package com.dordarex.whisperschina.home.profile.scan

import android.content.Context
import com.dordarex.whisperschina.R

object WhispersScanType {
    const val SCAN_TYPE_DEFAULT = "scan_default"

    const val SCAN_TYPE_DEBUG = "scan_type_debug"
    const val SCAN_TYPE_FROM_WALL_BOX_LIST = "scan_wall_box"

    const val INPUT_TYPE_FROM_BIND_WALL_BOX = "input_wall_box"

    const val TIP_TYPE_SCAN = "tip_scan"

    /**
     * The two wall-box modes share one tip. SCAN_TYPE_DEBUG gets an empty string. Any other value,
     * including TIP_TYPE_SCAN, falls back to the default tip.
     */
    fun getTipContent(context: Context, type: String): String {
        return when (type) {
            SCAN_TYPE_DEFAULT -> context.getString(R.string.scan_qrcode_tip)
            SCAN_TYPE_DEBUG -> ""
            SCAN_TYPE_FROM_WALL_BOX_LIST, INPUT_TYPE_FROM_BIND_WALL_BOX -> context.getString(R.string.scan_wall_box__qrcode_tip)
            else -> {
                context.getString(R.string.scan_qrcode_tip)
            }
        }
    }


}
