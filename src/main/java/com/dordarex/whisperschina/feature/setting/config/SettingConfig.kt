/*
 * Keeps the ICP number and link process-wide; a blank value means "not cached".
 */
package com.dordarex.whisperschina.feature.setting.config

class SettingConfig {
    companion object {
        var icpNumber:String = ""
        var icpUrl:String = ""
    }
}
