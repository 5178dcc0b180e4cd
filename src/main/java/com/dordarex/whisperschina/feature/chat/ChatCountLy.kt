/*
 * Records analytics events for what the user sends in the concierge chat: text, a product, an
 * order request or an image. Every function builds its event with the same event name, feature
 * group, tab and view. Only the action label and the extra segments differ. It then sets success
 * and the error ID, builds the event and records it at once. Nothing is kept between calls.
 */
package com.dordarex.whisperschina.feature.chat

import com.dordarex.whisperschina.datatracking.CountLyCommonEventBuilder
import com.dordarex.whisperschina.feature.chat.bean.ChatArticleBean

class ChatCountLy {
    companion object {
        const val FEATURE_GROUP = "concierge"
        const val TAB_NAME = "message"
        /**
         * Both parts are constants, so this is still a compile-time constant: "concierge:concierge
         * chat conversation".
         */
        const val VIEW_NAME = FEATURE_GROUP + ":" + "concierge chat conversation"
        const val EVENT_NAME = "chat with concierge"

        /**
         * Text events carry no segments beyond success and the error ID.
         */
        fun sendTextEvent(success: Boolean, errorID: String?) {
            CountLyCommonEventBuilder(
                EVENT_NAME,
                FEATURE_GROUP,
                TAB_NAME,
                VIEW_NAME,
                "text sent to concierge"
            )
                .setEventType(success)
                .setErrorID(errorID)
                .build()
                .record()
        }

        /**
         * The tag IDs are joined with commas, so tags 3 and 7 give "3,7". A null tag list gives an
         * empty string. A null contentId or contentTypeId is passed on as null.
         */
        fun sendProductEvent(content: ChatArticleBean, success: Boolean, errorID: String?) {
            CountLyCommonEventBuilder(
                EVENT_NAME,
                FEATURE_GROUP,
                TAB_NAME,
                VIEW_NAME,
                "product sent to concierge"
            )
                .addSegments("contentId", content.contentId?.toString())
                .addSegments("contentTypeId", content.contentTypeId?.toString())
                .addSegments("tagId", content.tagList?.map { it.tagId }?.joinToString(",") ?: "")
                .addSegments("productId", content.productId)
                .setEventType(success)
                .setErrorID(errorID)
                .build()
                .record()
        }

        /**
         * The order ID is recorded under the segment name "requestId".
         */
        fun sendOrderEvent(orderId: String, success: Boolean, errorID: String?) {
            CountLyCommonEventBuilder(
                EVENT_NAME,
                FEATURE_GROUP,
                TAB_NAME,
                VIEW_NAME,
                "request sent to concierge"
            )
                .addSegments("requestId", orderId)
                .setEventType(success)
                .setErrorID(errorID)
                .build()
                .record()
        }

        /**
         * Any source that is not the gallery is reported as "camera".
         */
        fun sendImageEvent(fromGallery: Boolean, success: Boolean, errorID: String?) {
            CountLyCommonEventBuilder(
                EVENT_NAME,
                FEATURE_GROUP,
                TAB_NAME,
                VIEW_NAME,
                "image sent to concierge"
            )
                .addSegments("resource", if (fromGallery) "gallery" else "camera")
                .setEventType(success)
                .setErrorID(errorID)
                .build()
                .record()
        }
    }
}
