/*
 * Groups FtvItemBeam image entries under an id, version and platform, and every field may be null.
 */
package com.dordarex.whisperschina.model.bean

data class FtuDataBean(
    var id:Long?,
    var version:String?,
    var platform:String?,
    var imageList:List<FtvItemBeam>?
)
