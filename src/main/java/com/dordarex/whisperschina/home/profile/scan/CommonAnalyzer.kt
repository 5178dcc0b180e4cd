/*
 * Converts CameraX YUV_420_888 frames to NV21 byte arrays, runs a subclass's ML Kit detector on
 * them and reports to a listener. analyze takes a byte buffer from a queue, and the detection
 * callbacks put it back after a failure or an empty result. joinQueue records whether a buffer has
 * been allocated since the last success. On success the buffer leaves with the result and is not
 * reused, so a later frame allocates a fresh one. While the queue is empty, frames are skipped.
 */
package com.dordarex.whisperschina.home.profile.scan

import android.graphics.ImageFormat
import androidx.camera.core.ImageProxy
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.common.InputImage
import java.nio.ByteBuffer
import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.min
import unnamed.AnalysisResult
import unnamed.FrameSize
import unnamed.ImageAnalyzer

/** Common Analyzer for CameraX.  */
abstract class CommonAnalyzer<T> : ImageAnalyzer {
    companion object {
        @JvmStatic
        fun <T> invokeFunction(function: (T) -> Unit, value: T) = function(value)

        /**
         * Null results and empty collections count as no detection. For example, an empty barcode
         * list recycles the buffer and calls onFailure(null) instead of reporting a result.
         */
        @JvmStatic
        fun onDetectSuccess(
            analyzer: CommonAnalyzer<*>,
            bytes: ByteArray,
            listener: ImageAnalyzer.Listener,
            imageProxy: ImageProxy,
            result: Any?,
        ) {
            val success = when (result) {
                null -> {
                    false
                }

                is Collection<*> -> {
                    result.isNotEmpty()
                }

                else -> {
                    true
                }
            }
            if (success) {
                val frameSize = FrameSize(imageProxy.width, imageProxy.height, imageProxy.imageInfo.rotationDegrees)
                // The buffer now belongs to the AnalysisResult, so clearing the flag makes the
                // next analyze call allocate a new buffer instead of reusing this one.
                analyzer.joinQueue.set(false)
                listener.onResult(AnalysisResult(bytes, ImageFormat.NV21, frameSize, result))
            } else {
                analyzer.queue.add(bytes)
                listener.onFailure(null)
            }
        }

        @JvmStatic
        fun onDetectFailure(
            analyzer: CommonAnalyzer<*>,
            bytes: ByteArray,
            listener: ImageAnalyzer.Listener,
            exception: Exception,
        ) {
            // The buffer was not handed out, so it returns to the queue for a later frame.
            analyzer.queue.add(bytes)
            listener.onFailure(exception)
        }
    }

    private val queue: Queue<ByteArray> = ConcurrentLinkedQueue<ByteArray>()
    private val joinQueue = AtomicBoolean(false)

    /** Abstract detect method to perform different detection task. */
    abstract fun detectInImage(inputImage: InputImage): Task<T>

    /**
     * Expects nv21 to hold width*height luma bytes followed by width*height/2 interleaved chroma
     * bytes, with chroma subsampled by two in both directions.
     */
    private fun yuv420888ToNv21(image: ImageProxy, nv21: ByteArray) {
        val yPlane = image.planes[0]
        val uPlane = image.planes[1]
        val vPlane = image.planes[2]

        val yBuffer: ByteBuffer = yPlane.buffer
        val uBuffer: ByteBuffer = uPlane.buffer
        val vBuffer: ByteBuffer = vPlane.buffer

        // Rewinds each buffer so the planes are read from their start.
        yBuffer.rewind()
        uBuffer.rewind()
        vBuffer.rewind()

        val ySize: Int = yBuffer.remaining()

        var position = 0
        // 将y中有效位数据copy到nv21中
        for (row in 0 until image.height) {
            // Copies only width bytes per row, then moves to the next row start, because rowStride
            // can exceed width due to padding. The position is capped at ySize so the last row,
            // which may have no trailing padding, cannot move past the buffer end.
            yBuffer.get(nv21, position, image.width)
            position += image.width
            yBuffer.position(
                min(ySize.toDouble(), (yBuffer.position() - image.width + yPlane.rowStride).toDouble())
                    .toInt(),
            )
        }

        val chromaHeight: Int = image.height / 2
        val chromaWidth: Int = image.width / 2
        val vRowStride: Int = vPlane.rowStride
        val uRowStride: Int = uPlane.rowStride
        val vPixelStride: Int = vPlane.pixelStride
        val uPixelStride: Int = uPlane.pixelStride

        // Interleave the u and v frames, filling up the rest of the buffer
        val vRawArray = ByteArray(vRowStride)
        val uRawArray = ByteArray(uRowStride)
        for (row in 0 until chromaHeight) {
            // Reads one chroma row, or whatever remains if the final row is shorter than the
            // stride.
            vBuffer.get(vRawArray, 0, min(vRowStride, vBuffer.remaining()))
            uBuffer.get(uRawArray, 0, min(uRowStride, uBuffer.remaining()))
            var vPos = 0
            var uPos = 0
            for (col in 0 until chromaWidth) {
                // NV21 stores V before U for each 2x2 block. Stepping by pixelStride handles both
                // packed planes (stride 1) and planes interleaved with the other chroma plane
                // (stride 2).
                nv21[position++] = vRawArray[vPos] // v
                nv21[position++] = uRawArray[uPos] // u
                vPos += vPixelStride
                uPos += uPixelStride
            }
        }
    }

    override fun analyze(imageProxy: ImageProxy, listener: ImageAnalyzer.Listener) {
        if (!joinQueue.get()) {
            // NV21 size is the luma size plus quarter-size V and U planes. For 640x480 that is
            // 307200 + 76800*2 = 460800 bytes.
            val chunkSize = imageProxy.width * imageProxy.height
            val nv21ArraySize = chunkSize + chunkSize / 4 * 2
            val nv21 = ByteArray(nv21ArraySize)
            queue.add(nv21)
            joinQueue.set(true)
        }
        // An empty queue means the buffer is still held by a pending detection, so this frame is
        // dropped.
        if (queue.isEmpty()) {
            return
        }
        val nv21 = queue.poll()
        try {
            yuv420888ToNv21(imageProxy, nv21)
            val inputImage = InputImage.fromByteArray(
                nv21,
                imageProxy.width,
                imageProxy.height,
                imageProxy.imageInfo.rotationDegrees,
                ImageFormat.NV21,
            )
            val future = detectInImage(inputImage)
            val onSuccess = { result: T -> onDetectSuccess(this, nv21, listener, imageProxy, result) }
            future
                .addOnSuccessListener { invokeFunction(onSuccess, it) }
                .addOnFailureListener { e -> onDetectFailure(this, nv21, listener, e) }
        } catch (e: Exception) {
            // Conversion or detector setup threw, so the buffer is recycled and the error is
            // reported.
            queue.add(nv21)
            listener.onFailure(e)
        }
    }
}
