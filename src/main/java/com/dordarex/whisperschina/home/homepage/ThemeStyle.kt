/*
 * Selects BottomDialog's background: LIGHT gets the white drawable, anything else the dark one.
 */
package com.dordarex.whisperschina.home.homepage

enum class ThemeStyle {
    DARK, LIGHT
}
