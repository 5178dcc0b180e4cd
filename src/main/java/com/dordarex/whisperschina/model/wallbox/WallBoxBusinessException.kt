/*
 * Wraps a server business payload as an exception, always with code 200.
 */
package com.dordarex.whisperschina.model.wallbox

class WallBoxBusinessException(
    val businessInfo: CommonBusinessInfo?
) : WallBoxException(200, null)
