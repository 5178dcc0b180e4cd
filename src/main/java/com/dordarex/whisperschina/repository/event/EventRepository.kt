/*
 * Serves event data (activity lists, details, tags, albums, registrations and invitations) by
 * forwarding every IEventRepository call to an injected IWContentCSRemoteDataSource. Each method
 * passes its arguments unchanged and returns the data source's Resource as-is. No state, caching
 * or result mapping lives here, so any error handling has to come from the data source or the
 * caller.
 */
package com.dordarex.whisperschina.repository.event

import com.dordarex.whisperschina.model.Resource
import com.dordarex.whisperschina.service.wcontentcs.IWContentCSRemoteDataSource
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

/**
 * The data source is the only dependency and the class has no other fields, so an instance carries
 * nothing from one call to the next.
 */
class EventRepository(
    private val remoteDataSource: IWContentCSRemoteDataSource
) : IEventRepository {
    /**
     * Pages by number: pageSize and pageNo go straight through, so their valid range and whether
     * numbering starts at 0 or 1 are decided by the data source.
     */
    override suspend fun queryActivityList(
        activityTagId: Int,
        pageSize: Int,
        pageNo: Int
    ): Resource<ActivityListBean> = remoteDataSource.queryActivityList(activityTagId, pageSize, pageNo)


    override suspend fun queryActivityDetail(
        contentId: Long
    ): Resource<ActivityDetailBean> = remoteDataSource.queryActivityDetail(contentId)

    override suspend fun queryActivityType(): Resource<List<ActivityTagBean>> = remoteDataSource.queryActivityType()

    /**
     * Unlike queryActivityList, this pages by a nullable lastUpdateTime, which is forwarded as-is,
     * including null.
     */
    override suspend fun queryActivityAlbumListByType(
        activityTagId: Int,
        pageSize: Int,
        lastUpdateTime: Long?
    ): Resource<ActivityAlbumListBean> = remoteDataSource.queryActivityAlbumListByType(activityTagId, pageSize, lastUpdateTime)

    override suspend fun queryEventAlbumDetail(
        albumId: String
    ): Resource<EventAlbumDetailBean> = remoteDataSource.queryEventAlbumDetail(albumId)

    override suspend fun registerActivity(
        request: RegistrationActivityRequest
    ): Resource<RegistrationResult> = remoteDataSource.registerActivity(request)

    /**
     * Looks up by the activity's contentId, while queryRegistrationDetailById and
     * cancelRegistration take a registrationId string instead.
     */
    override suspend fun queryRegistrationDetail(
        contentId: Long
    ): Resource<RegistrationDetailBean> = remoteDataSource.queryRegistrationDetail(contentId)

    override suspend fun queryRegistrationDetailById(
        registrationId: String
    ): Resource<RegistrationStatusDetailBean> = remoteDataSource.queryRegistrationDetailById(registrationId)

    override suspend fun cancelRegistration(
        registrationId: String
    ): Resource<CancelRegistrationBean> = remoteDataSource.cancelRegistration(registrationId)

    /**
     * Uses the same lastUpdateTime paging as queryActivityAlbumListByType, and null is forwarded
     * unchanged.
     */
    override suspend fun queryMyRegistrationList(
        pageSize: Int,
        lastUpdateTime: Long?
    ): Resource<MyRegisteredActivitiesListModel> = remoteDataSource.queryMyRegistrationList(pageSize, lastUpdateTime)

    override suspend fun queryInvitationList(): Resource<InvitationListModel> = remoteDataSource.queryInvitationList()

}
