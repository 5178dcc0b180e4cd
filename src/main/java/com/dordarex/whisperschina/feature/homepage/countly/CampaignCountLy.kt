package com.dordarex.whisperschina.feature.homepage.countly

import com.dordarex.whisperschina.datatracking.CountLyCommonEventBuilder

/**
 * Exclusive campaign tab tracking events.
 */
class CampaignCountLy {
    companion object {
        /**
         * Exclusive campaign tab main page album image click event.
         */
        fun enterAlbumList() {
            // Both campaign events share the same feature, group, tab and event name. Only the
            // suffix tells the album list from the campaign list.
            CountLyCommonEventBuilder(
                eventName = "exclusive campaign",
                featureGroup = "campaign",
                tabName = "homepage",
                viewName = "content:campaign",
                eventEffect = "enter campaign:albumListPage"
            ).build().record()
        }

        /**
         * Exclusive campaign tab main page campaign image click event.
         */
        fun enterCampaignList() {
            CountLyCommonEventBuilder(
                eventName = "exclusive campaign",
                featureGroup = "campaign",
                tabName = "homepage",
                viewName = "content:campaign",
                eventEffect = "enter campaign:campaignList"
            ).build().record()
        }
    }
}
