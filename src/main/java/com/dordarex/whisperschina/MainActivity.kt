/*
 * Hosts the login navigation graph and sends the user on to the home screen once login completes.
 * LoginViewModel emits UI actions that handleActivityResultAction turns into navigation, toasts,
 * or verification dialogs. A local "logout" broadcast returns navigation to the phone check page.
 * At creation the activity may restart itself in a fresh task, stop on rooted or emulator devices,
 * or finish a duplicate launcher instance. It must set up navController before the receiver, the
 * graph additions and the UI-action handlers use it.
 */
package com.dordarex.whisperschina

import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.example.myjetpackapplication.extensions.setLoading
import com.example.myjetpackapplication.extensions.setLoadingFinished
import com.dordarex.whisperschina.common.GlobalValues
import com.dordarex.whisperschina.core.base.BaseActivity
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.core.base.ext.PrimaryToast
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.databinding.ActivityMainBinding
import com.dordarex.whisperschina.dialogs.ImageAuthCodeDialogFragment
import com.dordarex.whisperschina.extensions.NavControllerExtension
import com.dordarex.whisperschina.home.HomeActivity
import com.dordarex.whisperschina.login.LoginTransformController
import com.dordarex.whisperschina.login.LoginViewModel
import com.dordarex.whisperschina.login.LoginViewModel.ActivityResultAction
import com.dordarex.whisperschina.login.NewPasswordPolicyFragment
import com.dordarex.whisperschina.login.ProfileViewModel
import com.dordarex.whisperschina.login.auth.CodeLoginVerifyDialogFragment
import com.dordarex.whisperschina.login.auth.LoginAuthCodeDialogFragment
import com.dordarex.whisperschina.model.bean.User
import com.dordarex.whisperschina.module.TestToolHelper
import com.dordarex.whisperschina.policy.PolicyDialogFragment
import com.dordarex.whisperschina.push.GeTuiPushUtil
import com.dordarex.whisperschina.repository.localconfig.localConfigStore
import com.dordarex.whisperschina.store.UserSafetyCertStore
import com.dordarex.whisperschina.utils.DeviceUtils
import com.dordarex.whisperschina.utils.NetWorkUtils
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.lang.ref.WeakReference
import androidx.core.app.ActivityOptionsCompat
import unnamed.ColorResources
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.core.content.res.ResourcesCompat
import unnamed.StringResources
import unnamed.ViewIds

class MainActivity : BaseActivity() {

    private val loginViewModel by viewModel<LoginViewModel>()
    lateinit var binding: ActivityMainBinding
    val profileViewModel: ProfileViewModel by viewModel()
    private lateinit var navController: NavController

    /**
     * Holds only a weak link to this activity, which LoginTransformController.preload receives so
     * the activity is not kept alive through it.
     */
    private val weakReferenceActivity = WeakReference<Activity>(this)

    /**
     * Each dialog field keeps the one instance currently shown, so a new request dismisses the old
     * dialog before replacing it.
     */
    private var safetyCertDialog: ImageAuthCodeDialogFragment? = null

    private var loginAuthCodeDialogFragment: LoginAuthCodeDialogFragment? = null

    private var codeLoginVerifyDialogFragment: CodeLoginVerifyDialogFragment? = null

    private var deviceIsRootedDialog: Dialog? = null

    private var deviceIsEmulatordDialog: Dialog? = null

    /**
     * Registered for the "logout" action in onCreate and unregistered in onDestroy, so it only
     * runs while navController has been set.
     */
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Skips navigation only when the check phone page is already showing and the requested
            // destination is "check_account". From that page a different destination_name still
            // navigates again, and destination_name is passed through unchanged.
            when {
                (navController.currentDestination?.label == "fragment_check_phone" && "check_account" == intent?.getStringExtra(
                    "destination_name")) -> {
                    timber.log.Timber.i("already in check phone page")
                }
                else -> with(NavControllerExtension) {
                    navController.navigateSafe(ViewIds.action_global_checkPhoneFragment, bundleOf("destination_name" to intent?.getStringExtra(
                            "destination_name")))
                }
            }
        }
    }

    // Handles the UI actions emitted by LoginViewModel
    private fun handleActivityResultAction(action: UiAction) {
        // Each case handles one ActivityResultAction subtype; any other UiAction matches no branch
        // and is ignored.
        when (action) {
            is ActivityResultAction.CodeLoginSuccess -> {
                navToTransform()
            }
            is ActivityResultAction.PwdLoginSuccess -> {
                navToTransform()
            }
            is ActivityResultAction.ActiveFailAction -> {// NOTE：激活账号
                // Nothing happens when loginViewModel.phoneNo is null. The dialog is shown for
                // that number, but the retried login uses the phone, password and isRegister saved
                // in autoLoginTempBean, wrapped in the activity's loading indicator.
                val phone = loginViewModel.phoneNo
                phone?.let {
                    this.showPhoneCodeAuthFragment(it, {
                        loginViewModel.doPwdLoginRequest(phoneNo = action.autoLoginTempBean.phone,
                                password = action.autoLoginTempBean.pwd,
                                isRegister = action.autoLoginTempBean.isRegister,
                                loadStart = {
                                    this@MainActivity.setLoading()
                                },
                                loadEnd = {
                                    this@MainActivity.setLoadingFinished()
                                })
                    }, action.autoLoginTempBean.isRegister)
                }
            }
            is ActivityResultAction.LayerAfterLoginSuccess -> {
                // Finishing after starting HomeActivity removes the login screens, so Back from
                // home does not return here.
                goHomeActivity()
                finish()
            }
            is ActivityResultAction.PwdLoginErrorResult -> {
                with(UserSafetyCertStore) {
                    // The failure count is persisted in UserSafetyCertStore, so it builds up
                    // across attempts. For example, a stored count of 2 becomes 3 before the limit
                    // check.
                    val currentFailCount = getPWDLoginFailCount() + 1
                    savePWDLoginFailCount(currentFailCount)
                    val showDialog = this@MainActivity.handlePWDOfGCDM(currentFailCount)
                    // handlePWDOfGCDM shows its own toast and returns true, which tells this
                    // branch a message has already been shown.
                    if (!showDialog) {
                        showToast(
                                applicationContext,
                                action.error,
                                PrimaryToast
                        )
                    }
                }
            }
            is ActivityResultAction.ShowToastAction -> {
                showToast(
                        applicationContext,
                        action.error,
                        PrimaryToast
                )
            }
            is ActivityResultAction.CheckLayerError -> {
                // The same error shows a layer-check message when the device is online and a
                // network message when it is offline.
                when {
                    NetWorkUtils.isConnected(applicationContext) -> {
                        showToast(
                                applicationContext,
                                StringResources.login_check_layer_error,
                                PrimaryToast
                        )
                    }
                    else -> {
                        showToast(
                                applicationContext,
                                StringResources.network_error_toast,
                                PrimaryToast
                        )
                    }
                }
            }
            is ActivityResultAction.LoginFailedPasswordIsOldPolicy -> with(NavControllerExtension) {
                // The mode string passed to NewPasswordPolicyFragment depends on whether the
                // rejected login used biometrics.
                navController.navigateSafe("login/password_policy", NewPasswordPolicyFragment.buildParam(action.phoneNo ,if(action.isBiometric) "touchID login" else "password login"))
            }
        }
    }

    /**
     * Must run after navController is assigned. If the nav host fragment is not found, no nodes
     * are added.
     */
    private fun addAnnotationGraph() {
        with(supportFragmentManager) {
            findFragmentById(ViewIds.nav_host_fragment_content_main)?.apply {
                with(NavControllerExtension) {
                    navController.graph.addAnnotationNodes(this@MainActivity,
                            childFragmentManager,
                            ViewIds.nav_host_fragment_content_main)
                }
            }
        }
    }

    private fun handlePWDOfGCDM(currentFailCount: Int): Boolean {
        // Counts below MAX_PWD_ERROR_FROM_GCDM show the plain failure message. A count equal to or
        // above the limit shows the too-many-attempts message.
        if (currentFailCount < GlobalValues.OptionSettings.MAX_PWD_ERROR_FROM_GCDM) {
            showToast(
                    applicationContext,
                    getString(StringResources.login_pwd_failed),
                    PrimaryToast
            )
        } else {
            showToast(
                    applicationContext,
                    getString(StringResources.login_pwd_fail_too_many_times),
                    PrimaryToast
            )
        }
        return true
    }

    private fun handlePushData(intent: Intent?) {
        // Forwards only intents that carry data or extras; an intent with neither is ignored.
        if (intent != null && (intent.data != null || intent.extras != null)) {
            GeTuiPushUtil.handleOpenNotification(this, intent)
        }
    }

    private fun exitAppOnRootedConfirm(dialog: DialogInterface, which: Int) {
        // Ending the process is the only way out of this dialog, because it cannot be cancelled.
        val pid = android.os.Process.myPid()
        android.os.Process.killProcess(pid)
    }

    private fun showRootAlert() {
        timber.log.Timber.d("showRootAlert")
        // The dialog is built once and reused on later calls.
        if (deviceIsRootedDialog == null) {
            deviceIsRootedDialog = AlertDialog.Builder(this).setCancelable(false).setPositiveButton(StringResources.ok, ::exitAppOnRootedConfirm).setTitle(StringResources.device_rooted_title).setMessage(StringResources.device_rooted_message).create()
        }
        deviceIsRootedDialog?.show()
    }

    private fun exitAppOnEmulatorConfirm(dialog: DialogInterface, which: Int) {
        val pid = android.os.Process.myPid()
        android.os.Process.killProcess(pid)
    }

    private fun showEmulatorAlert() {
        // Reuses the rooted-device title with the emulator message; confirming ends the process
        // the same way.
        if (deviceIsEmulatordDialog == null) {
            deviceIsEmulatordDialog = AlertDialog.Builder(this).setCancelable(false).setPositiveButton(StringResources.ok, ::exitAppOnEmulatorConfirm).setTitle(StringResources.device_rooted_title).setMessage(StringResources.device_emulator_message).create()
        }
        deviceIsEmulatordDialog?.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Restored by the system without a normal start: restart in a fresh task
        if (!BaseApplication.get().isNormalStarted && savedInstanceState != null) {
            // super.onCreate must still be called before finishing, and passing null keeps the
            // stale saved state from being restored.
            super.onCreate(null)
            finish()
            Intent(this, MainActivity::class.java).run {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(
                        this,
                        ActivityOptionsCompat.makeCustomAnimation(this@MainActivity, 0, 0).toBundle()
                )
                // This return leaves onCreate, not only the run block, so none of the setup below
                // runs for the discarded instance.
                return
            }
        }
        super.onCreate(savedInstanceState)
        // Marks this process as started normally, so a later recreation in the same process keeps
        // its saved state.
        BaseApplication.get().isNormalStarted = true
        // Beta builds skip the root check, but the emulator check below applies to every build.
        // Both checks return before the layout and navController are set up.
        if (!localConfigStore.isBeta && DeviceUtils.isRooted()) {
            showRootAlert()
            return
        }

        if (DeviceUtils.isEmulator()) {
            showEmulatorAlert()
            return
        }

        // A launcher MAIN intent reaching a non-root instance means a task for this app already
        // exists. Finishing leaves the user on that existing task instead of a second login stack.
        if (!isTaskRoot) {
            val action = intent.action
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == action) {
                finish()
                return
            }
        }

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.setNavigationBarColor(ResourcesCompat.getColor(resources, ColorResources.black, null))
        navController = findNavController(ViewIds.nav_host_fragment_content_main)
        // An intent carrying "keyLoginPage" opens the phone check page at once, forwarding its
        // destination_name.
        if(intent.hasExtra("keyLoginPage")) with(NavControllerExtension) {
            navController.navigateSafe(ViewIds.action_global_checkPhoneFragment, bundleOf("destination_name" to intent?.getStringExtra("destination_name")))
        }

        val filter = IntentFilter()
        filter.addAction("logout")
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, filter)
        // From here on, the UI actions, the push intent and the annotation graph all rely on
        // navController, which was assigned just above.
        subscribeToUiActions()
        handlePushData(intent)
        addAnnotationGraph()
        // Clears the last phone number stored in UserSafetyCertStore each time this activity is
        // set up.
        UserSafetyCertStore.clearLastPhoneNo(this)
        if (localConfigStore.enableTestTool) {
            TestToolHelper.instance.showTestTool(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver)
    }

    /**
     * Intents delivered to the running instance are checked for push data here as well, since
     * onCreate only sees the first intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handlePushData(intent)
    }

    private fun subscribeToUiActions() {
        // Every UiAction from loginViewModel is passed to handleActivityResultAction.
        observeUiAction(loginViewModel) {
            handleActivityResultAction(
                    it
            )
        }
    }

    fun goHomeActivity() {
        val intent = Intent(this, HomeActivity::class.java)
        // Uses fade-in and fade-out animations for the switch to the home screen.
        val optionsCompat = ActivityOptionsCompat.makeCustomAnimation(this, R.anim.fade_in, R.anim.fade_out)
        startActivity(intent, optionsCompat.toBundle())
    }

    fun navToTransform() {
        // Called after both code and password login succeed. It passes the view models,
        // navController and the weak activity reference to LoginTransformController.preload.
        LoginTransformController.preload(profileViewModel, loginViewModel, navController, this, weakReferenceActivity, true)
    }

    fun showCodeLoginVerifyFragment(phoneNumber: String, codeSentSuccess: Boolean, codeCertSuccessCallback: (User?) -> Unit, certFailCallback: ((Int) -> Unit)?) {
        // Dismissing the previous dialog first keeps only one verification dialog on screen. The
        // field then points to the new instance.
        codeLoginVerifyDialogFragment?.dismiss()
        codeLoginVerifyDialogFragment = CodeLoginVerifyDialogFragment(phoneNumber,
                codeSentSuccess,
                codeCertSuccessCallback,
                certFailCallback)
        if (codeLoginVerifyDialogFragment?.isAdded == true) {
            return
        } else {
            codeLoginVerifyDialogFragment?.show(supportFragmentManager, "showCodeLoginVerifyFragment")
        }
    }

    fun showDialogFragment(bundle: Bundle){
        // Builds a new PolicyDialogFragment on each call with the caller's bundle as its
        // arguments.
        with(PolicyDialogFragment()) {
            arguments = bundle
            show(supportFragmentManager ,"dialogFragment")
        }
    }


    fun showImageCodeAuthFragment(userPhone: String, codeCertSuccess: () -> Unit) {
        safetyCertDialog?.dismiss()
        safetyCertDialog = ImageAuthCodeDialogFragment(userPhone,
                codeCertSuccess)
        // The dialog is shown only when the newly built fragment has not already been added.
        if (safetyCertDialog?.isAdded == false) {
            safetyCertDialog?.show(supportFragmentManager, "safetyLoginDialog")
        }
    }

    fun showPhoneCodeAuthFragment(phoneNumber: String, codeCertSuccess: () -> Unit, isRegister: Boolean?) {
        // Only an explicit true counts as registration; false or null sends "PWDLogin" to the
        // dialog.
        val loginEvent = if (isRegister == true) "Reg" else "PWDLogin"
        loginAuthCodeDialogFragment?.dismiss()
        loginAuthCodeDialogFragment = LoginAuthCodeDialogFragment(phoneNumber, codeCertSuccess, loginEvent)
        if (loginAuthCodeDialogFragment?.isAdded == true) {
            return
        } else {
            loginAuthCodeDialogFragment?.show(supportFragmentManager, "loginAuthCodeDialog")
        }
    }

}
