/*
 * Runs ML Kit barcode detection on NV21 frames prepared by CommonAnalyzer. It uses the caller's
 * scanner options when given and ML Kit's default scanner otherwise, and close() releases the
 * scanner.
 */
package com.dordarex.whisperschina.home.profile.scan

import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import java.io.Closeable

/** [ImageAnalyzer] analyze for barcode scanning. */
class BarcodeScanningAnalyzer(options: BarcodeScannerOptions?) :
    CommonAnalyzer<List<Barcode>>(), Closeable {

    override fun detectInImage(inputImage: InputImage): Task<List<Barcode>> = mDetector.process(inputImage)

    private var mDetector: BarcodeScanner = BarcodeScanning.getClient()

    /**
     * The property initializer builds a default client, which is closed here before it is
     * replaced, so only the client chosen from options stays open.
     */
    init {
        mDetector.close()
        mDetector = if (options != null) {
            BarcodeScanning.getClient(options)
        } else {
            BarcodeScanning.getClient()
        }
    }

    override fun close() = mDetector.close()

    /**
     * Builds options limited to the listed formats; the signature requires at least one format.
     */
    @Suppress("Unused")
    constructor(
        barcodeFormat: Int,
        vararg barcodeFormats: Int,
    ) : this(
        BarcodeScannerOptions.Builder()
            .setBarcodeFormats(barcodeFormat, *barcodeFormats)
            .build(),
    )
}
