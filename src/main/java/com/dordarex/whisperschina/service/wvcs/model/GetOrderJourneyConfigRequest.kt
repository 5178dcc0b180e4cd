/*
 * Request carrying an opportunityId that, unlike the other request types here, may be null.
 */
package com.dordarex.whisperschina.service.wvcs.model

data class GetOrderJourneyConfigRequest(
    val opportunityId: String?
)
