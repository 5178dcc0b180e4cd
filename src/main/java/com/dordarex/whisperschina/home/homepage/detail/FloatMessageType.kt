/*
 * Names the kinds of floating message, with None meaning no message.
 */
package com.dordarex.whisperschina.home.homepage.detail

enum class FloatMessageType {
    None,
    LayerUpdateCelebration,
    LayerNotOwner
}
