/*
 * Lists wallbox states; the parcel code writes and reads these constant names.
 */
package com.dordarex.whisperschina.model.wallbox

enum class WallBoxStatus {
    OFFLINE,
    CHARGING,
    IDLE,
    ERROR,
    INITIAL
}
