/*
 * DC loudness settings carried by Charging, which parcels them by constant name.
 */
package com.dordarex.whisperschina.service.wvcs.model

enum class DCLoudness {
    NO_ACTION,
    AUTOMATIC,
    UNLIMITED,
    LIMITED
}
