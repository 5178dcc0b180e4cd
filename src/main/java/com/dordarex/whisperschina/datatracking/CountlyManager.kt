package com.dordarex.whisperschina.datatracking

import android.content.Context
import android.text.TextUtils

import java.util.Timer

import kotlin.concurrent.timer

import ly.count.android.sdk.Countly
import ly.count.android.sdk.CountlyConfig

import timber.log.Timber

/**
 * Single shared tracker. Records made while d() is false are queued and replayed on register.
 */
class CountlyManager {

    var deviceId: String = ""

    var listener: CountLyListener? = null

    private val viewCache = mutableListOf<CountlyView>()
    private val eventCache = mutableListOf<CountlyEvent>()

    fun register(
        context: Context,
        isProd: Boolean,
        appKey: String,
        isDebug: Boolean,
        defaultDeviceID: String?,
        userId: String?
    ) {
        val config = CountlyConfig()
        // Keeps the application context so the SDK holds no shorter-lived context.
        config.setContext(context.applicationContext)
        config.l(if (isProd) liveServerUrl else devServerUrl)
        config.c(appKey)
        config.h(true)
        if (!isProd || !isDebug) {
            config.a()
        }
        config.n(false)
        config.g(3)
        config.b()
        config.f(defaultDeviceID)

        Countly.p().init(config)

        if (!TextUtils.isEmpty(userId)) {
            Timber.d("Countly userId: $userId")
            Countly.p().a().a(userId)
        }
        addHarmonyConfig(context)
        Countly.p().n().a()

        // Cached items are replayed only after init and the setup above have run.
        startTimer()
        addCacheWhenInit()
    }

    // Replays views and events recorded before the SDK was initialized
    private fun addCacheWhenInit() {
        if (viewCache.isNotEmpty()) {
            viewCache.forEach { countlyView ->
                countlyView.record()
            }
        }

        if (eventCache.isNotEmpty()) {
            eventCache.forEach { countlyEvent ->
                countlyEvent.record()
            }
        }

        viewCache.clear()
        eventCache.clear()
    }

    private fun addHarmonyConfig(context: Context) {
        val isHarmonyOs = DeviceHarmonyUtil.isHarmonyOs(context)
        val harmonyVersion = DeviceHarmonyUtil.getHarmonyVersion()
        val isHarmonyOSNextByDisplay = DeviceHarmonyUtil.isHarmonyOSNextByDisplay()
        val isZhuoYi = DeviceHarmonyUtil.isInstalledByZhuoYi(context)

        Countly.p().r().b("isHarmony", isHarmonyOs)
        if (isHarmonyOs) {
            Countly.p().r().b("HarmonyOS Version", harmonyVersion ?: "Unknown")
        } else {
            Countly.p().r().b("HarmonyOS Version", "-")
        }
        Countly.p().r().b("isHarmonyOSNextByDisplay", isHarmonyOSNextByDisplay)
        Countly.p().r().b("isZhuoYi", isZhuoYi)
        Countly.p().r().a()
    }

    private fun startTimer() {
        // A non-daemon timer that runs once immediately and then every 30 seconds.
        timer = timer("", false, 0L, 30_000L) {
            Countly.p().n().b()
        }
    }

    /**
     * Unlike record(), this drops the event instead of queueing it when d() is false.
     */
    fun recordEvent(key: String, segmentation: Map<String, String>? = null) {
        if (!Countly.p().d()){
            return
        }
        if (segmentation != null) {
            Countly.p().b().b(key, segmentation)
        } else {
            Countly.p().b().a(key)
        }
    }

    /**
     * While d() is false, views are queued. The listener is notified only after the SDK call.
     */
    fun record(countlyView: CountlyView) {
        if (!Countly.p().d()){
            viewCache.add(countlyView)
            return
        }
        Countly.p().s().a(countlyView.viewName,countlyView.segments)
        Timber.i(countlyView.toString())
        this.listener?.onViewRecord(countlyView)
    }

    fun record(countlyEvent: CountlyEvent) {
        if (!Countly.p().d()){
            eventCache.add(countlyEvent)
            return
        }
        Countly.p().b().b(countlyEvent.eventName,countlyEvent.segments)
        Timber.i(countlyEvent.toString())
        this.listener?.onEventRecord(countlyEvent)
    }

    companion object {
        private const val liveServerUrl = "https://api.countly.example"
        private const val devServerUrl = "https://api.countly-preprod.example"
        private var instance: CountlyManager? = null
        private var timer: Timer? = null

        /**
         * Lazily creates one instance that is shared by all record() calls.
         */
        fun getInstance(): CountlyManager {
            if (instance == null) {
                instance = CountlyManager()
            }
            return instance!!
        }
    }
}
