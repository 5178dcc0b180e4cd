/*
 * Request holding one required, non-null vin for the ECall contact list.
 */
package com.dordarex.whisperschina.service.wvcs.model

data class GetECallContactListRequest(
    val vin: String
)
