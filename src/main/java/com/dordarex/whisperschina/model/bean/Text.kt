/*
 * Stateless singleton that Tile.contentType returns when the raw type is exactly "TEXT".
 */
package com.dordarex.whisperschina.model.bean

object Text : TileContentType
