/*
 * Defines the analytics events recorded across the login, registration, onboarding, password-reset
 * and verification screens, each as a nested subclass of LoginEvent that fills in the descriptive
 * fields CountlyEvent declares. LoginEvent fixes the shared group, action and tab values, and each
 * subclass sets its own event name, view, effect and type, often deriving the type from a boolean
 * or nullable success flag. Several subclasses extend the segments map inherited from the parent
 * by copying it and adding their own keys. Companion constants hold the effect and view strings
 * that callers pass into the constructors.
 */
package com.dordarex.whisperschina.common.countly

import com.dordarex.whisperschina.datatracking.CountlyEvent

/**
 * The three shared "login" values apply to every nested event unless a subclass overrides them, as
 * HomePageEvent does with tabName.
 */
abstract class LoginEvent: CountlyEvent() {
    override val featureGroup: String = "login"
    override val triggerAction: String = "login"
    override val tabName: String = "login"

    /**
     * The effect defaults to the started text, and the companion offers two view strings and two
     * effect strings that callers can pass in its place.
     */
    class LoginSupportEvent(override val viewName: String, override val eventEffect: String = "login support started"): LoginEvent(){
        override val eventName: String = "login support"
        override val eventType: String = "intention"

        companion object{
            const val viewDataIssue = "login:data issue"
            const val viewSupport = "login:login support"
            const val sds = "search dealer started"
            const val ccs = "call CCT started"
        }
    }

    /**
     * eventEffect is a var because the segments getter below overwrites it, so the reported effect
     * can depend on whether segments has been read yet.
     */
    class HomePageEvent(override var eventEffect: String, val granted: Boolean, val setting: Boolean? = null): LoginEvent(){
        override val tabName: String = "homepage"
        override val eventName: String = "onboarding"
        override val viewName: String = "content:homepage"
        override val eventType: String = "intention"

        /**
         * setting takes priority over granted: when setting is non-null, granted is ignored and
         * eventEffect is replaced with bSetting as a side effect of this read. For example,
         * setting=false gives permission "Cancel" and effect bSetting, while setting=null with
         * granted=true gives "Given" and leaves the effect unchanged.
         */
        override val segments: Map<String,String>
            get() {
                if (setting == false) {
                    eventEffect = bSetting
                    // The parent's map is copied into a new mutable map, so the keys added here
                    // never touch it, and they replace any same-named keys it already had.
                    val mapA = super.segments.toMutableMap()
                    mapA["permission"] = "Cancel"
                    mapA["type"] = "Touch ID"
                    return mapA
                } else if (setting == true){
                    eventEffect = bSetting
                    val mapB = super.segments.toMutableMap()
                    mapB["permission"] = "Go settings"
                    mapB["type"] = "Touch ID"
                    return mapB
                } else {
                    val mapC = super.segments.toMutableMap()
                    mapC["permission"] = if (granted) "Given" else "Not given"
                    mapC["type"] = "Touch ID"
                    return mapC
                }
            }
        companion object{
            const val nGranted = "notification permission granted"
            const val bGranted = "biometric login permission granted"
            const val bSetting = "biometric login permission recommended"
        }
    }
    /**
     * btnStart chooses between the two effect texts, and eventType is not overridden here, so it
     * comes from CountlyEvent.
     */
    class MobileInfoEvent(val btnStart: Boolean): LoginEvent(){
        override val eventName: String = "mobile information"
        override val viewName: String = "login:mobile information"
        override val eventEffect: String = if (btnStart) "mobile information started" else "mobile information of external website started"
    }

    /**
     * The class is open so the avatar, location and interest events reuse its name, view and type.
     * success is a plain constructor parameter, not a stored property, and maps as null to
     * "intention", true to "success" and false to "error".
     */
    open class OnBoardingEvent(override val eventEffect: String, success: Boolean? = null, override val errorID: String? = null): LoginEvent(){
        override val eventName: String = "onboarding"
        override val viewName: String = "login:onboarding"
        override val eventType: String = if (success == null) "intention" else if (success) "success" else "error"

        companion object{
            const val onSubmit = "onboarding submitted"
            const val onGender = "onboarding gender and name confirmed"
            const val onBirthdayConfirm = "onboarding birthday confirmed"
            const val onBirthdayStarted = "onboarding birthday support started"
            const val onAvatar = "onboarding avatar confirmed"
            const val onLocation = "onboarding location confirmed"
            const val onInterest = "onboarding interests confirmed"
        }
    }

    /**
     * given defaults to true and adds an "avatar" segment of "Given" or "Not given" on top of the
     * segments OnBoardingEvent inherits. The effect defaults to onAvatar, while success and
     * errorID pass straight to the parent.
     */
    class OnBoardingAvatarEvent(private val given: Boolean = true, eventEffect: String = OnBoardingEvent.onAvatar, success: Boolean? = null, errorID: String? = null): OnBoardingEvent(eventEffect, success, errorID) {
        override val segments: Map<String,String>
            get() {
                val mapA = super.segments.toMutableMap()
                mapA["avatar"] = if (given) "Given" else "Not given"
                return mapA
            }

    }
    /**
     * Same pattern as the avatar event, adding a "location" segment and defaulting the effect to
     * onLocation.
     */
    class OnBoardingLocationEvent(private val given: Boolean = true, eventEffect: String = OnBoardingEvent.onLocation, success: Boolean? = null, errorID: String? = null): OnBoardingEvent(eventEffect, success, errorID) {
        override val segments: Map<String,String>
            get() {
                val mapA = super.segments.toMutableMap()
                mapA["location"] = if (given) "Given" else "Not given"
                return mapA
            }

    }
    /**
     * Same pattern again, adding an "interests" segment and defaulting the effect to onInterest.
     */
    class OnBoardingInterestEvent(private val given: Boolean = true, eventEffect: String = OnBoardingEvent.onInterest, success: Boolean? = null, errorID: String? = null): OnBoardingEvent(eventEffect, success, errorID) {
        override val segments: Map<String,String>
            get() {
                val mapA = super.segments.toMutableMap()
                mapA["interests"] = if (given) "Given" else "Not given"
                return mapA
            }

    }

    /**
     * The caller supplies both view and effect, usually an effect from the companion constants,
     * and success follows the same null, true, false mapping to intention, success or error.
     */
    class RegisterEvent(override val viewName: String, override val eventEffect: String, success: Boolean? = null, override val errorID: String? = null): LoginEvent() {
        override val eventName: String = "registration"
        override val eventType: String = if (success == null) "intention" else if (success) "success" else "error"

        companion object{
            const val RStartPassive = "registration started passively"
            const val AlreadyR = "already registered known"
            const val SendOTP = "registration authentication OTP requested"
            const val OTPSubmit = "registration authentication OTP submitted"
            const val RConfirm = "registration confirmed"
            const val RegisterInfoStarted = "register information started"
            const val RStart = "registration started"
        }
    }

    /**
     * Records only the intention to start SMS login; the outcome is reported through
     * SMSLoginResultEvent.
     */
    class SMSLoginEvent(override val viewName: String): LoginEvent(){
        override val eventName: String = "SMS-OTP login"
        override val eventEffect: String = "SMS-OTP login started"
        override val eventType: String = "intention"
    }

    /**
     * require=true reports the step where the code is requested, and false reports the step where
     * it is submitted. Both default to true, and the type is only ever success or error.
     */
    class SMSLoginResultEvent(success: Boolean = true, require: Boolean = true, override val errorID: String? = null): LoginEvent(){
        override val viewName: String = "login:SMS-OTP login"
        override val eventName: String = "SMS-OTP login"
        override val eventEffect: String = if (require) "SMS-OTP code required" else "SMS-OTP code submitted"
        override val eventType: String = if (success) "success" else "error"
    }

    /**
     * The effect is always "started", while the type reports success or error from the success
     * flag.
     */
    class TouchIDLoginEvent(override val viewName: String, success: Boolean = true, override val errorID:String? = null): LoginEvent(){
        override val eventName: String = "Touch ID login"
        override val eventEffect: String = "Touch ID login started"
        override val eventType: String = if (success) "success" else "error"
    }

    class PWDLoginEvent(override val viewName: String): LoginEvent(){
        override val eventName: String = "password login"
        override val eventEffect: String = "password login started"
        override val eventType: String = "intention"
    }

    /**
     * Pairs with PWDLoginEvent, using a fixed view that matches LoginPwd and a type of success or
     * error.
     */
    class PWDLoginResultEvent(success: Boolean, override val errorID: String? = null): LoginEvent(){
        override val viewName: String = "login:password login"
        override val eventName: String = "password login"
        override val eventEffect: String = "password login submitted"
        override val eventType: String = if (success) "success" else "error"
    }

    /**
     * isLoginView picks the login password view or the profile settings view, and eventType is
     * left to CountlyEvent.
     */
    class ResetPwdEvent(isLoginView: Boolean): LoginEvent(){
        override val viewName: String = if (isLoginView) "login:password login" else "profile:settings"
        override val eventName: String = "reset password"
        override val eventEffect: String = "reset password started"
    }

    /**
     * isSendSMS defaults to true, which reports the OTP request step, while false reports the
     * final submission.
     */
    class ResetResultEvent(isLoginView: Boolean, isSendSMS: Boolean = true, success: Boolean, override val errorID: String? = null): LoginEvent(){
        override val viewName: String = if (isLoginView) "login:password login" else "profile:settings"
        override val eventEffect: String = if (isSendSMS) "reset password OTP required" else "reset password submitted"
        override val eventType: String = if (success) "success" else "error"
        override val eventName: String = "reset password"
    }

    /**
     * The effect comes from graphicRefresh or graphicSubmit, and there is no intention state, only
     * success or error.
     */
    class GraphicVerification(override val eventEffect: String, success: Boolean, override val errorID: String? = null): LoginEvent(){
        override val eventName: String = "graphic verification"
        override val viewName: String = "login:graphic verification"
        override val eventType: String = if (success) "success" else "error"

        companion object{
            const val graphicRefresh = "graphic verification refreshed"
            const val graphicSubmit = "graphic verification submitted"
        }
    }

    /**
     * Follows the same pattern as GraphicVerification, with accountRefresh or accountSubmit as the
     * effect.
     */
    class AccountVerification(override val eventEffect: String, success: Boolean, override val errorID: String? = null): LoginEvent(){
        override val eventName: String = "account activation"
        override val viewName: String = "login:account activation"
        override val eventType: String = if (success) "success" else "error"

        companion object{
            const val accountRefresh = "account activation OTP requested"
            const val accountSubmit = "account activation OTP submitted"
        }
    }

    /**
     * These views are shared by callers, and LoginPwd and LoginSMS equal the views hardcoded in
     * PWDLoginResultEvent and SMSLoginResultEvent, so changing one without the other splits the
     * reported view names.
     */
    companion object{
        const val LoginPwd = "login:password login"
        const val LoginSMS = "login:SMS-OTP login"
        const val LoginInit = "login:login initial"
    }

}
