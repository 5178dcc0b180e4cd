/*
 * Request wrapping one required opportunityId string for the future collection lookup.
 */
package com.dordarex.whisperschina.service.wvcs.model

data class GetFutureCollectionRequest(
    val opportunityId:String,
)
