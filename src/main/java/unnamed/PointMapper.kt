package unnamed

import android.graphics.Point

/**
 * Maps a point of an analysed frame onto a view showing that frame centre-cropped (PreviewView's
 * default FILL_CENTER).
 */
object PointMapper {
    fun toViewPoint(x: Int, y: Int, imageWidth: Int, imageHeight: Int, viewWidth: Int, viewHeight: Int): Point {
        if (imageWidth <= 0 || imageHeight <= 0) return Point(x, y)
        val scale = maxOf(viewWidth.toFloat() / imageWidth, viewHeight.toFloat() / imageHeight)
        val offsetX = (viewWidth - imageWidth * scale) / 2f
        val offsetY = (viewHeight - imageHeight * scale) / 2f
        return Point((x * scale + offsetX).toInt(), (y * scale + offsetY).toInt())
    }
}
