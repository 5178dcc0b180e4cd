package com.dordarex.whisperschina.model.wallbox

/**
 * Status and tag are separate nullable values, compared together.
 */
data class SingleWallBoxInfo(
        val wallBoxStatus: WallBoxStatus?,
        val wallBoxStatusTag: String?
)
