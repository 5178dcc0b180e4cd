package com.dordarex.whisperschina.feature.event.albumlist

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.core.base.pagingsource.GeneralPagingSource
import com.dordarex.whisperschina.repository.event.IEventRepository
import com.dordarex.whisperschina.service.wcontentcs.model.ActivityAlbumItemBean
import com.dordarex.whisperschina.service.wcontentcs.model.ActivityAlbumListBean

import kotlinx.coroutines.flow.Flow

/**
 * Event content list by tag
 */
class EventAlbumListViewModel (
    private val activityTagId: Int,
    private val eventRepository: IEventRepository
) : BaseViewModel() {

    /**
     * flow for paging
     */
    val listFlow: Flow<PagingData<ActivityAlbumItemBean>> = Pager(
        config = GeneralPagingSource.buildPagingConfig(),
        pagingSourceFactory = {
            GeneralPagingSource<ActivityAlbumListBean, ActivityAlbumItemBean>(
                { page, lastUpdateTime ->
                    eventRepository.queryActivityAlbumListByType(
                        activityTagId,
                        page,
                        lastUpdateTime
                    )
                },
                { it.data?.data?.contentList },
                { it.data?.data?.lastUpdateTime ?: GeneralPagingSource.FinalKey },
            )
        }
    ).flow.cachedIn(viewModelScope)

}
