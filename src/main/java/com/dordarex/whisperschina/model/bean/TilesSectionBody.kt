/*
 * Section body carrying a list of tiles; the list itself may be null.
 */
package com.dordarex.whisperschina.model.bean

data class TilesSectionBody(val tiles: List<Tile>?) : SectionBody()
