/*
 * Serves as the entry screen of the login flow: the user types a phone number, accepts the policy
 * checkbox and then picks SMS login, password login, registration or fingerprint login. Three
 * activity-scoped view models (CheckPhoneViewModel, LoginViewModel, PolicyViewModel) hold the
 * shared state and emit UI actions that the handle*Action methods turn into dialogs and
 * navigation. When an action needs the checkbox and it is unticked, a ConfirmPolicyItemDialog is
 * opened with a type tag. A later PolicyAgreeSuccess carrying that tag ticks the box and replays
 * the action. Registration sends an SMS code and waits for a LoginViewModel result, which opens a
 * verify dialog and then either the register screen or an auto-login tip. In onCreate a version
 * check starts, and once resumed the first-use, post-acceptance or deep-link path is chosen.
 */
package com.dordarex.whisperschina.login

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.navigation.fragment.findNavController
import com.example.myjetpackapplication.extensions.isInputValidPhoneSyntax
import com.example.myjetpackapplication.extensions.setLoading
import com.example.myjetpackapplication.extensions.setLoadingFinished
import com.example.myjetpackapplication.extensions.showCodeLoginVerifyDialog
import com.dordarex.whisperschina.MainActivity
import com.dordarex.whisperschina.base.BaseBiometricFragment
import com.dordarex.whisperschina.common.RegionManager
import com.dordarex.whisperschina.common.countly.LoginEvent
import com.dordarex.whisperschina.common.countly.LoginView
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.core.base.ext.PrimaryToast
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.core.utilities.fitStatusBar
import com.dordarex.whisperschina.core.utilities.hideKeyboard
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.ext.security
import com.dordarex.whisperschina.databinding.FragmentCheckPhoneBinding
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.dialog.ConfirmPolicyItemDialog
import com.dordarex.whisperschina.dialog.FTUDialog
import com.dordarex.whisperschina.dialogs.BottomWithAnimDialog
import com.dordarex.whisperschina.dialogs.ThemeStyle
import com.dordarex.whisperschina.extensions.NavControllerExtension
import com.dordarex.whisperschina.model.bean.PolicyIndexData
import com.dordarex.whisperschina.model.bean.User
import com.dordarex.whisperschina.model.bean.VersionInfoBean
import com.dordarex.whisperschina.network.client.LoginClient
import com.dordarex.whisperschina.network.listener.UpdateVersionManager
import com.dordarex.whisperschina.policy.AcceptPolicyHandler
import com.dordarex.whisperschina.policy.PolicyDetailDialogFragment
import com.dordarex.whisperschina.policy.PolicyViewModel
import com.dordarex.whisperschina.push.GeTuiPushUtil
import com.dordarex.whisperschina.repository.localconfig.getLocalConfigStore
import com.dordarex.whisperschina.service.wccs.model.Document
import com.dordarex.whisperschina.service.wccs.model.LatestDocumentBean
import com.dordarex.whisperschina.store.UserInfoStore
import com.dordarex.whisperschina.store.UserPrivacyStore
import com.dordarex.whisperschina.version_upgrade.ForcedUpgradeActivity
import com.dordarex.whisperschina.widget.WhispersClickableSpan
import javax.crypto.AEADBadTagException
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named
import timber.log.Timber
import androidx.biometric.BiometricPrompt
import unnamed.ColorRes
import unnamed.LayoutIds
import androidx.core.content.res.ResourcesCompat
import unnamed.StringResourceIds7
import unnamed.DrawableResources3
import unnamed.ViewIds

/**
 * The generic base class inflates FragmentCheckPhoneBinding, and it also supplies the biometric
 * helpers used here (tryBiometricLogin, biometricOSEnable, getBiometricLoginUnable,
 * cryptographyManagerController).
 */
class CheckPhoneFragment :
    BaseBiometricFragment<FragmentCheckPhoneBinding>(FragmentCheckPhoneBinding::inflate) {

    /**
     * These tags travel to ConfirmPolicyItemDialog as its "type" argument and come back in
     * PolicyAgreeSuccess.type, so handleCheckPhoneAction can resume the exact action the user
     * tried before agreeing.
     */
    companion object {
        const val fingerPrintType = "fingerPrintType"
        const val registerType = "registerType"
        const val typeSmsLogin = "smsLogin"
        const val typePassword = "passwordLogin"
    }

    /**
     * Names this screen as the LoginInit login view for analytics tracking.
     */
    override fun countlyView(): CountlyView = LoginView.getLoginView(LoginView.LoginViewType.LoginInit)

    /**
     * Keeps the policy tip dialog that is currently shown, so that showPolicyTipDialog can close
     * it before opening another; it is cleared in onDestroyView.
     */
    private var policyDialog: ConfirmPolicyItemDialog? = null

    /**
     * activityViewModel shares one instance with the other fragments of the activity, so the phone
     * number and login state type written here are still there after navigating to the login
     * screen.
     */
    private val checkPhoneViewModel: CheckPhoneViewModel by activityViewModel()

    private val loginViewModel: LoginViewModel by activityViewModel()

    private val policyViewModel: PolicyViewModel by activityViewModel()

    /**
     * Unlike the three view models above, this one is scoped to the fragment; it is used only to
     * fetch the theme config after the policy is accepted.
     */
    private val themeConfigViewModel: ThemeConfigViewModel by viewModel()

    /**
     * The Koin named qualifier picks a specific LoginClient binding, which is used only by
     * requestUpgradeCheck.
     */
    private val loginClient: LoginClient by inject(named("noTokenInterceptorLoginClient"))

    /**
     * The three dialogs are built lazily on first use, because View.inflate needs a context. After
     * that the same instance is reused, so click listeners set on each show replace the ones set
     * the time before.
     */
    private val privacyDialog: BottomWithAnimDialog by lazy {
        createPrivacyDialog()
    }

    private val autoLoginTipDialog: BottomWithAnimDialog by lazy {
        createAutoLoginTipDialog()
    }

    private val registerFailDialog: BottomWithAnimDialog by lazy {
        createRegisterFailDialog()
    }

    private fun createPrivacyDialog(): BottomWithAnimDialog =
        BottomWithAnimDialog(
            View.inflate(context, LayoutIds.dialog_item_privacy_deactivation, null),
            ThemeStyle.DARK
        )

    /**
     * The user cannot close the auto-login tip by tapping outside it, and it has no close button,
     * so the confirm button is the only way out.
     */
    private fun createAutoLoginTipDialog():BottomWithAnimDialog = BottomWithAnimDialog(
        View.inflate(context, LayoutIds.dialog_auto_login_tip, null),
        ThemeStyle.DARK, showClose = false, canceledOutside = false
    )

    /**
     * Unlike the auto-login tip, the registration failure dialog can be closed from its close
     * button or by tapping outside.
     */
    private fun createRegisterFailDialog(): BottomWithAnimDialog = BottomWithAnimDialog(
        View.inflate(context, LayoutIds.dialog_register_fail_tip, null),
        ThemeStyle.DARK, showClose = true, canceledOutside = true
    )

    /**
     * The toolbar fits the status bar itself in toolbarSetting, so the base class must not add its
     * own inset.
     */
    override fun shouldFitStatusBar(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts in onCreate, before any view exists; showForcedUpgradeIfNeeded checks isAdded
        // because its callback can arrive after the fragment has been detached.
        requestUpgradeCheck()
        // If there are no arguments, or the key is missing, this is false.
        val noPolicyEnter =
            arguments?.getBoolean("noPolicyEnter") == true
        // withResumed waits until the lifecycle reaches RESUMED before running the block once, so
        // the dialogs and navigation below never run while the fragment is stopped.
        lifecycleScope.launch {
            lifecycle.withResumed {
                when {
                    // An empty stored policy version opens the first-use dialog, and the other
                    // branches are skipped.
                    policyViewModel.getLastPolicyVersion().isEmpty() -> {
                        navToFTUDialog()
                    }
                    // When noPolicyEnter is set, push is initialised and the post-acceptance
                    // handler runs directly, without showing any policy UI.
                    noPolicyEnter -> {
                        GeTuiPushUtil.init(requireContext())
                        AcceptPolicyHandler.afterAcceptEvent()
                    }
                    else -> {
                        // "find_dealer" opens the unknown-user screen and records a support event,
                        // and "t_c" opens the policy dialog with a null type; any other value, or
                        // none, does nothing.
                        when (arguments?.getString("destination_name")) {
                            "find_dealer" -> {
                                with(NavControllerExtension) {
                                    findNavController().navigateSafe(ViewIds.action_checkPhoneFragment_to_unknownUserFragment)
                                }
                                LoginEvent.LoginSupportEvent("login:data issue").record()
                            }
                            "t_c" -> {
                                navToPolicyFragment(null)
                            }
                            else -> {
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        // The focus listener is removed before the view is torn down, so it cannot fire against a
        // binding that is going away.
        binding.edittextPhoneNo.onFocusChangeListener = null
        policyDialog = null
        super.onDestroyView()
    }

    /**
     * This runs on every resume, so the fingerprint row is refreshed against the OS and stored
     * settings after the user comes back from another screen.
     */
    override fun onResume() {
        super.onResume()

        if (!biometricOSEnable()) {
            binding.llFingerPrint.hideUi()
            return
        }
        // getBiometricLoginUnable reports the disabled state, so it is inverted here to get the
        // enabled flag.
        setBiometricEnable(!getBiometricLoginUnable())
    }


    /**
     * setupEditText may prefill the last phone number, which runs the text watcher and sets
     * inputPhoneNoEnable. The observer registered below still gets that current LiveData value, so
     * the buttons start in the right state.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupEditText()
        toolbarSetting()
        setListener()
        initUiAction()
        setVersionInfo()
        // The fetched policy data arrives later, through documentData and the PolicyLoadSuccess
        // action.
        checkPhoneViewModel.tryGetPolicyDocumentData()
        checkPhoneViewModel.inputPhoneNoEnable.observe(viewLifecycleOwner) {
            updateLoginButtonsEnabled(it)
        }
        checkPhoneViewModel.documentData.observe(viewLifecycleOwner) {
            setupPolicyAgreementText(it)
        }
        observeUiAction(loginViewModel, ::handleLoginAction)
        observeUiAction(policyViewModel, ::handlePolicyAction)
    }

    /**
     * Only the SMS button is really disabled. Password and register are just recolored and stay
     * clickable, because their click handlers check inputPhoneNoEnable themselves and show a
     * toast.
     */
    private fun updateLoginButtonsEnabled(enable: Boolean) {
        binding.buttonSmsLogin.isEnabled = enable
        if (enable) {
            binding.buttonPwdLogin.setTextColor(ResourcesCompat.getColor(resources, ColorRes.primary, null))
            binding.buttonRegister.setTextColor(ResourcesCompat.getColor(resources, ColorRes.primary, null))
        } else {
            binding.buttonPwdLogin.setTextColor(ResourcesCompat.getColor(resources, ColorRes.rr_aqua_30, null))
            binding.buttonRegister.setTextColor(ResourcesCompat.getColor(resources, ColorRes.rr_aqua_30, null))
        }
    }

    /**
     * Builds the agreement header followed by every policy title wrapped in book-title marks, and
     * makes each wrapped title clickable. Example: header length 10, titles "AB" and "CDE" → the
     * first span covers 10..14, the builder is then 4 long, and the second span covers 14..19. The
     * "+ 2" in size matches the text only while each mark string is one character.
     */
    private fun setupPolicyAgreementText(documentData: LatestDocumentBean?) {
        val linkPosition = arrayListOf<PolicyIndexData>()
        val linkTextBuilder = StringBuilder()
        //text and links
        val linkTexts =
            checkPhoneViewModel.getPolicyTitles()

        val headerTitleList = getString(StringResourceIds7.check_phone_agree_and_read)
        val headOffset = headerTitleList.length
        // index is the title's position in the list; clickPolicy uses it to identify which policy
        // was tapped.
        var index = 0
        //设置超链点击监听
        linkTexts.forEach {
            linkPosition.add(
                PolicyIndexData(
                    index = index,
                    positionIndex = headOffset + linkTextBuilder.length,
                    size = it.length + 2,
                    title = it
                )
            )
            linkTextBuilder.append(getString(StringResourceIds7.check_phone_left_book_sign))
            linkTextBuilder.append(it)
            linkTextBuilder.append(getString(StringResourceIds7.check_phone_right_book_sign))
            index++
        }

        // The offsets computed above are relative to this concatenated string, which is the header
        // followed by the builder.
        val linkSpannableStr = SpannableString(headerTitleList + linkTextBuilder)

        linkPosition.forEach { itPositionData ->
            val clickableSpan: WhispersClickableSpan = WhispersClickableSpan(
                ResourcesCompat.getColor(resources, ColorRes.primary, null)
            ) {
                // The tap result comes back as PolicyClickSuccess, which opens the policy detail
                // dialog.
                checkPhoneViewModel.clickPolicy(itPositionData.index, itPositionData.title, false)
            }

            linkSpannableStr.setSpan(
                clickableSpan,
                itPositionData.positionIndex,
                itPositionData.positionIndex + itPositionData.size,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // Without LinkMovementMethod the TextView never passes touches to the clickable spans.
        binding.checkboxContent.movementMethod = LinkMovementMethod.getInstance()

        binding.checkboxContent.setHintTextColor(
            ResourcesCompat.getColor(
                resources,
                ColorRes.transparency,
                null
            )
        )
        // A transparent highlight stops the tapped link from being tinted while it is pressed.
        binding.checkboxContent.setHighlightColor(
            ResourcesCompat.getColor(
                resources,
                ColorRes.transparency,
                null
            )
        )
        binding.checkboxContent.text = linkSpannableStr
    }

    /**
     * The fingerprint and SMS buttons check the checkbox here. The password and register buttons
     * do that check inside their click functions, after validating the phone.
     */
    private fun setListener() {
        binding.llFingerPrint.setOnClickListener {
            if (!binding.acceptCheckBox.isChecked) {
                showPolicyTipDialog(fingerPrintType)
            } else {
                fingerPrintLogin()
            }
        }

        binding.buttonRegister.setOnClickListener {
            registerClick()
        }

        binding.buttonSmsLogin.setOnClickListener {
            if (!binding.acceptCheckBox.isChecked) {
                showPolicyTipDialog(typeSmsLogin)
            } else {
                smsLoginClick()
            }
        }

        binding.buttonPwdLogin.setOnClickListener {
            passwordLoginClick()
        }

        binding.imageQA.setOnClickListener {
            // Every tap re-registers the listeners on the same lazily built dialog. The link fetch
            // shows a loading state, which the QueryPhoneLoginLink success or failure action
            // clears.
            privacyDialog.show(childFragmentManager, "privacyDeactivationDialog")
            val linkToBrowse: AppCompatTextView =
                privacyDialog.getContentView().findViewById(ViewIds.linkToBrowse)!!
            linkToBrowse.setOnClickListener {
                this@CheckPhoneFragment.activity?.setLoading()
                checkPhoneViewModel.fetchPhoneLoginLinkInfo()
            }

            val confirmButton: Button =
                privacyDialog.getContentView().findViewById(ViewIds.button_confirm)!!
            confirmButton.setOnClickListener {
                checkPhoneViewModel.privacyDialogClick()
            }
            // true is recorded when the info dialog opens; pushToLoginLink records false after the
            // link is launched.
            LoginEvent.MobileInfoEvent(true).record()
        }

        binding.btnHelp.setOnClickListener {
            with(NavControllerExtension) {
                findNavController().navigateSafe(ViewIds.action_checkPhoneFragment_to_unknownUserFragment)
            }
            // The event is tagged with the shared login view name.
            LoginEvent.LoginSupportEvent(loginViewModel.viewName).record()
        }
    }

    private fun setupEditText() {
        binding.edittextPhoneNo.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) =
                    Unit
                // The validity result drives the button state through LiveData, and the raw text
                // is mirrored into the shared LoginViewModel. The keyboard is hidden as soon as
                // the number becomes valid. The error tip is refreshed here only when the field is
                // unfocused, because a focused field always hides it.
                override fun afterTextChanged(s: Editable) {
                    val valid = s.isInputValidPhoneSyntax()
                    checkPhoneViewModel.inputPhoneNoEnable.value = valid
                    loginViewModel.phoneNo = s.toString()
                    if (valid) {
                        this@CheckPhoneFragment.context?.let { fragmentContext -> fragmentContext.hideKeyboard(binding.edittextPhoneNo) }
                    }
                    if (!binding.edittextPhoneNo.hasFocus()) {
                        setPhoneErrorTipStatus(false)
                    }
                }
            })
            // Gaining focus hides the error tip; losing focus re-evaluates it against the current
            // text.
            onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                setPhoneErrorTipStatus(hasFocus)
            }

            // Setting the text runs the watcher above, so the validity and the button state are
            // computed immediately for a prefilled number.
            val phoneNo: CharSequence = UserInfoStore.get().getLastPhoneNo()
            if (phoneNo.isNotEmpty()) {
                binding.edittextPhoneNo.setText(phoneNo)
            }
        }
    }

    /**
     * The version label, and its tap-through to the test tool, exist only when the local config
     * enables the test tool.
     */
    private fun setVersionInfo() {
        if(getLocalConfigStore().getEnableTestTool()){
            binding.textVersion.visibility = View.VISIBLE
        }else{
            binding.textVersion.visibility = View.GONE
        }

        if(getLocalConfigStore().getEnableTestTool()){
            binding.textVersion.text = "Whispers 4.4.0(4977)-" + RegionManager.get().region
            binding.textVersion.setOnClickListener {
                onTestToolClick(it)
            }
        }
    }

    private fun onTestToolClick(view: View) {
        with(NavControllerExtension) {
            // Navigates by route string rather than by action id.
            findNavController().navigateSafe("/test_tool/index")
        }
    }

    private fun initUiAction() = observeUiAction(checkPhoneViewModel, ::handleCheckPhoneAction)

    private fun handlePolicyAction(action: UiAction) {
        when (action) {
            is PolicyViewModel.PolicyAction.AcceptAction -> {
                // After the policy is accepted, the theme config is fetched.
                themeConfigViewModel.getThemeConfig()
            }

            else -> {}
        }
    }


    private fun handleLoginAction(action: UiAction) {
        // This runs for every login action, handled or not, and clears the loading state that
        // registerClick started.
        activity?.setLoadingFinished()
        when (action) {
            is LoginViewModel.LoginResultAction.LoginSendVerifySmsSuccess -> {
                // A successful send opens the verify dialog with true. LoginHMRegisterToBeFail
                // goes straight to registration. A failed send shows the message and still opens
                // the dialog with false.
                showRegisterDialog(action.phone, true)
            }
            is LoginViewModel.LoginResultAction.LoginHMRegisterToBeFail -> {
                with(NavControllerExtension) {
                    findNavController().navigateSafe(ViewIds.action_checkPhoneFragment_to_registerFragment,
                        bundleOf("phoneNumber" to action.phone))
                }
            }
            is LoginViewModel.LoginResultAction.LoginSendVerifySmsFail -> {
                showToast(context, action.msg, PrimaryToast)
                showRegisterDialog(action.phone, false)
            }
            else -> Unit
        }
    }

    // Show register tip dialog after [loginViewModel.sendSmsVerifyCode] called.
    private fun showRegisterDialog(phone: String, isCodeSendSuccess: Boolean) {
        // The first callback receives the verified User, or null; the second receives an integer
        // result code, or null.
        activity?.showCodeLoginVerifyDialog(
            phone,
            isCodeSendSuccess,
            { user -> handleSmsVerifySuccessDialog(phone, user) },
            { integer -> handleSmsVerifyFailDialog(phone, integer) },
        )
    }

    /**
     * A null user, or one without an access token, goes to the register screen with the phone.
     * Otherwise the auto-login tip is shown, and its confirm button logs in with that user.
     */
    private fun handleSmsVerifySuccessDialog(phone: String, user: User?) {
        if (user?.access_token == null) {
            with(NavControllerExtension) {
                findNavController().navigateSafe(ViewIds.action_checkPhoneFragment_to_registerFragment,
                    bundleOf("phoneNumber" to phone))
            }
        } else {
            autoLoginTipDialog.show(childFragmentManager, "registerTipDialog")
            autoLoginTipDialog.setCanceledOnTouchOutside(false)
            autoLoginTipDialog.setCancelable(false)
            val contentBodyTv: TextView =
                autoLoginTipDialog.getContentView().findViewById<TextView?>(ViewIds.text_content)!!
            val content = getString(StringResourceIds7.need_auto_login_after_register)
            // The string's format placeholder gets the phone as returned by security(), not the
            // raw number.
            contentBodyTv.text = String.format(content, phone.security())

            val confirmButton: Button =
                autoLoginTipDialog.getContentView().findViewById<Button>(ViewIds.button_confirm)!!
            confirmButton.setOnClickListener {
                autoLoginTipDialog.dismiss()
                loginViewModel.smsUserLogin(user)
            }
        }
    }

    private fun handleSmsVerifyFailDialog(phone: String, integer: Int?) {
        // Only code 1 leads to the register screen. A null or any other code shows the failure
        // dialog, whose confirm button closes it and opens the unknown-user screen.
        if (integer != null && integer == 1) {
            with(NavControllerExtension) {
                findNavController().navigateSafe(ViewIds.action_checkPhoneFragment_to_registerFragment,
                    bundleOf("phoneNumber" to phone))
            }
        } else {
            registerFailDialog.show(childFragmentManager, "registerFailDialog")
            registerFailDialog.setCanceledOnTouchOutside(true)
            registerFailDialog.setCancelable(true)
            val contentBodyTv: TextView =
                registerFailDialog.getContentView().findViewById<TextView?>(ViewIds.text_content)!!
            val content = getString(StringResourceIds7.register_fail_content)
            contentBodyTv.text = String.format(content, phone.security())
            val confirmButton: Button =
                registerFailDialog.getContentView().findViewById<Button>(ViewIds.button_confirm)!!
            confirmButton.setOnClickListener {
                registerFailDialog.close()
                with(NavControllerExtension) {
                    findNavController().navigateSafe(ViewIds.action_checkPhoneFragment_to_unknownUserFragment)
                }
            }
        }
    }

    private fun handleCheckPhoneAction(action: UiAction) {
        when (action) {
            is CheckPhoneViewModel.CheckPhoneAction.PrivacyDialog -> {
                privacyDialog.dismiss()
            }
            is CheckPhoneViewModel.CheckPhoneAction.PolicyClickSuccess -> {
                // A null document is ignored.
                action.document?.let(::showPolicyDetailFragment)
            }
            is CheckPhoneViewModel.CheckPhoneAction.PolicyLoadSuccess -> {
                // A null version does nothing. Otherwise, a negative result from comparing the
                // stored version with the fetched one opens the policy dialog; zero or positive
                // does nothing.
                val version = action.version
                if (version != null) {
                    val compare =
                        policyViewModel.compareVersion(
                            policyViewModel.getLastPolicyVersion(),
                            version
                        )
                    if (compare < 0) {
                        navToPolicyFragment(null)
                    }
                }
            }
            is CheckPhoneViewModel.CheckPhoneAction.PolicyAgreeSuccess -> {
                // The box is ticked before replaying, so the replayed handler passes its checkbox
                // test instead of reopening the tip dialog. An unknown or null type only ticks the
                // box.
                binding.acceptCheckBox.isChecked = true
                action.type?.let {
                    when (it) {
                        registerType -> {
                            registerClick()
                        }
                        typeSmsLogin -> {
                            smsLoginClick()
                        }
                        typePassword -> {
                            passwordLoginClick()
                        }
                        fingerPrintType -> {
                            fingerPrintLogin()
                        }
                    }
                }
            }

            is CheckPhoneViewModel.CheckPhoneAction.QueryPhoneLoginLinkSuccess -> {
                // This clears the loading state set when the link button was tapped.
                activity?.setLoadingFinished()
                pushToLoginLink(action.link)
            }

            is CheckPhoneViewModel.CheckPhoneAction.QueryPhoneLoginLinkFailed -> {
                activity?.setLoadingFinished()
                showToast(requireContext(), action.message)
            }
            else -> Unit
        }
    }

    private fun toolbarSetting() {
        binding.toolbar.fitStatusBar(requireContext())
        // Removing the navigation icon leaves no back arrow on this screen.
        binding.toolbar.navigationIcon = null
    }

    /**
     * Unlike the password and register paths, this does no phone check of its own; the SMS button
     * is disabled while the number is invalid.
     */
    private fun smsLoginClick() {
        context?.let {
            it.hideKeyboard(binding.buttonSmsLogin)
        }
        LoginEvent.SMSLoginEvent("login:login initial").record()
        // The Code state goes on the shared view model before navigating, and the "smsLogin" flag
        // is also passed as an argument to the login screen.
        loginViewModel.setStateType(LoginStateType.Code)

        with(NavControllerExtension) {
            findNavController().navigateSafe(
                ViewIds.action_checkPhoneFragment_to_loginFragment,
                bundleOf(
                    "phoneNumber" to binding.edittextPhoneNo.text.toString(),
                    "smsLogin" to true
                )
            )
        }
    }

    /**
     * Enabled uses the enabled icon, the "use" text and the primary color; disabled uses the
     * disabled icon, the "open" text and grey.
     */
    private fun setBiometricEnable(enable: Boolean) {
        if (enable) {
            binding.ivFingerPrintLogo.setImageResource(DrawableResources3.ic_finger_print_enable)
            binding.tvFingerPrint.text = getString(StringResourceIds7.use_finger_print_id)
            binding.tvFingerPrint.setTextColor(ResourcesCompat.getColor(resources, ColorRes.primary, null))
        } else {
            binding.ivFingerPrintLogo.setImageResource(DrawableResources3.ic_finger_print_unable)
            binding.tvFingerPrint.text = getString(StringResourceIds7.open_finger_print_id)
            binding.tvFingerPrint.setTextColor(ResourcesCompat.getColor(resources, ColorRes.grey, null))
        }
    }

    private fun setPhoneErrorTipStatus(hasFocus: Boolean) {
        // Listeners can still call this after the view is gone, so it returns early when there is
        // no binding.
        if (bindingIsNull) {
            return
        }
        // The tip is visible only when the field is unfocused, non-empty and invalid. Example:
        // "123" unfocused → visible; empty unfocused → hidden; "123" focused → hidden.
        binding.errorTip.visibility = if (hasFocus || binding.edittextPhoneNo.text.isInputValidPhoneSyntax()
            || binding.edittextPhoneNo.text.isEmpty()
        ) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    private fun passwordLoginClick() {
        // The order is: phone validity first (a toast if invalid), then the checkbox (the tip
        // dialog, tagged typePassword), then Password state and navigation.
        if (checkPhoneViewModel.inputPhoneNoEnable.value == true) {
            if (!binding.acceptCheckBox.isChecked) {
                showPolicyTipDialog(typePassword)
                return
            }
            LoginEvent.PWDLoginEvent("login:login initial").record()
            loginViewModel.setStateType(LoginStateType.Password)
            with(NavControllerExtension) {
                findNavController().navigateSafe(
                    ViewIds.action_checkPhoneFragment_to_loginFragment,
                    bundleOf("phoneNumber" to binding.edittextPhoneNo.text.toString())
                )
            }
        } else {
            showToast(requireContext(), StringResourceIds7.login_need_input_phone, PrimaryToast)
        }
    }

    private fun pushToLoginLink(link: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(link)
        // The intent is started only if some activity resolves it; the event is recorded either
        // way.
        if (intent.resolveActivity(requireContext().packageManager) != null) {
            startActivity(intent)
        }
        LoginEvent.MobileInfoEvent(false).record()
    }

    private fun registerClick() {
        // This checks the phone, then the checkbox. It shows loading and requests an SMS code; the
        // result comes back through handleLoginAction, which also clears the loading.
        if (checkPhoneViewModel.inputPhoneNoEnable.value == true) {
            if (!binding.acceptCheckBox.isChecked) {
                showPolicyTipDialog(registerType)
                return
            }
            activity?.setLoading()
            val phone = binding.edittextPhoneNo.text.toString()
            loginViewModel.sendSmsVerifyCode(phone)
            LoginEvent.RegisterEvent(loginViewModel.viewName, "registration started").record()
        } else {
            showToast(requireContext(), StringResourceIds7.login_need_input_phone, PrimaryToast)
        }
    }

    private fun onFingerPrintResult(result: BiometricPrompt.AuthenticationResult) {
        try {
            // processData turns the authenticated crypto object into signData, which is sent as
            // the credential together with the phone stored for biometrics.
            val signData = cryptographyManagerController.processData(result.cryptoObject, false)
            Timber.i("checkPhoneRequestForAutoLogin")
            // On biometric login failure, the user falls back to password login, with the login
            // screen prefilled with the stored biometric phone. loadStart and loadEnd show and
            // clear the loading state around the request.
            loginViewModel.doPwdLoginRequest(
                UserPrivacyStore.getBiometricPhone(),
                signData,
                true,
                biometricLoginFail = {
                    activity?.setLoadingFinished()
                    loginViewModel.setStateType(LoginStateType.Password)

                    with(NavControllerExtension) {
                        findNavController().navigateSafe(ViewIds.action_checkPhoneFragment_to_loginFragment,
                            bundleOf("phoneNumber" to UserPrivacyStore.getBiometricPhone())
                        )
                    }
                },
                loadStart = {
                    this.activity?.setLoading()
                },
                loadEnd = {
                    activity?.setLoadingFinished()
                }
            )
        } catch (e: AEADBadTagException) {
            // AEADBadTagException, which an AEAD cipher throws when it cannot authenticate the
            // data, is shown to the user as an invalid touch ID toast. Other exceptions are not
            // caught here.
            Timber.e("Signature verification failed  $e")
            showToast(activity, getString(StringResourceIds7.touch_id_invalid), PrimaryToast)
        }
    }

    private fun fingerPrintLogin() {
        // The base class's tryBiometricLogin runs the prompt and passes the authentication result
        // on.
        tryBiometricLogin {
            onFingerPrintResult(it)
        }
    }

    /**
     * The dialog is shown only when the host is a MainActivity; otherwise nothing happens.
     */
    private fun navToFTUDialog() {
        (activity as? MainActivity)?.supportFragmentManager?.let {
            Timber.i("navToFirstStartPolicyDialog")
            FTUDialog().show(it, "FTUDialog")
        }
    }

    /**
     * Every caller in this file passes null, so the bundle's "type" is null.
     */
    private fun navToPolicyFragment(type: String?) {
        (activity as? MainActivity)?.showDialogFragment(bundleOf("type" to type))
    }

    private fun showPolicyTipDialog(type: String) {
        // A visible earlier tip dialog is closed first, so two do not stack.
        if (policyDialog?.isVisible == true) {
            policyDialog?.close()
            policyDialog = null
        }
        val dialogFragment = ConfirmPolicyItemDialog()
        dialogFragment.arguments = bundleOf("type" to type)
        dialogFragment.show(childFragmentManager, "PolicyTipDialog")
        // A non-cancelable dialog forces an answer inside it, and its "type" argument comes back
        // in PolicyAgreeSuccess.
        dialogFragment.isCancelable = false
        policyDialog = dialogFragment
    }

    private fun showPolicyDetailFragment(document: Document) {
        PolicyDetailDialogFragment().let {
            it.arguments = document.detailArgument
            // The tag lookup stops repeated taps from stacking detail dialogs; showNow commits at
            // once, so the next lookup already finds it.
            if (childFragmentManager.findFragmentByTag("policyDetailDialogFragment") == null) {
                it.showNow(childFragmentManager, "policyDetailDialogFragment")
            }
        }
    }

    /**
     * 请求更新逻辑
     */
    private fun requestUpgradeCheck() {
        UpdateVersionManager.checkVersion(
            loginClient
        ) { showForcedUpgradeIfNeeded(it) }
    }

    /**
     * 强制升级
     */
    private fun showForcedUpgradeIfNeeded(upgradeInfo: VersionInfoBean?) {
        // requireContext would throw once the fragment is detached, and the version check can call
        // back after that.
        if (!isAdded) {
            return
        }

        ForcedUpgradeActivity.showIfNeeded(requireContext(), upgradeInfo)
    }

}
