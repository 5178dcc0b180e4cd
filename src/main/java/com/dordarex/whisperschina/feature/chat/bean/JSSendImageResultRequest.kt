/*
 * Carries one nullable integer error code; no code values are defined here.
 */
package com.dordarex.whisperschina.feature.chat.bean

data class JSSendImageResultRequest(
    val errorCode: Int?,
)
