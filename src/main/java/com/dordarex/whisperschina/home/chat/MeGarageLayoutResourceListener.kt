/*
 * Maps the picture library's layout-resource requests to app layouts, returning chat and garage
 * layouts for source values 1, 2, 3 and 9.
 */
package com.dordarex.whisperschina.home.chat

import android.content.Context
import unnamed.LayoutIds
import com.luck.picture.lib.interfaces.OnInjectLayoutResourceListener

class MeGarageLayoutResourceListener : OnInjectLayoutResourceListener {
    override fun getLayoutResourceId(context: Context, resourceSource: Int): Int {
        // Any other source value yields 0 rather than a layout id.
        return when (resourceSource) {
            1 -> LayoutIds.chat_custom_fragment_selector
            2 -> LayoutIds.garage_ps_fragment_preview
            3 -> LayoutIds.chat_custom_item_grid_image
            9 -> LayoutIds.garage_preview_gallery_item
            else -> 0
        }
    }
}
