/*
 * Shows a campaign detail dialog that plays a transition animation, then a detail animation, and
 * fades in the close button and bottom area. The action button either follows the campaign's
 * navigation action and closes, or, for red-package campaigns, requests a red envelope or opens
 * WeChat once the user has participated. Envelope results arrive as UI actions observed through
 * the hosting HomeActivity, which also shows and clears the loading state. The mutable campaign
 * field is the shared state read by the views, animations, button handling and tracking events.
 */
package com.dordarex.whisperschina.dialogs

import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.example.myjetpackapplication.extensions.setLoading
import com.example.myjetpackapplication.extensions.setLoadingFinished
import com.dordarex.whisperschina.core.base.BaseDialogFragment
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.core.utilities.fadeIn
import com.dordarex.whisperschina.core.utilities.fitStatusBar
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.databinding.LayoutMarkertingCampaignPopBinding
import com.dordarex.whisperschina.datatracking.CountCommonView
import com.dordarex.whisperschina.datatracking.CountLyCommonEventBuilder
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.extensions.toNavigationBean
import com.dordarex.whisperschina.feature.homepage.bean.CampaignBean
import com.dordarex.whisperschina.feature.homepage.bean.CampaignStatus
import com.dordarex.whisperschina.feature.homepage.bean.RedEnvelopBean
import com.dordarex.whisperschina.home.ActionPathType
import com.dordarex.whisperschina.home.HomeActivity
import com.dordarex.whisperschina.home.campaign.MarketingCampaignViewModel
import com.dordarex.whisperschina.home.weixin.WeixinHandler
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import unnamed.StringResources

/**
 * transitionAnimationEnd runs whenever transitionAnimationFinish runs and again on dismiss, so a
 * caller can receive it more than once; close runs only from dismissDialog.
 */
class CampaignDetailDialog(
    var campaign: CampaignBean,
    val ignoreTransition: Boolean = false,
    var transitionAnimationEnd: () -> Unit,
    var close: () -> Unit
) : BaseDialogFragment() {

    /**
     * Assigned in onCreateView, so every view access here must happen after that call.
     */
    lateinit var binding: LayoutMarkertingCampaignPopBinding
    /**
     * Resolved lazily by Koin and scoped to this fragment.
     */
    private val marketCampaignViewModel: MarketingCampaignViewModel by viewModel()

    /**
     * Missing campaign fields are sent as empty strings rather than leaving the segment out.
     */
    override fun countlyView(): CountlyView =
        CountCommonView(
            "campaign",
            "campaign:campaign detail",
            "homepage"
        ).addSegments("type", campaign.type ?: "")
            .addSegments("campaignId", campaign.campaignId?.toString() ?: "")
            .addSegments("campaignStatus", campaign.campaignStatus?.toString() ?: "")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View= LayoutMarkertingCampaignPopBinding.inflate(inflater).also { binding = it }.root



    /**
     * The campaign is bound to the views before any animation starts. UI actions are subscribed
     * last, after the click handlers are in place.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.imageClose.fitStatusBar(requireContext())
        binding.imageClose.setOnClickListener { onCloseClick(it) }
        binding.btnAction.setOnClickListener { onActionButtonClick(it) }
        // A reload skips the transition and retries the detail stage through the shared finish
        // path, which also fades the controls in and fires the end callback.
        binding.errorView.setReloadCallBack { onReloadTransition() }
        updateCampaign(campaign)
        CountCommonView(
            "campaign",
            "campaign:campaign detail",
            "homepage"
        ).addSegments("type", campaign.type ?: "")
            .addSegments("campaignId", campaign.campaignId?.toString() ?: "")
            .addSegments("campaignStatus", campaign.campaignStatus?.toString() ?: "")
            .record()
        updateCampaign(campaign)
        // With ignoreTransition set, the detail stage starts at once.
        if (ignoreTransition) transitionAnimationFinish() else startTransitionAnimation()
        subscribeToUiActions()
    }

    private fun onCloseClick(view: View) {
        dismissDialog()
    }

    private fun onActionButtonClick(view: View) {
        actionButtonTapped()
    }

    private fun onReloadTransition() {
        transitionAnimationFinish()
    }

    /**
     * Only a HomeActivity host is observed; with any other context no envelope result reaches
     * onUiAction.
     */
    private fun subscribeToUiActions() {
        (context as? HomeActivity)?.observeUiAction(marketCampaignViewModel, ::onUiAction)
    }

    /**
     * Only UNAVAILABLE disables the button; any other status, including null, leaves it enabled.
     */
    private fun updateCampaign(model: CampaignBean) {
        campaign = model
        binding.btnAction.setText(model.buttonText ?: "")
        binding.campaignDescription.text = model.campaignDesc?:""
        binding.btnAction.isEnabled = model.campaignStatus != CampaignStatus.UNAVAILABLE
    }

    private fun startDetailAnimation() {
        // Only the entry at index 2 is used. If the list is null or has fewer than three entries,
        // no detail animation plays and the error view is left as it is.
        campaign.gifUrlList?.getOrNull(2)?.let {
            binding.animationDetail.setAnimationFromUrl(it.url)
            // -1 repeats the animation forever
            binding.animationDetail.repeatCount = if(it.repeat==true) -1 else 0
            binding.animationDetail.playAnimation()
            binding.animationDetail.setFailureListener(::onDetailError)
            binding.animationDetail.addAnimatorListener(object : Animator.AnimatorListener {

                override fun onAnimationStart(animation: Animator) {
                    // Hiding the error view on start clears an earlier failure once a reload
                    // succeeds.
                    binding.errorView.hideUi()
                }

                override fun onAnimationEnd(animation: Animator) {

                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }

            })
        }
    }

    /**
     * The error view shown here offers a reload, which leads back to transitionAnimationFinish and
     * tries this animation again.
     */
    private fun onDetailError(e: Throwable) {
        binding.errorView.showUi()
        binding.errorView.supportNetworkError()
        Timber.i("campaign detail play error: ${e.message}")
    }

    private fun startTransitionAnimation() {
        // Listeners are attached before the URL is set, so they are in place when loading starts.
        // If there is no entry at index 1, the detail stage starts at once.
        campaign.gifUrlList?.getOrNull(1)?.let {
            binding.animationTransition.setFailureListener(::onTransitionError)
            binding.animationTransition.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    // A finished transition hands over to the detail stage.
                    transitionAnimationFinish()
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            })
            binding.animationTransition.setAnimationFromUrl(it.url)
            binding.animationTransition.playAnimation()
        } ?: transitionAnimationFinish()
    }

    /**
     * A failed transition does not block the dialog; it moves straight on to the detail stage.
     */
    private fun onTransitionError(e: Throwable) {
        transitionAnimationFinish()
        Timber.i("campaign transition play error: ${e.message}")
    }

    /**
     * Shared end of the transition stage, reached from animation end, transition failure, a
     * missing index-1 entry, ignoreTransition or a reload.
     */
    private fun transitionAnimationFinish() {
        startDetailAnimation()
        binding.layoutBottom.fadeIn()
        binding.imageClose.fadeIn()
        transitionAnimationEnd()
    }

    /**
     * The caller is told about the close and the transition end before the fragment is dismissed,
     * and the animations are stopped afterwards.
     */
    private fun dismissDialog() {
        close()
        transitionAnimationEnd()
        dismiss()
        stopAnimation()
    }

    private fun stopAnimation(){
        // Listeners are removed before cancelling, so the end events a cancel raises cannot
        // restart the detail stage.
        binding.animationTransition.removeAllAnimatorListeners()
        binding.animationDetail.removeAllAnimatorListeners()
        binding.animationTransition.cancelAnimation()
        binding.animationDetail.cancelAnimation()
    }

    /**
     * For example, a red-package campaign with status PARTICIPATED opens WeChat with campaign.url,
     * and any other status requests an envelope by id. Both return without dismissing, so the
     * dialog stays open for the result. Any other campaign dismisses, even when it has no
     * navigation action.
     */
    private fun actionButtonTapped() {
        if (campaign.isRedPackage()) {
            if (campaign.campaignStatus == CampaignStatus.PARTICIPATED) {
                campaign.url?.let { openWeiXin(it) }
            } else {
                // The loading state set here is cleared in onUiAction, on either success or error.
                campaign.campaignId?.toInt()?.let {
                    (context as? HomeActivity)?.setLoading()
                    marketCampaignViewModel.getRedEnvelop(it)
                }
            }
            return
        }
        campaign.action?.toNavigationBean()?.let {
            (context as? HomeActivity)?.openMessageLink(it, ActionPathType.CUSTOM)
        }
        dismissDialog()
    }

    private fun openWeiXin(url: String) {
        // Without WeChat the user gets a toast and the dialog stays open; the jump event is
        // recorded only after a successful hand-off.
        if (!WeixinHandler.isWxInstalled()) {
            requireContext().showToast(StringResources.share_wx_uninstall)
            return
        }
        WeixinHandler.openWeixinRedPackage(url)
        dismissDialog()
        CountLyCommonEventBuilder(
            "campaign",
            "campaign",
            "homepage",
            "campaign:campaign detail",
            "campaign WeChat jumped"
        )
            .addSegments("type", campaign.type ?: "")
            .addSegments("campaignId", campaign.campaignId?.toString() ?: "")
            .addSegments("campaignStatus", campaign.campaignStatus.toString())
            .build()
            .record()
    }

    /**
     * Success and error both clear loading and record a participation event with the matching
     * flag; any other action is ignored.
     */
    private fun onUiAction(action: UiAction) {
        when (action) {
            is MarketingCampaignViewModel.MarketingCampaignAction.QueryRedEnvelop -> {
                (context as? HomeActivity)?.setLoadingFinished()
                receiveRedEnvelop(action.bean)
                campaignParticipatedTracking(true)
            }
            is MarketingCampaignViewModel.MarketingCampaignAction.QueryRedEnvelopError -> {
                (context as? HomeActivity)?.setLoadingFinished()
                context.showToast(action.message)
                campaignParticipatedTracking(false)
            }
            else -> {
            }
        }
    }

    /**
     * A null status counts as false: the button is disabled and WeChat is not opened. A true
     * status with a url opens WeChat, which also dismisses the dialog.
     */
    private fun receiveRedEnvelop(model: RedEnvelopBean) {
        binding.btnAction.isEnabled = model.status ?: false
        binding.btnAction.setText(model.buttonText ?: "")
        if (model.status == true) {
            model.url?.let {
                openWeiXin(it)
            }
        }
    }

    /**
     * The success flag is passed to setEventType, so one event name covers both outcomes.
     */
    private fun campaignParticipatedTracking(success: Boolean) {
        CountLyCommonEventBuilder(
            "campaign",
            "campaign",
            "homepage",
            "campaign:campaign detail",
            "campaign participated"
        )
            .setEventType(success)
            .addSegments("type", campaign.type ?: "")
            .addSegments("campaignId", campaign.campaignId?.toString() ?: "")
            .addSegments("campaignStatus", campaign.campaignStatus.toString())
            .build()
            .record()
    }

}
