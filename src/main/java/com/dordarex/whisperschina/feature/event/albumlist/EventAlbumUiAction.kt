package com.dordarex.whisperschina.feature.event.albumlist

import com.dordarex.whisperschina.core.base.UiAction

/**
 * 活动相册列表UI事件
 */
sealed class EventAlbumUiAction : UiAction {
    /**
     * 展示loading
     * @property showLoading true 显示，false 隐藏
     */
    data class EventAlbumLoadingAction(val showLoading: Boolean) : EventAlbumUiAction()

    /**
     * 用于展示Toast
     * @property msg 需要展示Toast提示文字
     */
    data class EventAlbumToastAction(val msg: String) : EventAlbumUiAction()
}
