/*
 * Singleton marking the slide-show kind of tile content.
 */
package com.dordarex.whisperschina.model.bean

object SlideShow : TileContentType
