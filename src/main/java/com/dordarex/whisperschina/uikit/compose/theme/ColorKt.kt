/*
 * Declares the app's fixed ARGB palette as top-level Color values and bundles them into one shared
 * WhispersColors instance. That instance is published through a static composition local whose
 * default is the same instance.
 */
package com.dordarex.whisperschina.uikit.compose.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

val rr_primary = Color(0xFF6FDBC7)

val rr_black = Color(0xFF000000)
/**
 * The top byte is alpha: 0x33 is 51 of 255, which gives the 20 percent opacity in the name.
 */
val rr_black_20 = Color(0x33000000)
val rr_black_70 = Color(0xB3000000)
val rr_black_50 = Color(0x80000000)


val rr_white = Color(0xFFFFFFFF)

val rr_white_alpha_60 = Color(0x99FFFFFF)

val rr_white_alpha_30 = Color(0x4DFFFFFF)

val rr_white_alpha_40 = Color(0x66FFFFFF)


val rr_darkGrey = Color(0xFF404040)
val rr_grey = Color(0xFF999999)
val rr_lightGrey = Color(0xFFCCCCCC)

val rr_transparency = Color(0x00000000)
val rr_purple = Color(0xFF281432)
val rr_oops_red=Color(0xFFFF536C)
val rr_black_80=Color(0xCC000000)

val rr_black_30=Color(0x4C000000)

val rr_white_alpha_15=Color(0x26FFFFFF)
val rr_primaryDark_light=Color(0xFF59AF9F)

val rr_sky= Color(0xFFB4C7CB)
val rr_steel= Color(0xFF676776)
val rr_f7a177= Color(0xFFF7A177)
val rr_white_opacity_10 = Color(0x19FFFFFF)

/**
 * Arguments are positional, so their order must follow the WhispersColors constructor. Some inline
 * literals repeat named values, such as 0x4C000000 matching rr_black_30, and rr_oops_red fills two
 * slots.
 */
val whispersColors = WhispersColors(
    Color(0xFF6FDBC7),
    Color(0xFF1D6F60),
    rr_primaryDark_light,

    Color(0xFFEDAF64),
    Color(0xFF5E4628),
    rr_oops_red,
    rr_oops_red,
    rr_black,
    rr_black_20,
    Color(0x4C000000),
    rr_black_50,
    rr_black_70,
    rr_black_80,
    Color(0x99404040),
    rr_white,
    rr_white_alpha_60,
    rr_white_alpha_40,
    rr_white_alpha_30,
    rr_white_alpha_15,
    rr_white_opacity_10,

    rr_darkGrey,
    rr_grey,
    rr_lightGrey,
    rr_transparency,
    rr_purple,
    Color(0xFF0C060F),

    rr_sky,
    rr_steel,
    rr_f7a177,
    Color(0x90281432),
    Color(0x40281432)
)


val LocalWhispersColors: ProvidableCompositionLocal<WhispersColors> = staticCompositionLocalOf { defaultWhispersColors() }

/**
 * Returns the same shared instance on every call rather than building a new one.
 */
fun defaultWhispersColors() = whispersColors
