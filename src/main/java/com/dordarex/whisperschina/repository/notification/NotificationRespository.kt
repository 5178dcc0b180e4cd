/*
 * Each method calls the INotificationService method of the same name, passing its arguments as
 * they are. It returns the Resource unchanged and adds no error handling, so failures reach
 * callers exactly as the service reports them.
 */
package com.dordarex.whisperschina.repository.notification

import com.dordarex.whisperschina.model.Resource
import com.dordarex.whisperschina.service.notification.INotificationService
import com.dordarex.whisperschina.service.notification.model.NotificationCategoryBean
import com.dordarex.whisperschina.service.notification.model.NotificationCategoryPageBean
import com.dordarex.whisperschina.service.notification.model.NotificationHistoryBean
import com.dordarex.whisperschina.service.notification.model.NotificationUnReadBean

/**
 * Pass-through to the notification service, with no caching.
 */
class NotificationRespository(
    private val service: INotificationService
) : INotificationRespository {
    override suspend fun queryCategories(): Resource<List<NotificationCategoryBean>> =
        service.queryCategories()

    /**
     * A null continueToken is passed on as null.
     */
    override suspend fun queryNotificationList(
        categoryId: Int,
        continueToken: String?
    ): Resource<NotificationCategoryPageBean> = service.queryNotificationList(categoryId, continueToken)

    override suspend fun hasHistoryNotification(): Resource<NotificationHistoryBean> =
        service.hasHistoryNotification()

    override suspend fun queryUnreadNumber(): Resource<NotificationUnReadBean> = service.queryUnreadNumber()

    override suspend fun notificationReadOn(notificationId: String): Resource<Any> =
        service.notificationReadOn(notificationId)

    /**
     * The interface name is spelled ALl, but it calls the service's notificationReadAll.
     */
    override suspend fun notificationReadALl(): Resource<Any> = service.notificationReadAll()
}
