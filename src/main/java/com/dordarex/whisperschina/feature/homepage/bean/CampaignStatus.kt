/*
 * The three participation states a campaign can be in.
 */
package com.dordarex.whisperschina.feature.homepage.bean

enum class CampaignStatus {
    // 未参与
    NOT_PARTICIPATED,
    // 已参与
    PARTICIPATED,
    // 不可参与状态
    UNAVAILABLE
}
