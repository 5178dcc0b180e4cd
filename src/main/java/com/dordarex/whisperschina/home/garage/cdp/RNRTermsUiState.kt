/*
 * Holds the loaded document groups and the selected feature names; allSelected is false when there
 * are no groups, even though the selection is then empty.
 */
package com.dordarex.whisperschina.home.garage.cdp

import com.dordarex.whisperschina.service.wccs.model.LatestDocumentWithFeatureName

data class RNRTermsUiState(
    val groups: List<LatestDocumentWithFeatureName> = emptyList(),
    val selectedFeatureNames: Set<String> = emptySet()
) {
    val allSelected: Boolean
        get() = groups.isNotEmpty() && groups.all { it.featureName in selectedFeatureNames }
}
