/*
 * Holds the intro screen state: load status (IDLE by default), an optional error for the error
 * view, and the gift bean.
 */
package com.dordarex.whisperschina.feature.gift.intro

import com.dordarex.whisperschina.core.base.ViewLoadStatus
import com.dordarex.whisperschina.service.wcontentcs.model.CDGiftBean

data class GiftIntroUIStatus(
    val viewStatus: ViewLoadStatus = ViewLoadStatus.IDLE,
    var exception: Exception? = null,
    val data: CDGiftBean? = null
)
