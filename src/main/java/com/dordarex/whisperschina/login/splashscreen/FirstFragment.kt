/*
 * Runs the splash screen that opens the login flow. It loads a splash bean, shows either the
 * splash media or a default layout, and queues a main-thread message that ends the splash after a
 * set time. When the splash ends by timer, skip or swipe, the stored user info and page level
 * choose between the login transform preload and the check-phone screen. For a stored user with no
 * page level, the layer-check status from the activity-scoped login view model also drives
 * navigation, but only once no end-of-splash message is queued.
 */
package com.dordarex.whisperschina.login.splashscreen

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.navigation.fragment.findNavController
import com.dordarex.whisperschina.common.countly.LoginView
import com.dordarex.whisperschina.common.countly.SplashScreenEvent
import com.dordarex.whisperschina.core.base.BaseViewBindingFragment
import com.dordarex.whisperschina.databinding.FragmentFirstBinding
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.extensions.NavControllerExtension.navigateSafe
import com.dordarex.whisperschina.feature.notification.model.NotificationExtraActionBean
import com.dordarex.whisperschina.login.LoginTransformController
import com.dordarex.whisperschina.login.LoginViewModel
import com.dordarex.whisperschina.login.ProfileViewModel
import com.dordarex.whisperschina.model.bean.SplashLoadBean
import com.dordarex.whisperschina.network.basic.LogoutInterceptor
import com.dordarex.whisperschina.network.basic.RefreshTokenController
import com.dordarex.whisperschina.push.GeTuiPushUtil
import com.dordarex.whisperschina.store.GeTuiPushStore
import com.dordarex.whisperschina.store.PageLevelStore
import com.dordarex.whisperschina.store.UserInfoStore
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import unnamed.ViewIds

class FirstFragment : BaseViewBindingFragment<FragmentFirstBinding>(
    FragmentFirstBinding::inflate
), LogoutInterceptor {

    private val splashScreenViewModel by viewModel<SplashScreenViewModel>()

    private val loginViewModel by activityViewModel<LoginViewModel>()

    private val profileViewModel by viewModel<ProfileViewModel>()

    /**
     * Cached so that onDestroyView removes the same WeakReference instance that
     * handleCheckLayerStatus registered.
     */
    private var interceptor: WeakReference<LogoutInterceptor>? = null

    /**
     * Message code for the one delayed message that ends the splash; handleCheckLayerStatus checks
     * whether one is still queued.
     */
    private val msgWhat = 100

    /**
     * The when compares msgWhat to msg.what, so only messages with code 100 end the splash. The
     * coroutine waits until the fragment is resumed, so a timer that fires while paused ends the
     * splash on return.
     */
    private val mainHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msgWhat) {
                msg.what -> {
                    viewLifecycleOwner.lifecycleScope.launch {
                        lifecycle.withResumed {
                            splashScreenEnd()
                        }
                    }
                }
            }
        }
    }

    private fun checkLayer() {
        val userInfo = UserInfoStore.get().userInfo
        val pageLevel = PageLevelStore.getPageLevel()
        Timber.i(
            "FirstFragment.checkLayer hasUserInfo=%s hasToken=%s hasPageLevel=%s gcid=%s",
            userInfo != null,
            !userInfo?.access_token.isNullOrBlank(),
            pageLevel != null,
            userInfo?.gcid
        )
        // Only a stored user without a page level waits on the layer check; the other cases are
        // settled in splashScreenEnd.
        if (userInfo != null && pageLevel == null) {
            loginViewModel.checkLayerStatus.observe(viewLifecycleOwner) {
                handleCheckLayerStatus(it)
            }
        }
    }

    override fun onDestroyView() {
        binding.layoutSplashScreen.endPlay()
        // Drops any queued end-of-splash message so it cannot run splashScreenEnd once the view
        // lifecycle owner is gone.
        mainHandler.removeCallbacksAndMessages(null)
        RefreshTokenController.getInstance().removeLogoutInterceptor(getInterceptor())
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        binding.layoutSplashScreen.pausePlay()
    }

    override fun onResume() {
        super.onResume()
        binding.layoutSplashScreen.resumePlay()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clears messages left from an earlier view, so only a timer queued for this view ends the
        // splash.
        mainHandler.removeCallbacksAndMessages(null)
        checkLayer()
        splashScreenListener()
        setListener()
        splashScreenViewModel.loadSplash()
    }

    /**
     * Falls back to "default" until a splash bean has been loaded, so analytics always get a
     * theme.
     */
    private fun eventTheme(): String = splashScreenViewModel.currentSplashLoadBean.value?.theme ?: "default"

    override fun countlyView(): CountlyView = LoginView.SplashScreenView(eventTheme())

    /**
     * Creates the weak reference once and returns that same instance on every later call.
     */
    private fun getInterceptor(): WeakReference<LogoutInterceptor> {
        if (interceptor == null) {
            interceptor = WeakReference(this)
        }
        return interceptor!!
    }

    private fun setListener(){
        splashScreenViewModel.currentSplashLoadBean.observe(viewLifecycleOwner){
            applySplashLoadBean(it)
        }
    }

    private fun showDefault() {
        binding.layoutDefault.visibility = View.VISIBLE
        binding.layoutSplashScreen.visibility = View.GONE
        mainHandler.removeMessages(msgWhat)
        // Restarts the timer at a fixed 2000 ms. If a play error comes after a 5 s timer was
        // queued, the old message is removed and the splash ends 2 s after the error.
        mainHandler.sendEmptyMessageDelayed(msgWhat, 2000L)
    }

    internal fun splashScreenEnd(){
        viewLifecycleOwner.lifecycleScope.launch {
            lifecycle.withResumed {
                val userInfo = UserInfoStore.get().userInfo
                val pageLevel = PageLevelStore.getPageLevel()
                Timber.i(
                    "FirstFragment.splashScreenEnd hasUserInfo=%s hasToken=%s hasPageLevel=%s gcid=%s",
                    userInfo != null,
                    !userInfo?.access_token.isNullOrBlank(),
                    pageLevel != null,
                    userInfo?.gcid
                )
                // A user with a page level goes to the transform page. A user without one gets
                // only push setup here, and navigation waits for the layer-check status.
                if (userInfo != null) {
                    if (pageLevel != null) {
                        Timber.i("FirstFragment.splashScreenEnd navigateToLoginTransformPage")
                        toLoginTransformPage()
                    }
                    // Push setup runs for every stored user, whatever the page level.
                    GeTuiPushUtil.init(requireContext())
                } else {
                    Timber.w("FirstFragment.splashScreenEnd navigateToCheckPhone because userInfo is null")
                    findNavController().navigateSafe(
                        ViewIds.action_FirstFragment_to_checkPhoneFragment,
                        bundleOf(
                            "noPolicyEnter" to true,
                        ),
                    )
                }
            }
        }

    }

    internal fun toLoginTransformPage(){
        // Passes the activity as a weak reference.
        val activityReference = WeakReference<Activity>(requireActivity())
        LoginTransformController.preload(
            profileViewModel = profileViewModel,
            loginViewModel = loginViewModel,
            navController = findNavController(),
            lifecycleOwner = viewLifecycleOwner,
            weakActivity = activityReference,
            showLoading = false
        )
    }

    private fun splashScreenListener(){
        binding.layoutSplashScreen.listener = object : SplashScreenViewListener{
            override fun playError() {
                showDefault()
            }

            override fun skip() {
                // The splash is ended before the skip event is recorded; the event takes its
                // parameter from the current bean's navigation.
                splashScreenEnd()
                SplashScreenEvent.SplashScreenSkipEvent(
                    eventTheme(),
                    splashScreenViewModel.currentSplashLoadBean.value?.navigationBean?.param?.toString(),
                ).record()
            }

            override fun swiper(navigation: NotificationExtraActionBean?) {
                splashScreenEnd()
                // 保存富媒体跳转信息
                navigation?.let {
                    val pushBundle = Bundle()
                    pushBundle.putParcelable("notificationExtraActionBean", it)
                    GeTuiPushStore.setPushBundle(pushBundle)
                }
                SplashScreenEvent.SplashScreenSwipeEvent(
                    eventTheme(),
                    navigation?.param?.toString(),
                ).record()
            }
        }
    }

    /**
     * Returns true for every token failure; this fragment is registered as an interceptor only
     * after a status of 10.
     */
    override fun handleTokenFailed(): Boolean = true

    private fun applySplashLoadBean(bean: SplashLoadBean?) {
        // A null bean shows the default layout and hides the splash view; a non-null bean does the
        // reverse and is handed to the splash view.
        binding.layoutDefault.visibility = if (bean == null) View.VISIBLE else View.GONE
        binding.layoutSplashScreen.visibility = if (bean != null) View.VISIBLE else View.GONE
        bean?.let {
            binding.layoutSplashScreen.setMaterialModel(it)
        }
        // The duration is in seconds, with 2 when there is no bean or no duration. For example, an
        // appearanceDuration of 5 queues the message 5000 ms ahead.
        val appearanceDuration = bean?.appearanceDuration ?: 2
        mainHandler.sendEmptyMessageDelayed(msgWhat, appearanceDuration * 1000L)
    }

    // Status codes: 12 = success, 13 = fail, 10 = nothing checked yet
    private fun handleCheckLayerStatus(status: Int?) {
        when (status) {
            12 -> {
                Timber.i("FirstFragment.checkLayer status=SUCCESS")
                // Navigates only when no end-of-splash message is queued, meaning the timer has
                // already fired or been removed. Otherwise the splash stays on screen.
                if (!mainHandler.hasMessages(msgWhat)) {
                    toLoginTransformPage()
                }
            }

            13 -> {
                Timber.w("FirstFragment.checkLayer status=FAIL navigateToCheckPhone")
                // Same check as for success: the check-phone screen opens here only once the
                // splash timer is no longer queued.
                if (!mainHandler.hasMessages(msgWhat)) {
                    findNavController().navigateSafe(
                        ViewIds.action_FirstFragment_to_checkPhoneFragment,
                        bundleOf(
                            "noPolicyEnter" to true,
                        ),
                    )
                }
            }

            10 -> {
                Timber.i("FirstFragment.checkLayer status=NOTHING startSplashValidation")
                // Registers the interceptor before the check starts; onDestroyView removes it
                // using the same reference.
                RefreshTokenController.getInstance().addLogoutInterceptor(getInterceptor())
                loginViewModel.checkLayer(true)
            }
        }
    }

}
