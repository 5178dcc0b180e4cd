/*
 * Two theme styles for dialogs: dark and light.
 */
package com.dordarex.whisperschina.dialogs

enum class ThemeStyle {
    DARK,
    LIGHT,
}
