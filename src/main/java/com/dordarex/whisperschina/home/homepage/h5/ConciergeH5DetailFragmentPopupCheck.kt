/*
 * Checks popup or toast display for this content, sending 0 when contentId is null.
 */
package com.dordarex.whisperschina.home.homepage.h5

/**
 * 检查当前contentId是否有需要展示的弹窗或气泡。
 */
internal fun ConciergeH5DetailFragment.checkPopupToastForContent() {
    popupToastViewModel.isPopupOrToastShowContentId(contentId ?: 0L)
}
