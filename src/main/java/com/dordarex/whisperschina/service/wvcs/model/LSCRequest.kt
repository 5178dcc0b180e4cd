/*
 * Request holding a non-null list of vins, which may still be empty.
 */
package com.dordarex.whisperschina.service.wvcs.model

data class LSCRequest(
    val vins: List<String>
)
