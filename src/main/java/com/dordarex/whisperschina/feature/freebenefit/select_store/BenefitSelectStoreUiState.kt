/*
 * Holds the state of a paged store list as one data class whose defaults describe an idle, empty
 * first load at DEFAULT_PAGE with PAGE_SIZE items.
 */
package com.dordarex.whisperschina.feature.freebenefit.select_store

import com.dordarex.whisperschina.core.base.LoadMoreStatus
import com.dordarex.whisperschina.core.base.ViewLoadStatus

/**
 * Every field has a default, so a no-argument constructor yields the initial state, with
 * hasNextPage true and selectedStore null.
 */
data class BenefitSelectStoreUiState(
    val loading: Boolean = false,
    val error: String? = null,
    val exception: Exception? = null,
    val viewStatus: ViewLoadStatus = ViewLoadStatus.IDLE,
    val equityCode: String = "",
    val cityCode: String = "",
    val cityName: String = "",
    val selectedSkuCode: String = "",
    val resourceName: String = "",
    val submittedResourceName: String = "",
    val current: Int = DEFAULT_PAGE,
    val size: Int = PAGE_SIZE,
    val stores: List<BenefitSelectStoreItem> = emptyList(),
    val searchResultTotal: Int = 0,
    val loadMoreStatus: LoadMoreStatus = LoadMoreStatus.IDLE,
    val hasNextPage: Boolean = true,
    val selectedStore: BenefitSelectStoreItem? = null,
    val isStoreSelectable: Boolean = true
)
