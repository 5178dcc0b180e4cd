/*
 * Carries one loaded page: its items, update timestamp, source Resource and page number.
 */
package com.dordarex.whisperschina.core.base.pagingsource

import com.dordarex.whisperschina.model.Resource

data class PagingRequestData<T, out U>(
    val items: List<T>,
    val lastUpdateTime: Long?,
    val resource: Resource<U>,
    val pageNo: Int = PagingViewModel.PAGE_FIRST,
)
