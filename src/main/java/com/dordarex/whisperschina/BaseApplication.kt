/*
 * Sets up the app process and tears down user state on sign-out. onCreate starts Koin, then stores
 * the singleton instance and prepares VersionInfoStore; the later setup runs only in the main
 * process. The activity lifecycle callbacks keep foreActivityCount and homeActivityCount up to
 * date. onActivityStarted uses foreActivityCount to run a version check when the app comes to the
 * foreground, and activityExisting falls back on homeActivityCount. logout sends unregister and
 * logout requests in the background, clears local stores at once, broadcasts "logout" and then
 * reloads the Koin modules.
 */
package com.dordarex.whisperschina

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Bundle

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.Configuration

import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.decode.ImageDecoderDecoder

import com.dordarex.whispers.common.logger.FileLoggingTree
import com.dordarex.whisperschina.baselibrary.ModulesManager
import com.dordarex.whisperschina.common.MyUncaughtExceptionHandler
import com.dordarex.whisperschina.common.RegionManager
import com.dordarex.whisperschina.config.FeatureModuleRegistry
import com.dordarex.whisperschina.config.RegionVersionConfig
import com.dordarex.whisperschina.core.base.WhispersApplication
import com.dordarex.whisperschina.datatracking.CountlyManager
import com.dordarex.whisperschina.dependency.AppModule
import com.dordarex.whisperschina.feature.homepage.view.video.PlayerFactory
import com.dordarex.whisperschina.home.HomeActivity
import com.dordarex.whisperschina.home.campaign.MarketingCampaignViewModel
import com.dordarex.whisperschina.home.layerupdate.LayerUpdateViewModel
import com.dordarex.whisperschina.localstorage.ILocalStorage
import com.dordarex.whisperschina.localstorage.SharedPreferenceUtil
import com.dordarex.whisperschina.module.TestToolHelper
import com.dordarex.whisperschina.network.client.LoginClient
import com.dordarex.whisperschina.network.listener.NetworkStatusCallback
import com.dordarex.whisperschina.network.listener.UpdateVersionManager
import com.dordarex.whisperschina.network.request.NotificationUnRegisterRequest
import com.dordarex.whisperschina.policy.AcceptPolicyHandler
import com.dordarex.whisperschina.policy.PolicyDialogFragment
import com.dordarex.whisperschina.push.GeTuiPushUtil
import com.dordarex.whisperschina.repository.hotline.HotLineStore
import com.dordarex.whisperschina.repository.localconfig.localConfigStore
import com.dordarex.whisperschina.repository.secretkey.secretKeyStore
import com.dordarex.whisperschina.service.wics.invitationStore
import com.dordarex.whisperschina.service.wvcs.garageStore
import com.dordarex.whisperschina.store.PageLevelStore
import com.dordarex.whisperschina.store.ProfileStore
import com.dordarex.whisperschina.store.PushAgentStore
import com.dordarex.whisperschina.store.RequestCacheStore
import com.dordarex.whisperschina.store.UserInfoStore
import com.dordarex.whisperschina.store.VersionInfoStore
import com.dordarex.whisperschina.store.removeAllExpiredKeys
import com.dordarex.whisperschina.version_upgrade.ForcedUpgradeActivity

import java.io.PrintStream
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.Executors

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.module.Module
import org.koin.core.qualifier.named

import timber.log.Timber

import com.bumptech.glide.Glide

/**
 * Runs as its own coroutine scope and also supplies WorkManager's configuration and Coil's image
 * loader.
 */
class BaseApplication: WhispersApplication(), CoroutineScope ,
    Configuration.Provider, Application.ActivityLifecycleCallbacks,
    ImageLoaderFactory {

    /**
     * A single callback instance is held for the life of the process and registered in
     * registerNetworkListener.
     */
    private val netWorkListener = NetworkStatusCallback()


    companion object {
        // Set in onCreate only after initKoin has run; because it is lateinit, calling get()
        // before then throws UninitializedPropertyAccessException.
        private lateinit var instance: BaseApplication

        fun get(): BaseApplication {
            return instance
        }

    }



    private val job = Job()
    /**
     * Coroutines launched without a dispatcher run on the main thread, and they are all children
     * of job.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Main + job


    /**
     * Koin resolves this lazily on first access, so startKoin must already have run; the qualifier
     * picks the LoginClient bound under that exact name.
     */
    private val client by inject<LoginClient>(qualifier = named("noTokenInterceptorLoginClient"))
    private val playerFactory by inject<PlayerFactory>()
    private val localStorage by inject<ILocalStorage>()

    /**
     * Goes up in onActivityStarted and down in onActivityStopped, so a change from 0 to 1 marks
     * the app coming to the foreground.
     */
    var foreActivityCount = 0

    /**
     * While false, onActivityCreated finishes restored activities other than the three entry
     * screens.
     */
    var isNormalStarted = false

    /**
     * Counts HomeActivity instances created minus those destroyed; activityExisting uses it when
     * the task query throws.
     */
    var homeActivityCount = 0

    fun logout() {
        logout("check_account")
    }

    /**
     * The user is read before clearUserData runs, so the background coroutine still holds the old
     * token. The server calls happen only when both a page level and a user exist. Local clearing
     * always runs immediately, whether or not the requests succeed.
     */
    fun logout(destName: String) {
        Timber.i("Logout start")

        val user = UserInfoStore.get().getUserInfo()
        if (PageLevelStore.pageLevel != null && user != null) {
            // Builds the value from token_type and access_token joined by a space; for example
            // "Bearer" and "abc" give "Bearer abc".
            val mToken = user.token_type + " " + user.access_token
            launch(Dispatchers.IO) {
                try {
                    // Push unregistration is attempted before the access-token check, so it runs
                    // even when the logout call is skipped.
                    notificationUnRegister(mToken)
                    if (user.access_token == null) {
                        return@launch
                    }
                    client.logout(mToken, mToken)
                } catch (e: Exception) {
                    e.printStackTrace()
                    Timber.e("logout" + e)
                }
            }
        } else {
            Timber.i("no need send request " + (PageLevelStore.pageLevel == null) + " - " + (user == null) + " ")
        }
        clearUserData()
        HotLineStore.clear()
        clearTCPPData()
        clearGarageStore()
        invitationStore.clearAll()

        // Local receivers get action "logout", with the caller's destName in the extra
        // "destination_name".
        val intent = Intent()
        intent.action = "logout"
        intent.putExtra("destination_name", destName)
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)

        // Runs after the stores are cleared, so the freshly loaded module definitions are rebuilt
        // without the old session.
        reloadKoinModules()


        RegionVersionConfig.logout()
        Timber.i("Logout end")
    }


    /**
     * initKoin has to come first, because localStorage is injected lazily and
     * VersionInfoStore.initialize reads it straight away.
     */
    override fun onCreate() {
        super.onCreate()
        initKoin()
        instance = this

        VersionInfoStore.initialize(localStorage)
        VersionInfoStore.resetLaunchState()
        // Secondary processes skip lifecycle tracking, logging, the network callback and push
        // pre-initialisation.
        if (isAppMainProcess()) {
            registerActivityLifecycleCallbacks(this)
            configureLogger()
            registerNetworkListener()
            CountlyManager.getInstance().deviceId = AcceptPolicyHandler.getDefaultDeviceId()
            removeAllExpiredKeys()
            GeTuiPushUtil.preInit(applicationContext)

        }

    }

    private fun initKoin() = startKoin {
        androidContext(this@BaseApplication)
        modules(allKoinModules())
    }

    /**
     * setModules and init run before ModulesManager.allKoinModules, so the feature modules from
     * FeatureModuleRegistry are included. Each call returns a new list: the app module, the region
     * config, the test tool module, then the feature modules.
     */
    private fun allKoinModules() = ModulesManager.run {
        setModules(FeatureModuleRegistry.all())
        init(this@BaseApplication)

        return@run mutableListOf<Module>().also {
            it.add(AppModule().myModule)
            it.add(RegionVersionConfig.myModule)
            it.add(TestToolHelper.instance.testToolModule)
            it.addAll(ModulesManager.allKoinModules())
        }
    }

    fun reloadKoinModules() {
        loadKoinModules(allKoinModules())
    }

    private suspend fun notificationUnRegister(token: String) {
        val registerId = SharedPreferenceUtil.getParam(
            this,
            "push_client_id", ""
        ) as? String
        // The as? cast gives null for a value that is not a String, so the request is also skipped
        // in that case.
        if (!registerId.isNullOrEmpty()) {
            // The 'Z' is a quoted literal, so the formatter is set to UTC to match it.
            val df: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.CHINA)
            df.timeZone = TimeZone.getTimeZone("UTC")
            val request = NotificationUnRegisterRequest(
                "whispers_android",
                "sample",
                packageName,
                registerId,
                "CN",
                RegionManager.get().region.pushRegion,
                df.format(Date())
            )
            client.notificationUnRegister(PushAgentStore.getAgentId(), token, request)
        }
    }

    private fun clearGarageStore(){
        garageStore.clearAll()
    }

    private fun clearTCPPData() {
        // Resets the flag so the policy dialog can be shown again to the next user.
        PolicyDialogFragment.dialogShowed = false
    }

    private fun configureLogger() {
        MyUncaughtExceptionHandler.instance.init(this)


        // Beta builds log to Logcat and to a file. Other builds plant no Timber tree and swallow
        // System.out.
        if (localConfigStore.isBeta) {
            Timber.plant(Timber.DebugTree())

            val logFile = FileLoggingTree.generateFile(this)
            if (logFile != null) {
                Timber.plant(FileLoggingTree(logFile))
                if (!logFile.exists()) {
                    //First time creating the log file create device info file
                    MyUncaughtExceptionHandler.collectDeviceInfo()
                }
            }
        } else {

            // suppress output written to System.out
            val suppressedStream = object : PrintStream(System.out) {

                // Overriding each write overload keeps the bytes from reaching the wrapped
                // System.out.
                override fun write(buf: ByteArray) {
                    //do nothing
                }

                override fun write(b: Int) {
                    // do nothing
                }

                override fun write(buf: ByteArray, off: Int, len: Int) {
                    //do nothing
                }

                override fun writeBytes(buf: ByteArray) {
                    // do nothing
                }
            }

            System.setOut(suppressedStream)
        }
    }

    private fun registerNetworkListener() {
        val cm = applicationContext.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        // Adding both transports matches networks that have either Wi-Fi or cellular.
        val builder = NetworkRequest.Builder()
        builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        cm.registerNetworkCallback(
            builder.build(),
            netWorkListener
        )
    }

    /**
     * The getter builds a new Configuration, including a new four-thread executor, each time it is
     * read. It logs at INFO and allows at most 120 scheduled jobs.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setMinimumLoggingLevel(android.util.Log.INFO)
            .setMaxSchedulerLimit(120)
            .setExecutor(Executors.newFixedThreadPool(4))
            .build()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is HomeActivity) {
            homeActivityCount++
        }
        // A non-null savedInstanceState means the activity is being recreated from saved state;
        // unless startup went normally, any screen except MainActivity, HomeActivity or
        // ForcedUpgradeActivity is closed.
        if (!isNormalStarted
            && savedInstanceState != null
            && activity !is MainActivity
            && activity !is HomeActivity
            && activity !is ForcedUpgradeActivity
        ) {
            activity.finish()
        }
    }

    override fun onActivityStarted(activity: Activity) {
        foreActivityCount++
        if (foreActivityCount == 1){
            if (VersionInfoStore.splashLoaded) {
                if (activity is HomeActivity || activity is MainActivity) {
                    UpdateVersionManager.checkVersion(client, true) {
                        ForcedUpgradeActivity.showIfNeeded(activity, it, true)
                    }
                }
            }
        }

    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        // Pairs with the increment in onActivityStarted.
        foreActivityCount--
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (activity is HomeActivity) {
            homeActivityCount--
        }
    }


    /**
     * Checks the top and base activity of up to 10 running tasks against the class name, which
     * defaults to HomeActivity. It returns false when none match; if the query throws, it answers
     * from homeActivityCount instead.
     */
    fun activityExisting(activityName: String = "com.dordarex.whisperschina.home.HomeActivity"): Boolean {
        try {
            val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val taskList = activityManager.getRunningTasks(10)
            taskList.forEach {
                if (it.topActivity?.className == activityName || it.baseActivity?.className == activityName) {
                    return true
                }
            }
        } catch (e: Exception) {
            Timber.e("activityExisting exception $activityName $e ")
            return homeActivityCount > 0
        }

        return false
    }


    /**
     * Called by logout; it wipes the image disk cache, the video players and each per-user store.
     */
    fun clearUserData() {
        // Only the Glide call runs on IO and only the player release runs on Main; the store
        // clearing below runs synchronously and can finish before either one.
        launch(Dispatchers.IO) {
            Glide.get(applicationContext).clearDiskCache()
        }
        launch(Dispatchers.Main) {
            playerFactory.releaseAll()
        }
        RequestCacheStore.get().clear()
        PageLevelStore.pageLevel = null
        UserInfoStore.get().clearData()//用户信息清除
        LayerUpdateViewModel.cleanCelebrationCache()
        MarketingCampaignViewModel.clearCampaignCache()
        RegionVersionConfig.clearUserData()
        secretKeyStore.removeUserSecretKey()
        ProfileStore.clear()

    }

    /**
     * Adds Coil's ImageDecoderDecoder, which decodes animated images through Android's
     * ImageDecoder.
     */
    override fun newImageLoader(): ImageLoader {
        return ImageLoader.Builder(this)
            .components {
                add(ImageDecoderDecoder.Factory())
            }
            .build()
    }
}
