package com.dordarex.whisperschina.service.notification

/**
 * Paths of the message centre, relative to the base URL, with no leading slash.
 */
class RequestConfig {
    companion object {
        const val CATEGORY_LIST = "whispers-wccs/api/app/message-center/category/list"
        const val CATEGORY_NOTIFICATION_LIST = "whispers-wccs/api/app/message-center/notification/list"
        const val HAS_HISTORY_NOTIFICATION = "whispers-wccs/api/app/message-center/history/exist"
        const val UNREAD_NUMBER = "whispers-wccs/api/app/message-center/unread/count"
        const val READ_NOTIFICATION = "whispers-wccs/api/app/message-center/notification/read"
        const val READ_ALL = "whispers-wccs/api/app/message-center/notification/read-all"
    }
}
