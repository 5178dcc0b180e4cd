/*
 * Applies each emitted UI state to the like and save buttons, then refreshes their enabled state.
 */
package com.dordarex.whisperschina.home.homepage.h5

import kotlinx.coroutines.flow.FlowCollector

internal class ConciergeH5DetailFragmentStateCollector(
    private val fragment: ConciergeH5DetailFragment
) : FlowCollector<H5DetailUiState> {
    override suspend fun emit(value: H5DetailUiState) {
        // Values above zero select the button; zero or below deselect it.
        fragment.binding.likeBtn.isSelected = value.isLike > 0
        fragment.binding.saveBtn.isSelected = value.isSave > 0
        fragment.setLikeAndSaveIconEnable()
    }
}
