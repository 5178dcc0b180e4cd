/*
 * Pairs an optional list of FutureCollection entries with an optional ready-order entry.
 */
package com.dordarex.whisperschina.service.wvcs.model

data class FeatureCollectionResult(
    val futureCollectionList: List<FutureCollection>?,
    val readyOrder: FeatureCollectionReadyOrder?,
)
