/*
 * Tells the picture selector's query to filter out media with zero width or height or media that
 * TiffMediaCheck reports as TIFF; a null entry returns false.
 */
package com.dordarex.whisperschina.home.garage.picture

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnQueryFilterListener
import unnamed.TiffMediaCheck

class TiffFilterListener : OnQueryFilterListener {
    override fun onFilter(media: LocalMedia?): Boolean {
        if(media == null) return false
        return media.width == 0 || media.height == 0 || TiffMediaCheck.isTiff(media)
    }
}
