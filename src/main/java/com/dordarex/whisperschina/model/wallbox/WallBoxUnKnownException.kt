/*
 * Wraps an exception as WallBoxException code -1, keeping its message, or null.
 */
package com.dordarex.whisperschina.model.wallbox

class WallBoxUnKnownException(
    val exception: Exception?
) : WallBoxException(-1, exception?.message)
