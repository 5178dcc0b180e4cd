/*
 * Holds the relative endpoint path that SendToCarClient posts to.
 */
package com.dordarex.whisperschina.service.stc

object SendToCarRequestUrl {
    //发送poi到车端
    const val SEND_TO_CAR = "whispers-wcstc/api/v2/app/sendToCar/sendPoi"
}
