/*
 * Runs a three-step flow for changing the account's phone number. First the user verifies an SMS
 * code sent to the current number, then enters a new number and requests a code for it, then
 * verifies that code. The current step lives in SwitchPhoneViewModel.switchStep, and each change
 * re-renders the visible inputs, the step indicator and the titles. User actions show a loading
 * state and call the view model, whose UiActions come back through onSwitchPhoneAction to end
 * loading and advance the step, show errors or bump failure counters. Those counters, kept in
 * UserSafetyCertStore, put SMS sends behind an image-code dialog once they reach 3.
 */
package unnamed

import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.Button
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.navigation.fragment.findNavController
import com.example.myjetpackapplication.extensions.isInputValidPhoneSyntax
import com.example.myjetpackapplication.extensions.setLoading
import com.example.myjetpackapplication.extensions.setLoadingFinished
import com.dordarex.whisperschina.BaseApplication
import com.dordarex.whisperschina.R
import com.dordarex.whisperschina.core.base.BaseSecondFragment
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.core.utilities.ScreenUtils
import com.dordarex.whisperschina.core.utilities.hideKeyboard
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.core.utilities.ext.security
import com.dordarex.whisperschina.databinding.FragmentSwitchPhoneBinding
import com.dordarex.whisperschina.dialogs.BottomWithAnimDialog
import com.dordarex.whisperschina.dialogs.ImageAuthCodeDialogFragment
import com.dordarex.whisperschina.dialogs.ThemeStyle
import com.dordarex.whisperschina.extensions.removeRegionCode
import com.dordarex.whisperschina.extensions.view.actionToPhoneNumber
import com.dordarex.whisperschina.home.HomeActivity
import com.dordarex.whisperschina.home.HomeViewModel
import com.dordarex.whisperschina.home.profile.settings.switchphone.SwitchFailDialog
import com.dordarex.whisperschina.home.profile.settings.switchphone.SwitchPhoneBackDialog
import com.dordarex.whisperschina.home.profile.settings.switchphone.SwitchSuccessDialog
import com.dordarex.whisperschina.service.wccs.request.HotLineType
import com.dordarex.whisperschina.store.UserInfoStore
import com.dordarex.whisperschina.store.UserSafetyCertStore
import com.dordarex.whisperschina.utils.WhispersCommonUtil
import com.dordarex.whisperschina.widget.InputCodeLayout
import com.dordarex.whisperschina.widget.WhispersClickableSpan
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.UUID

class SwitchPhoneFragment :
  BaseSecondFragment<FragmentSwitchPhoneBinding>(FragmentSwitchPhoneBinding::inflate) {
  /**
   * Scoped to the host activity and used here only to request the support hotline and receive its
   * result.
   */
  private val homeViewModel by activityViewModel<HomeViewModel>()
  /**
   * Fragment-scoped state for the flow: the current step, whether the user has started entering
   * information, and the request results emitted as UiActions.
   */
  internal val switchPhoneViewModel by viewModel<SwitchPhoneViewModel>()

  /**
   * Each dialog reference is kept so that a visible instance can be dismissed before a replacement
   * is shown.
   */
  private var switchSuccessDialog: SwitchSuccessDialog? = null
  private var switchFailDialog: SwitchFailDialog? = null
  private var switchPhoneBackDialog: SwitchPhoneBackDialog? = null

  /**
   * Replaced by a new instance on every showImageCodeAuthFragment call.
   */
  private var safetyCertDialog: ImageAuthCodeDialogFragment? = null

  /**
   * Created lazily on the first help tap and then reused, so repeated taps show the same dialog
   * instance.
   */
  private val privacyDialog by lazy {
    createPrivacyDialog()
  }

  /**
   * Both code inputs are torn down before the base class runs its own view teardown, while binding
   * is still used here.
   */
  override fun onDestroyView() {
    binding.inputSmsCode.destroy()
    binding.inputNewPhoneCode.destroy()
    super.onDestroyView()
  }

  override fun onResume() {
    super.onResume()
    setInputSoftMode()
  }

  /**
   * Switches the window to adjust-resize shortly after the current layout pass.
   */
  internal fun setInputSoftMode() {
    // Posting with a 10 ms delay applies the mode after the work already queued on the UI thread.
    // This method is called on resume, on every step change, on focus changes and after every
    // UiAction, so the mode is reapplied often.
    binding.tvVerifyTitle.postDelayed({
      applyAdjustResizeMode()
    }, 10)
  }

  private fun applyAdjustResizeMode() {
    // Does nothing when the fragment has no activity.
    activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
  }

  /**
   * Inflated without a parent. canceledOutside lets a tap outside the dialog close it.
   */
  private fun createPrivacyDialog() =
    BottomWithAnimDialog(
      View.inflate(context, R.layout.dialog_item_privacy_deactivation, null),
      ThemeStyle.DARK,
      canceledOutside = true,
    )

  private fun initData() {
    // The observer is registered before the step is set, so the first step is rendered through the
    // same path as every later change.
    switchPhoneViewModel.switchStep.observe(viewLifecycleOwner) {
      onSwitchStepChanged(it)
    }
    // Every time the view is created, the flow restarts at step 1, whatever step the view model
    // held before.
    switchPhoneViewModel.setVerifyStep(VERIFY_CURRENT_STEP)
    setConnectUs()
    // This early request omits the second argument, unlike the click path in onSupportLinkClick,
    // so it does not lead to dialing.
    homeViewModel.requestHotLine(HotLineType.loginSupport)
    observeUiAction(this, homeViewModel) { onHomeUiAction(it) }
  }

  private fun onHomeUiAction(action: UiAction) {
    if (action is HomeViewModel.HomePageAction.HotLineSuccess) {
      // Only a hotline result that comes from a tap on the support link opens the dialer. All
      // other home actions are ignored.
      if (action.fromClick) actionToPhoneNumber(action.hotline)
    }
  }

  /**
   * Renders one step. Step 1 shows the current-number code input and its send button. Step 2 shows
   * the new-number field and its Next button. Step 3 shows the new-number code input. SUCCESS has
   * no branch here, so only the indicator changes for it.
   */
  private fun onSwitchStepChanged(step: Int) {
    setStepView(step)
    setupTitleView(step)
    if (step == VERIFY_CURRENT_STEP) {
      // Verify account step
      binding.inputSmsCode.showUi()
      binding.buttonCurSms.showUi()
      binding.buttonCurSms.isEnabled = true
      binding.buttonPhoneNext.hideUi(View.INVISIBLE)
      binding.rlInputPhone.hideUi(View.INVISIBLE)
      binding.inputNewPhoneCode.hideUi(View.INVISIBLE)
    } else if (step == INPUT_NEW_PHONE_STEP) {
      // input new phone number
      binding.rlInputPhone.showUi()
      binding.buttonPhoneNext.showUi()
      binding.inputSmsCode.hideUi(View.INVISIBLE)
      binding.buttonCurSms.hideUi(View.INVISIBLE)
      binding.inputNewPhoneCode.hideUi(View.INVISIBLE)
      // Keeps Next enabled only while the text passes isInputValidPhoneSyntax. This watcher is
      // added each time step 2 is entered, in addition to the one from initListener, and both set
      // the same value.
      binding.etPhoneNo.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable) {
          binding.buttonPhoneNext.isEnabled = s.isInputValidPhoneSyntax()
        }
      })
      // Replaces any earlier click listener, so Next always goes through the image-code check in
      // onNewPhoneNextClick.
      binding.buttonPhoneNext.setOnClickListener { onNewPhoneNextClick(it) }
    } else if (step == VERIFY_NEW_STEP) {
      // verify code of new number
      binding.inputNewPhoneCode.showUi()
      binding.rlInputPhone.hideUi(View.INVISIBLE)
      // A completed code on step 3 starts verification of the new number. The result arrives as
      // VerifyNewCodeSuccess or VerifyNewCodeFail.
      binding.inputNewPhoneCode.setListener(object : InputCodeLayout.CodeLayoutHandleListener() {
        override fun inputComplete(smsCode: String) {
          activity?.setLoading()
          switchPhoneViewModel.verifyNewCode(smsCode)
          context?.hideKeyboard(binding.buttonPhoneNext)
        }

        override fun onFocus(focus: Boolean) {
          setInputSoftMode()
        }
      })
    }
    setInputSoftMode()
  }

  private fun sendCurrentSms() {
    // Passes the send button to the loading state. onSwitchPhoneAction ends the loading state when
    // the result arrives.
    activity?.setLoading(listOf(binding.buttonCurSms))
    switchPhoneViewModel.sendCurrentCodeRequest()
    // Once a code has been requested, leaving through back or the toolbar needs confirmation in
    // setBackClick.
    switchPhoneViewModel.inputtedInformation = true
    context?.hideKeyboard(binding.buttonPhoneNext)
  }

  private fun sendNewPhoneSms() {
    activity?.setLoading(listOf(binding.buttonPhoneNext))
    context?.hideKeyboard(binding.buttonPhoneNext)
    // Sends the field's raw text. Next is only enabled while that text passes
    // isInputValidPhoneSyntax.
    switchPhoneViewModel.sendNewCodeRequest(binding.etPhoneNo.text.toString())
  }

  private fun initListener() {
    binding.imageQA.setOnClickListener {
      showHelpDialog()
    }

    // A completed current-number code starts verification. On success the flow moves to step 2. On
    // failure the change-account counter goes up.
    binding.inputSmsCode.setListener(object : InputCodeLayout.CodeLayoutHandleListener() {
      override fun inputComplete(smsCode: String) {
        activity?.setLoading()
        switchPhoneViewModel.verifyCurrentCode(smsCode)
        context?.hideKeyboard(binding.buttonPhoneNext)
      }

      override fun onFocus(focus: Boolean) {
        setInputSoftMode()
      }
    })

    // This listener is replaced further down by one that calls setBackClick, and the later
    // assignment is the one in effect.
    binding.toolBar.setNavigationOnClickListener {
      requireContext().hideKeyboard(binding.toolBar)
      findNavController().popBackStack()
    }

    binding.buttonCurSms.setOnClickListener {
      // Require an image code check after repeated failed attempts
      if (UserSafetyCertStore.getChangeAccountCount() >= 3) {
        showImageCodeAuthFragment(UUID.randomUUID().toString()) {
          sendCurrentSms()
        }
      } else {
        sendCurrentSms()
      }
    }

    binding.etPhoneNo.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
      }

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
      }

      override fun afterTextChanged(s: Editable) {
        binding.buttonPhoneNext.isEnabled = s.isInputValidPhoneSyntax()
      }
    })

    // The error tip shows only when the field loses focus holding non-empty text that fails the
    // syntax check, such as a partly typed number. An empty field or a focused field hides it.
    binding.etPhoneNo.onFocusChangeListener =
      View.OnFocusChangeListener { _, hasFocus ->
        binding.errorTip.visibility =
          if (!hasFocus) {
            if (binding.etPhoneNo.text.isNotEmpty() && !binding.etPhoneNo.text.isInputValidPhoneSyntax()) {
              View.VISIBLE
            } else {
              View.INVISIBLE
            }
          } else {
            View.INVISIBLE
          }
        setInputSoftMode()
      }

    // Hides the contact line when the container is shorter than the screen height minus 200 dp,
    // for example when the keyboard shrinks it under adjust-resize. With a 2000 px screen and 200
    // dp = 600 px, a 1300 px container is below 1400, so the line is hidden.
    val containerLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
      val h = binding.clContainer.height
      if (ScreenUtils.getScreenH(context) - ScreenUtils.dp2px(context, 200f) > h) {
        binding.tvConnectUs.visibility = View.INVISIBLE
      } else {
        binding.tvConnectUs.visibility = View.VISIBLE
      }
    }
    // The layout listener is added on attach and removed on detach, so it stays registered only
    // while the container is in a window.
    binding.clContainer.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
      override fun onViewAttachedToWindow(v: View) {
        v.viewTreeObserver.addOnGlobalLayoutListener(containerLayoutListener)
      }

      override fun onViewDetachedFromWindow(v: View) {
        v.viewTreeObserver.removeOnGlobalLayoutListener(containerLayoutListener)
      }
    })
    binding.toolBar.setNavigationOnClickListener {
      setBackClick()
    }

    (this.activity as? ComponentActivity)
      ?.onBackPressedDispatcher
      ?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
          setBackClick()
        }
      })

  }

  private fun setBackClick() {
    // Asks for confirmation once a code was requested or the flow has moved past step 1. Otherwise
    // it navigates up at once.
    if (switchPhoneViewModel.inputtedInformation || switchPhoneViewModel.switchStep.value != VERIFY_CURRENT_STEP) {
      showSwitchPhoneBackDialog()
    } else {
      findNavController().navigateUp()
    }
  }

  private fun onNewPhoneNextClick(it: View?) {
    // Require an image code check after repeated failed attempts
    if (UserSafetyCertStore.getInputAccountCount() >= 3) {
      showImageCodeAuthFragment(UUID.randomUUID().toString()) {
        sendNewPhoneSms()
      }
    } else {
      sendNewPhoneSms()
    }
  }

  private fun ignoreClick(view: View) {
  }

  /**
   * Makes part of the connect-us text clickable. The focus string must occur within the full
   * string. For example, for a full text of "Need help? Contact us" and a key of "Contact us", the
   * span covers indices 11 to 21.
   */
  private fun setConnectUs() {
    val clickString = getString(R.string.switch_connect_us)
    val spanString = SpannableString(clickString)
    val clickable = WhispersClickableSpan(ResourcesCompat.getColor(resources, R.color.primary, null)) {
      onSupportLinkClick(it)
    }
    val key = getString(R.string.switch_connect_us_focus)
    val startIndex = clickString.indexOf(key)
    spanString.setSpan(clickable, startIndex, startIndex + key.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    // LinkMovementMethod is what delivers taps to the clickable span.
    binding.tvConnectUs.movementMethod = LinkMovementMethod.getInstance()
    binding.tvConnectUs.text = spanString
  }

  private fun onSupportLinkClick(it: View) {
    // Passing true marks the request as coming from a click, so the resulting HotLineSuccess opens
    // the dialer.
    homeViewModel.requestHotLine(HotLineType.loginSupport, true)
  }

  /**
   * Paints the three-part indicator. The current step gets white text, later steps get 30% white,
   * and finished steps have their number cleared and a check drawable set. The transparent color
   * is null without a context, and then the background resets are skipped.
   */
  private fun setStepView(step: Int) {
    val transparent = context?.let { ContextCompat.getColor(it, R.color.transparency) }
    if (step == VERIFY_CURRENT_STEP) {
      binding.tvOneStep.text = "1"
      binding.tvTwoStep.text = "2"
      binding.tvThreeStep.text = "3"
      binding.tvOneStep.setTextAppearance(R.style.Body2RegularLightGreyCentered)
      binding.tvOneStep.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
      binding.tvTwoStep.setTextColor(ContextCompat.getColor(requireContext(), R.color.white_alpha_30))
      binding.tvThreeStep.setTextColor(ContextCompat.getColor(requireContext(), R.color.white_alpha_30))
      binding.line1.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white_alpha_30))
      binding.line2.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white_alpha_30))
      transparent?.let {
        binding.tvOneStep.setBackgroundColor(it)
        binding.tvTwoStep.setBackgroundColor(it)
        binding.tvThreeStep.setBackgroundColor(it)
      }
    } else if (step == INPUT_NEW_PHONE_STEP) {
      binding.tvOneStep.text = ""
      binding.tvTwoStep.setTextAppearance(R.style.Body2RegularLightGreyCentered)
      binding.tvTwoStep.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
      binding.tvThreeStep.setTextColor(ContextCompat.getColor(requireContext(), R.color.white_alpha_30))
      binding.tvOneStep.setBackgroundResource(R.drawable.ic_check)
      binding.line1.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
      binding.line2.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white_alpha_30))
    } else if (step == VERIFY_NEW_STEP) {
      binding.tvOneStep.text = ""
      binding.tvTwoStep.text = ""
      binding.tvThreeStep.text = "3"
      binding.tvThreeStep.setTextAppearance(R.style.Body2RegularLightGreyCentered)
      binding.tvThreeStep.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
      binding.line1.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
      binding.line2.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
      binding.tvOneStep.setBackgroundResource(R.drawable.ic_check)
      binding.tvTwoStep.setBackgroundResource(R.drawable.ic_check)
      transparent?.let {
        binding.tvThreeStep.setBackgroundColor(it)
      }
    } else if (step == SUCCESS) {
      binding.tvOneStep.text = ""
      binding.tvTwoStep.text = ""
      binding.tvThreeStep.text = ""
      binding.line1.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
      binding.line2.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
      binding.tvOneStep.setBackgroundResource(R.drawable.ic_check)
      binding.tvTwoStep.setBackgroundResource(R.drawable.ic_check)
      binding.tvThreeStep.setBackgroundResource(R.drawable.ic_check)
    }
  }

  /**
   * Step 1 puts the current number, passed through security(), into the subtitle. SUCCESS leaves
   * the titles as they were.
   */
  private fun setupTitleView(step: Int) {
    if (step == VERIFY_CURRENT_STEP) {
      binding.tvVerifyTitle.text = getString(R.string.switch_verify_current_phone)
      val s = getString(R.string.switch_phone_tip)
      binding.tvInputSubtitle.text = String.format(s, UserInfoStore.get().lastPhoneNo.security())
    } else if (step == INPUT_NEW_PHONE_STEP) {
      binding.tvVerifyTitle.text = getString(R.string.switch_input_new_phone)
      binding.tvInputSubtitle.text = getString(R.string.switch_input_phone_tip)
    } else if (step == VERIFY_NEW_STEP) {
      binding.tvVerifyTitle.text = getString(R.string.switch_verify_new_phone)
      binding.tvInputSubtitle.text = getString(R.string.switch_verify_new_phone_tip)
    }
  }

  private fun showHelpDialog() {
    // The content view's buttons are looked up after show and rebound on every open.
    privacyDialog.show(childFragmentManager, "privacyDeactivationDialog")
    privacyDialog.getContentView().findViewById<AppCompatTextView>(R.id.linkToBrowse).setOnClickListener {
      ignoreClick(it)
    }
    privacyDialog.getContentView().findViewById<Button>(R.id.button_confirm).setOnClickListener {
      onPrivacyConfirmClick(it)
    }
  }

  private fun onPrivacyConfirmClick(view: View) {
    privacyDialog.dismiss()
  }

  override fun shouldFitStatusBar(): Boolean {
    return false
  }

  /**
   * Clears biometric and user data, then resets both failure counters to 0, so the image-code
   * check no longer applies to later sends.
   */
  private fun clearLocalData() {
    (activity as? HomeActivity)?.clearAllBiometricData()
    BaseApplication.get().clearUserData()
    UserSafetyCertStore.saveChangeAccountCount(0)
    UserSafetyCertStore.saveInputAccountCount(0)
  }

  /**
   * Dismisses any earlier check dialog, then shows a new one under the keyword, with a callback
   * that holds the pending SMS send.
   */
  fun showImageCodeAuthFragment(keyword: String, codeCertSuccess: () -> Unit) {
    safetyCertDialog?.dismiss()
    safetyCertDialog = ImageAuthCodeDialogFragment(keyword, codeCertSuccess)
    if (safetyCertDialog!!.isAdded) return
    safetyCertDialog?.show(childFragmentManager, "safetyCertDialog")
  }

  private fun showSwitchFailDialog(text: String) {
    if (switchFailDialog?.isVisible == true) switchFailDialog?.dismiss()
    val switchFailDialogs = SwitchFailDialog.create(text)
    switchFailDialogs.show(childFragmentManager, "switchFailDialog")
    this.switchFailDialog = switchFailDialogs

    // Going back from the failure dialog returns the flow to step 2 so a different number can be
    // entered.
    switchFailDialogs.setBackListener(object : SwitchFailDialog.OnBackClickListener {
      override fun onClick() {
        switchPhoneViewModel.setVerifyStep(INPUT_NEW_PHONE_STEP)
        switchFailDialog?.dismiss()
      }
    })
  }

  private fun showSwitchPhoneBackDialog() {
    if (switchPhoneBackDialog?.isVisible == true) switchPhoneBackDialog?.dismiss()
    val dialogs = SwitchPhoneBackDialog.create()
    dialogs.show(childFragmentManager, "switchPhoneBackDialog")
    this.switchPhoneBackDialog = dialogs

    // Confirming leaves the screen through navigateUp.
    dialogs.setBackListener(object : SwitchPhoneBackDialog.OnBackClickListener {
      override fun onClick() {
        switchPhoneBackDialog?.dismiss()
        findNavController().navigateUp()
      }
    })
  }

  private fun showSwitchSuccessDialog() {
    if (switchSuccessDialog?.isVisible == true) switchSuccessDialog?.dismiss()
    val dialog = SwitchSuccessDialog.create()
    dialog.show(childFragmentManager, "switchSuccessDialog")
    this.switchSuccessDialog = dialog
  }

  private fun subscribeUIAction() {
    observeUiAction(this, switchPhoneViewModel) {
      onSwitchPhoneAction(it)
    }
  }

  private fun onSwitchPhoneAction(action: UiAction) {
    // Every action first ends the loading state and reapplies the soft-input mode, whatever its
    // type.
    activity?.setLoadingFinished()
    setInputSoftMode()
    when (action) {
      is SwitchPhoneViewModel.SwitchPhoneAction.SendCurrentCodeSuccess -> {
        // Ties the send button to the code input before its timer starts, then shows the masked
        // current number in the success message.
        binding.inputSmsCode.setCodeBtn(binding.buttonCurSms)
        binding.inputSmsCode.initTimer()
        binding.inputSmsCode.showSuccess(
          String.format(
            getString(R.string.send_code_for_invite_success),
            UserInfoStore.get().lastPhoneNo.security(),
          ),
        )
      }

      is SwitchPhoneViewModel.SwitchPhoneAction.SendCurrentCodeFail -> {
        // Re-enables the send button so the user can retry.
        binding.buttonCurSms.isEnabled = true
        showToast(context, action.result)
      }

      is SwitchPhoneViewModel.SwitchPhoneAction.VerifyCurrentCodeSuccess -> {
        switchPhoneViewModel.setVerifyStep(INPUT_NEW_PHONE_STEP)
      }

      is SwitchPhoneViewModel.SwitchPhoneAction.VerifyCurrentCodeFail -> {
        // The counter goes up before the message is shown. A message that handleErrorMsg accepts
        // appears as an inline warning, and any other message as a toast.
        UserSafetyCertStore.addChangeAccountCount()
        if (WhispersCommonUtil.handleErrorMsg(action.result)) {
          binding.inputSmsCode.showWarn(action.result)
        } else {
          showToast(context, action.result)
        }
      }

      is SwitchPhoneViewModel.SwitchPhoneAction.SendNewCodeSuccess -> {
        // Moves to step 3, then prepares the new-code input the same way as the current-code
        // input, with the masked new number in the message.
        switchPhoneViewModel.setVerifyStep(VERIFY_NEW_STEP)
        binding.inputNewPhoneCode.setCodeBtn(binding.buttonPhoneNext)
        binding.inputNewPhoneCode.initTimer()
        binding.inputNewPhoneCode.showSuccess(String.format((getString(R.string.send_code_for_invite_success)), action.phoneNo.security()))
      }

      is SwitchPhoneViewModel.SwitchPhoneAction.SendNewCodeFail -> {
        // Re-enabled based on the field's current validity rather than unconditionally.
        binding.buttonPhoneNext.isEnabled = binding.etPhoneNo.text.isInputValidPhoneSyntax()
        showToast(context, action.result)
      }

      is SwitchPhoneViewModel.SwitchPhoneAction.SendNewCodePhoneExist -> {
        binding.buttonPhoneNext.isEnabled = binding.etPhoneNo.text.isInputValidPhoneSyntax()
        // The new number is refused as already in use. The dialog's back action returns the flow
        // to step 2.
        showSwitchFailDialog(action.result)
      }

      is SwitchPhoneViewModel.SwitchPhoneAction.VerifyNewCodeSuccess -> {
        // The new number is saved without its region code. Local data is then cleared and the
        // counters reset before the success dialog opens.
        UserInfoStore.get().savePhoneNo(action.phoneNo.removeRegionCode())
        clearLocalData()
        showSwitchSuccessDialog()
      }

      is SwitchPhoneViewModel.SwitchPhoneAction.VerifyNewCodeFail -> {
        // The counter goes up before the message is shown. A message that handleErrorMsg accepts
        // appears as an inline warning, and any other message as a toast.
        UserSafetyCertStore.addInputAccountCount()
        if (WhispersCommonUtil.handleErrorMsg(action.result)) {
          binding.inputNewPhoneCode.showWarn(action.result)
        } else {
          showToast(context, action.result)
        }
      }

      else -> {}
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // initData runs first so the step observer and the initial step are in place before the
    // listeners and the action subscription are set up.
    super.onViewCreated(view, savedInstanceState)
    addToolbarWithPressHandler(binding.toolBar)
    initData()
    initListener()
    subscribeUIAction()
  }

  companion object {
    /** verify current number stage */
    const val VERIFY_CURRENT_STEP = 1

    /** step of inputting the new number */
    const val INPUT_NEW_PHONE_STEP = 2

    /** new verify phase */
    const val VERIFY_NEW_STEP = 3
    /**
     * Only setStepView reacts to this value, by checking all three parts of the indicator. No code
     * in this fragment sets it.
     */
    const val SUCCESS = 4
  }

}
