/*
 * Declares the message-centre calls as suspend functions that each hand back their payload inside
 * a Resource; NotificationService implements them over a network client.
 */
package com.dordarex.whisperschina.service.notification

import com.dordarex.whisperschina.model.Resource
import com.dordarex.whisperschina.service.notification.model.NotificationCategoryBean
import com.dordarex.whisperschina.service.notification.model.NotificationCategoryPageBean
import com.dordarex.whisperschina.service.notification.model.NotificationHistoryBean
import com.dordarex.whisperschina.service.notification.model.NotificationUnReadBean

interface INotificationService {
    suspend fun queryCategories(): Resource<List<NotificationCategoryBean>>
    /**
     * categoryId picks the category; continueToken may be null and is passed on as given in the
     * list request.
     */
    suspend fun queryNotificationList(categoryId: Int, continueToken: String?): Resource<NotificationCategoryPageBean>
    suspend fun hasHistoryNotification(): Resource<NotificationHistoryBean>
    suspend fun queryUnreadNumber(): Resource<NotificationUnReadBean>
    suspend fun notificationReadOn(notificationId: String): Resource<Any>
    suspend fun notificationReadAll(): Resource<Any>
}
