/*
 * Client-side parameter error, always with code 400 and the given message.
 */
package com.dordarex.whisperschina.model.wallbox

class WallBoxInvalidParameterException(
    message: String?
) : WallBoxException(400, message)
