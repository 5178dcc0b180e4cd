package unnamed

import com.luck.picture.lib.entity.LocalMedia

/** TIFF images, which the selector filters out: true for an image/tiff mime type. */
object MediaUtils {
    fun isTiff(media: LocalMedia): Boolean = media.mimeType?.lowercase()?.startsWith("image/tif") == true
}

object TiffMediaCheck {
    fun isTiff(media: LocalMedia): Boolean = MediaUtils.isTiff(media)
}
