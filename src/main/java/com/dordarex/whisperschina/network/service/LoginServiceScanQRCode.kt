/*
 * Sends a scanned QR code's URL in a ScanCodeRequest and returns the client's ScanQRResultType
 * wrapped in a Resource.
 */
package com.dordarex.whisperschina.network.service

import com.dordarex.whisperschina.model.Resource
import com.dordarex.whisperschina.model.bean.ScanQRResultType
import com.dordarex.whisperschina.network.request.ScanCodeRequest

suspend fun LoginService.scanQRCodeCall(url: String): Resource<ScanQRResultType> {
    return doAction({
        val request = ScanCodeRequest(url)

        client.scanQRCode(request)
    })
}
