/*
 * Singleton that Tile.contentType returns for a null or unrecognised raw type.
 */
package com.dordarex.whisperschina.model.bean

object UnKnowTile : TileContentType
