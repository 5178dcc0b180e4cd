/*
 * Carries one boxId that may be null, so readers must check for null.
 */
package com.dordarex.whisperschina.feature.luckydraw.main.bean

data class InitThemeCallBackData(
    val boxId: String?
)
