package unnamed

import androidx.camera.core.ImageProxy

/**
 * Analyses camera frames and reports each result, or a failure (null when nothing was found).
 */
interface ImageAnalyzer {
    fun analyze(imageProxy: ImageProxy, listener: Listener)

    interface Listener {
        fun onResult(result: AnalysisResult<*>)

        fun onFailure(e: Exception?)
    }
}
