/*
 * Drives the app's login and account flows end to end under Robolectric at phone size, and checks
 * outcomes on the `backend` object from the base class: its users, SMS codes, hotlines and
 * uploads. The private helpers build on each other. checkPhonePage launches the app and fills the
 * check-phone page. registerForm and passwordLogin continue from that page, and accountSettings
 * starts from a stored session through StartHarness.home. Every wait goes through
 * StartHarness.settle with a named predicate, so each test waits for a condition instead of
 * assuming timing. wentHome is the shared ending that requires the activity to finish and
 * HomeActivity to be started.
 */
package com.dordarex.whisperschina

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.hardware.biometrics.BiometricManager
import android.hardware.biometrics.BiometricPrompt
import android.net.Uri
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.Navigation
import androidx.navigation.fragment.FragmentNavigator
import androidx.test.core.app.ApplicationProvider
import com.dordarex.biometric.CryptographyManager
import com.dordarex.whisperschina.StartHarness.composeTexts
import com.dordarex.whisperschina.StartHarness.dialog
import com.dordarex.whisperschina.StartHarness.rotate
import com.dordarex.whisperschina.StartHarness.tapCompose
import com.dordarex.whisperschina.StartHarness.toast
import com.dordarex.whisperschina.common.permission.PermissionUtil
import com.dordarex.whisperschina.core.utilities.ext.security
import com.dordarex.whisperschina.home.HomeActivity
import com.dordarex.whisperschina.localstorage.SharedPreferenceUtil
import com.dordarex.whisperschina.login.PasswordRule
import com.dordarex.whisperschina.personalinfo.TakePhotoFragment
import com.dordarex.whisperschina.store.UserInfoStore
import com.dordarex.whisperschina.store.UserPrivacyStore
import com.dordarex.whisperschina.widget.RuleMatchState
import com.dordarex.whisperschina.widget.ImageAuthCodeView
import java.io.File
import java.util.concurrent.Executor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import unnamed.StringResourceIds7
import unnamed.ViewIds

/** Login and account: SMS login, captcha, register and activation, help, passwords, policy, routing, onboarding, switch phone. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w393dp-h852dp-xhdpi")
class LoginJobsTest : StandInTest() {
    /** Launch, consent, the number and the terms box on the check-phone page. */
    private fun checkPhonePage(phone: String): FragmentActivity {
        // This is read before the launch, so it reflects the state the launch starts from: the
        // consent dialog is accepted only while no policy version is stored yet.
        val firstRun = SharedPreferenceUtil.getParam(ApplicationProvider.getApplicationContext(), "saveLastPolicyVersion", "") == ""
        val activity = StartHarness.launch().get()
        if (firstRun) StartHarness.accept(StartHarness.consentReady(activity))
        // The wait is on the nav destination's name, not a class; the string is only the label
        // that settle reports.
        StartHarness.settle("check-phone page") { StartHarness.destination(activity) == "fragment_check_phone" }
        // Text and the terms box are set directly on the views, not through key events; callers
        // press register, SMS login or the password page only after this.
        activity.findViewById<TextView>(ViewIds.edittext_phone_no).text = phone
        activity.findViewById<CheckBox>(ViewIds.acceptCheckBox).isChecked = true
        return activity
    }

    /** A new number registered by its SMS code, and the register form filled: names, gender, the password twice. */
    private fun registerForm(phone: String, password: String): FragmentActivity {
        val activity = checkPhonePage(phone)
        // Register opens the code dialog under the tag "showCodeLoginVerifyFragment"; the code is
        // read only once backend reports one for this number.
        activity.findViewById<View>(ViewIds.button_register).performClick()
        val verify = dialog(activity, "showCodeLoginVerifyFragment")
        StartHarness.settle("SMS code") { backend.lastSmsCode(phone) != null }
        typeCode(verify, backend.lastSmsCode(phone)!!)
        awaitScreen(activity, "RegisterFragment")
        type(activity, ViewIds.editText_first_name, "Lin")
        type(activity, ViewIds.editText_last_name, "Wei")
        // Gender is chosen by ticking the radio button directly, like the other fields here, so no
        // click listener is involved.
        activity.findViewById<CompoundButton>(ViewIds.radio_female).isChecked = true
        type(activity, ViewIds.editText_password, password)
        type(activity, ViewIds.editText_confirm_password, password)
        return activity
    }

    /**
     * This returns right after submitting, without waiting for the result, so each caller waits
     * for its own outcome: home, the policy page, onboarding or a failure toast.
     */
    private fun passwordLogin(phone: String, password: String): FragmentActivity {
        val activity = checkPhonePage(phone)
        StartHarness.openPasswordPage(activity, phone)
        StartHarness.submitPassword(activity, password)
        return activity
    }

    /** The class of the screen the nav host shows. */
    private fun screen(activity: Activity, host: Int = ViewIds.nav_host_fragment_content_main): String? =
        (Navigation.findNavController(activity, host).currentDestination as? FragmentNavigator.Destination)
            ?.className?.substringAfterLast('.')

    /**
     * The wait holds once the named destination is current and the host view is in the activity;
     * host defaults to the main nav host, and account-settings screens pass nav_controller_view.
     */
    private fun awaitScreen(activity: Activity, name: String, host: Int = ViewIds.nav_host_fragment_content_main) =
        StartHarness.settle(name) { screen(activity, host) == name && activity.findViewById<View>(host) != null }

    /** Types a code into the code boxes under root. */
    private fun typeCode(root: View, code: String) {
        // The whole code is set at once on the one editText_input under root, so root decides
        // which code group is filled when a screen holds several.
        root.findViewById<TextView>(ViewIds.editText_input).text = code
    }

    /**
     * This is null while the warning view is hidden, so a predicate that compares it with an
     * expected string keeps waiting until it is shown.
     */
    private fun warning(root: View): String? =
        root.findViewById<TextView>(ViewIds.text_error_warn).takeIf { it.visibility == View.VISIBLE }?.text?.toString()

    private fun wentHome(activity: Activity) {
        // Finishing comes first; only then is the queued start read, and nextStartedActivity
        // removes it from Robolectric's queue.
        StartHarness.settle("home") { activity.isFinishing }
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    private fun type(activity: Activity, id: Int, text: String) {
        activity.findViewById<TextView>(id).text = text
    }

    /** Whether the field shows its text as dots. */
    private fun masked(activity: Activity, id: Int): Boolean = activity.findViewById<TextView>(id).let {
        (it.transformationMethod?.getTransformation(it.text, it) ?: it.text).toString() != it.text.toString()
    }

    /** The form reads down the page in this order. */
    private fun readsDown(activity: Activity, vararg ids: Int) {
        // getLocationInWindow fills [x, y], so index 1 is each view's top; for example tops [100,
        // 180, 260] pass, while two equal tops fail because the comparison is strict.
        val tops = ids.map { IntArray(2).also(activity.findViewById<View>(it)::getLocationInWindow)[1] }
        assertTrue(tops.toString(), tops.zipWithNext().all { (a, b) -> a < b })
    }

    private fun tap(activity: Activity, id: Int) {
        // findViewById can be null while a screen loads; `== true` treats that as not ready, so
        // the click waits for the view to exist and be enabled.
        StartHarness.settle("view $id enabled") { activity.findViewById<View>(id)?.isEnabled == true }
        activity.findViewById<View>(id).performClick()
    }

    /**
     * From the stored session to account settings: the profile tab, its settings row, then the account row.
     */
    private fun accountSettings(phone: String): HomeActivity {
        // Each tap waits for its own target, so this chain needs no waits between the screens.
        val home = StartHarness.home(phone)
        tap(home, ViewIds.nav_home_profile)
        tap(home, ViewIds.rl_profile_setting)
        tap(home, ViewIds.rl_setting_account_setting)
        // The modify-password row stands for the account page being ready; both account-settings
        // tests click it or its neighbour next.
        StartHarness.settle("account settings") { home.findViewById<View>(ViewIds.rl_setting_modify_password) != null }
        return home
    }

    @Test
    fun smsLoginWithTheSentCodeGoesHome() {
        val phone = "13800138040"
        backend.addUser(phone, "Whispers#2040")
        val activity = checkPhonePage(phone)
        activity.findViewById<View>(ViewIds.button_sms_login).performClick()
        StartHarness.settle("SMS code sent") { backend.lastSmsCode(phone) != null }
        val code = backend.lastSmsCode(phone)!!
        typeCode(activity.findViewById(ViewIds.input_code_layout), code)
        // The six boxes stand in one row on screen, each in its own place, and read the code from left to right.
        val boxes = listOf(ViewIds.tv_one, ViewIds.tv_two, ViewIds.tv_three, ViewIds.tv_four, ViewIds.tv_five, ViewIds.tv_six)
            .map { activity.findViewById<TextView>(it) }
        // For each box, getLocationOnScreen gives [x, y].
        val at = boxes.associateWith { box -> IntArray(2).also { box.getLocationOnScreen(it) } }
        // One distinct y means that all six boxes share a row.
        assertEquals(1, at.values.map { it[1] }.distinct().size)
        // Six distinct x values mean that no two boxes overlap in place.
        assertEquals(6, at.values.map { it[0] }.distinct().size)
        // Sorting by x reads the boxes left to right; for a code "482913", the boxes from the left
        // must show 4, 8, 2, 9, 1, 3.
        assertEquals(code, boxes.sortedBy { at[it]!![0] }.joinToString("") { it.text })
        wentHome(activity)
    }

    @Test
    fun smsLoginOfANumberWithNoAccountLeadsToRegister() {
        val phone = "13900139040"
        val activity = checkPhonePage(phone)
        activity.findViewById<View>(ViewIds.button_sms_login).performClick()
        StartHarness.settle("SMS code sent") { backend.lastSmsCode(phone) != null }
        typeCode(activity.findViewById(ViewIds.input_code_layout), backend.lastSmsCode(phone)!!)
        // No backend.addUser here, so this number has no account; the same SMS flow ends on the
        // register screen instead of home.
        awaitScreen(activity, "RegisterFragment")
    }

    @Test
    fun smsLoginWithAWrongOrExpiredCodeShowsTheAppsError() {
        val phone = "13800138041"
        backend.addUser(phone, "Whispers#2041")
        val activity = checkPhonePage(phone)
        activity.findViewById<View>(ViewIds.button_sms_login).performClick()
        StartHarness.settle("SMS code sent") { backend.lastSmsCode(phone) != null }
        val codeBoxes = activity.findViewById<View>(ViewIds.input_code_layout)
        val sent = backend.lastSmsCode(phone)!!
        // The wrong code always differs from the sent one: "111111" when the sent code is
        // "000000", otherwise "000000".
        typeCode(codeBoxes, if (sent == "000000") "111111" else "000000")
        val wrong = activity.getString(StringResourceIds7.login_sms_verify_code_wrong)
        StartHarness.settle("wrong-code warning") { warning(codeBoxes) == wrong }

        // After expiry the correct code must bring the expired warning, not a login; the final
        // assertion checks that the screen stayed on LoginFragment.
        backend.expireSmsCode(phone)
        typeCode(codeBoxes, sent)
        val expired = activity.getString(StringResourceIds7.login_sms_verify_code_expired)
        StartHarness.settle("expired-code warning") { warning(codeBoxes) == expired }
        assertEquals("LoginFragment", screen(activity))
    }

    @Test
    fun imageCodeComesBeforeTheFourthPasswordTry() {
        val phone = "13800138042"
        backend.addUser(phone, "Whispers#2042")
        // passwordLogin submits the first wrong try; the loop submits tries two and three. Each
        // waits for a toast and resets ShadowToast, so that the next wait sees a fresh toast.
        val activity = passwordLogin(phone, "wrong-1")
        for (attempt in 2..3) {
            StartHarness.settle("failed try") { !toast().isNullOrEmpty() }
            ShadowToast.reset()
            StartHarness.submitPassword(activity, "wrong-$attempt")
        }
        StartHarness.settle("third failure") { !toast().isNullOrEmpty() }
        // The right password, sent as the fourth try, must bring the captcha dialog instead of
        // going home.
        StartHarness.submitPassword(activity, "Whispers#2042")
        val captcha = dialog(activity, "safetyLoginDialog")
        val image = captcha.findViewById<ImageAuthCodeView>(ViewIds.image_code_auth)
        StartHarness.settle("image code") { image.code != null }
        val first = image.code!!
        typeCode(captcha, "0000")
        // The wrong image code must both show a warning and replace the image's code, so the right
        // code is read again before it is typed.
        StartHarness.settle("wrong image code refused") { warning(captcha) != null && image.code != first }
        typeCode(captcha, image.code!!)
        wentHome(activity)
    }

    @Test
    fun fingerprintLoginOnceEnabledLogsInWithTheStoredPassword() {
        val phone = "13800138142"
        backend.addUser(phone, "Whispers#2142")
        // What enabling it in the privacy settings left: the password sealed under the biometric key.
        val keys = CryptographyManager()
        // The key alias and cipher come from the same CryptographyManager that the later
        // decryption step uses, so both sides work on the "biometric_key" entry.
        val sealed = keys.encryptData("Whispers#2142", keys.getInitializedCipherForEncryption("biometric_key"))
        // The IV and the ciphertext are stored as Base64 with DEFAULT flags, under the store's own
        // setter names.
        UserPrivacyStore.saveBiometricVector(Base64.encodeToString(sealed.initializationVector, Base64.DEFAULT))
        UserPrivacyStore.saveBiometricSecretKey(Base64.encodeToString(sealed.ciphertext, Base64.DEFAULT))
        UserPrivacyStore.saveBiometricPhone(phone)
        UserPrivacyStore.finerPrintSetting = true
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Without this the shadow BiometricManager reports that it cannot authenticate.
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)

        val activity = checkPhonePage(phone)
        val label = activity.findViewById<TextView>(ViewIds.tv_finger_print)
        // The label must show the fingerprint text once the stored settings are in place, before
        // the row is clicked.
        assertEquals(activity.getString(StringResourceIds7.use_finger_print_id), label.text.toString())
        activity.findViewById<View>(ViewIds.ll_finger_print).performClick()
        StartHarness.settle("fingerprint prompt") { ShadowBiometricPrompt.getCurrentPrompt() != null }
        // The OS hands back the cipher the prompt was opened with, now unlocked.
        val cipher = keys.getInitializedCipherForDecryption("biometric_key", sealed.initializationVector)
        // AuthenticationResult has no public constructor, so it is built through reflection with
        // the unlocked cipher wrapped in a CryptoObject and the biometric result type.
        val result = ReflectionHelpers.callConstructor(
            BiometricPrompt.AuthenticationResult::class.java,
            ClassParameter.from(BiometricPrompt.CryptoObject::class.java, BiometricPrompt.CryptoObject(cipher)),
            ClassParameter.from(Int::class.javaPrimitiveType, BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC)
        )
        // The shadow's current session holds the executor and callback that the app passed to
        // authenticate; running the callback on that executor delivers success as the system
        // would.
        val session = ReflectionHelpers.getStaticField<Any>(ShadowBiometricPrompt::class.java, "currentAuthenticateSession")
        ReflectionHelpers.getField<Executor>(session, "executor").execute {
            ReflectionHelpers.getField<BiometricPrompt.AuthenticationCallback>(session, "callback").onAuthenticationSucceeded(result)
        }
        wentHome(activity)
    }

    @Test
    fun registerANewNumberThenActivateItBySmsReachesOnboarding() {
        val phone = "13900139043"
        // The form's names and passwords are already typed; only its layout and masking are
        // checked before confirming.
        val activity = registerForm(phone, "Register#2043")
        // Names, password, confirmation; the passwords show as dots.
        readsDown(activity, ViewIds.editText_first_name, ViewIds.editText_last_name, ViewIds.editText_password, ViewIds.editText_confirm_password)
        assertTrue(masked(activity, ViewIds.editText_password) && masked(activity, ViewIds.editText_confirm_password))
        tap(activity, ViewIds.button_confirm)

        val activation = dialog(activity, "loginAuthCodeDialog")
        // The code from the registration step is remembered, so the wait needs a newer code, one
        // sent by the dialog's own button.
        val before = backend.lastSmsCode(phone)
        activation.findViewById<View>(ViewIds.button_code).performClick()
        StartHarness.settle("activation code") { backend.lastSmsCode(phone).let { it != null && it != before } }
        val code = backend.lastSmsCode(phone)!!
        typeCode(activation, if (code == "000000") "111111" else "000000")
        val wrong = activity.getString(StringResourceIds7.login_sms_verify_code_wrong)
        StartHarness.settle("wrong activation code") { warning(activation) == wrong }
        typeCode(activation, code)
        // Activation leads to the first onboarding page, which takes the first name that was
        // entered on the register form.
        awaitScreen(activity, "MandatoryInfoFragment")
        assertEquals("Lin", activity.findViewById<TextView>(ViewIds.firstName).text.toString())
    }

    @Test
    fun loginHelpCallsTheLoginHotline() {
        val activity = checkPhonePage("13800138044")
        activity.findViewById<View>(ViewIds.btn_help).performClick()
        awaitScreen(activity, "UnknownUserFragment")
        // Robolectric resolves an intent only if a ResolveInfo is registered for it; this fake
        // dialer matches exactly the ACTION_DIAL intent for the hotline number that backend holds.
        val dialer = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "dialer"; name = "Dialer" } }
        shadowOf(activity.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + backend.hotlines["loginSupport"])), dialer)
        tap(activity, ViewIds.callBtn)
        StartHarness.settle("dialer") { shadowOf(activity).peekNextStartedActivity() != null }
        // The started intent's data must be the tel: URI of the login hotline.
        assertEquals("tel:" + backend.hotlines["loginSupport"], shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun forgottenPasswordIsResetBySmsAndTheNewOneLogsIn() {
        val phone = "13800138046"
        val account = backend.addUser(phone, "Whispers#2046")
        val activity = checkPhonePage(phone)
        StartHarness.openPasswordPage(activity, phone)
        activity.findViewById<View>(ViewIds.pwd_button_reset_password).performClick()
        awaitScreen(activity, "ForgetPasswordFragment")
        // The send-code button must carry a label before it is tapped.
        assertTrue(activity.findViewById<TextView>(ViewIds.button_send_code).text.isNotBlank())
        tap(activity, ViewIds.button_send_code)
        StartHarness.settle("reset code") { backend.lastSmsCode(phone) != null }
        val code = backend.lastSmsCode(phone)!!
        // A wrong code first, with the new password typed twice; confirming must show the code
        // error inside code_divider.
        type(activity, ViewIds.reset_pwd_editText_code, if (code == "000000") "111111" else "000000")
        type(activity, ViewIds.editText_password, "Renewed#20460")
        type(activity, ViewIds.editText_confirm_password, "Renewed#20460")
        readsDown(activity, ViewIds.reset_pwd_editText_code, ViewIds.editText_password, ViewIds.editText_confirm_password, ViewIds.button_confirm)
        assertTrue(masked(activity, ViewIds.editText_password) && masked(activity, ViewIds.editText_confirm_password))
        tap(activity, ViewIds.button_confirm)
        val wrong = activity.getString(StringResourceIds7.login_sms_verify_code_wrong)
        StartHarness.settle("code error") { StartHarness.texts(activity.findViewById(ViewIds.code_divider)).contains(wrong) }
        // The failed reset leaves the stored password as it was.
        assertEquals("Whispers#2046", account.password)

        // Only the code is changed; the new password fields keep their text from the failed
        // attempt.
        type(activity, ViewIds.reset_pwd_editText_code, code)
        tap(activity, ViewIds.button_confirm)
        wentHome(activity)
        assertEquals("Renewed#20460", account.password)
    }

    @Test
    fun changePasswordFromAccountSettings() {
        val phone = "13800138047"
        val account = backend.addUser(phone, "Whispers#2047")
        val home = accountSettings(phone)
        home.findViewById<View>(ViewIds.rl_setting_modify_password).performClick()
        // Account-settings screens live in the nav host nav_controller_view, not the main one.
        awaitScreen(home, "ChangePasswordFragment", ViewIds.nav_controller_view)
        tap(home, ViewIds.button_send_code)
        StartHarness.settle("change code") { backend.lastSmsCode(phone) != null }
        type(home, ViewIds.reset_pwd_editText_code, backend.lastSmsCode(phone)!!)
        type(home, ViewIds.editText_password, "Changed#20470")
        type(home, ViewIds.editText_confirm_password, "Changed#20470")
        tap(home, ViewIds.button_confirm)
        // A successful change goes back to the account settings, and backend then holds the new
        // password.
        awaitScreen(home, "AccountSettingsFragment", ViewIds.nav_controller_view)
        assertEquals("Changed#20470", account.password)
    }

    @Test
    fun aPasswordBelowThePolicyLeadsToThePolicyPageThenToReset() {
        val phone = "13800138048"
        // Like "abcdefgh12" in the rule test, this password has only two kinds of character, so a
        // correct login leads to the Compose policy page.
        backend.addUser(phone, "whispers2048")
        val activity = passwordLogin(phone, "whispers2048")
        StartHarness.settle("policy page") { composeTexts(activity.window.decorView).contains("A stronger password") }
        tapCompose(activity.window.decorView, activity.getString(StringResourceIds7.password_policy_button_change_password))
        awaitScreen(activity, "ForgetPasswordFragment")
        // The code guide on the reset page names the number, at least its last four digits.
        assertTrue(activity.findViewById<TextView>(ViewIds.text_code_guide).text.contains("8048"))
    }

    @Test
    fun aFirstLoginGoesToOnboardingAndARejectedCheckBackToCheckPhone() {
        val phone = "13800138049"
        val account = backend.addUser(phone, "Whispers#2049")
        // firstLogin on the profile sends a correct login to onboarding.
        account.profile.addProperty("firstLogin", true)
        val activity = passwordLogin(phone, "Whispers#2049")
        awaitScreen(activity, "MandatoryInfoFragment")

        // The next start routes the stored session again: a rejected check logs out.
        account.profile.addProperty("firstLogin", false)
        // A second launch with a rejected coinCheckStatus must end on the check-phone page and
        // clear the stored user info.
        account.profile.addProperty("coinCheckStatus", "Rejected")
        val again = StartHarness.launch().get()
        awaitScreen(again, "CheckPhoneFragment")
        assertEquals(null, UserInfoStore.get().userInfo)
    }

    @Test
    fun passwordRuleNeedsTenToFortyCharactersOfThreeKinds() {
        // The second argument true yields DISABLED states, as the last assertion shows.
        val rule = { password: String -> PasswordRule.createPasswordRuleUIState(password, false) }
        // "Ab#1" has 4 characters, below the minimum of 10.
        assertEquals(RuleMatchState.NOT_MATCH, rule("Ab#1").lengthMatchState)
        assertEquals(RuleMatchState.NOT_MATCH, rule("abcdefgh12").complexityMatchState)
        assertEquals(RuleMatchState.MATCH, rule("Abcdefgh12").complexityMatchState)
        // 30 + 10 + 1 = 41 characters, one above the maximum of 40.
        assertEquals(RuleMatchState.NOT_MATCH, rule("A".repeat(30) + "b".repeat(10) + "1").lengthMatchState)
        assertEquals(RuleMatchState.DISABLED, PasswordRule.createPasswordRuleUIState("abc", true).lengthMatchState)
    }

    @Test
    fun greyThemeFromTheMaterialConfigTurnsHomeGrey() {
        // The flag is set back in finally, whether or not the assertions pass.
        backend.greyStyle = true
        try {
            val home = StartHarness.home()
            StartHarness.settle("grey") { home.themeConfigViewModel.inGreyStyle }
            // A hardware layer on the decor view is the visible sign of the grey style that is
            // checked here.
            assertEquals(View.LAYER_TYPE_HARDWARE, home.window.decorView.layerType)
        } finally {
            backend.greyStyle = false
        }
    }

    @Test
    fun onboardingSavesNameBirthdayCityAndInterestsThenGoesHome() {
        val phone = "13800138051"
        val account = backend.addUser(phone, "Whispers#2051")
        account.profile.addProperty("firstLogin", true)
        val activity = passwordLogin(phone, "Whispers#2051")
        awaitScreen(activity, "MandatoryInfoFragment")
        type(activity, ViewIds.firstName, "Mei")
        type(activity, ViewIds.lastName, "Chen")
        activity.findViewById<CompoundButton>(ViewIds.women).isChecked = true
        tap(activity, ViewIds.nextStepBtn)

        awaitScreen(activity, "BirthdateInfoFragment")
        // The picker hands back the cropped picture's path, as its activity does.
        shadowOf(activity.application).grantPermissions(*PermissionUtil.getImageStoragePermission())
        activity.findViewById<View>(ViewIds.avatarLayout).performClick()
        // A 64x64 JPEG in the cache directory plays the cropped picture whose path comes back in
        // the result.
        val picked = File(activity.cacheDir, "avatar.jpg").apply {
            outputStream().use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        val pick = shadowOf(activity).nextStartedActivityForResult
        // The result is delivered for the intent that was started for a result, with the path
        // under TakePhotoFragment.IMAGE_PATH.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().putExtra(TakePhotoFragment.IMAGE_PATH, picked.path))
        activity.findViewById<View>(ViewIds.birthday_layout).performClick()
        val picker = dialog(activity, "datePickerDialog")
        // The date picker is confirmed at its preset date; the test only requires that some
        // birthdate gets saved.
        picker.findViewById<View>(ViewIds.confirmBtn).performClick()
        tap(activity, ViewIds.nextStepBtn)

        awaitScreen(activity, "CityInfoFragment")
        activity.findViewById<View>(ViewIds.address).performClick()
        awaitScreen(activity, "CityListFragment")
        val provinces = activity.findViewById<com.dordarex.whisperschina.widget.WheelView>(ViewIds.provinceView)
        StartHarness.settle("provinces") { provinces.dataItems.size > 3 }
        // Province index 3 is selected; back then returns, and the city field must read
        // "Guangdong/Guangzhou", which is saved as cityCode "440100".
        provinces.setSelectedItemPosition(3)
        activity.onBackPressedDispatcher.onBackPressed()
        awaitScreen(activity, "CityInfoFragment")
        assertEquals("Guangdong/Guangzhou", activity.findViewById<TextView>(ViewIds.city).text.toString())
        tap(activity, ViewIds.nextStepBtn)

        awaitScreen(activity, "InterestedInFragment")
        val hobbies = activity.findViewById<ViewGroup>(ViewIds.hobbies)
        StartHarness.settle("hobbies") { hobbies.childCount > 0 }
        // tapShown taps the first hobby's frame, and the wait then requires its check mark to be
        // selected.
        StartHarness.tapShown(hobbies.getChildAt(0).findViewById(ViewIds.hobbyFrame))
        StartHarness.settle("interest ticked") { hobbies.getChildAt(0).findViewById<View>(ViewIds.checkState).isSelected }
        tap(activity, ViewIds.doneBtn)
        wentHome(activity)
        assertEquals("Mei", account.profile.get("firstName").asString)
        // Gender 1 is what the women button saves.
        assertEquals(1, account.profile.get("gender").asInt)
        assertEquals("440100", account.profile.get("cityCode").asString)
        assertEquals(1, account.profile.getAsJsonArray("interests").size())
        assertNotEquals(null, account.profile.get("birthdate"))
        // The saved profileImage value must be a key in the uploads that backend received, so the
        // picked picture was uploaded.
        assertTrue(backend.uploads.containsKey(account.profile.get("profileImage").asString))
    }

    @Test
    fun switchPhoneVerifiesBothNumbersAndTheNewOneLogsIn() {
        val phone = "13800138185"
        val newPhone = "13900139185"
        backend.addUser(phone, "Whispers#2185")
        val home = accountSettings(phone)
        home.findViewById<View>(ViewIds.rl_setting_switch_phone).performClick()
        awaitScreen(home, "SwitchPhoneFragment", ViewIds.nav_controller_view)
        // The first step sends a code to the current number; entering it opens the new-number
        // step.
        tap(home, ViewIds.button_cur_sms)
        StartHarness.settle("code to the old number") { backend.lastSmsCode(phone) != null }
        typeCode(home.findViewById(ViewIds.input_sms_code), backend.lastSmsCode(phone)!!)
        StartHarness.settle("new number step") { home.findViewById<View>(ViewIds.rl_input_phone).visibility == View.VISIBLE }
        // StartHarness.PHONE already has an account, so the switch is refused with a dialog
        // showing login_phone_no_exist.
        type(home, ViewIds.etPhoneNo, StartHarness.PHONE)
        tap(home, ViewIds.button_phone_next)
        val taken = home.getString(StringResourceIds7.login_phone_no_exist)
        assertTrue(StartHarness.texts(dialog(home, "switchFailDialog")).contains(taken))
        type(home, ViewIds.etPhoneNo, newPhone)
        tap(home, ViewIds.button_phone_next)
        // The new number's code boxes take the code once the app has the stand-in's answer and shows its third step.
        StartHarness.settle("code to the new number") { home.findViewById<View>(ViewIds.input_new_phone_code).visibility == View.VISIBLE }
        // The code is read without a settle, since the step only becomes visible after the new
        // number's code was requested.
        typeCode(home.findViewById(ViewIds.input_new_phone_code), backend.lastSmsCode(newPhone)!!)
        dialog(home, "switchSuccessDialog").findViewById<View>(ViewIds.bottomBtn).performClick()
        // The old password must log in under the new number.
        wentHome(passwordLogin(newPhone, "Whispers#2185"))
    }

    @Test
    fun theImageCodeStaysOpenWhenTheScreenTurns() {
        val phone = "13800138060"
        backend.addUser(phone, "Whispers#2060")
        // This uses the same three failed tries as the image-code login test, so the fourth submit
        // opens the captcha.
        val activity = passwordLogin(phone, "wrong-1")
        for (attempt in 2..3) {
            StartHarness.settle("failed try") { !toast().isNullOrEmpty() }
            ShadowToast.reset()
            StartHarness.submitPassword(activity, "wrong-$attempt")
        }
        StartHarness.settle("third failure") { !toast().isNullOrEmpty() }
        StartHarness.submitPassword(activity, "Whispers#2060")
        dialog(activity, "safetyLoginDialog")
        // rotate returns the recreated activity; the dialog must be found again in it and load a
        // fresh image code.
        val image = dialog(rotate(activity), "safetyLoginDialog").findViewById<ImageAuthCodeView>(ViewIds.image_code_auth)
        StartHarness.settle("image code") { image.code != null }
    }

    @Test
    fun theRegisterCodeStaysOpenWhenTheScreenTurns() {
        val phone = "13900139060"
        val activity = checkPhonePage(phone)
        activity.findViewById<View>(ViewIds.button_register).performClick()
        dialog(activity, "showCodeLoginVerifyFragment")
        StartHarness.settle("SMS code") { backend.lastSmsCode(phone) != null }
        val verify = dialog(rotate(activity), "showCodeLoginVerifyFragment")
        // After the turn, the dialog's tip must still contain the number in the form that
        // phone.security() gives.
        StartHarness.settle("code-sent tip") { StartHarness.texts(verify).any { phone.security() in it } }
    }

    @Test
    fun theActivationCodeStaysOpenWhenTheScreenTurns() {
        val phone = "13900139061"
        val activity = registerForm(phone, "Register#2061")
        tap(activity, ViewIds.button_confirm)
        dialog(activity, "loginAuthCodeDialog")
        val before = backend.lastSmsCode(phone)
        // The activation button in the recreated dialog must still send a new code, different from
        // the one sent at registration.
        dialog(rotate(activity), "loginAuthCodeDialog").findViewById<View>(ViewIds.button_code).performClick()
        StartHarness.settle("activation code") { backend.lastSmsCode(phone).let { it != null && it != before } }
    }
}
