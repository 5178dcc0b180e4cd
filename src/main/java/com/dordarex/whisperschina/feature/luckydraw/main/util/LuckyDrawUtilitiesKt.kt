/*
 * Maps each UserLuckyDrawStatus to its UserDrawDisplayStatus. The when has no else branch, so a
 * new status value must be added here before the code compiles.
 */
@file:JvmName("LuckyDrawUtilitiesKt")

package com.dordarex.whisperschina.feature.luckydraw.main.util

import com.dordarex.whisperschina.service.wcontentcs.model.UserLuckyDrawStatus

fun UserLuckyDrawStatus.getStatusDisplayStatus(): UserDrawDisplayStatus? {
    return when (this) {
        UserLuckyDrawStatus.WIN -> UserDrawDisplayStatus.WIN
        UserLuckyDrawStatus.NO_WIN -> UserDrawDisplayStatus.NO_WIN
        UserLuckyDrawStatus.CANCEL -> UserDrawDisplayStatus.CANCEL
    }
}
