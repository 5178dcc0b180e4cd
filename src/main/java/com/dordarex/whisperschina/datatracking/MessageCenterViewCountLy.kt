/*
 * Holds the shared view name for the message notification center screen.
 */
package com.dordarex.whisperschina.datatracking

class MessageCenterViewCountLy{
    companion object{
        const val NOTIFICATION_CENTER = "message:notification center"
    }
}
