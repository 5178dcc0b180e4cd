/*
 * Describes the screens of the login flow as tracked views that share the "login" feature group
 * and tab. The abstract base has a private constructor, so only the classes nested inside it can
 * extend it. Callers can build OnBoardingView or SplashScreenView directly to attach an extra
 * segment. They can also pass a LoginViewType to getLoginView, which maps every type to a
 * LoginCommonView that carries only a fixed view name.
 */
package com.dordarex.whisperschina.common.countly

import com.dordarex.whisperschina.datatracking.CountlyView

abstract class LoginView private constructor() : CountlyView() {
    /**
     * Each constant selects one view name in getLoginView. Because that when is used as an
     * expression over this enum, a new constant will not compile until it gets a branch there.
     */
    enum class LoginViewType {
        LoginInit,
        SMS_OTP,
        Password,
        Registration,
        Activation,
        GraphicVerification,
        OnBoarding,
        Support,
        MobileInformation,
        RegisterInformation,
        DataIssue,
    }

    override val featureGroup: String
        get() = "login"

    override val tabName: String
        get() = "login"

    /**
     * viewName defaults to the same string that getLoginView gives for OnBoarding, but only this
     * class adds a progress segment.
     */
    class OnBoardingView(override val viewName: String = "login:onboarding", val progress: String) :
        LoginView() {
        /**
         * Copies the inherited segments into a new mutable map and then sets "progress", so any
         * parent value under that key is replaced. The getter builds a fresh map on every read.
         */
        override val segments get() = super.segments.toMutableMap().apply {
            this["progress"] = progress
        }

        /**
         * Fixed strings of the kind a caller can pass as progress.
         */
        companion object {
            const val PI = "personal information"
            const val BD = "birth date"
            const val LO = "location"
            const val PE = "preference"
        }
    }

    class SplashScreenView(val theme: String) : LoginView() {
        override val viewName: String
            get() = "login:splash screen"

        /**
         * Adds theme the same way OnBoardingView adds progress, under the key "theme".
         */
        override val segments get() = super.segments.toMutableMap().apply {
            this["theme"] = theme
        }
    }

    class LoginCommonView(override val viewName: String) : LoginView()

    companion object {
        /**
         * Returns a new instance on every call. For example, LoginViewType.Password gives a
         * LoginCommonView named "login:password login" with only the inherited segments.
         */
        fun getLoginView(type: LoginViewType): LoginView {
            return when (type) {
                LoginViewType.LoginInit -> {
                    LoginCommonView("login:login initial")
                }
                LoginViewType.SMS_OTP -> {
                    LoginCommonView("login:SMS-OTP login")
                }
                LoginViewType.Password -> {
                    LoginCommonView("login:password login")
                }
                LoginViewType.Registration -> {
                    LoginCommonView("login:registration")
                }
                LoginViewType.Activation -> {
                    LoginCommonView("login:account activation")
                }
                LoginViewType.GraphicVerification -> {
                    LoginCommonView("login:graphic verification")
                }
                LoginViewType.OnBoarding -> {
                    LoginCommonView("login:onboarding")
                }
                LoginViewType.Support -> {
                    LoginCommonView("login:login support")
                }
                LoginViewType.MobileInformation -> {
                    LoginCommonView("login:mobile information")
                }
                LoginViewType.RegisterInformation -> {
                    LoginCommonView("login:register information")
                }
                LoginViewType.DataIssue -> {
                    LoginCommonView("login:data issue")
                }
            }
        }
    }
}
