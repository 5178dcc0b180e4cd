/*
 * Data holder for a paging screen's state: load-more status, whole-view status, a first-page
 * loading flag and the last exception.
 */
package com.dordarex.whisperschina.core.base.pagingsource

import com.dordarex.whisperschina.core.base.LoadMoreStatus
import com.dordarex.whisperschina.core.base.ViewLoadStatus

data class PagingUiState<out T>(
    var loadMoreStatus: LoadMoreStatus = LoadMoreStatus.IDLE,
    var viewLoadStatus: ViewLoadStatus = ViewLoadStatus.IDLE,
    val isLoading: Boolean = false, // 是否正在加载
    val exception: Exception? = null // 异常
)
