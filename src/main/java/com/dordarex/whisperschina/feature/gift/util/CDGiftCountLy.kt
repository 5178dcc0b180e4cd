/*
 * Builds analytics events and view records for the gift feature, all under the "campaign" feature
 * group. The two click helpers only pick an effect string and pass it to recordCommonEvent, which
 * builds a "gift" event and records it at once. showView only returns a view object and records
 * nothing.
 */
package com.dordarex.whisperschina.feature.gift.util

import com.dordarex.whisperschina.datatracking.CountCommonView
import com.dordarex.whisperschina.datatracking.CountLyCommonEventBuilder
import com.dordarex.whisperschina.datatracking.CountlyView

class CDGiftCountLy {
    companion object {

        const val FEATURE_GROUP = "campaign"
        /**
         * Resolves to "campaign:giftIntroPage" and is used as the enter target in clickIntroEvent.
         */
        const val VIEW_INTRO_NAME = "$FEATURE_GROUP:giftIntroPage"

        /**
         * 点击查看礼品介绍
         */
        fun clickIntroEvent(tabName: String, viewName: String){
            recordCommonEvent(tabName, viewName, "enter $VIEW_INTRO_NAME")
        }

        /**
         * 点击查看礼品交付卡片
         */
        fun clickDeliveryEvent(tabName: String, viewName: String){
            recordCommonEvent(tabName, viewName, "enter $FEATURE_GROUP:giftDeliveryDetail")
        }

        fun recordCommonEvent(tabName: String, viewName: String, eventEffect: String){
            CountLyCommonEventBuilder("gift", FEATURE_GROUP, tabName, viewName, eventEffect).build().record()
        }


        /**
         *  展示LOG数据
         */
        fun showView(viewName: String, tabName: String) : CountlyView{
            return CountCommonView(FEATURE_GROUP, viewName, tabName)
        }

    }
}
