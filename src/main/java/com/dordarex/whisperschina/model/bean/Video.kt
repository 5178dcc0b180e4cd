/*
 * Singleton that implements TileContentType and has no state or members of its own.
 */
package com.dordarex.whisperschina.model.bean

object Video : TileContentType
