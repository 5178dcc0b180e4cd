/*
 * Groups a card type with an optional ready order, future collection and opportunity id.
 */
package com.dordarex.whisperschina.service.wvcs.model

data class FutureCollectionCard(
        val type: FutureCollectionCardType,
        val readyOrder: FeatureCollectionReadyOrder?,
        val futureCollection: FutureCollection?,
        val opportunityId:String?
)
