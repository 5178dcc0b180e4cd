package com.dordarex.whisperschina.common.map

/**
 * The host lifecycle calls a map view needs forwarded to it.
 */
interface MapViewLifecycle {
    fun onStart()
    fun onRestart()
    fun onResume()
    fun onPause()
    fun onStop()
    fun onDestroy()
}
