/*
 * Holds theme settings; any of its three entries may be null.
 */
package com.dordarex.whisperschina.model.bean

data class ThemeConfigBean(
    val festivalTheme: List<FestivalThemeBean>?,
    val greyTheme: GreyTheme?,
    val splashScreenMaterial: List<SplashLoadBean>?,
)
