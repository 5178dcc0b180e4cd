/*
 * Builds a static RNRTermsUiState and renders RNRTermsSectionView with it for the Compose
 * design-time preview. The state holds two LatestDocumentWithFeatureName groups: the first has two
 * Document entries and the second has one. Only the first group's feature name is in
 * selectedFeatureNames.
 */
package com.dordarex.whisperschina.home.garage.cdp

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.dordarex.whisperschina.service.wccs.model.Document
import com.dordarex.whisperschina.service.wccs.model.LatestDocumentBean
import com.dordarex.whisperschina.service.wccs.model.LatestDocumentWithFeatureName

/**
 * The positional nulls fill every LatestDocumentBean and Document argument that the sample leaves
 * unset. Each Document gets the same string as both its first and last argument.
 */
@Preview(showBackground = true)
@Composable
fun RNRTermsPreview() {
    // Sample data for preview
    val mockState = RNRTermsUiState(
        groups = listOf(
            LatestDocumentWithFeatureName(
                featureName = "Connected Services",
                latestDocumentBean = LatestDocumentBean(
                    "1.0",
                    null,
                    null,
                    null,
                    null,
                    listOf(
                        Document("Connected Services Terms", null, null, null, null, "Connected Services Terms"),
                        Document("Privacy Policy", null, null, null, null, "Privacy Policy")
                    )
                )
            ),
            LatestDocumentWithFeatureName(
                featureName = "Data Sharing",
                latestDocumentBean = LatestDocumentBean(
                    "1.0",
                    null,
                    null,
                    null,
                    null,
                    listOf(
                        Document("Data Sharing Agreement", null, null, null, null, "Data Sharing Agreement")
                    )
                )
            )
        ),
        selectedFeatureNames = setOf("Connected Services")
    )

    // The onEvent and onDocumentClick lambdas are empty, so interacting with the preview triggers
    // nothing.
    RNRTermsSectionView(
        state = mockState,
        onEvent = { },
        onDocumentClick = { }
    )
}
