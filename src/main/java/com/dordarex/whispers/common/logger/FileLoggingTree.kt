package com.dordarex.whispers.common.logger

import android.content.Context
import android.util.Log
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import timber.log.Timber

/** The app's label, as the launcher shows it. */
fun Context.appName(): String = applicationInfo.loadLabel(packageManager).toString()

/**
 * A Timber tree that appends each log line to [file].
 */
class FileLoggingTree(private val file: File) : Timber.DebugTree() {

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(Date())
        val level = when (priority) {
            Log.VERBOSE -> "V"
            Log.DEBUG -> "D"
            Log.INFO -> "I"
            Log.WARN -> "W"
            Log.ERROR -> "E"
            else -> "A"
        }
        try {
            synchronized(this) {
                file.appendText("$time $level/${tag ?: ""}: $message\n")
                t?.let { file.appendText(Log.getStackTraceString(it) + "\n") }
            }
        } catch (e: Exception) {
            // A log line that can't be written is dropped.
        }
    }

    companion object {
        /**
         * The log file, <filesDir>/logs/<appName>.log. The file itself is not created here; null
         * when the folder can't be made.
         */
        fun generateFile(context: Context): File? {
            val dir = File(context.filesDir, "logs")
            if (!dir.exists() && !dir.mkdirs()) {
                return null
            }
            return File(dir, context.appName() + ".log")
        }
    }
}
