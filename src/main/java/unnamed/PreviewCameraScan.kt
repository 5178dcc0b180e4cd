/*
 * start obtains the CameraX provider and, on the main thread, binds a preview and a frame-analysis
 * use case of the back camera to the fragment's view lifecycle. Frames are analysed one at a time
 * on a private single-thread executor. Each barcode result becomes a ScanResult sized to the
 * upright frame and is posted to the main thread. scanEnabled gates both analysis and delivery.
 * release turns it off, unbinds the camera and shuts the executor down.
 */
package unnamed

import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.mlkit.vision.barcode.common.Barcode
import java.io.Closeable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import timber.log.Timber

/**
 * CameraX back camera bound to the fragment's view lifecycle: the preview goes to [previewView],
 * frames go to the analyzer while scanning is enabled, and found barcodes reach the callback on the
 * main thread.
 */
class PreviewCameraScan(private val fragment: Fragment, private val previewView: PreviewView) : CameraScan() {
    private var analyzer: ImageAnalyzer? = null
    private var callback: ResultCallback? = null
    private var smoothing = false
    /**
     * Written on the caller's thread but read on the analysis executor and in main-thread posts,
     * hence volatile.
     */
    @Volatile
    private var scanEnabled = true
    private var cameraProvider: ProcessCameraProvider? = null
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    private val listener = object : ImageAnalyzer.Listener {
        override fun onResult(result: AnalysisResult<*>) {
            // Results that are not a list are ignored, and only Barcode items are kept.
            val barcodes = (result.result as? List<*>)?.filterIsInstance<Barcode>() ?: return
            val size = result.frameSize
            // Bounding boxes refer to the upright image, so a rotated frame swaps width and height.
            val rotated = size.rotation == 90 || size.rotation == 270
            // Example: a 640x480 frame at rotation 90 gives a 480x640 result.
            val scanResult = ScanResult(
                barcodes,
                if (rotated) size.height else size.width,
                if (rotated) size.width else size.height
            )
            // Checked again on the main thread, so a result found just before scanning was
            // disabled is dropped.
            previewView.post {
                if (scanEnabled) callback?.onScanResultCallback(scanResult)
            }
        }

        override fun onFailure(e: Exception?) {
            e?.let { Timber.w(it, "scan analysis failed") }
        }
    }

    override fun setAnalyzer(analyzer: ImageAnalyzer): CameraScan = apply { this.analyzer = analyzer }

    override fun setSmoothing(smoothing: Boolean): CameraScan = apply { this.smoothing = smoothing }

    override fun setResultCallback(callback: ResultCallback?): CameraScan = apply { this.callback = callback }

    override fun setScanEnabled(enabled: Boolean): CameraScan = apply { scanEnabled = enabled }

    override fun start() {
        val context = fragment.requireContext()
        // Without a camera that CameraX can open, the preview stays empty and no frames arrive.
        val future = try {
            ProcessCameraProvider.getInstance(context)
        } catch (e: IllegalStateException) {
            Timber.e(e, "no camera")
            return
        }
        // The listener runs on the main executor, where lifecycle binding has to happen. Failures
        // here, including a fragment with no view yet, are only logged.
        future.addListener({
            try {
                val provider = future.get()
                cameraProvider = provider
                val preview = Preview.Builder().build().also { it.setSurfaceProvider(previewView.surfaceProvider) }
                val analysis = ImageAnalysis.Builder()
                    .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                    .build()
                // Each frame is closed after analysis so that CameraX, keeping only the latest
                // frame, can deliver the next one. Frames arriving while scanning is disabled are
                // closed without analysis.
                analysis.setAnalyzer(executor) { imageProxy ->
                    try {
                        if (scanEnabled) analyzer?.analyze(imageProxy, listener)
                    } finally {
                        imageProxy.close()
                    }
                }
                // Clearing earlier bindings first lets start be called again without binding the
                // use cases twice.
                provider.unbindAll()
                provider.bindToLifecycle(fragment.viewLifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis)
            } catch (e: Exception) {
                Timber.e(e, "camera bind failed")
            }
        }, ContextCompat.getMainExecutor(context))
    }

    override fun stop() {
        // Does nothing until start has obtained the provider.
        cameraProvider?.unbindAll()
    }

    override fun release() {
        // Disabling first drops results still queued for the main thread. After shutdown, the
        // executor finishes tasks already submitted but takes no new ones.
        scanEnabled = false
        stop()
        executor.shutdown()
        (analyzer as? Closeable)?.close()
    }
}
