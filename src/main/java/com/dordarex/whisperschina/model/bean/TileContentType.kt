/*
 * Marker interface with no members, implemented by Text, UnKnowTile and the other kinds that
 * Tile.contentType returns.
 */
package com.dordarex.whisperschina.model.bean

interface TileContentType {
}
