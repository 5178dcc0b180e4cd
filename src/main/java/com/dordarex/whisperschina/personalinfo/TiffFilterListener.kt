/*
 * Returns true for media with zero width or zero height, or for TIFF media, and false for null
 * media.
 */
package com.dordarex.whisperschina.personalinfo

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnQueryFilterListener
import unnamed.MediaUtils

class TiffFilterListener : OnQueryFilterListener {
  override fun onFilter(media: LocalMedia?): Boolean {
    if (media == null) {
      return false
    }
    return media.width == 0 || media.height == 0 || MediaUtils.isTiff(media)
  }
}
