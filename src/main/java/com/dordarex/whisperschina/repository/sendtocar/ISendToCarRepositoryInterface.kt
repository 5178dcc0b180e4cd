/*
 * Exposes a single check of whether send-to-car is currently enabled.
 */
package com.dordarex.whisperschina.repository.sendtocar

interface ISendToCarRepositoryInterface {
    fun isSendToCarStatusEnabled():Boolean
}
