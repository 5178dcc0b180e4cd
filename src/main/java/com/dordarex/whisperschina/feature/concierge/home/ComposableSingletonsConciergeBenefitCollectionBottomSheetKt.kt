/*
 * Preview-only composables for the benefit collection bottom sheet: one builds a recommended
 * section with fixed text and a no-op click, the other renders the sheet with empty callbacks and
 * content.
 */
package com.dordarex.whisperschina.feature.concierge.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import dev.chrisbanes.haze.HazeState

@Composable
private fun recommendedBenefitSection() {
    BenefitCollectionSection(
        title = "为自己推荐",
        description = "根据您的偏好定制礼宾权益",
        onClick = {},
    )
}

@Preview
@Composable
private fun benefitCollectionBottomSheetPreview() {
    // HazeState is built directly rather than remembered, so each recomposition of this preview
    // gets a new instance.
    val hazeState = HazeState()
    ConciergeBenefitCollectionBottomSheet(
        state = hazeState,
        onDismiss = {},
        onSelfRecommendClick = {},
    ) {}
}
