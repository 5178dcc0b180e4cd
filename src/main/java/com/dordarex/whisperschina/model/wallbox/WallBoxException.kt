package com.dordarex.whisperschina.model.wallbox

/** A failed WallBox request: the code the server or the client gave it, and its message. */
open class WallBoxException(val requestCode: Int?, message: String?) : Exception(message)
