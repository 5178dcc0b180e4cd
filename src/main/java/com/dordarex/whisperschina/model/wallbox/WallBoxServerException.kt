/*
 * Server-side failure, always with code 500 and the given message.
 */
package com.dordarex.whisperschina.model.wallbox

class WallBoxServerException(
    message: String?
) : WallBoxException(500, message)
