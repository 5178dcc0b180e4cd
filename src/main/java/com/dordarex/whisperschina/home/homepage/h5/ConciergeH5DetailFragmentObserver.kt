/*
 * Feeds every UI state emission to a collector bound to this fragment.
 */
package com.dordarex.whisperschina.home.homepage.h5

/**
 * 收集页面UI状态并更新点赞和收藏按钮
 */
internal suspend fun ConciergeH5DetailFragment.observeUiState() {
    viewModel.uiState.collect(ConciergeH5DetailFragmentStateCollector(this))
}
