/*
 * Wraps the Countly SDK behind one lazily created instance. register configures and starts the
 * SDK, optionally merges the device id into a user id and stores device profile properties. It
 * then opens a manual session, starts a 30-second session heartbeat and replays queued records.
 * The record overloads send views and events with their segments, log them and notify listener.
 */
package com.dordarex.whisperschina.datatracking

import android.content.Context
import android.text.TextUtils

import java.util.Timer

import kotlin.concurrent.timer

import ly.count.android.sdk.Countly
import ly.count.android.sdk.CountlyConfig

import com.dordarex.whisperschina.repository.localconfig.localConfigStore

import timber.log.Timber

/**
 * Single shared tracker. Records made before the SDK is initialized are queued and replayed on register.
 */
class CountlyManager {

    /**
     * Copied into every record's "DeviceID" segment when segments is read. This class never
     * assigns it, so it stays empty unless it is set from outside.
     */
    var deviceId: String = ""

    var listener: CountLyListener? = null

    /**
     * Filled by record while the SDK is not initialized and drained in arrival order by
     * addCacheWhenInit.
     */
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
        config.setContext(context.applicationContext)
        // A non-empty server URL from localConfigStore takes precedence; otherwise isProd chooses
        // the live or dev URL.
        config.setServerURL(localConfigStore.countlyServerUrl.ifEmpty { if (isProd) liveServerUrl else devServerUrl })
        config.setAppKey(appKey)
        config.setHttpPostForced(true)
        // Crash reporting stays off only when isProd and isDebug are both true. For example, a
        // prod build with isDebug false, or any non-prod build, enables it.
        if (!isProd || !isDebug) {
            config.enableCrashReporting()
        }
        // Automatic view tracking is off because views are sent explicitly through record.
        config.setViewTracking(false)
        config.setEventQueueSizeToSend(3)
        // With manual sessions, register must begin the session itself, and startTimer keeps it
        // updated.
        config.enableManualSessionControl()
        config.setDeviceId(defaultDeviceID)

        Countly.sharedInstance().init(config)

        // A null or empty userId skips the merge, and the SDK keeps defaultDeviceID.
        if (!TextUtils.isEmpty(userId)) {
            Timber.d("Countly userId: $userId")
            Countly.sharedInstance().deviceId().changeWithMerge(userId)
        }
        addHarmonyConfig(context)
        Countly.sharedInstance().sessions().beginSession()

        startTimer()
        // This must run after init so that isInitialized is true. Otherwise each replayed record
        // would be queued again instead of sent.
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

        // The queues are cleared only after every cached item has been replayed.
        viewCache.clear()
        eventCache.clear()
    }

    private fun addHarmonyConfig(context: Context) {
        val isHarmonyOs = DeviceHarmonyUtil.isHarmonyOs(context)
        val harmonyVersion = DeviceHarmonyUtil.getHarmonyVersion()
        val isHarmonyOSNextByDisplay = DeviceHarmonyUtil.isHarmonyOSNextByDisplay()
        val isZhuoYi = DeviceHarmonyUtil.isInstalledByZhuoYi(context)

        Countly.sharedInstance().userProfile().setProperty("isHarmony", isHarmonyOs)
        if (isHarmonyOs) {
            Countly.sharedInstance().userProfile().setProperty("HarmonyOS Version", harmonyVersion ?: "Unknown")
        } else {
            Countly.sharedInstance().userProfile().setProperty("HarmonyOS Version", "-")
        }
        Countly.sharedInstance().userProfile().setProperty("isHarmonyOSNextByDisplay", isHarmonyOSNextByDisplay)
        Countly.sharedInstance().userProfile().setProperty("isZhuoYi", isZhuoYi)
        Countly.sharedInstance().userProfile().save()
    }

    private fun startTimer() {
        // Runs at once (delay 0) and then every 30 000 ms on a non-daemon thread, updating the
        // manual session.
        timer = timer("", false, 0L, 30_000L) {
            Countly.sharedInstance().sessions().updateSession()
        }
    }

    /**
     * Unlike record(), this drops the event instead of queueing it while the SDK is not initialized.
     */
    fun recordEvent(key: String, segmentation: Map<String, String>? = null) {
        if (!Countly.sharedInstance().isInitialized()){
            return
        }
        // A null segmentation selects the key-only SDK call.
        if (segmentation != null) {
            Countly.sharedInstance().events().recordEvent(key, segmentation)
        } else {
            Countly.sharedInstance().events().recordEvent(key)
        }
    }

    /**
     * Until the SDK is initialized, views are queued. The listener is notified only after the SDK call.
     */
    fun record(countlyView: CountlyView) {
        if (!Countly.sharedInstance().isInitialized()){
            viewCache.add(countlyView)
            return
        }
        // The view name goes to the SDK separately because segments does not include it.
        Countly.sharedInstance().views().recordView(countlyView.viewName,countlyView.segments)
        Timber.i(countlyView.toString())
        this.listener?.onViewRecord(countlyView)
    }

    fun record(countlyEvent: CountlyEvent) {
        if (!Countly.sharedInstance().isInitialized()){
            eventCache.add(countlyEvent)
            return
        }
        Countly.sharedInstance().events().recordEvent(countlyEvent.eventName,countlyEvent.segments)
        Timber.i(countlyEvent.toString())
        this.listener?.onEventRecord(countlyEvent)
    }

    companion object {
        private const val liveServerUrl = "https://api.countly.example"
        private const val devServerUrl = "https://api.countly-preprod.example"
        /**
         * Created on the first getInstance call and returned on every later call.
         */
        private var instance: CountlyManager? = null
        private var timer: Timer? = null

        fun getInstance(): CountlyManager {
            if (instance == null) {
                instance = CountlyManager()
            }
            return instance!!
        }
    }
}
