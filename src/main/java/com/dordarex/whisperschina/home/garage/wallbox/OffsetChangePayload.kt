/*
 * Carries an offset value together with its equivalent in pixels.
 */
package com.dordarex.whisperschina.home.garage.wallbox

data class OffsetChangePayload(val offset: Float, val offsetPx: Float)
