/*
 * Supplies chat layouts to the picture library for source values 1 and 3 only, and returns 0 for
 * every other value, unlike the garage listener's four mappings.
 */
package com.dordarex.whisperschina.home.chat

import android.content.Context
import unnamed.LayoutIds
import com.luck.picture.lib.interfaces.OnInjectLayoutResourceListener

class MeOnInjectLayoutResourceListener : OnInjectLayoutResourceListener {
    override fun getLayoutResourceId(context: Context, resourceSource: Int): Int {
        return when (resourceSource) {
            1 -> LayoutIds.chat_custom_fragment_selector
            3 -> LayoutIds.chat_custom_item_grid_image

            else -> 0
        }
    }
}
