/*
 * Holds an id, version, platform and image list, all nullable and mutable.
 */
package com.dordarex.whisperschina.service.wccs.model

data class FtuDataBean(
    var id: Long?,
    var version: String?,
    var platform: String?,
    var imageList: List<FtvItemBeam>?
)
