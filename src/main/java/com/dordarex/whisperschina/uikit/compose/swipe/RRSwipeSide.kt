package com.dordarex.whisperschina.uikit.compose.swipe

/**
 * Represents which side of the row should reveal actions.
 */
enum class RRSwipeSide {
    /**
     * Start is revealed by a positive offset and End by a negative one.
     */
    Start,
    End,
}
