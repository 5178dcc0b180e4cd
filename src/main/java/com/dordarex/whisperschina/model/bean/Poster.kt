package com.dordarex.whisperschina.model.bean

/**
 * Poster tile content type
 */
object Poster : TileContentType
