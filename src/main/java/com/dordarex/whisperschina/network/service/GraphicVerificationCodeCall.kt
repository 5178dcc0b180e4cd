/*
 * Requests a graphic verification code from the LoginService client, wrapping the keyword in a
 * GetGraphicCodeRequest.
 */
package com.dordarex.whisperschina.network.service

import com.dordarex.whisperschina.network.request.GetGraphicCodeRequest
import com.dordarex.whisperschina.network.request.result.GraphicCodeResult
import com.dordarex.whisperschina.network.request.result.IWhispersResultBean

/**
 * Get graphic verification code
 *
 * @return a [IWhispersResultBean] object, type [GraphicCodeResult]
 */
internal suspend fun LoginService.graphicVerificationCodeCall(keyword: String): IWhispersResultBean<GraphicCodeResult?> {
    // The client result is returned as is; its GraphicCodeResult payload may be null.
    return client.getGraphicVerificationCode(
        GetGraphicCodeRequest(keyword)
    )
}
