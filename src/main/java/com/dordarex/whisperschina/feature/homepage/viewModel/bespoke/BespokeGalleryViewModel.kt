/*
 * Loads a paged gallery list for one region, filtered by at most one selected tag per series. The
 * first request fetches the tag groups, builds the UI-facing filterGroupList and the
 * request-facing filterList from them, and then fetches the list; later requests fetch only the
 * list. updateFilter toggles one tag and refreshData resets every series to its "all" option, and
 * both then reset paging and request the first page again. Both lists are keyed by series id and
 * must be changed together so the request matches what the menu shows.
 */
package com.dordarex.whisperschina.feature.homepage.viewModel.bespoke

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList

import com.dordarex.whisperschina.core.base.ViewLoadStatus
import com.dordarex.whisperschina.core.base.pagingsource.PagingRequestData
import com.dordarex.whisperschina.core.base.pagingsource.PagingViewModel
import com.dordarex.whisperschina.feature.homepage.bean.BespokeGalleryBean
import com.dordarex.whisperschina.feature.homepage.bean.BespokeGalleryListBean
import com.dordarex.whisperschina.feature.homepage.bean.BespokeGalleryTagGroupBean
import com.dordarex.whisperschina.feature.homepage.request.BespokeGalleryListRequest
import com.dordarex.whisperschina.feature.homepage.request.BespokeGalleryTagData
import com.dordarex.whisperschina.feature.homepage.service.IRRHomePageService
import com.dordarex.whisperschina.model.Resource

class BespokeGalleryViewModel(
    val region: String,
    private val service: IRRHomePageService
) :
    PagingViewModel<BespokeGalleryBean, BespokeGalleryListBean>() {
    /**
     * Holds one entry per series, with galleryTagId 0 meaning all tags of that series; it is
     * rebuilt only after the first successful tag-group load and then edited in place with
     * replaceAll.
     */
    val filterList = mutableListOf<BespokeGalleryTagData>()
    /**
     * Entries are swapped for copies instead of having their var fields changed, because Compose
     * only sees element replacement in a SnapshotStateList.
     */
    val filterGroupList: SnapshotStateList<BespokeGalleryTagGroup> = mutableStateListOf()

    //是否需要需要重新加载标签列表，第一次需要
    private var firstLoadTagGroup = true

    /**
     * 是否是global区域
     */
    val isGlobal: Boolean
        get() = REGION_GLOBAL == region

    /**
     * Builds the request before branching; on the first load the list query runs before
     * initFilters, so it is sent with whatever filterList held at that point, which is empty right
     * after construction.
     */
    override suspend fun requestData(): PagingRequestData<BespokeGalleryBean, BespokeGalleryListBean> {
        //请求当前页面的数据
        val galleryList = BespokeGalleryListRequest(
            region, //gallery list 总是需要 region
            filterList, //当前选中的tag，默认是 全部
            PAGE_SIZE,
            lastUpdateTime
        )
        if (!firstLoadTagGroup) {
            val galleryListResource = service.queryGalleryListByTag(galleryList)
            return convertData(galleryListResource)
        }
        //第一次加载，需要先加载tag的分组列表
        val groupListResource = service.queryGalleryTagGroupList(region)
        // If the group fetch fails, the flag stays true and the list is not queried, so the next
        // request retries the group fetch first.
        return if (groupListResource.isSuccess) {
            firstLoadTagGroup = false
            val galleryListResource = service.queryGalleryListByTag(galleryList)
            // A success with null data gives no groups, and so no filters.
            val groupListBeans = groupListResource.data?.data ?: emptyList()
            convertAllTag(groupListBeans)
            initFilters()
            convertData(galleryListResource)
        } else {
            // Falls back to a plain Exception when the failed resource carries none.
            firstError(groupListResource.exception ?: Exception())
        }
    }

    /**
     * A failed response still returns the response, with an empty page and a null cursor.
     */
    fun convertData(response: Resource<BespokeGalleryListBean>): PagingRequestData<BespokeGalleryBean, BespokeGalleryListBean> {
        return if (response.isSuccess) {
            val data = response.data?.data
            PagingRequestData(
                data?.galleryList ?: emptyList(),
                data?.lastUpdateTime,
                response
            )
        } else {
            PagingRequestData(
                emptyList(),
                null,
                response
            )
        }
    }

    fun firstError(
        exception: Exception,
    ): PagingRequestData<BespokeGalleryBean, BespokeGalleryListBean> {
        // Wraps the exception so the caller gets the same result shape as a failed list query.
        return PagingRequestData(
            emptyList(),
            null,
            Resource.error(exception, null)
        )
    }

    /**
     * Keeps the loaded tag groups (the first-load flag is not reset), so only the selections are
     * cleared before the first page is fetched again.
     */
    fun refreshData() {
        updateViewStatus(ViewLoadStatus.IDLE)
        //refresh tag option list, reset all category tag to all option
        filterGroupList.forEachIndexed { index, bespokeGalleryTagGroup ->
            filterGroupList[index] = bespokeGalleryTagGroup.copy(
                selectedTagId = 0,
                selectedTagTitle = bespokeGalleryTagGroup.gallerySeries
            )
        }
        // replaceAll keeps the list's order and its series ids.
        filterList.replaceAll { it.copy(galleryTagId = 0) }
        resetState()
        requestFirstPage()
    }

    fun resetState() {
        // Clears the cursor and data and sets the page number to 1 before any new first-page
        // request.
        lastUpdateTime = null
        constructPageNo(1)
        clearDataList()
    }

    /**
     * tagId代表了将要选中的tag
     */
    fun updateFilter(tag: BespokeGalleryTag) {
        clearDataList()
        lastUpdateTime = null
        // Toggles within one series: if series 5 has tag 7 selected, tapping 7 sets it back to 0,
        // while tapping 9 sets it to 9; other series stay unchanged.
        val seriesId = tag.seriesId
        val tagId = tag.tagId
        //先更新上拉菜单的标签
        filterList.replaceAll { tagData ->
            if (tagData.gallerySeriesId == seriesId) {
                //只有所属series分组的tag id才需要更新
                tagData.copy(galleryTagId = if (tagData.galleryTagId == tagId) 0 else tagId)
            } else {
                //不符合要求id的不需要更新，直接返回原数据
                tagData
            }
        }
        //在从主菜单中反向查找到相关的分组，更新标签显示
        addSelectedTagToGroup(tag)
        resetState()
        requestFirstPage()
    }

    /**
     * Applies the same toggle to the menu entry and falls back to the series name as the title; an
     * unknown series id changes nothing.
     */
    private fun addSelectedTagToGroup(tag: BespokeGalleryTag) {
        val index = filterGroupList.indexOfFirst { item ->
            item.gallerySeriesId == tag.seriesId
        }
        if (index != -1) {
            val current = filterGroupList[index]
            val toggledOff = current.selectedTagId == tag.tagId
            val newItem = current.copy(
                selectedTagId = if (toggledOff) 0 else tag.tagId,
                selectedTagTitle = if (toggledOff) current.gallerySeries else tag.tagTitle
            )
            filterGroupList[index] = newItem
        }
    }

    /**
     * Creates one filter per group, in group order, all set to tag 0.
     */
    private fun initFilters() {
        lastUpdateTime = null
        filterList.clear()
        filterList.addAll(filterGroupList.map { group ->
            BespokeGalleryTagData(
                gallerySeriesId = group.gallerySeriesId,
                galleryTagId = 0
            )
        })
    }

    /**
     *
     * @param groupList group tag list from API
     */
    private fun convertAllTag(groupList: List<BespokeGalleryTagGroupBean>) {
        // Each group gets a leading tag 0 titled with the series name, followed by the API tags;
        // null ids become DEFAULT_INVALID_ID and null titles become "".
        filterGroupList.clear()
        filterGroupList.addAll(groupList.map { item ->
            val title = item.gallerySeries ?: ""
            val id = item.gallerySeriesId ?: DEFAULT_INVALID_ID
            val tagList = mutableListOf<BespokeGalleryTag>()
            //add default tag
            tagList.add(
                BespokeGalleryTag(
                    tagId = 0,
                    seriesId = id,
                    tagTitle = title
                )
            )
            item.galleryTagList?.forEach { child ->
                tagList.add(
                    BespokeGalleryTag(
                        seriesId = id,
                        tagId = child.galleryTagId ?: DEFAULT_INVALID_ID,
                        tagTitle = child.galleryTag ?: ""
                    )
                )
            }
            BespokeGalleryTagGroup(
                gallerySeriesId = id,
                gallerySeries = title,
                galleryTagList = tagList,
                selectedTagId = 0,
                selectedTagTitle = title
            )
        })
    }

    data class BespokeGalleryTag(
        val tagId: Int,
        val tagTitle: String,
        val seriesId: Int,
    )

    /**
     * selectedTagId 0 marks the leading "all" tag, whose title is the series name.
     */
    data class BespokeGalleryTagGroup(
        val gallerySeriesId: Int,
        val gallerySeries: String,
        val galleryTagList: List<BespokeGalleryTag>,
        var selectedTagId: Int,
        var selectedTagTitle: String,
    )

    companion object {
        /**
         * Stands in for null ids from the API, so several series or tags with null ids would share
         * -1.
         */
        const val DEFAULT_INVALID_ID = -1

        /**
         * Global region string
         */
        const val REGION_GLOBAL = "GLOBAL"

        /**
         * CN region string
         */
        const val REGION_CN = "CN"

        /**
         * 全部的过滤器id
         */
        const val ALL_FILTER_ID = 0

        /**
         * With tagId 0, headTitle "A " and oldTitle "B" give "A B"; any other tagId returns
         * oldTitle unchanged.
         */
        fun formatTitle(oldTitle: String, tagId: Int, headTitle: String): String {
            return if (tagId == ALL_FILTER_ID) {
                headTitle + oldTitle
            } else {
                oldTitle
            }
        }
    }
}
