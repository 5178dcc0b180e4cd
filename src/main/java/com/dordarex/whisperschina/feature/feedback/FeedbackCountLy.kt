/*
 * Records analytics events for the feedback feature through CountLyCommonEventBuilder. Each
 * function builds one event that carries the shared "feedback" name and feature group, the
 * caller's tab and view names, and an effect string. Some functions then add segments, an event
 * type or an error ID, and every function ends with build() followed by record(). Nothing is kept
 * between calls, and the companion object lets callers use these functions without creating an
 * instance.
 */
package com.dordarex.whisperschina.feature.feedback

import com.dordarex.whisperschina.datatracking.CountLyCommonEventBuilder

class FeedbackCountLy {
    companion object {
        /**
         * Serves as both eventName and featureGroup, so every event here falls under the same key.
         */
        const val KEY_EVENT_NAME = "feedback"

        //进入意见反馈详情
        fun enterDetail(
            tabName: String,
            viewName: String,
            category: String?,
        ) {
            // category is nullable here, unlike in call and submit, and is passed to addSegments
            // unchanged.
            CountLyCommonEventBuilder(
                eventName = KEY_EVENT_NAME,
                featureGroup = KEY_EVENT_NAME,
                tabName = tabName,
                viewName = viewName,
                eventEffect = "enter feedback detail"
            ).addSegments("category", category)
            .build()
            .record()
        }

        //进入意见反馈提交页
        fun enterFeedbackSubmit(
            tabName: String,
            viewName: String,
            isGeneral: Boolean,
        ) {
            // The "entrance" segment repeats viewName, so the page the user came from is stored
            // both as the view and as a segment. The boolean becomes a string: true gives
            // "general" and false gives "campaign".
            CountLyCommonEventBuilder(
                eventName = KEY_EVENT_NAME,
                featureGroup = KEY_EVENT_NAME,
                tabName = tabName,
                viewName = viewName,
                eventEffect = "enter feedback submit page"
            ).addSegments("entrance", viewName)
            .addSegments("category", if (isGeneral) "general" else "campaign")
            .build()
            .record()
        }

        // 打开客户中心
        fun call(
            tabName: String,
            viewName: String,
            category: String,
        ) {
            // Only the effect string separates this event from enterDetail; both add just a
            // category segment.
            CountLyCommonEventBuilder(
                eventName = KEY_EVENT_NAME,
                featureGroup = KEY_EVENT_NAME,
                tabName = tabName,
                viewName = viewName,
                eventEffect = "call CCT started"
            ).addSegments("category", category)
            .build()
            .record()
        }

        /**
         * success goes to setEventType and the nullable errorID goes to setErrorID before the
         * category segment is added, all on one builder chain.
         */
        fun submit(
            tabName: String,
            viewName: String,
            category: String,
            success: Boolean,
            errorID: String?,
        ) {
            CountLyCommonEventBuilder(
                eventName = KEY_EVENT_NAME,
                featureGroup = KEY_EVENT_NAME,
                tabName = tabName,
                viewName = viewName,
                eventEffect = "submit feedback"
            ).setEventType(success)
            .setErrorID(errorID)
            .addSegments("category", category)
            .build()
            .record()
        }

        //弹窗点击返回按钮
        fun clickInBackPopup(
            tabName: String,
            viewName: String,
            isBackAction: Boolean,
        ) {
            // Both popups can record "click cancel": here when isBackAction is false, and in
            // clickInSuccessfulPopup when isCancel is true. Only the viewName passed in tells the
            // two apart.
            CountLyCommonEventBuilder(
                eventName = KEY_EVENT_NAME,
                featureGroup = KEY_EVENT_NAME,
                tabName = tabName,
                viewName = viewName,
                eventEffect = if (isBackAction) "click back" else "click cancel"
            ).build()
            .record()
        }

        //弹窗点击关闭按钮
        fun clickInSuccessfulPopup(
            tabName: String,
            viewName: String,
            isCancel: Boolean,
        ) {
            CountLyCommonEventBuilder(
                eventName = KEY_EVENT_NAME,
                featureGroup = KEY_EVENT_NAME,
                tabName = tabName,
                viewName = viewName,
                eventEffect = if (isCancel) "click cancel" else "click review my feedback"
            ).build()
            .record()
        }
    }

}
