/*
 * Runs a privacy settings screen with three switches: recommendation, activity and concierge. The
 * recommendation and activity states come from PrivacyViewModel's uiState, which is re-queried
 * each time the screen resumes. Their changes go through the view model behind a loading
 * indicator, and the next UI action clears it. The concierge state lives only in
 * isConciergeOpened; it is filled from ConciergeAuthStore or from activity-level accept/cancel
 * callbacks and then redrawn by checkSwitchStatus. Switch outcomes are recorded as analytics
 * events.
 */
package com.dordarex.whisperschina.home.profile.settings

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.example.myjetpackapplication.extensions.getAuthStatus
import com.example.myjetpackapplication.extensions.getLatestFeatureAccepts
import com.example.myjetpackapplication.extensions.getLatestFeatureToCancel
import com.example.myjetpackapplication.extensions.setLoading
import com.example.myjetpackapplication.extensions.setLoadingFinished
import com.example.myjetpackapplication.extensions.showCoinCheckingDialog
import com.dordarex.whisperschina.R
import com.dordarex.whisperschina.common.countly.ProfileEvent
import com.dordarex.whisperschina.core.base.baseview.NormalPopup
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.datatracking.CountLyCommonEventBuilder
import com.dordarex.whisperschina.navigationroute.navigateByPath
import com.dordarex.whisperschina.service.wcontentcs.model.PrivacyToggleBean
import com.dordarex.whisperschina.service.wcontentcs.model.ToggleType
import com.dordarex.whisperschina.store.ConciergeAuthStore
import com.dordarex.whisperschina.store.PageLevelStore
import com.dordarex.whisperschina.store.ProfileStore
import com.dordarex.whisperschina.widget.WhispersClickableSpan
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class PrivacyFragment : PrivacyBaseFragment() {
    private val privacyViewModel: PrivacyViewModel by viewModel()
    /**
     * Starts false and is not part of uiState; only setConcierge and the tryAuth callbacks change
     * it, and the concierge switch image mirrors it.
     */
    private var isConciergeOpened = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTargetToggle()
        setActivityToggle()
        setConcierge()
        // Re-runs every time the fragment reaches RESUMED, so coming back from the detail page
        // shows loading and refreshes the toggles again.
        viewLifecycleOwner.lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                activity?.setLoading()
                privacyViewModel.queryToggle()
            }
        }
    }

    override fun initListener() {
        super.initListener()
        // The event reads isConciergeOpened right after tryAuth returns, while tryAuth itself
        // changes the flag only inside its callbacks.
        binding.ivTvConciergeAuthSwitcher.setOnClickListener() {
            tryAuth()
            ProfileEvent.PrivacyEvent(
                eventEffect = "concierge permission switched",
                isOn = isConciergeOpened
            ).record()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Every emission redraws both view-model-backed switches, so any uiState change
                // reaches the UI here.
                privacyViewModel.uiState.collect {
                    setActivityState(it.activityState)
                    setRecommendState(it.recommendState)
                }
            }
        }
    }

    override fun initUiAction() {
        super.initUiAction()
        observeUiAction(privacyViewModel) { action ->
            activity?.setLoadingFinished()
            when (action) {
                is PrivacyViewModel.PrivacyAction.UpdateToggleSuccess -> {
                    switchToggleEvent(toggleType = action.toggleType, status = action.status)
                }

                is PrivacyViewModel.PrivacyAction.QueryTargetToggleSuccess -> {
                    // Navigates only when the action carries both a clickToggleType and a bean;
                    // other query successes do nothing in this branch.
                    if (action.clickToggleType != null) {
                        action.bean?.let {
                            pushToTargetDetail(it)
                        }
                    }
                }

                is PrivacyViewModel.PrivacyAction.UpdateToggleException -> {
                    showToast(requireContext(), action.msg)
                    // A failed update is still logged as a switch event, with the error id
                    // attached.
                    switchToggleEvent(action.toggleType, status = action.status, errorID = action.errorId)
                }

                is PrivacyViewModel.PrivacyAction.QueryTargetToggleFail -> {
                    if (action.showError) {
                        showToast(requireContext(), action.msg)
                    }
                }

                else -> {

                }
            }
        }
    }

    private fun setActivityToggle() {
        binding.ivActivityAuthSwitcher.setOnClickListener() {
            // Branches on the current uiState value: turning activity off needs confirmation,
            // while turning it on does not.
            if (privacyViewModel.uiState.value.activityState) {
                closeActivityClick()
            } else {
                openActivityClick()
            }
        }
    }

    fun setActivityState(opened: Boolean) {
        setImageEnable(binding.ivActivityAuthSwitcher, opened)
    }

    /**
     * Only the confirm button calls the view model; cancel just closes the popup.
     * updateActivityToggle takes no target value, both here and in openActivityClick.
     */
    private fun closeActivityClick() {
        NormalPopup()
            .setShowTitle(true)
            .setTitle(getString(R.string.privacy_activity_close_popup_title))
            .setDescription(getString(R.string.privacy_activity_close_popup_description))
            .setShowCancelBtn(true)
            .setShowConfirmBtn(true)
            .setConfirmBtn(getString(R.string.privacy_activity_close_popup_confirm_text)) {
                activity?.setLoading()
                privacyViewModel.updateActivityToggle()
            }
            .setCancelBtn(getString(R.string.privacy_activity_close_popup_cancel_text)) {
            }
            .setShowLogo(false)
            .show(childFragmentManager, "showCloseDialog")
    }

    private fun setTargetToggle() {
        val targetContent = getString(R.string.privacy_target_auth_content)
        // Joins the content and the detail label with a space. The span runs from
        // targetContent.length to the end, so it covers the space plus the label: for content of
        // 10 chars and a label of 6, the string is 17 long and the span is 10..17.
        val spanableSb = SpannableString("$targetContent ${getString(R.string.privacy_target_detail)}")
        spanableSb.setSpan(
            WhispersClickableSpan(colorId = ResourcesCompat.getColor(resources, R.color.primary, null)) {
                // Uses the cached recommendToggle when present. Otherwise it queries with
                // RECOMMEND, and the resulting QueryTargetToggleSuccess carries a clickToggleType,
                // which leads to the navigation in initUiAction.
                privacyViewModel.uiState.value.recommendToggle?.let {
                    pushToTargetDetail(it)
                } ?: kotlin.run {
                    privacyViewModel.queryToggle(ToggleType.RECOMMEND)
                }
            },
            targetContent.length,
            spanableSb.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Without LinkMovementMethod the TextView would not dispatch clicks to the clickable span.
        binding.tvTargetAuthContent.movementMethod = LinkMovementMethod.getInstance()
        binding.tvTargetAuthContent.text = spanableSb
        binding.ivTargetAuthSwitcher.setOnClickListener() {
            activity?.setLoading()
            privacyViewModel.updateRecommendToggle()
        }
    }

    /**
     * The bundle keys content, title and subTitle are what the TargetDetail route receives.
     */
    private fun pushToTargetDetail(bean: PrivacyToggleBean) {
        findNavController().navigateByPath(
            "profile/TargetDetail", bundleOf(
                "content" to bean.description,
                "title" to bean.title,
                "subTitle" to bean.subTitle,
            )
        )
    }

    fun setRecommendState(open: Boolean) {
        setImageEnable(binding.ivTargetAuthSwitcher, open)
    }

    private fun tryAuth() {
        val profile = ProfileStore.profile
        // A null profile skips the coin check entirely; only a loaded, unapproved profile shows
        // the dialog and stops.
        if (profile != null && !profile.isCoinCheckApproved()) {
            activity?.showCoinCheckingDialog()
            return
        }
        // An open switch goes through the cancel flow and a closed one through the accept flow.
        // The flag flips and the switch is redrawn only when that flow's callback runs.
        if (isConciergeOpened) {
            activity?.getLatestFeatureToCancel("concierge") {
                ProfileEvent.PrivacyEvent(
                    eventEffect = "concierge permission cancellation confirmed",
                    success = true,
                ).record()
                isConciergeOpened = false
                checkSwitchStatus()
            }
        } else {
            activity?.getLatestFeatureAccepts("concierge") {
                isConciergeOpened = true
                checkSwitchStatus()
            }
        }
    }

    override fun checkSwitchStatus() {
        // Callbacks can arrive after the view is gone, so nothing is touched when the binding is
        // null.
        if (bindingIsNull) {
            return
        }
        super.checkSwitchStatus()
        setImageEnable(binding.ivTvConciergeAuthSwitcher, isConciergeOpened)
    }

    private fun setConcierge() {
        val feature = PageLevelStore.pageLevelBean?.contentDetail?.cta
        if (feature?.isEnable() == true) {
            activity?.getAuthStatus {
                // Any status other than an explicit open, including a null store value, counts as
                // closed.
                isConciergeOpened = ConciergeAuthStore.conciergeAuthStatus?.isOpen() == true
                // isActive comes from kotlinx.coroutines, so the redraw is skipped once the
                // enclosing coroutine has been cancelled.
                if (isActive) {
                    checkSwitchStatus()
                }
            }
        } else {
            // With the feature disabled, the concierge row is hidden and the flag is forced off,
            // so later checkSwitchStatus calls draw it as closed.
            isConciergeOpened = false
            binding.tvConciergeAuth.hideUi()
            binding.tvTvConciergeAuthContent.hideUi()
            binding.ivTvConciergeAuthSwitcher.hideUi()
        }
    }

    /**
     * RECOMMEND logs a recommendation event; every other type is logged as the activity one.
     * Status true maps to "Turn on", and errorID stays null on success.
     */
    private fun switchToggleEvent(toggleType: ToggleType, status: Boolean, errorID: String? = null) {
        if (toggleType == ToggleType.RECOMMEND) {
            CountLyCommonEventBuilder(
                eventName = "my privacy",
                featureGroup = "profile",
                tabName = "profile",
                viewName = "profile:my privacy",
                eventEffect = "recommendation permission switched"
            ).setErrorID(errorID)
                .addSegments("operation", if (status) "Turn on" else "Turn off")
                .build().record()
        } else {
            CountLyCommonEventBuilder(
                eventName = "account management",
                featureGroup = "profile",
                tabName = "profile",
                viewName = "profile:my privacy",
                eventEffect = "compaign permission switched"
            ).setErrorID(errorID)
                .addSegments("operation", if (status) "Turn on" else "Turn off")
                .build()
                .record()
        }
    }

    /**
     * Opening activity skips the confirmation popup and goes straight to the view model.
     */
    private fun openActivityClick() {
        activity?.setLoading()
        privacyViewModel.updateActivityToggle()
    }
}
