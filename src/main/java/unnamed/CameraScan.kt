package unnamed

/**
 * Camera preview with frame analysis; found codes go to the [ResultCallback].
 */
abstract class CameraScan {
    companion object {
        const val RESULT_EXTRA = "SCAN_RESULT"
    }

    interface ResultCallback {
        fun onScanResultCallback(result: ScanResult)
    }

    abstract fun setAnalyzer(analyzer: ImageAnalyzer): CameraScan

    /** Accepted for callers; this implementation has no smoothing step. */
    abstract fun setSmoothing(smoothing: Boolean): CameraScan

    abstract fun setResultCallback(callback: ResultCallback?): CameraScan

    abstract fun setScanEnabled(enabled: Boolean): CameraScan

    abstract fun start()

    abstract fun stop()

    abstract fun release()
}
