/*
 * Hosts the app's main tabbed screen: a bottom navigation bar with one navigation controller per
 * tab, plus the policy, campaign, maintenance, coin-check and connected-terms dialogs that
 * ViewModel UI actions and in-process broadcasts trigger. onCreate restores the static page-level
 * and profile stores, then runs initView (UI-action observers and tab setup, which creates
 * currentNavController) before initData (proxies, broadcast receiver, data requests and the
 * controller observer). After the activity reaches STARTED, it asks for notification permission on
 * Android 13+ before it parses pending pushes and offers biometric login. The currentNavController
 * observer moves navDestinationListener to whichever controller is active, and that listener
 * drives grey theming and pausing of the homepage toast. Notification and link handling goes to
 * HomeActivityProxy and is skipped while layerUpdateVideoIsPlaying is true.
 */
package com.dordarex.whisperschina.home

import android.animation.LayoutTransition
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.view.get
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.navOptions
import com.example.myjetpackapplication.extensions.setLoading
import com.example.myjetpackapplication.extensions.setLoadingFinished
import com.google.android.material.internal.BaselineLayout
import com.google.android.material.navigation.NavigationBarItemView
import com.igexin.sdk.PushManager
import com.dordarex.whisperschina.BaseApplication
import com.dordarex.whisperschina.MainActivity
import com.dordarex.whisperschina.base.BaseBiometricActivity
import com.dordarex.whisperschina.common.RegionManager
import com.dordarex.whisperschina.common.RouteNodeManager
import com.dordarex.whisperschina.common.countly.LoginEvent
import com.dordarex.whisperschina.common.permission.PermissionCallback
import com.dordarex.whisperschina.common.permission.PermissionHandleObserver
import com.dordarex.whisperschina.core.base.BaseDialogFragment
import com.dordarex.whisperschina.core.base.IBackToTopFragment
import com.dordarex.whisperschina.core.base.ext.BlackToast
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.core.utilities.ScreenUtils
import com.dordarex.whisperschina.databinding.ActivityHomeBinding
import com.dordarex.whisperschina.datatracking.CountCommonView
import com.dordarex.whisperschina.datatracking.CountLyCommonEventBuilder
import com.dordarex.whisperschina.dialogs.CampaignDetailDialog
import com.dordarex.whisperschina.extensions.NavControllerExtension.navigateSafe
import com.dordarex.whisperschina.extensions.toNavigationBean
import com.dordarex.whisperschina.feature.homepage.bean.CampaignBean
import com.dordarex.whisperschina.feature.homepage.bean.TargerizationContentBean
import com.dordarex.whisperschina.feature.homepage.request.TargerizationType
import com.dordarex.whisperschina.feature.homepage.view.PopupClickListener
import com.dordarex.whisperschina.feature.homepage.viewModel.CampaignEntryViewModel
import com.dordarex.whisperschina.feature.homepage.viewModel.HomepagePopupToastViewModel
import com.dordarex.whisperschina.feature.notification.model.NotificationExtraActionBean
import com.dordarex.whisperschina.feature.notification.viewmodel.NotificationViewModel
import com.dordarex.whisperschina.feature.sendtocar.SendToCarViewModel
import com.dordarex.whisperschina.home.campaign.MarketingCampaignViewModel
import com.dordarex.whisperschina.home.concierge.AcceptConciergeTermsUseCase
import com.dordarex.whisperschina.home.concierge.ConciergeTermsAcceptanceHandler
import com.dordarex.whisperschina.home.concierge.ConciergeTermsHost
import com.dordarex.whisperschina.home.garage.CoinCheckingDialog
import com.dordarex.whisperschina.home.garage.GarageFeatureManager
import com.dordarex.whisperschina.home.garage.GarageViewModel
import com.dordarex.whisperschina.home.garage.dealer.DealerViewModel
import com.dordarex.whisperschina.home.garage.lmm.LMMBusinessConflictData
import com.dordarex.whisperschina.home.garage.tc.ConnectedTCDialogFragment
import com.dordarex.whisperschina.home.layerupdate.LayerUpdateViewModel
import com.dordarex.whisperschina.home.maintenance.MaintenanceNoticeDialog
import com.dordarex.whisperschina.home.maintenance.MaintenanceNoticeViewModel
import com.dordarex.whisperschina.home.profile.scan.ScanQRCodeViewModel
import com.dordarex.whisperschina.localstorage.SharedPreferenceUtil
import com.dordarex.whisperschina.login.ThemeConfigViewModel
import com.dordarex.whisperschina.model.bean.ContentH5DetailBean
import com.dordarex.whisperschina.model.bean.PagesLevelBean
import com.dordarex.whisperschina.module.TestToolHelper
import com.dordarex.whisperschina.network.basic.Config
import com.dordarex.whisperschina.network.client.LoginClient
import com.dordarex.whisperschina.network.listener.UpdateVersionManager
import com.dordarex.whisperschina.network.request.NotificationRegisterRequest
import com.dordarex.whisperschina.policy.AcceptPolicyHandler
import com.dordarex.whisperschina.policy.CancelPolicyDialogFragment
import com.dordarex.whisperschina.policy.FeaturePolicyDialogFragment
import com.dordarex.whisperschina.policy.PolicyDialogFragment
import com.dordarex.whisperschina.repository.localconfig.getLocalConfigStore
import com.dordarex.whisperschina.service.cwus.bean.Profile
import com.dordarex.whisperschina.service.wccs.model.LatestDocumentBean
import com.dordarex.whisperschina.service.wccs.model.LatestDocumentWithFeatureName
import com.dordarex.whisperschina.service.wvcs.model.BusinessConflictBean
import com.dordarex.whisperschina.store.GeTuiPushStore
import com.dordarex.whisperschina.store.PageLevelStore
import com.dordarex.whisperschina.store.ProfileStore
import com.dordarex.whisperschina.store.PushAgentStore
import com.dordarex.whisperschina.store.UserInfoStore
import com.dordarex.whisperschina.store.UserPrivacyStore
import com.dordarex.whisperschina.utils.ENVUtils
import com.dordarex.whisperschina.utils.NetWorkUtils
import com.dordarex.whisperschina.version_upgrade.ForcedUpgradeActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named
import timber.log.Timber
import androidx.core.app.ActivityOptionsCompat
import androidx.biometric.BiometricPrompt
import com.google.gson.Gson
import com.dordarex.whisperschina.R
import androidx.core.app.NotificationManagerCompat
import androidx.core.os.BuildCompat
import unnamed.StringResourceIds
import unnamed.ViewIds
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

/**
 * Serves as both the concierge terms acceptance handler and its host: AcceptConciergeTermsUseCase
 * gets this activity and calls back into it for the dialog, loading and error display.
 */
open class HomeActivity : BaseBiometricActivity(),
ConciergeTermsAcceptanceHandler,
ConciergeTermsHost {
  /**
   * Koin creates each of these ViewModels lazily, on first access, scoped to this activity.
   */
  internal val homeViewModel: HomeViewModel by viewModel()
  private val acceptConciergeTermsUseCase: AcceptConciergeTermsUseCase by inject()
  internal val thirdServiceViewModel: ThirdServiceViewModel by viewModel()
  internal val notifyViewModel: NotificationViewModel by viewModel()
  private val dealerViewModel: DealerViewModel by viewModel()
  private val sendToCarViewModel: SendToCarViewModel by viewModel()
  val garageViewModel: GarageViewModel by viewModel()
  private val layerUpdateViewModel: LayerUpdateViewModel by viewModel()
  internal val scanQRCodeViewModel: ScanQRCodeViewModel by viewModel()
  val themeConfigViewModel: ThemeConfigViewModel by viewModel()
  /**
   * Resolved by its named qualifier; in the shown code it is used only for the version check in
   * onCreate.
   */
  private val loginClient: LoginClient by inject(named("noTokenInterceptorLoginClient"))
  /**
   * -1 means no tab recorded. getSavedState restores it before setupBottomNavigationBar passes it
   * on.
   */
  private var lastSelectedItemId: Int = -1
  val marketCampaignViewModel: MarketingCampaignViewModel by viewModel()
  val popupToastViewModel: HomepagePopupToastViewModel by viewModel()
  private val campaignEntryViewModel: CampaignEntryViewModel by viewModel()
  private val maintenanceNoticeViewModel: MaintenanceNoticeViewModel by viewModel()

  /**
   * Assigned in onCreate just after super.onCreate. The destination listener, receiver and
   * observers read it, so none of them may run earlier.
   */
  open lateinit var binding: ActivityHomeBinding

  /**
   * Created in initData. The broadcast receiver is registered after it exists, and LiveData
   * observers only get values once the activity is STARTED, which is after onCreate returns.
   */
  lateinit var homeActivityThemeProxy: HomeActivityThemeProxy
  /**
   * The four tab root destinations. Being on one of them makes isRootFragment true and lets grey
   * theming apply through fragmentUpdate.
   */
  private val bottomNavMenuItemIds = listOf(
      ViewIds.homePageFragment, ViewIds.conciergeFragment,
      ViewIds.garageHomeFragment, ViewIds.profileFragment
  )

  /**
   * Returns Pair(accepted, isError). For example, open auth plus a user who accepts gives (true,
   * false), a user who cancels gives (false, false), and a policy fetch failure gives (false,
   * true).
   */
  suspend fun acceptConciergeFeature(): Pair<Boolean, Boolean> {
    return try {
      // Turns the callback-based auth status check into a Boolean: the success callback resumes
      // with true and the fail callback with false. If neither fires, the coroutine stays
      // suspended until its scope is cancelled.
      val isOpen = suspendCancellableCoroutine<Boolean> { cont ->
        getAuthStatus(
            { cont.resume(true) },
            { cont.resume(false) }
        )
      }
      // The auth result picks the document source: required feature documents when open, otherwise
      // the latest documents to authorise. Both resume with an exception on fetch error, which the
      // generic catch below turns into the error result.
      val result = suspendCancellableCoroutine<Boolean> { cont ->
        if (isOpen) {
          getRequiredFeatureAccepts(
              "concierge",
              { cont.resume(true) },
              { cont.resumeWithException(IllegalStateException("fetch policy error")) },
              { cont.resume(false) }
          )
        } else {
          getLatestFeatureAccepts(
              "concierge",
              { cont.resume(true) },
              { cont.resumeWithException(IllegalStateException("fetch policy error")) },
              { cont.resume(false) }
          )
        }
      }
      Pair(result, false)
    } catch (e: CancellationException) {
      // Rethrown so that cancelling the caller's scope still cancels it, instead of being reported
      // as a server error.
      throw e
    } catch (e: Exception) {
      Timber.e("accept concierge error: ${e.message}")
      Pair(false, true)
    }
  }

  /**
   * Runs in lifecycleScope so the use case can suspend. It stops if the activity is destroyed.
   */
  override fun acceptConciergeTermsBeforeAction(onAccepted: () -> Unit) {
    lifecycleScope.launch {
      acceptConciergeTermsUseCase.invoke(this@HomeActivity, onAccepted)
    }
  }

  /**
   * Serialises the terms with Gson into the "policy" argument under the fixed feature name
   * "concierge". The callbacks are attached before show so that the dialog can report the user's
   * choice.
   */
  override fun showConciergeTermsDialog(
      terms: LatestDocumentBean,
      onAccepted: () -> Unit,
      onCancelled: () -> Unit,
  ) {
    val policyDialog = FeaturePolicyDialogFragment()
    policyDialog.arguments = bundleOf(
        "policy" to Gson().toJson(terms),
        "feature" to "concierge"
    )
    policyDialog.acceptSuccess = onAccepted
    policyDialog.acceptCancel = onCancelled
    policyDialog.show(supportFragmentManager, CONCIERGE_TERMS_DIALOG_TAG)
  }

  override fun showConciergeTermsLoading() {
    setLoading()
  }

  override fun hideConciergeTermsLoading() {
    setLoadingFinished()
  }

  /**
   * A null message shows an empty black toast rather than being skipped.
   */
  override fun showConciergeTermsRequestError(message: String?) {
    showToast(message = message.orEmpty(), style = BlackToast)
  }

  /**
   * Registered through LocalBroadcastManager in initData and unregistered in onDestroy, so it only
   * receives in-process broadcasts for the three actions in its filter.
   */
  private val broadcastReceiver = object : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
      Timber.i("broadcastReceiver ${intent?.action}")
      if (intent == null) {
        return
      }
      when (intent.action) {
        "theme_download" -> {
          val themeUUID = intent.getStringExtra("theme_download_theme_uuid")
          // The extra must be a UUID string, because UUID.fromString throws on any other text. A
          // missing extra is ignored.
          if (themeUUID != null) {
            homeActivityThemeProxy.observeThemeDownload(UUID.fromString(themeUUID))
          }
        }
        "theme_default" -> {
          // Resets to the default theme only when a custom appearance theme is currently applied.
          if (homeActivityThemeProxy.appearanceTheme != null) {
            homeActivityThemeProxy.setDefaultTheme()
          }
        }
        "logout" ->
        // 退出登录
          if (!isFinishing) {
            val loginIntent = Intent(context, MainActivity::class.java)
            // keyLoginPage asks MainActivity for its login page. destination_name is forwarded as
            // received, so it may be null.
            loginIntent.putExtra("keyLoginPage", true)
            loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            loginIntent.putExtra("destination_name", intent.getStringExtra("destination_name"))
            startActivity(loginIntent)
            finish()
          }
      }
    }
  }

  private lateinit var homeActivityProxy: HomeActivityProxy
  internal var currentNavController: LiveData<NavController>? = null
  private lateinit var permissionHandleObserver: PermissionHandleObserver

  /**
   * Attached to the active tab's controller. Leaving home and concierge pauses the homepage toast,
   * and the root-destination check becomes canGreyView in fragmentUpdate.
   */
  private val navDestinationListener = NavController.OnDestinationChangedListener { controller, destination, arguments ->
    if ((destination.id == ViewIds.homePageFragment || destination.id == ViewIds.conciergeFragment).not()) {
      // 当目的地不是主页或 concierge 时，需要主动保存状态
      binding.viewHomepageToast.pauseIfShown()
    }
    val showBottomNav = bottomNavMenuItemIds.contains(destination.id)
    fragmentUpdate(showBottomNav)
  }

  /**
   * Set through setLayerUpdateVideoPlaying. While it is true, analysisNotification and
   * openMessageLink drop their work rather than queue it.
   */
  private var layerUpdateVideoIsPlaying: Boolean = false

  /**
   * Looks up the controller from the nav host view on every read. It returns null when no
   * destination is set.
   */
  private val currentDestId: Int?
    get() {
      val navController = Navigation.findNavController(this, ViewIds.nav_controller_view)
      return navController.currentDestination?.id
    }

  override fun onCreate(savedInstanceState: Bundle?) {
    // Restores the static stores before super.onCreate, so fragments that the framework recreates
    // there already see the saved profile and page level.
    if (savedInstanceState != null) {
      getSavedState(savedInstanceState)
    }

    // When BaseApplication reports it did not start normally but state was saved, the saved state
    // is thrown away. super.onCreate(null) stops fragment restoration, and a fresh HomeActivity
    // starts in a cleared new task with zero-resource custom animations.
    if (!BaseApplication.get().isNormalStarted && savedInstanceState != null) {
      super.onCreate(null)
      finish()
      val intent = Intent(this, HomeActivity::class.java)
      intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
      startActivity(intent, ActivityOptionsCompat.makeCustomAnimation(this, 0, 0).toBundle())
      return
    }

    super.onCreate(savedInstanceState)
    binding = ActivityHomeBinding.inflate(layoutInflater)
    // Registered as a lifecycle observer before the activity reaches STARTED, because activity
    // result launchers must be registered before then.
    permissionHandleObserver = PermissionHandleObserver(activityResultRegistry)
    lifecycle.addObserver(permissionHandleObserver)
    setContentView(binding.root)
    // initView must run before initData: it calls setupBottomNavigationBar, which creates
    // currentNavController, and initData only observes that controller if it is non-null.
    initView()

    setListener()
    initData()
    // Opens ForcedUpgradeActivity when the returned version bean requires it.
    UpdateVersionManager.checkVersion(loginClient) { bean ->
      ForcedUpgradeActivity.showIfNeeded(this, bean)
    }
    // Everything in this block waits for STARTED and, on Android 13+, for the notification
    // permission result, so push routing and the biometric offer come after that system dialog.
    migrateTiramisu {
      homeViewModel.askRoad()
      analysisPush()
      // askFinger is cleared after the first offer, so the biometric prompt is offered at most
      // once per flag set.
      if (UserPrivacyStore.askFinger == true && biometricOSEnable()) {
        firstTimeToAccessInfo()
        UserPrivacyStore.askFinger = false
      }
      // Cleared only after firstTimeToAccessInfo has read it, so the password path can still use
      // the temporary password.
      Config.tempPassWord = null
      addNotificationEvent()
    }

    // The test tool is shown only when the local config enables it.
    if (getLocalConfigStore().enableTestTool) {
      TestToolHelper.instance.showTestTool(this)
    }
  }

  override fun onSaveInstanceState(outState: Bundle) {
    // Saves the selected tab and the static store contents so getSavedState can put them back
    // after the process is recreated.
    outState.putInt("lastSelectedItemId", binding.bottomNav.selectedItemId)
    outState.putParcelable("pageLevelKey", PageLevelStore.pageLevel)
    outState.putParcelable("profileKey", ProfileStore.profile)
    super.onSaveInstanceState(outState)
  }

  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)
    // Each new intent reruns notification analysis, which is skipped while the layer update video
    // is playing.
    analysisNotification()
  }

  override fun onPause() {
    super.onPause()
    binding.viewHomepageToast.pauseIfShown()
  }

  override fun onRestoreInstanceState(savedInstanceState: Bundle) {
    super.onRestoreInstanceState(savedInstanceState)
    // onRestoreInstanceState runs after onCreate, so it drops observers on the LiveData that
    // initView created before it rebuilds the tabs with the restored lastSelectedItemId.
    currentNavController?.removeObservers(this)
    setupBottomNavigationBar()
    // Moves the destination listener from the previous controller to the new one, so only one
    // controller ever has it attached.
    currentNavController?.observe(this) { nav ->
      previousNavController?.removeOnDestinationChangedListener(navDestinationListener)
      previousNavController = nav
      nav.addOnDestinationChangedListener(navDestinationListener)
    }
  }

  /**
   * 每次恢复时，更新当前层级
   * */
  override fun onResume() {
    super.onResume()
    // Refreshes the profile on every resume while the user's layer is still prospect, so an
    // upgrade to owner is noticed.
    if (LayerUpdateViewModel.layerIsProspect()) {
      layerUpdateViewModel.getProfile()
    }

    // Keeps the push SDK in step with the system notification setting, which the user may have
    // changed while away.
    if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
      PushManager.getInstance().turnOnPush(this)
    } else {
      PushManager.getInstance().turnOffPush(this)
    }
    val clientId = SharedPreferenceUtil.getParam(this, "push_client_id", "") as? String
    Timber.i("getui cid =  $clientId")
    homeViewModel.saveLocation()
  }

  override fun onDestroy() {
    super.onDestroy()
    // Detaches the listener from the last controller it was attached to, so that controller no
    // longer calls back into this destroyed activity.
    previousNavController?.removeOnDestinationChangedListener(navDestinationListener)
    lifecycleScope.cancel()
    LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver)
  }

  override fun onSupportNavigateUp(): Boolean {
    // Returns false when there is no active controller, or when navigateUp has nothing to pop.
    return currentNavController?.value?.navigateUp() ?: false
  }

  /**
   * The controller that currently holds navDestinationListener. Both observers use it to detach
   * the listener before attaching it to the next controller.
   */
  private var previousNavController: NavController? = null

  private fun getSavedState(savedInstanceState: Bundle) {
    // Overwrites a store only when its key was saved. A saved null value clears the store.
    if (savedInstanceState.containsKey("pageLevelKey")) {
      PageLevelStore.pageLevel = savedInstanceState.getParcelable<PagesLevelBean>("pageLevelKey")
    }
    if (savedInstanceState.containsKey("profileKey")) {
      ProfileStore.profile = savedInstanceState.getParcelable<Profile>("profileKey")
    }
    lastSelectedItemId = savedInstanceState.getInt("lastSelectedItemId", -1)
  }

  /**
   * Fills in the stored biometric phone if missing and clears biometric data when the store says
   * it belongs to another user. It then stops without biometric hardware or OS support, and
   * otherwise takes the password path when a temporary password exists, else the SMS path.
   */
  private fun firstTimeToAccessInfo() {
    val phoneNo = UserInfoStore.get().lastPhoneNo
    UserPrivacyStore.fillMissingBiometricPhone(phoneNo)
    if (UserPrivacyStore.shouldClearBiometricDataForUser(phoneNo)) {
      clearAllBiometricData()
    }
    if (!biometricHardwareEnable()) {
      return
    }
    if (!biometricOSEnable()) {
      return
    }
    UserPrivacyStore.invalidFinger = false
    val tempPwd = Config.tempPassWord
    if (tempPwd != null) {
      cachePwdBiometricInfo(tempPwd)
      return
    }
    cacheSmsBiometricInfo()
  }

  /**
   * Acts only when isBiometricAccess() is null, meaning no decision is stored yet. Confirming
   * opens the privacy settings page, and both buttons record the choice.
   */
  private fun cacheSmsBiometricInfo() {
    if (isBiometricAccess() == null) {
      val bioTitle = getString(StringResourceIds.permission_explanation_bio_title)
      val bioMessage = getString(StringResourceIds.permission_explanation_bio)
      val bioSubmit = getString(StringResourceIds.permission_dialog_goto_setting)
      val bioCancel = getString(StringResourceIds.permission_dialog_cancel)
      showDialog(
          bioTitle, bioMessage, bioSubmit, bioCancel,
          {
            navToPrivacy()
            LoginEvent.HomePageEvent("biometric login permission granted", true, true).record()
          }
      ) { LoginEvent.HomePageEvent("biometric login permission granted", false, true).record() }
    }
  }

  /**
   * When no decision is stored, asks first: accepting stores true and encrypts the password, and
   * declining stores false. When access was already granted, it encrypts directly. Either way it
   * encrypts only if no biometric data is stored yet.
   */
  private fun cachePwdBiometricInfo(pwd: String) {
    if (isBiometricAccess() == null) {
      val bioTitle = getString(StringResourceIds.permission_explanation_bio_title)
      val bioMessage = getString(StringResourceIds.permission_explanation_bio)
      val bioSubmit = getString(StringResourceIds.admit)
      val bioCancel = getString(StringResourceIds.permission_dialog_cancel)
      showDialog(bioTitle, bioMessage, bioSubmit, bioCancel,
          {
            UserPrivacyStore.finerPrintSetting = true
            if (!hasBiometric()) {
              authenticateToEncrypt(pwd, biometricPrompt)
            }
            LoginEvent.HomePageEvent("biometric login permission granted", true).record()
          }, {
            UserPrivacyStore.finerPrintSetting = false
            LoginEvent.HomePageEvent("biometric login permission granted", false).record()
          })
      return
    }

    if (isBiometricAccess() == true && !hasBiometric()) {
      authenticateToEncrypt(pwd, biometricPrompt)
    }
  }

  /**
   * Builds a new BiometricPrompt bound to this activity on each read, with callbacks on the main
   * thread.
   */
  private val biometricPrompt: BiometricPrompt
    get() {
      return BiometricPrompt(
          this,
          ContextCompat.getMainExecutor(this),
          object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
              super.onAuthenticationError(errorCode, errString)
              Timber.i("onAuthenticationError")
              // Errors, such as the user dismissing the prompt, show the failure toast. An
              // unrecognised biometric only logs, and the prompt stays open for another try.
              showToast(getString(StringResourceIds.use_finger_fialed), style = BlackToast)
            }

            override fun onAuthenticationFailed() {
              super.onAuthenticationFailed()
              Timber.i("onAuthenticationFailed")
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
              super.onAuthenticationSucceeded(result)
              // Called when a biometric is recognized.
              val text = cryptographyManagerController.processData(result.cryptoObject, true)
              if (text.isNotEmpty()) {
                UserPrivacyStore.saveBiometricPhone(UserInfoStore.get().lastPhoneNo)
              }
            }
          }
      )
    }

  /**
   * Encrypts the password under the "biometric_key" alias through the prompt. A false return shows
   * the failure toast and is passed back to the caller.
   */
  fun authenticateToEncrypt(pwd: String, biometricPrompt: BiometricPrompt): Boolean {
    val authenticateToEncrypt = cryptographyManagerController.authenticateToEncrypt(biometricPrompt, "biometric_key", pwd)
    if (!authenticateToEncrypt) {
      showToast(getString(StringResourceIds.use_finger_fialed), style = BlackToast)
    }
    return authenticateToEncrypt
  }

  private fun addNotificationEvent() {
    val notificationPermissionHandle = NotificationManagerCompat.from(this)
    val areNotificationsEnabled = notificationPermissionHandle.areNotificationsEnabled()
    // Records whether notifications are enabled at startup, whatever the permission request
    // returned.
    LoginEvent.HomePageEvent("notification permission granted", areNotificationsEnabled).record()
  }

  private fun initView() {
    // Observers are subscribed before the tabs are built, so no UI action is missed once the
    // activity starts.
    subscribeToUiActions()
    setupBottomNavigationBar()
    // navIndex 1 opens the garage tab at launch. Any other value, or a missing one, keeps the
    // default tab.
    if (intent.getIntExtra("navIndex", 0) == 1) {
      jumpToGaragePage()
    }
    // Applies grey right away when the value is already known. Later changes arrive through the
    // isGrey observer.
    themeConfigViewModel.isGrey.value?.let {
      setGreyTheme(it)
    }
  }

  private fun setListener() {
    // A 300 ms transition with only CHANGE_DISAPPEARING enabled: siblings slide when a child is
    // removed or hidden, but appearing and resizing are not animated.
    val mLayoutTransition = LayoutTransition()
    mLayoutTransition.setDuration(300)
    binding.root.layoutTransition = mLayoutTransition
    binding.root.layoutTransition.enableTransitionType(
        LayoutTransition.CHANGE_DISAPPEARING
    )
    binding.root.layoutTransition.disableTransitionType(
        LayoutTransition.CHANGE_APPEARING
    )
    binding.root.layoutTransition.disableTransitionType(
        LayoutTransition.DISAPPEARING
    )
    binding.root.layoutTransition.disableTransitionType(
        LayoutTransition.CHANGING
    )
    binding.root.layoutTransition.disableTransitionType(
        LayoutTransition.APPEARING
    )
    // A null tint list makes the icons draw in their own colours instead of the selected or
    // unselected tint.
    binding.bottomNav.itemIconTintList = null
    binding.viewHomepageToast.popupClickListener = (
        object : PopupClickListener {

          override fun onDismiss() {
            // Dismissing hides only the TOAST placement.
            popupToastViewModel.hide(TargerizationType.TOAST)
          }

          override fun onViewContentClick(contentBean: TargerizationContentBean) {
            // app跳转链接 & 事件埋点
            contentBean?.also {
              it.actionPath?.also { path ->
                val builder =
                  Uri.parse(path).buildUpon().also { uri -> uri.appendQueryParameter("entrance", "targetizationToast") }
                val uriStr = builder.build().toString()
                uriStr.toNavigationBean()?.also { nav ->
                  openMessageLink(nav, ActionPathType.CUSTOM)
                }
                // Only the URI path is compared, so the added query parameter does not affect
                // matching. A path of /feedback/submit also records the feedback entry event.
                val pathName = Uri.parse(uriStr).path
                when (pathName) {
                  "/feedback/submit" -> {
                    CountLyCommonEventBuilder(
                        "feedback",
                        "feedback",
                        tabName(),
                        "content:homepage",
                        "enter feedback submit page"
                    )
                        .addSegments("entrance", "content:homepage")
                        .addSegments("category", "general")
                        .build()
                        .record()
                  }
                  else -> {}
                }
              }
            }
          }
        }
    )
  }

  private fun setUITestData() {
    // Outside production, the bottom bar's content description carries the last phone number, so
    // UI tests can identify the logged-in account.
    if (!ENVUtils.isProd()) {
      binding.bottomNav.contentDescription = "SamplePerson-${UserInfoStore.get().lastPhoneNo}"
    }
  }

  private fun initData() {
    // The concierge FTU version and the third-party auth status are requested first, so both are
    // loaded early.
    requestConciergeFtuVersion()
    thirdServiceViewModel.getAuthStatus()
    // Both proxies must exist before the receiver is registered and before any observer that calls
    // them fires.
    homeActivityProxy = HomeActivityProxy(this)
    homeActivityThemeProxy = HomeActivityThemeProxy(this)
    LocalBroadcastManager.getInstance(this).registerReceiver(
        broadcastReceiver,
        IntentFilter().apply {
          addAction("logout")
          addAction("theme_download")
          addAction("theme_default")
        }
    )
    // A policy bundle with documents opens the blocking policy dialog. An empty or null bundle
    // runs the after-accept step at once.
    homeViewModel.documentData.observe(this) { policyDialog ->
      if (policyDialog?.documents?.isNotEmpty() == true) {
        showPolicyDialogFragment(bundleOf("policy" to Gson().toJson(policyDialog)))
      } else {
        AcceptPolicyHandler.afterAcceptEvent()
      }
    }
    notificationRegister()
    dealerViewModel.getDealersRequest() // 提前缓存 dealer 信息
    themeConfigViewModel.getThemeConfig()
    // Maintenance notices are queried only when GarageFeatureManager reports the CN region.
    if (GarageFeatureManager.isCN) {
      maintenanceNoticeViewModel.queryMaintenanceNotice()
    }
    addLayerUpdateListener()
    setUITestData()
    homeActivityThemeProxy.loadFestivalTheme()
    // Also logs each controller switch. The attach and detach logic matches
    // onRestoreInstanceState.
    currentNavController?.observe(this) { nav ->
      Timber.i("currentNavController: ${nav.currentDestination}")
      previousNavController?.removeOnDestinationChangedListener(navDestinationListener)
      previousNavController = nav
      nav.addOnDestinationChangedListener(navDestinationListener)
    }
  }

  private fun addLayerUpdateListener() {
    observeUiAction(layerUpdateViewModel) { uiAction ->
      when (uiAction) {
        is LayerUpdateViewModel.LayerUpdateAction.LayerFromProspectsToOwnersUpdate -> {
          // The celebration shows only on a tab root, and only when the ViewModel still says it is
          // due, so it never covers a deeper page.
          if (this@HomeActivity.isRootFragment() && LayerUpdateViewModel.needShowCelebration()) {
            showCelebrationFragment()
          }
        }
        else -> {}
      }
    }
  }

  fun isRootFragment(): Boolean {
    // Returns false when there is no controller or no current destination.
    val destId = currentNavController?.value?.currentDestination?.id ?: return false
    return bottomNavMenuItemIds.contains(destId)
  }

  fun showCelebrationFragment(forceRefresh: Boolean = true, messageCenter: Boolean = false) {
    val navController = this@HomeActivity.currentNavController?.value
    // Returns early when the celebration is already on screen, so a repeated trigger does not
    // stack another copy.
    if (navController?.currentDestination?.id == ViewIds.celebrationFragment) {
      return
    }
    // Navigation is posted to the UI thread, so callers on other threads can use this method.
    runOnUiThread {
      navController?.navigateSafe(
          ViewIds.celebrationFragment,
          bundleOf(
              "forceRefresh" to forceRefresh,
              "messageCenter" to messageCenter
          )
      )
    }
  }

  private fun setupBottomNavigationBar() {
    val startingDestinationIds = binding.bottomNav.startDestinationIds
    // The bottom bar's extension builds one nav host per start destination from nav_graph_all. It
    // returns LiveData of the active controller and selects lastSelectedItemId when that is not
    // -1.
    currentNavController = binding.bottomNav.setupWithNavController(
        R.xml.nav_graph_all,
        startingDestinationIds,
        supportFragmentManager,
        ViewIds.nav_controller_view,
        intent,
        lastSelectedItemId
    )
    val contentIds = binding.bottomNav.contendIds
    if (binding.bottomNav.childCount > 0 && binding.bottomNav[0] is ViewGroup) {
      (binding.bottomNav[0] as ViewGroup).children.forEachIndexed { index, view ->
        if (index < contentIds.size)
          view.contentDescription = contentIds[index]
        // Consuming the long click stops the default long-press behaviour on the tab items.
        view.setOnLongClickListener {
          true
        }
        try {
          // Reads NavigationBarItemView's declared field named "B" by reflection and expects an
          // AppCompatTextView there. If the field is missing or has another type, this step is
          // skipped and only logged.
          val smallLabelField = NavigationBarItemView::class.java.getDeclaredField(
              "B"
          )
          smallLabelField.isAccessible = true
          val smallLabel = smallLabelField[view] as? AppCompatTextView

          (smallLabel?.parent as? BaselineLayout)?.let { layout ->
            val marginParams = layout.layoutParams as? ViewGroup.MarginLayoutParams
            // Gives the label's BaselineLayout a 5 dp bottom margin, converted to pixels for the
            // current screen.
            marginParams?.bottomMargin = ScreenUtils.dp2px(this, 5f)
            layout.layoutParams = marginParams
          }
        } catch (e: Exception) {
          Timber.e("bottom navigation get smallLabel error: ${e.message}")
        }
      }
    }
    // Replaces the system window insets with zero, so the bar does not add padding for the system
    // navigation bar.
    ViewCompat.setOnApplyWindowInsetsListener(binding.bottomNav) { _, insets ->
      insets.replaceSystemWindowInsets(0, 0, 0, 0)
    }
    // Tapping the tab that is already selected scrolls its root page to the top, if that page
    // supports it.
    binding.bottomNav.setOnItemReselectedListener {
      dispatchCurrentTabBackToTop()
    }
  }

  private fun isChatMsg(): Boolean {
    // Returns false when there is no stored push bundle. Otherwise it is true only when the
    // bundle's action bean has screen "chat".
    return GeTuiPushStore.pushBundle?.let {
      it.getParcelable<NotificationExtraActionBean>("notificationExtraActionBean")
    }?.screen == "chat"
  }

  private fun analysisPush() {
    // The chat push is cleared before routing, so later analysis does not handle it again.
    if (isChatMsg()) {
      GeTuiPushStore.pushBundle = null
      jumpToChat(viewName = "message:notification center")
    } else {
      analysisNotification()
    }
  }

  fun tabName(): String {
    // Delegates to the bottom bar, which reports the selected tab's name for analytics.
    return binding.bottomNav.tabName()
  }

  fun jumpToChat(viewName: String, args: Bundle? = null, content: ContentH5DetailBean? = null) {
    // Checks the network before any request, so going offline gives one network toast instead of a
    // policy error.
    if (!NetWorkUtils.isConnected(this)) {
      showToast(StringResourceIds.network_error_toast)
      return
    }
    lifecycleScope.launch {
      setLoading()
      // The loading indicator covers the whole concierge terms check, including any policy dialog
      // it opens.
      val (success, isError) = acceptConciergeFeature()
      setLoadingFinished()
      if (success) {
        val navController = currentNavController?.value
        // The chat destination comes from the route table. A missing node or a non-positive id
        // means no navigation and no event.
        val nodID = RouteNodeManager.node("/chat/main")?.destinationId
        nodID?.takeIf { it > 0 }?.let { destId ->
          navController?.navigateSafe(
              destId,
              args,
              navOptions {
                // popUpTo inclusive plus launchSingleTop leaves one chat instance on the back
                // stack.
                popUpTo(destId) { inclusive = true }
                launchSingleTop = true
              }
          )
          startChatEvent(viewName, true, content?.contentId?.toString(), null)
        }
      } else {
        // A failure is recorded with an empty error id. The server-error toast shows only for
        // fetch errors, not when the user declines the terms.
        startChatEvent(viewName, false, content?.contentId?.toString(), "")
        if (isError) {
          showToast(StringResourceIds.common_server_error)
        }
      }
    }
  }

  fun jumpToGarageWithVin(vin: String? = null, dialogData: LMMBusinessConflictData? = null) {
    homeActivityProxy.jumpToGarageWithVin(vin, dialogData)
  }

  fun handleBusinessConflict(bean: BusinessConflictBean, vin: String) {
    homeActivityProxy.handleBusinessConflict(bean, vin)
  }

  private fun analysisNotification() {
    // While the layer update video is playing, the notification is not routed and is not retried
    // here.
    if (!layerUpdateVideoIsPlaying) {
      homeActivityProxy.analysisNotification()
    }
  }

  fun setLayerUpdateVideoPlaying(playing: Boolean) {
    layerUpdateVideoIsPlaying = playing
  }

  fun openMessageLink(notificationExtraActionBean: NotificationExtraActionBean?, actionPathType: ActionPathType) {
    // Links opened during the layer update video are dropped.
    if (!layerUpdateVideoIsPlaying) {
      homeActivityProxy.openMessageLink(notificationExtraActionBean, actionPathType)
    }
  }

  fun dispatchCurrentTabBackToTop(): Boolean {
    // The primary navigation fragment is the active nav host. Its first child is the page on
    // screen.
    val navHostFragment = supportFragmentManager.primaryNavigationFragment
    val childFragment = navHostFragment?.childFragmentManager?.fragments?.firstOrNull()
    if (childFragment is IBackToTopFragment) {
      childFragment.backToTop()
      return true
    }
    return false
  }

  fun backToLastSelectedTab() {
    // The last tab is read from a view tag on the bottom bar. A non-Int tag or -1 means none was
    // saved.
    val lastId = binding.bottomNav.getTag(ViewIds.lastSelectedItemId)
    Timber.i(lastId.toString())
    if (lastId is Int && lastId != -1) {
      binding.bottomNav.selectedItemId = lastId
    } else { // didn't save id, back to home page
      jumpToHomePage()
    }
    // Runs after the tab switch, so the selected tab lands on its root page.
    popToRootFragment()
  }

  fun popToRootFragment() {
    binding.bottomNav.popToRootFragment(currentNavController)
  }

  private fun fragmentUpdate(
      canGreyView: Boolean,
      delay: Boolean = true
  ) {
    // Acts only while grey mode is on. Navigation switches grey on for tab roots and off
    // elsewhere, with delay true by default.
    if (themeConfigViewModel.isGrey.value == true) {
      setGreyTheme(canGreyView, delay)
    }
  }

  fun contentPageShowSecondScreen(isSecond: Boolean) {
    // Skips the home tab animation when the appearance theme supplies its own home tab file.
    if (homeActivityThemeProxy.appearanceTheme?.getTabHomeFile() != null) {
      return
    }
    binding.bottomNav.setHomeMenuAnimation(isSecond, true)
  }

  private fun subscribeToUiActions() {
    observeUiAction(homeViewModel) { uiAction ->
      when (uiAction) {
        is HomeViewModel.HomePageAction.FeatureRequireAcceptSuccess -> {
          // Each document action follows one rule: non-empty documents open a dialog holding the
          // success and cancel callbacks, while empty or null documents run success straight away.
          val policyDialog = uiAction.requireBean
          if (policyDialog?.documents?.isNotEmpty() == true) {
            showFeatureDialogFragment(
                bundleOf("policy" to Gson().toJson(uiAction.requireBean), "feature" to uiAction.featureName), uiAction.acceptSuccess, uiAction.acceptCancel
            )
          } else {
            uiAction.acceptSuccess?.invoke()
          }
        }
        is HomeViewModel.HomePageAction.LatestDocumentToAuthSuccess -> {
          val policyDialog = uiAction.latestBean
          if (policyDialog?.documents?.isNotEmpty() == true) {
            showFeatureDialogFragment(
                bundleOf("policy" to Gson().toJson(uiAction.latestBean), "feature" to uiAction.featureName), uiAction.acceptSuccess, uiAction.acceptCancel
            )
          } else {
            uiAction.acceptSuccess?.invoke()
          }
        }
        is HomeViewModel.HomePageAction.LatestDocumentToCancelSuccess -> {
          val policyDialog = uiAction.bean
          if (policyDialog?.documents?.isNotEmpty() == true) {
            // Withdrawal documents use the cancel dialog, which gets only the success callback.
            showCancelPolicyFragment(bundleOf("policy" to Gson().toJson(uiAction.bean), "feature" to uiAction.featureName), uiAction.acceptSuccess)
          } else {
            uiAction.acceptSuccess?.invoke()
          }
        }
        is HomeViewModel.HomePageAction.LatestDocumentToCancelFail -> {
          showToast(message = uiAction.msg, style = BlackToast)
        }
        is HomeViewModel.HomePageAction.LatestDocumentToAuthFail -> {
          showToast(message = uiAction.msg, style = BlackToast)
        }
        is HomeViewModel.HomePageAction.FeatureRequireAcceptFail -> {
          showToast(message = uiAction.msg, style = BlackToast)
        }
        is HomeViewModel.HomePageAction.CoinCheckHotLineSuccess -> {
          // Answers showCoinCheckingDialog's request, which turned on the loading indicator.
          showCoinCheckingDialogWithHotLine(uiAction.hotline)
        }
      }
    }
    observeUiAction(sendToCarViewModel) { uiAction ->
      when (uiAction) {
        is SendToCarViewModel.SendToCarAction.SendToCarSuccess -> {
          showToast(getString(StringResourceIds.send_location_success, uiAction.vehicleName))
        }
        is SendToCarViewModel.SendToCarAction.SendToCarError -> {
          showToast(getString(StringResourceIds.send_location_fail))
        }
      }
    }
    observeUiAction(scanQRCodeViewModel) { uiAction ->
      when (uiAction) {
        ScanQRCodeViewModel.ScanQRCodeAction.FtuLoginSuccess -> {
          showToast(getString(StringResourceIds.scan_ftu_login_success))
        }
        is ScanQRCodeViewModel.ScanQRCodeAction.FtuLoginFail -> {
          showToast(uiAction.msg)
        }
        is ScanQRCodeViewModel.ScanQRCodeAction.LMMSuccess -> {
          handleBusinessConflict(uiAction.bean, uiAction.vin)
        }
        is ScanQRCodeViewModel.ScanQRCodeAction.LMMFail -> {
          showToast(uiAction.msg)
        }
        is ScanQRCodeViewModel.ScanQRCodeAction.QRCodeSuccess -> {
          if (uiAction.type?.isFTU() == true) {
            val content = uiAction.content
            val userCode: String
            // Content without a user_code query parameter is used whole. For example, plain text
            // "ABC123" gives userCode "ABC123".
            val parsedUri = Uri.parse(content)
            userCode = parsedUri.getQueryParameter("user_code") ?: content
            scanQRCodeViewModel.ftuLogin(userCode)
          } else if (uiAction.type?.isLMM() == true) {
            val uri = Uri.parse(uiAction.content)
            // LMM codes need a vin parameter, and nothing is queried without one. gcid_hash is
            // optional and may be null.
            val vin = uri.getQueryParameter("vin")
            val gcidHash = uri.getQueryParameter("gcid_hash")
            vin?.run {
              scanQRCodeViewModel.queryBusinessConflict(vin, gcidHash)
            }
          }
        }
      }
    }
    observeUiAction(marketCampaignViewModel) { uiAction ->
      when (uiAction) {
        is MarketingCampaignViewModel.MarketingCampaignAction.QueryMarketCampaignById -> {
          // Ends the loading indicator before the campaign found by id is shown, with the
          // transition skipped.
          setLoadingFinished()
          showMarketCampaignPop(uiAction.bean, true)
        }
      }
    }
    themeConfigViewModel.isGrey.observe(this) {
      // Only true is handled: grey mode is applied and any custom theme is reset. A false value
      // leaves the current look unchanged here.
      if (it) {
        setGreyTheme(it)
        homeActivityThemeProxy.setDefaultTheme()
      }
    }
    observeUiAction(popupToastViewModel) { uiAction ->
      when (uiAction) {
        is HomepagePopupToastViewModel.TargerizationAction.TargerizationContentAction -> {
          when (uiAction.type) {
            TargerizationType.TOAST -> {
              popupToastViewModel.show(TargerizationType.TOAST)
              // The toast is marked shown but only becomes visible on home, or on concierge once
              // its first-time guide has finished. Any other page keeps it hidden.
              val canShow = when (currentDestId) {
                ViewIds.homePageFragment -> {
                  // 主页面只需要目的地是主页面就可以显示
                  true
                }
                ViewIds.conciergeFragment -> {
                  // concierge 页面仅在已经走完首次引导页的情况才可以显示
                  // ftu = First Time Use
                  popupToastViewModel.ftuShow != true
                }
                else -> false
              }
              binding.viewHomepageToast.show(
                  uiAction.contentBean,
                  canShow,
                  tabName()
              )
            }
            else -> {}
          }
        }
        is HomepagePopupToastViewModel.TargerizationAction.TargerizationReadAction -> {
          // Marking it read hides it through the ViewModel, which then sends the dismiss action
          // below.
          popupToastViewModel.hide()
        }
        is HomepagePopupToastViewModel.TargerizationAction.TargerizationDismissAction -> {
          binding.viewHomepageToast.dismiss()
        }
        is HomepagePopupToastViewModel.TargerizationAction.FTUShowAction -> {
          binding.viewHomepageToast.pauseIfShown()
        }
        is HomepagePopupToastViewModel.TargerizationAction.ToastFragmentChanged -> {
          when (uiAction.which) {
            HomepagePopupToastViewModel.DestinationFragmentType.HOMEPAGE -> {
              binding.viewHomepageToast.showIfNeed()
            }
            HomepagePopupToastViewModel.DestinationFragmentType.CONCIERGE -> {
              // Returning to concierge keeps the toast paused while its first-time guide is
              // showing.
              if (popupToastViewModel.ftuShow) {
                binding.viewHomepageToast.pauseIfShown()
              } else {
                binding.viewHomepageToast.showIfNeed()
              }
            }
          }
        }
      }
    }
    observeUiAction(campaignEntryViewModel) { uiAction ->
      when (uiAction) {
        is CampaignEntryViewModel.EntryCampaignAction.HasMarketCampaign -> {
          // Any campaign entry result clears the top-interrupted flag, and then tells the toast
          // logic whether a market campaign will show.
          popupToastViewModel.notifyTopInterrupted(false)
          if (uiAction.hasMarket) {
            popupToastViewModel.notifyMarketShow(true)
          } else {
            popupToastViewModel.notifyMarketShow(false)
          }
        }
      }
    }
    observeUiAction(maintenanceNoticeViewModel) { uiAction ->
      when (uiAction) {
        is MaintenanceNoticeViewModel.MaintenanceNoticeUiAction.ShowMaintenance -> {
          // Each maintenance notice is shown with its own title and description. Confirming one
          // asks the ViewModel for the next.
          showMaintenanceNotice(uiAction.maintenance.title, uiAction.maintenance.description)
        }
      }
    }
  }

  /**
  * maintenance dialog
  * */
  private var maintenancePopup: MaintenanceNoticeDialog? = null
  /**
   * Kept so showConnectedTCDialog can skip while one is visible.
   */
  private var tcDialog: ConnectedTCDialogFragment? = null

  private fun notificationRegister() {
    val clientId = SharedPreferenceUtil.getParam(this, "push_client_id", "") as? String
    // Registration is skipped until the push client id has been stored.
    if (clientId?.isNotEmpty() == true) {
      val requestBean = NotificationRegisterRequest(
          "whispers_android",
          "rr", packageName, clientId,
          "CN",
          RegionManager.get().region.pushRegion,
          SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.CHINA)
              .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date())
      )
      homeViewModel.notificationRegister(PushAgentStore.getAgentId(), requestBean)
    }
  }

  fun getLatestFeatureToCancel(featureName: String, function: (() -> Unit)?) {
    homeViewModel.getLatestDocumentsToCancel(featureName, function)
  }

  /**
   * Success and failure reach the callers through these callbacks. acceptConciergeFeature relies
   * on exactly one of them firing.
   */
  fun getAuthStatus(success: (() -> Unit)?, fail: (() -> Unit)? = null) {
    thirdServiceViewModel.getAuthStatus(success, fail)
  }

  fun getRequiredFeatureAccepts(
      featureName: String,
      function: (() -> Unit)?,
      fetchPolicyError: (() -> Unit)? = null,
      acceptCancel: (() -> Unit)? = null
  ) {
    // The results come back as FeatureRequireAccept actions, which subscribeToUiActions handles.
    homeViewModel.getRequiredFeature(featureName, function, fetchPolicyError, acceptCancel)
  }

  fun getLatestFeatureAccepts(featureName: String, function: (() -> Unit)?, fetchPolicyError: (() -> Unit)? = null, acceptCancel: (() -> Unit)? = null) {
    // The results come back as LatestDocumentToAuth actions. The callbacks ride along in those
    // actions.
    homeViewModel.getLatestDocumentsToAuth(featureName, function, fetchPolicyError, acceptCancel)
  }

  private fun showFeatureDialogFragment(bundle: Bundle, acceptSuccessCallBack: (() -> Unit)?, acceptCancelCallBack: (() -> Unit)?) {
    val policyDialog = FeaturePolicyDialogFragment()
    policyDialog.arguments = bundle
    // Both callbacks are set right after show, on the same dialog instance. A null callback means
    // that choice does nothing.
    policyDialog.show(supportFragmentManager, "featurePolicyDialogFragment")
    policyDialog.acceptSuccess = acceptSuccessCallBack
    policyDialog.acceptCancel = acceptCancelCallBack
  }

  private fun showCancelPolicyFragment(bundle: Bundle, acceptSuccessCallBack: (() -> Unit)?) {
    val cancelPolicyDialog = CancelPolicyDialogFragment()
    cancelPolicyDialog.arguments = bundle
    cancelPolicyDialog.show(supportFragmentManager, "cancelPolicyDialogFragment")
    cancelPolicyDialog.cancelSuccess = acceptSuccessCallBack
  }

  private fun showPolicyDialogFragment(bundle: Bundle) {
    val policyDialog = PolicyDialogFragment()
    policyDialog.arguments = bundle
    // Opens with no callbacks. The dialog handles acceptance itself.
    policyDialog.show(supportFragmentManager, "policyDialogFragment")

  }

  private fun navToPrivacy() {
    // Opens the settings graph with destId "privacy", so it starts on the privacy page. Nothing
    // happens without an active controller.
    currentNavController?.value?.navigateSafe(
        ViewIds.settingsGraph,
        bundleOf(
            "destId" to "privacy"
        )
    )
  }

  fun showCoinCheckingDialog() {
    // Dismisses any visible copy first, so the fresh hotline replaces it.
    if (coinCheckingDialog != null && coinCheckingDialog?.isVisible == true) {
      coinCheckingDialog?.dismiss()
    }
    setLoading()
    homeViewModel.requestCoinCheckHotLine()
  }

  private var coinCheckingDialog: CoinCheckingDialog? = null

  fun showCoinCheckingDialogWithHotLine(hotline: String) {
    // Ends the loading indicator started in showCoinCheckingDialog and keeps a reference, so a
    // later call can dismiss this dialog.
    setLoadingFinished()
    val dialog = CoinCheckingDialog.create(hotline = hotline)
    dialog.show(supportFragmentManager, "coinCheck")
    coinCheckingDialog = dialog
  }

  fun showConnectedTCDialog(groups: List<LatestDocumentWithFeatureName>) {
    // Ignored while a connected-terms dialog is visible. A hidden or dismissed earlier instance is
    // replaced.
    if (tcDialog != null && tcDialog?.isVisible == true) {
      return
    }

    tcDialog = ConnectedTCDialogFragment().apply {
      arguments = bundleOf(
          "groups" to ArrayList(groups),
          "returnToLastSelectedTabWhenClosing" to true
      )
    }
    tcDialog?.show(supportFragmentManager, "tcdialog")
  }

  fun showMaintenanceNotice(title: String?, description: String?) {
    if (maintenancePopup != null) {
      // An earlier notice is dismissed, so only one notice is on screen.
      maintenancePopup?.dismiss()
    }
    maintenancePopup = MaintenanceNoticeDialog().setTitle(title).setDescription(description)
        .setCountLyView(CountCommonView("maintenance notice", "maintenance notice:popup", "")).setConfirmBtn {
          CountLyCommonEventBuilder(
              "maintenance notice",
              "maintenance notice",
              "homepage",
              "maintenance notice:popup",
              "click OK"
          )
              .build().record()
          // Confirming records the click and then asks for the next queued notice, so notices
          // appear one at a time.
          maintenanceNoticeViewModel.showNextMaintenanceNotice()
        }
    maintenancePopup?.show(supportFragmentManager, "maintenancePopup")
  }

  fun showMarketCampaignPop(
      campaign: CampaignBean? = null,
      ignoreTransition: Boolean = false,
      transitionAnimationEnd: (() -> Unit)? = null
  ) {
    // A null campaign shows nothing. Dismissal does nothing, and only the transition end forwards
    // to the caller.
    if (campaign != null) {
      val campaignDialog: BaseDialogFragment = CampaignDetailDialog(
          campaign,
          ignoreTransition,
          { transitionAnimationEnd?.invoke() },
          {}
      )
      campaignDialog.show(supportFragmentManager, "CampaignDetailDialog")
    }
  }

  /**
   * 直接跳转到concierge页面
   * */
  fun jumpToConciergePage() {
    // Each jump pops the current tab to its root first, then switches tabs.
    popToRootFragment()
    binding.bottomNav.jumpToConciergePage()
  }

  /**
   * 直接跳转到garage页面
   * */
  fun jumpToGaragePage() {
    popToRootFragment()
    binding.bottomNav.jumpToGaragePage()
  }

  /**
   * 直接跳转到主页面
   * */
  fun jumpToHomePage() {
    popToRootFragment()
    binding.bottomNav.jumpToHomePage()
  }

  internal fun requestPermissions(permissions: Array<String>, callBack: PermissionCallback? = null) {
    // Wraps the caller's callback, so a null callback is allowed and the result is simply dropped.
    permissionHandleObserver.launchPermissions(this, supportFragmentManager, permissions, object : PermissionCallback {
      override fun onPermissionsResult(
          allGranted: Boolean,
          grantedList: List<String>,
          deniedList: List<String>
      ) {
        callBack?.onPermissionsResult(allGranted, grantedList, deniedList)
      }
    })
  }

  private fun migrateTiramisu(callback: (() -> Unit)? = null) {
    lifecycleScope.launch {
      // withStarted waits until the activity is at least STARTED, because permission dialogs need
      // a started activity.
      lifecycle.withStarted {
        if (BuildCompat.isAtLeastT()) {
          requestPermissions(
              arrayOf(
                  "android.permission.POST_NOTIFICATIONS"
              ), object : PermissionCallback {
                override fun onPermissionsResult(allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) {
                  // The callback runs whether or not notifications were granted. The permission
                  // only gates timing, not the follow-up work.
                  callback?.invoke()
                }
              }
          )
        } else {
          callback?.invoke()
        }
      }
    }
  }

  private fun setGreyTheme(canGreyView: Boolean, delay: Boolean = false) {
    // inGreyStyle keeps this idempotent: a grey screen is not greyed again, and a normal one is
    // not restored twice.
    if (canGreyView) {
      if (!themeConfigViewModel.inGreyStyle) {
        lifecycleScope.launch {
          enableGreyTheme(delay)
        }
      }
    } else {
      if (themeConfigViewModel.inGreyStyle) {
        lifecycleScope.launch {
          disableGreyTheme(delay)
        }
      }
    }
  }

  fun startChatEvent(viewName: String, success: Boolean, contentId: String? = null, errorId: String? = null) {
    // Records one concierge chat start event, tagged with the current tab, the view name and the
    // content id. success sets the event type, and errorId is set only on failure paths.
    CountLyCommonEventBuilder(
        "chat with concierge",
        "concierge",
        tabName(),
        viewName,
        "concierge chat started"
    )
        .addSegments("contentId", contentId)
        .setEventType(success)
        .setErrorID(errorId)
        .build()
        .record()
  }

  private companion object {
    /**
     * Tag used for the concierge terms dialog in the fragment manager.
     */
    const val CONCIERGE_TERMS_DIALOG_TAG = "conciergeTermsDialog"
  }
}
