/*
 * Retrofit interface for the message-centre endpoints. Each method's path is a RequestConfig
 * constant resolved against the client's base URL, and Retrofit builds the implementation,
 * suspending until the response is converted into a WhispersResultBean. The query calls use GET
 * with no parameters. The list call and the single-read call send a request object as the POST
 * body, while read-all posts with no body.
 */
package com.dordarex.whisperschina.service.notification

import com.dordarex.whisperschina.network.request.result.WhispersResultBean
import com.dordarex.whisperschina.service.notification.model.NotificationCategoryBean
import com.dordarex.whisperschina.service.notification.model.NotificationCategoryListRequest
import com.dordarex.whisperschina.service.notification.model.NotificationCategoryPageBean
import com.dordarex.whisperschina.service.notification.model.NotificationHistoryBean
import com.dordarex.whisperschina.service.notification.model.NotificationReadRequest
import com.dordarex.whisperschina.service.notification.model.NotificationUnReadBean
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface NotificationClient {
    @GET(RequestConfig.CATEGORY_LIST)
    suspend fun queryCategories(): WhispersResultBean<List<NotificationCategoryBean>>

    /**
     * The body bundles the category id and the continuation token; NotificationService builds it
     * from plain values.
     */
    @POST(RequestConfig.CATEGORY_NOTIFICATION_LIST)
    suspend fun queryNotificationList(
        @Body request: NotificationCategoryListRequest
    ): WhispersResultBean<NotificationCategoryPageBean>

    @GET(RequestConfig.HAS_HISTORY_NOTIFICATION)
    suspend fun hasHistoryNotification(): WhispersResultBean<NotificationHistoryBean>

    @GET(RequestConfig.UNREAD_NUMBER)
    suspend fun queryUnreadNumber(): WhispersResultBean<NotificationUnReadBean>

    @POST(RequestConfig.READ_NOTIFICATION)
    suspend fun notificationReadOn(@Body request: NotificationReadRequest): WhispersResultBean<Any>

    @POST(RequestConfig.READ_ALL)
    suspend fun notificationReadAll(): WhispersResultBean<Any>
}
