/*
 * Application base that stores its application Context in a static field during onCreate, so
 * getAppContext and appContext both return null before then, and compares the process name with
 * the package name.
 */
package com.dordarex.whisperschina.core.base

import android.app.Application
import android.content.Context
import android.text.TextUtils

open class WhispersApplication : Application() {
    companion object {
        private var mAppContext: Context? = null

        fun getAppContext(): Context? {
            return mAppContext
        }

        val appContext: Context?
            @JvmName("appContext") get() = mAppContext
    }

    /**
     * 判断当前应用所处进场是否为应用主进程
     */
    fun isAppMainProcess(): Boolean {
        val processName = getProcessName()
        // A null or empty process name counts as the main process.
        if (TextUtils.isEmpty(processName)) {
            return true
        }
        val packageName = packageName.lowercase()
        return packageName == processName?.lowercase()
    }

    override fun onCreate() {
        super.onCreate()

        mAppContext = applicationContext
    }
}
