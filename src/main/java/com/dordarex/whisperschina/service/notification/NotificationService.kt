/*
 * Adapts NotificationClient to INotificationService: callers pass plain values, and this class
 * packs them into the request bodies the client expects. The client comes in through the
 * constructor and doAction comes from BaseNetworkService. No state is kept between calls, so the
 * methods can be called in any order.
 */
package com.dordarex.whisperschina.service.notification

import com.dordarex.whisperschina.model.Resource
import com.dordarex.whisperschina.network.service.BaseNetworkService
import com.dordarex.whisperschina.service.notification.model.NotificationCategoryBean
import com.dordarex.whisperschina.service.notification.model.NotificationCategoryListRequest
import com.dordarex.whisperschina.service.notification.model.NotificationCategoryPageBean
import com.dordarex.whisperschina.service.notification.model.NotificationHistoryBean
import com.dordarex.whisperschina.service.notification.model.NotificationReadRequest
import com.dordarex.whisperschina.service.notification.model.NotificationUnReadBean

/**
 * Each method runs its client call through doAction, which turns the result into a Resource.
 */
class NotificationService(
    private val client: NotificationClient
) : BaseNetworkService(), INotificationService {
    override suspend fun queryCategories(): Resource<List<NotificationCategoryBean>> =
        doAction({ client.queryCategories() })

    /**
     * categoryId and continueToken become one NotificationCategoryListRequest, so the POST body
     * carries both together; a null token goes into the request unchanged.
     */
    override suspend fun queryNotificationList(
        categoryId: Int,
        continueToken: String?
    ): Resource<NotificationCategoryPageBean> =
        doAction({ client.queryNotificationList(NotificationCategoryListRequest(categoryId, continueToken)) })

    override suspend fun hasHistoryNotification(): Resource<NotificationHistoryBean> =
        doAction({ client.hasHistoryNotification() })

    override suspend fun queryUnreadNumber(): Resource<NotificationUnReadBean> =
        doAction({ client.queryUnreadNumber() })

    /**
     * Only the id is sent, wrapped in a NotificationReadRequest body.
     */
    override suspend fun notificationReadOn(notificationId: String): Resource<Any> =
        doAction({ client.notificationReadOn(NotificationReadRequest(notificationId)) })

    override suspend fun notificationReadAll(): Resource<Any> =
        doAction({ client.notificationReadAll() })
}
