package unnamed

/**
 * Size of an analysed camera frame and its rotation in degrees relative to the display.
 */
data class FrameSize(val width: Int, val height: Int, val rotation: Int)
