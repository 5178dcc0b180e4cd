/*
 * Supplies the app's name, icon resource and version strings for display.
 */
package com.dordarex.whisperschina.feature.setting

interface SettingModuleInterface {
    val appNameResId: Int
    val appIconResId:Int
    val appVersionName:String
    val appVersionCode:String
}
