/*
 * Four location access states, from disabled through coarse to fine permission.
 */
package com.dordarex.whisperschina.home.garage.location

enum class LocationPermissionStatus {
    LOCATION_DISABLE,
    NO_PERMISSION,
    COARSE,
    FINE,
}
