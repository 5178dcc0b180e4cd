/*
 * Combines a TargerizationType value with a flag saying whether a popup is needed.
 */
package com.dordarex.whisperschina.feature.homepage.request

data class QueryTargerizationContentRequest(
    val type: TargerizationType,
    val needPopup: Boolean
)
