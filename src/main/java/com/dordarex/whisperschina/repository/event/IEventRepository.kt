/*
 * Declares the event data contract that EventRepository fulfils by forwarding to a remote data
 * source. Every method is suspend, so it must run inside a coroutine, and each wraps its payload
 * in Resource. Lists are paged either by pageNo or by a nullable lastUpdateTime, depending on the
 * method.
 */
package com.dordarex.whisperschina.repository.event

import com.dordarex.whisperschina.model.Resource
import com.dordarex.whisperschina.service.wcontentcs.model.ActivityAlbumListBean
import com.dordarex.whisperschina.service.wcontentcs.model.ActivityDetailBean
import com.dordarex.whisperschina.service.wcontentcs.model.ActivityListBean
import com.dordarex.whisperschina.service.wcontentcs.model.ActivityTagBean
import com.dordarex.whisperschina.service.wcontentcs.model.CancelRegistrationBean
import com.dordarex.whisperschina.service.wcontentcs.model.EventAlbumDetailBean
import com.dordarex.whisperschina.service.wcontentcs.model.InvitationListModel
import com.dordarex.whisperschina.service.wcontentcs.model.MyRegisteredActivitiesListModel
import com.dordarex.whisperschina.service.wcontentcs.model.RegistrationActivityRequest
import com.dordarex.whisperschina.service.wcontentcs.model.RegistrationDetailBean
import com.dordarex.whisperschina.service.wcontentcs.model.RegistrationResult
import com.dordarex.whisperschina.service.wcontentcs.model.RegistrationStatusDetailBean

interface IEventRepository {
    suspend fun queryActivityList(
        activityTagId: Int,
        pageSize: Int,
        pageNo: Int
    ): Resource<ActivityListBean>

    suspend fun queryActivityDetail(
        contentId: Long
    ): Resource<ActivityDetailBean>

    suspend fun queryActivityType(): Resource<List<ActivityTagBean>>

    suspend fun queryActivityAlbumListByType(
        activityTagId: Int,
        pageSize: Int,
        lastUpdateTime: Long?
    ): Resource<ActivityAlbumListBean>

    suspend fun queryEventAlbumDetail(
        albumId: String
    ): Resource<EventAlbumDetailBean>

    /**
     * This is the only method that takes a request object; the others take plain ids or paging
     * values.
     */
    suspend fun registerActivity(
        request: RegistrationActivityRequest
    ): Resource<RegistrationResult>

    suspend fun queryRegistrationDetail(
        contentId: Long
    ): Resource<RegistrationDetailBean>

    /**
     * Keyed by a registrationId string, unlike queryRegistrationDetail, which is keyed by
     * contentId and returns a different bean type.
     */
    suspend fun queryRegistrationDetailById(
        registrationId: String
    ): Resource<RegistrationStatusDetailBean>

    suspend fun cancelRegistration(
        registrationId: String
    ): Resource<CancelRegistrationBean>
    /**
     * Pages by pageSize and an optional lastUpdateTime rather than by page number, and takes no
     * parameter naming the user.
     */
    suspend fun queryMyRegistrationList(
        pageSize: Int,
        lastUpdateTime: Long?
    ): Resource<MyRegisteredActivitiesListModel>
    suspend fun queryInvitationList(): Resource<InvitationListModel>
}
