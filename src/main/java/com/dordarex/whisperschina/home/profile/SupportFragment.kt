/*
 * Shows a support screen that asks the activity-shared HomeViewModel for the login-support hotline
 * as soon as the view is created, and again each time the hotline button is tapped. Results come
 * back as UI actions observed from that same view model. Only a HotLineSuccess whose fromClick
 * flag is set dials the returned number, so the fetch made when the screen opens never places a
 * call by itself. Opening the screen and tapping the button each record a profile event.
 */
package com.dordarex.whisperschina.home.profile

import android.os.Bundle
import android.view.View

import com.dordarex.whisperschina.common.countly.ProfileEvent
import com.dordarex.whisperschina.core.base.BaseSecondFragment
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.databinding.FragmentSupportBinding
import com.dordarex.whisperschina.extensions.view.actionToPhoneNumber
import com.dordarex.whisperschina.home.HomeViewModel
import com.dordarex.whisperschina.service.wccs.request.HotLineType

import org.koin.androidx.viewmodel.ext.android.activityViewModel

class SupportFragment :
    BaseSecondFragment<FragmentSupportBinding>(FragmentSupportBinding::inflate) {

    /**
     * Scoped to the hosting activity, so this fragment shares one HomeViewModel and its actions
     * with the other screens of that activity.
     */
    private val homeViewModel by activityViewModel<HomeViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addToolbarWithPressHandler(binding.toolbar)

        ProfileEvent.ProfileEditEvent(eventName = "support", eventEffect = "support started").record()

        binding.buttonHotline.setOnClickListener {
            onHotlineClick(it)
        }

        // No click flag is passed here, which keeps this early result from dialing.
        homeViewModel.requestHotLine(HotLineType.loginSupport)
        observeUiAction(homeViewModel) {
            handleUiAction(it)
        }

    }

    private fun onHotlineClick(view: View) {
        //点击事件
        ProfileEvent.ProfileEditEvent(eventName = "support", eventEffect = "support called").record()
        // Passing true marks the result as tap-driven, so handleUiAction opens the dialer when it
        // arrives.
        homeViewModel.requestHotLine(HotLineType.loginSupport, true)
    }

    private fun handleUiAction(action: UiAction) {
        // Any action other than HotLineSuccess is ignored.
        when (action) {
            is HomeViewModel.HomePageAction.HotLineSuccess -> {
                //拨打电话
                if (action.fromClick)
                    actionToPhoneNumber(action.hotline)
            }

            else -> {}
        }
    }
}
