/*
 * Callback that CountlyManager runs after each event or view reaches the SDK.
 */
package com.dordarex.whisperschina.datatracking

interface CountLyListener {

    fun onEventRecord(event: CountlyEvent)
    fun onViewRecord(view: CountlyView)
}
