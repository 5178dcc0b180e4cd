/*
 * Plain data holder with nullable display texts, a CTA label, an image, an opportunity ID and
 * vehicle model identifiers.
 */
package com.dordarex.whisperschina.service.wvcs.model

data class FeatureCollectionReadyOrder(
    val title: String?,
    val description: String?,
    val ctaLabel: String?,
    val image: String?,
    val opportunityId: String?,
    val modelName: String?,
    val vehicleModelCode: String?,
)
