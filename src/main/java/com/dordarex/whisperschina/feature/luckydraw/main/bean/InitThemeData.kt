/*
 * Holds a lucky-draw theme's box id, draw status string, hour limit, theme status, prize and
 * address status. Only boxId is var and can change.
 */
package com.dordarex.whisperschina.feature.luckydraw.main.bean

import com.dordarex.whisperschina.service.wcontentcs.model.LuckyDrawAddressStatus
import com.dordarex.whisperschina.service.wcontentcs.model.PrizeBean

data class InitThemeData(
    var boxId: String?,
    val userDrawStatus: String?,
    val updateLimitHours: Int,
    val status: ThemeStatus, // 活动状态，    未开始、已开始、已结束
    val prize: PrizeBean?,
    val addressStatus: LuckyDrawAddressStatus?,
)
