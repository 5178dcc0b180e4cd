package unnamed

/**
 * One analysed frame: its NV21 bytes, image format, size, and what the detector found in it.
 */
class AnalysisResult<T>(val imageData: ByteArray, val imageFormat: Int, val frameSize: FrameSize, val result: T)
