package unnamed

import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.engine.CropFileEngine
import com.luck.picture.lib.entity.LocalMedia

/** Takes the picker's selection when the user completes it (in the grid or in the preview). */
interface OnInjectPreviewCompleteListener {
    fun onInjectPreviewComplete(result: ArrayList<LocalMedia>?): Boolean?
}

/**
 * Sets (or, with null, clears) the completion hook of the open picker. PictureSelector 3.11.1 has
 * no such hook: its crop step is the one that runs on completion and keeps the picker open, so the
 * listener is installed as the crop engine and handed the selected media.
 */
fun injectPreviewComplete(listener: OnInjectPreviewCompleteListener?) {
    val config = SelectorProviders.getInstance().selectorConfig
    config.cropFileEngine = listener?.let {
        CropFileEngine { _, _, _, _, _ -> it.onInjectPreviewComplete(ArrayList(config.selectedResult)) }
    }
}
