/*
 * Shows a mandatory password-reset screen in Compose and sends the user to one of two reset routes
 * or back, recording an analytics event for each choice. The phone number and entrance passed in
 * the arguments (packed by buildParam) are read here: the phone goes to both reset routes and the
 * entrance becomes the "origin" segment of the tracked view. Each callback navigates first and
 * then records an event built from countlyView()'s feature group, tab and view names.
 */
package com.dordarex.whisperschina.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.dordarex.whisperschina.core.base.BaseSecondComposeFragment
import com.dordarex.whisperschina.datatracking.CountCommonView
import com.dordarex.whisperschina.datatracking.CountLyCommonEventBuilder
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.navigationroute.navigateByPath
import com.dordarex.whisperschina.route_annotation.Route

@Route(viewPage = "login/password_policy")
class NewPasswordPolicyFragment : BaseSecondComposeFragment() {

    /**
     * Builds a new view descriptor on every call, so each event below builds it three times; a
     * missing "entrance" argument gives an empty origin segment.
     */
    override  fun countlyView() :CountlyView{
        val entry = arguments?.getString("entrance") ?: ""
     return   CountCommonView("login","login:mandatory password reset","login")
            .addSegments("origin",entry)
    }
    /**
     * The bundle keys in buildParam must match the keys read back: PHONE_KEY in onCreateView and
     * "entrance" in countlyView.
     */
    companion object {
        const val PHONE_KEY = "phone"
        const val entry = ""

        /**
         * 构建传递参数
         */
        fun buildParam(phone: String, entry: String) =
            bundleOf(
                PHONE_KEY to phone,
                "entrance" to entry
            )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A missing phone argument becomes an empty string, which is still passed on as
        // "phoneNumber" to both reset routes.
        val phone = arguments?.getString(PHONE_KEY) ?: ""
        return ComposeView(requireContext()).apply {
            setContent {
                // Both confirm callbacks record the same "reset password started" event and differ
                // only in route: onChangeConfirmedOther opens change_password and
                // onChangeConfirmedInMain opens forget_password.
                NewPasswordPolicyScreen(

                    onChangeConfirmedOther = {
                        findNavController().navigateByPath(
                            "login/change_password",
                            bundleOf("phoneNumber" to phone, "source" to "Login")
                        )
                        CountLyCommonEventBuilder(
                            "password login",
                            countlyView().featureGroup,
                            countlyView().tabName,
                            countlyView().viewName,
                            "reset password started"
                        )
                            .build().record()
                    },
                    onChangeConfirmedInMain = {
                        findNavController().navigateByPath(
                            "login/forget_password",
                            bundleOf("phoneNumber" to phone, "source" to "Login")
                        )
                        CountLyCommonEventBuilder(
                            "password login",
                            countlyView().featureGroup,
                            countlyView().tabName,
                            countlyView().viewName,
                            "reset password started"
                        )
                            .build().record()
                    },
                    onBack = {
                        findNavController().popBackStack()
                        CountLyCommonEventBuilder(
                            "password login",
                            countlyView().featureGroup,
                            countlyView().tabName,
                            countlyView().viewName,
                            "back to previous page"
                        )
                            .build().record()
                    },

                    )
            }
        }
    }
}
