/*
 * Singleton TileContentType marker for recommendation tiles, holding no state.
 */
package com.dordarex.whisperschina.model.bean

object Recommendation : TileContentType
