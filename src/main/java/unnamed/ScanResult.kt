package unnamed

import com.google.mlkit.vision.barcode.common.Barcode

/**
 * Barcodes found in one frame, with the frame size (upright) their bounding boxes refer to.
 */
class ScanResult(val barcodes: List<Barcode>, val imageWidth: Int, val imageHeight: Int)
