/*
 * Holds an opportunity id and a journey status, either of which may be null.
 */
package com.dordarex.whisperschina.service.wvcs.model

data class ReadOrderJourneyVideoRequest(val opportunityId: String?, val journeyStatus: Int?)
