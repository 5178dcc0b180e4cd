/*
 * Installs a process-wide handler for uncaught exceptions and can write crash reports to a file.
 * The single object is reached through instance. init must run first: it stores the application
 * context that print needs to find the crash folder, and it remembers the handler installed
 * before, to which uncaught exceptions are passed on. print creates a timestamped file under the
 * external files or external cache folder. It writes device details from collectDeviceInfo, then
 * stack traces.
 */
package com.dordarex.whisperschina.common

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Environment
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.io.PrintWriter
import java.text.Format
import java.text.SimpleDateFormat
import java.util.Locale
import timber.log.Timber

class MyUncaughtExceptionHandler private constructor() : Thread.UncaughtExceptionHandler {
    private val TAG = "MyUncaughtExceptionHandler"

    private var mContext: Context? = null
    private var defaultUncaughtExceptionHandler: Thread.UncaughtExceptionHandler? = null

    fun init(context: Context) {
        mContext = context.applicationContext
        defaultUncaughtExceptionHandler =
            Thread.getDefaultUncaughtExceptionHandler() //get default uncaughtExceptionHandler
        Thread.setDefaultUncaughtExceptionHandler(this) //set our customized uncaughtExceptionHandler
    }

    fun print(throwable: Throwable) {
        // The name has one-second precision and the file is opened with append false, so two
        // reports in the same second share one file and the later one overwrites the earlier.
        val path = getFileDir(mContext) + FORMAT.format(System.currentTimeMillis()) + ".txt"
        if (!createOrExistsFile(path)) {
            return
        }
        var pw: PrintWriter
        try {
            pw = PrintWriter(FileWriter(path, false))
        } catch (e: IOException) {
            Timber.e(e)
            return
        }
        try {
            pw.write(collectDeviceInfo())
            var t: Throwable? = throwable
            // Walks the cause chain from the outermost throwable inward, printing each one's full
            // trace in turn.
            while (t != null) {
                t.printStackTrace(pw)
                t = t.cause
            }
        } catch (e: IOException) {
            Timber.e(e)
        } finally {
            pw.close()
        }
    }

    override fun uncaughtException(t: Thread, e: Throwable) {
        defaultUncaughtExceptionHandler?.uncaughtException(t, e)
    }

    companion object {
        private val FORMAT: Format = SimpleDateFormat("MM-dd HH-mm-ss", Locale.getDefault())
        @SuppressLint("StaticFieldLeak")
        val instance: MyUncaughtExceptionHandler = MyUncaughtExceptionHandler()

        fun collectDeviceInfo(): String {
            val sb = StringBuilder()
            // The version lines are fixed text, not read from the installed package; the rest
            // comes from every field Build declares, read through get(null), with a null value
            // written as an empty string and a failing field logged and skipped.
            sb.append("versionName = 4.4.0\nversionCode = 4977\n")
            val fields = Build::class.java.declaredFields
            Timber.d("%s", sb.toString())
            fields.forEach {
                try {
                    it.isAccessible = true
                    sb.append(it.name).append(" = ").append(it.get(null)?.toString() ?: "")
                        .append("\n")
                    Timber.d("%s : %s", it.name, it.get(null))
                } catch (e: Exception) {
                    Timber.e("an error occurred when collect crash info $e")
                }
            }
            return sb.toString()
        }

        private fun createOrExistsFile(filePath: String): Boolean {
            val file = File(filePath)
            // An existing path counts only if it is a regular file; otherwise parent folders are
            // created first, and false is returned if that or file creation fails.
            if (file.exists()) return file.isFile
            if (!createOrExistsDir(file.parentFile)) return false
            try {
                return file.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            return false
        }

        private fun createOrExistsDir(file: File?): Boolean {
            return file != null && if (file.exists()) file.isDirectory else file.mkdirs()
        }

        private fun getFileDir(context: Context?): String = when {
            "mounted" == Environment.getExternalStorageState() && context!!.getExternalFilesDir(null) != null ->
                context.getExternalFilesDir(null)?.absolutePath + File.separator + "crash" + File.separator
            else -> context!!.externalCacheDir.toString() + File.separator + "crash" + File.separator
        }
    }
}
