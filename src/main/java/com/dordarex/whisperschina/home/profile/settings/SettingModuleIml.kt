/*
 * Supplies the settings feature with the launcher icon, the app name resource, and fixed version
 * name and code strings.
 */
package com.dordarex.whisperschina.home.profile.settings

import com.dordarex.whisperschina.feature.setting.SettingModuleInterface

import com.dordarex.whisperschina.R
import unnamed.StringResources

class SettingModuleIml : SettingModuleInterface {

    override val appIconResId: Int get() = R.mipmap.ic_launcher
    override val appNameResId: Int get() = StringResources.app_name
    override val appVersionName: String get() = "4.4.0"
    override val appVersionCode: String get() = "4977"
}
