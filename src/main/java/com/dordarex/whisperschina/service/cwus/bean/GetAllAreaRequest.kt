/*
 * Request holding a version tag that defaults to empty when omitted.
 */
package com.dordarex.whisperschina.service.cwus.bean

data class GetAllAreaRequest(
    val versionTag: String = ""
)
