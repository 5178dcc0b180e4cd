/*
 * Support screen shown from login. On creation it loads the dealer list. Once the view exists, it
 * requests the login-support hotline in the background and observes the dealer view model's UI
 * actions. The find-dealer button records an event and opens the general dealer list. The call
 * button requests the hotline again with a click flag, and a hotline result carrying that flag
 * dials the number.
 */
package com.dordarex.whisperschina.login

import android.os.Bundle
import android.view.View
import com.example.myjetpackapplication.extensions.enableDarkToolbar
import com.dordarex.whisperschina.common.countly.LoginEvent
import com.dordarex.whisperschina.common.countly.LoginView
import com.dordarex.whisperschina.core.base.BaseSecondFragment
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.databinding.FragmentUnkonwnUserBinding
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.extensions.view.actionToPhoneNumber
import com.dordarex.whisperschina.home.HomeViewModel
import com.dordarex.whisperschina.home.garage.dealer.DealerNavigationRoute
import com.dordarex.whisperschina.home.garage.dealer.DealerViewModel
import com.dordarex.whisperschina.service.wccs.request.HotLineType
import org.koin.androidx.viewmodel.ext.android.viewModel

class UnknownUserFragment : BaseSecondFragment<FragmentUnkonwnUserBinding>(FragmentUnkonwnUserBinding::inflate) {

    /**
     * Koin supplies this view model, scoped to this fragment.
     */
    private val dealerViewModel: DealerViewModel by viewModel()

    override fun countlyView(): CountlyView {
        return LoginView.getLoginView(LoginView.LoginViewType.Support)
    }

    private fun onUiAction(uiAction: UiAction) {
        when (uiAction) {
            is HomeViewModel.HomePageAction.HotLineSuccess -> if (uiAction.fromClick) {
                actionToPhoneNumber(uiAction.hotline)
            }

        }
    }

    private fun onFindDealerClicked(view: View) {
        LoginEvent.LoginSupportEvent("login:login support", "call CCT started").record()
        // The same source label as the recorded event is passed to the dealer list route.
        DealerNavigationRoute().navigateToGeneralDealerList(this, "login:login support", "login")
    }

    private fun onCallClicked(view: View) {
        // The true flag marks this request as a button press, so its result dials.
        dealerViewModel.requestHotLine(HotLineType.loginSupport, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs once per fragment instance, so the dealer list is not fetched again when
        // only the view is rebuilt.
        dealerViewModel.getDealersRequest()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        enableDarkToolbar(binding.unknownUserToolbar)
        binding.buttonFindDealer.setOnClickListener(::onFindDealerClicked)
        binding.callBtn.setOnClickListener(::onCallClicked)

        // This request runs on every view creation and has no click flag, so it never dials by
        // itself.
        dealerViewModel.requestHotLine(HotLineType.loginSupport)
        observeUiAction(this, dealerViewModel, ::onUiAction)
    }
}
