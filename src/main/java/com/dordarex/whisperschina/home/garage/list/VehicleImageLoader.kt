/*
 * Loads a vehicle image from a URL into an ImageView, fetching through Glide on the IO dispatcher
 * and retrying after each failure with a growing delay until a drawable arrives. start launches
 * the load and keeps its Job, and stop cancels that Job, which is the only way to end the retry
 * loop early.
 */
package com.dordarex.whisperschina.home.garage.list

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.dordarex.whisperschina.extensions.fibonacci
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class VehicleImageLoader: CoroutineScope {

    private var loadJob: Job? = null

    /**
     * A new SupervisorJob is built on every read, so each launch gets its own parent and only
     * loadJob reaches a running load.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + SupervisorJob()

    fun start(imageView: ImageView, url: String?, vin: String?) {
        loadJob = launch {
            var result: Drawable? = null
            var times = 1
            // A null url clears the view and ends at once, without retrying.
            url ?: run {
                Timber.d("")
                imageView.setImageDrawable(null)
                return@launch
            }
            // Keep retrying with a Fibonacci back-off until an image is loaded
            while (result == null) {
                Timber.i("Begin load vehicle image:$vin $url")
                // Size is read on the main thread before switching; while the view is not laid out
                // (0 by 0) the request uses Glide's default size.
                val width = imageView.measuredWidth
                val height = imageView.measuredHeight
                // get() blocks until Glide finishes, hence the IO dispatcher; any exception
                // becomes null so the loop waits and tries again.
                result = withContext(Dispatchers.IO) {
                    val requestBuilder = run {
                        try {
                            val builder = Glide.with(imageView).load(url)
                            (if (width > 0 && height > 0) builder.submit(width, height) else builder.submit()).get()
                        } catch (e: Exception) {
                            Timber.e("Error load vehicle image: $vin ${e.message}")
                            null
                        }
                    }
                    requestBuilder
                }
                if (result == null) {
                    withContext(Dispatchers.Main) {
                        imageView.setImageDrawable(null)
                    }
                    // times starts at 1 and grows by one after each failure, and the wait is its
                    // fibonacci() value in seconds.
                    val millis = (times.fibonacci()) * 1000L
                    Timber.d("delay time: $millis $vin")
                    delay(millis)
                    times++
                }
            }
            if (result != null) {
                Timber.i("End load vehicle image: $vin $result $url")
                imageView.setImageDrawable(result)
            }
        }
    }

    fun stop() {
        loadJob?.cancel()
        loadJob = null
    }

}
