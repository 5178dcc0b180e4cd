/*
 * Three display states for a location button: removed from layout, dimmed, or fully shown.
 */
package com.dordarex.whisperschina.home.garage.location

enum class LocationButtonStatus {
    INVISIBLE,
    DISABLED,
    ENABLED,
}
