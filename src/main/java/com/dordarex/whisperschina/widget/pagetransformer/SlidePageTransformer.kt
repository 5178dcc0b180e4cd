/*
 * ViewPager2 page transformer that shrinks pages by distance from the centre and shifts neighbours
 * inward.
 */
package com.dordarex.whisperschina.widget.pagetransformer

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.dordarex.whisperschina.core.utilities.ScreenUtils
import kotlin.math.abs

class SlidePageTransformer : ViewPager2.PageTransformer {
    /**
     * At position ±1 both scales become 0.9, while position 0 stays at full size.
     */
    override fun transformPage(page: View, position: Float) {
        // 页面的缩放效果
        page.scaleX = 1.0f - 0.1f * abs(position)
        page.scaleY = 1.0f - 0.1f * abs(position)
        // 设置左右页面的偏移
        page.translationX = -(ScreenUtils.dp2px(page.context, 48f) + page.width * 0.04f) * position
    }
}
