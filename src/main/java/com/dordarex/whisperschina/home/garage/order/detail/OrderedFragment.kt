/*
 * Shows the detail screen for a vehicle order in the ordered or commission stage, and drives the
 * commission confirmation flow. Changes to futureCollection go through onFutureCollectionChanged,
 * which rebinds the name, order id, brochure button, journey cards, commission panel and status
 * pill. Confirmation runs in a fixed order: the confirm button opens a consent dialog, and its
 * confirm calls vehicleOrderViewModel.orderConfirm. The confirmStatus LiveData then moves through
 * loading, success or error. On success a congratulation video plays, and its first READY marks
 * the order CONFIRMED locally and rebinds the screen. Most clicks also record an analytics event
 * before navigating.
 */
package com.dordarex.whisperschina.home.garage.order.detail

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.navigation.fragment.findNavController
import com.dordarex.whisperschina.common.countly.GarageEvent
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.core.utilities.ScreenUtils
import com.dordarex.whisperschina.core.utilities.SHAUtil
import com.dordarex.whisperschina.core.utilities.fadeIn
import com.dordarex.whisperschina.core.utilities.fadeOut
import com.dordarex.whisperschina.core.utilities.getInternalDimensionSize
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.databinding.FragmentOrderedBinding
import com.dordarex.whisperschina.datatracking.CountCommonView
import com.dordarex.whisperschina.datatracking.CountLyCommonEventBuilder
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.extensions.NavControllerExtension.navigateSafe
import com.dordarex.whisperschina.extensions.getModeNameWithSpace
import com.dordarex.whisperschina.extensions.getOpportunityIdSHA256
import com.dordarex.whisperschina.extensions.orderStatusDescRes
import com.dordarex.whisperschina.extensions.orderStatusTintColor
import com.dordarex.whisperschina.extensions.view.actionToPhoneNumber
import com.dordarex.whisperschina.extensions.view.setLinkText
import com.dordarex.whisperschina.home.garage.dealer.DealerNavigationRoute
import com.dordarex.whisperschina.service.wvcs.model.Dealer
import com.dordarex.whisperschina.service.wvcs.model.OrderConfirmStatus
import com.dordarex.whisperschina.service.wvcs.model.OrderJourney
import com.dordarex.whisperschina.service.wvcs.model.SecondaryStatus
import com.dordarex.whisperschina.service.wvcs.model.getPreferredCompanyName
import com.dordarex.whisperschina.store.ProfileStore
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ColorRes
import com.dordarex.whisperschina.R
import androidx.core.content.res.ResourcesCompat
import unnamed.StringResourceIds
import androidx.core.widget.TextViewCompat
import unnamed.ViewIds

/**
 * Binds an order to FragmentOrderedBinding through BaseOrderFragment, which supplies
 * futureCollection, vehicleOrderViewModel and the brochure image helpers used here.
 */
class OrderedFragment :
    BaseOrderFragment<FragmentOrderedBinding>(FragmentOrderedBinding::inflate) {

    companion object {
        /**
         * These two constants are the analytics view names; countlyView picks the commission one
         * when secondaryStatus is COMMISSION, and dealer navigation always passes the ordered one.
         */
        const val GARAGE_ORDERED_DETAIL = "garage:orderedDetail"
        const val GARAGE_COMMISSION_DETAIL = "garage:commissionDetail"
    }

    /**
     * Opts this screen into brochure loading; the two side-image overrides below are the visible
     * outcomes of that loading.
     */
    override fun shouldLoadBrochure(): Boolean = true

    /**
     * Stays null until initPlayer runs for the congratulation video, so every lifecycle method
     * reaches it through safe calls.
     */
    private var exoPlayer: ExoPlayer? = null
    /**
     * Receives true when the confirmation video starts and false when it ends or fails, so a host
     * can react to the full-screen overlay.
     */
    var videoPlayCallback: ((Boolean) -> Unit)? = null
    /**
     * Invoked after the order has been marked CONFIRMED in both the local model and the view
     * model.
     */
    var orderConfirmSuccessCallback: (() -> Unit)? = null

    /**
     * Playback position saved in onPause and restored by seekTo in onResume.
     */
    private var mVideoCurrentPosition: Long = 0
    /**
     * This flag has two jobs: it blocks repeat READY callbacks from confirming the order twice,
     * and it tells onResume to restart playback. ENDED and errors clear it.
     */
    private var mVideoPlaying: Boolean = false

    /**
     * READY marks the video as playing and confirms the order locally. ExoPlayer can report READY
     * more than once, for example after buffering or a seek, but only the first report while the
     * video is not yet marked as playing runs videoStartThenUpdateState.
     */
    private val playerListener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            super.onPlaybackStateChanged(playbackState)
            when (playbackState) {
                Player.STATE_READY -> {
                    if (!mVideoPlaying) {
                        mVideoPlaying = true
                        videoStartThenUpdateState()
                    }
                }

                // The overlay and title are hidden only in the fade-out's end callback, so the 300
                // ms fade stays visible. The flag is cleared at once.
                Player.STATE_ENDED -> {
                    binding.videoView.fadeOut(
                        duration = 300,
                        interpolator = AccelerateInterpolator()
                    ) {
                        binding.layoutConfirmSuccessVideo.hideUi()
                        binding.tvVideoTitle.hideUi()
                    }
                    videoPlayCallback?.invoke(false)
                    mVideoPlaying = false
                }

            }
        }

        // A failed playback stops and frees the player, hides the overlay and confirms the order
        // locally if READY never did.
        override fun onPlayerError(error: PlaybackException) {
            exoPlayer?.stop()
            exoPlayer?.release()
            if (!mVideoPlaying) {
                videoStartThenUpdateState()
            }
            binding.layoutConfirmSuccessVideo.hideUi()
            binding.tvVideoTitle.hideUi()
            videoPlayCallback?.invoke(false)
            mVideoPlaying = false
        }

    }

    /**
     * Builds the analytics view for this screen from futureCollection, using null segment values
     * when it is absent. For example, a COMMISSION order with optionType "Bespoke" gives view
     * "garage:commissionDetail" with bespoke "yes". An ORDERED order gives "garage:orderedDetail"
     * and no bespoke segment at all.
     */
    override fun countlyView(): CountlyView {
        val isCommission =
            futureCollection?.secondaryStatus == SecondaryStatus.COMMISSION
        return CountCommonView(
            "garage",
            if (isCommission) GARAGE_COMMISSION_DETAIL else GARAGE_ORDERED_DETAIL,
            "garage"
        )
            .addSegments(
                "digitalBrochTag",
                if (futureCollection?.digitalBrochureStatus == true) "yes" else "no"
            )
            .addSegments(
                "secStatus",
                futureCollection?.secondaryStatus?.name
            )
            .addSegments(
                "secStatusCode",
                futureCollection?.secondaryStatusCode
            )
            .addSegments(
                "OpportunityID",
                futureCollection?.opportunityId
            )
            .addSegments(
                "modelCode",
                futureCollection?.vehicleModelCode
            )
            .apply {
                // The bespoke segment is added only for commission orders; the string must equal
                // "Bespoke" exactly to count as yes.
                if (futureCollection?.secondaryStatus == SecondaryStatus.COMMISSION) {
                    addSegments(
                        "bespoke",
                        if (futureCollection?.optionType == "Bespoke") "yes" else "no"
                    )
                }
            }
    }

    private var orderIdFragment: ReferenceIdFragment? = null
    private var orderUpdateDialog: UpdateOrderPopupFragment? = null

    /**
     * Handles the view model's order-confirm actions. Error shows a toast and records a failed
     * confirmation with its error code. ConfirmSuccess records a success with no error id.
     * ConfirmError shows a toast but records nothing. Any other UiAction is ignored.
     */
    private fun onOrderActionResult(action: UiAction) {
        when (action) {
            is VehicleOrderViewModel.OrderConfirmAction.Error -> {
                requireContext().showToast(action.resource.errorMsg)
                confirmOrderCountLy(false, action.resource.errorCode().toString())
            }

            is VehicleOrderViewModel.OrderConfirmAction.ConfirmSuccess -> {
                confirmOrderCountLy(true, null)
            }

            is VehicleOrderViewModel.OrderConfirmAction.ConfirmError -> {
                requireContext().showToast(action.resource.errorMsg)
            }

        }
    }

    /**
     * Rebinds every section from the current futureCollection. It runs through the base class and
     * again from updateOrderToConfirm after the local status changes. A missing order id shows as
     * "-".
     */
    override fun onFutureCollectionChanged() {
        super.onFutureCollectionChanged()
        futureCollection?.let {
            binding.vehicleName.setModelName(
                modelName = it.modelName,
                blackBadgeIndicator = it.blackBadgeIndicator ?: false,
                subModelName = it.subModelName,
                fontColor = it.getNameColor(),
            )
        }

        binding.orderId.text = futureCollection?.orderId ?: "-"

        updateDiscoverMoreBtnState()
        updateUserGuideBtnState()
        updateJourneyCardState()
        updateCommissionLayout()
        updateStatusPill()
    }

    /**
     * Records the consent-popup confirmation result. Opportunity id, model name and model code are
     * added only when non-null. setEventType(successful) marks success or failure, and errorID is
     * null on success.
     */
    private fun confirmOrderCountLy(successful: Boolean, errorID: String?) {
        val builder = CountLyCommonEventBuilder(
            eventName = "orderConfirmation",
            featureGroup = "garage",
            tabName = "garage",
            viewName = "compliance:consent popup",
            eventEffect = "Accept consent and confirm order"
        )
            .apply {
                futureCollection?.opportunityId?.let { addSegments("OpportunityID", it) }
                futureCollection?.modelName?.let { addSegments("modelName", it) }
                futureCollection?.vehicleModelCode?.let { addSegments("modelCode", it) }
            }

        builder.setEventType(successful)
            .setErrorID(errorID)
            .build()
            .record()
    }

    private fun updateDiscoverMoreBtnState() {
        if (futureCollection?.digitalBrochureStatus == true) {
            binding.layoutDiscover.isVisible = true
        } else {
            binding.layoutDiscover.isVisible = false
        }
    }

    /**
     * Status code "C057" marks the welcome stage. At that stage the journey cards are hidden even
     * when journeys exist, and the welcome layout appears only if the order is also ORDERED. For
     * example, COMMISSION with "C057" hides both, and ORDERED with "C056" and a non-empty journey
     * list shows the cards only.
     */
    private fun updateJourneyCardState() {
        val isWelcomePage =
            futureCollection?.secondaryStatusCode == "C057"
        if (!futureCollection?.orderJourney.isNullOrEmpty() && !isWelcomePage) {
            binding.journeyView.isVisible = true
            setJourneyCardsView(futureCollection?.orderJourney ?: arrayListOf())
        } else {
            binding.journeyView.isVisible = false
        }

        if (futureCollection?.secondaryStatus == SecondaryStatus.ORDERED && isWelcomePage) {
            binding.layoutOrderedWelcome.isVisible = true
        } else {
            binding.layoutOrderedWelcome.isVisible = false
        }

    }

    /**
     * A null commissioned status hides the panel and returns early, so the button and titles are
     * not set up. UNKNOWN, CONFIRMED and INCORRECT each show the root with just their own
     * sub-layout. Any other value hides the root but still falls through to the button and title
     * setup below.
     */
    private fun updateCommissionLayout() {
        val commissionedStatus = futureCollection?.getCommissionedStatus()
        if (commissionedStatus == null) {
            binding.layoutCommissioned.root.hideUi()
            return
        } else {
            when (commissionedStatus) {
                OrderConfirmStatus.UNKNOWN -> {
                    binding.layoutCommissioned.root.showUi()
                    binding.layoutCommissioned.layoutCommissionedUnknown.showUi()
                    binding.layoutCommissioned.layoutCommissionedConfirmed.hideUi()
                    binding.layoutCommissioned.layoutCommissionedIncorrect.hideUi()
                }

                OrderConfirmStatus.CONFIRMED -> {
                    binding.layoutCommissioned.root.showUi()
                    binding.layoutCommissioned.layoutCommissionedConfirmed.showUi()
                    binding.layoutCommissioned.layoutCommissionedUnknown.hideUi()
                    binding.layoutCommissioned.layoutCommissionedIncorrect.hideUi()
                }

                OrderConfirmStatus.INCORRECT -> {
                    binding.layoutCommissioned.root.showUi()
                    binding.layoutCommissioned.layoutCommissionedIncorrect.showUi()
                    binding.layoutCommissioned.layoutCommissionedConfirmed.hideUi()
                    binding.layoutCommissioned.layoutCommissionedUnknown.hideUi()
                }

                else -> {
                    binding.layoutCommissioned.root.hideUi()
                }
            }
        }

        // The button's collapsed width is the screen width converted to dp minus 80. For example,
        // if px2dp turns a 1080 px screen into 360 dp, the button gets 280.
        val buttonMaxWith =
            ScreenUtils.px2dp(requireContext(), ScreenUtils.getScreenW(requireContext()).toFloat()) - 80
        // The Compose content is replaced on every rebind. The button itself follows confirmStatus
        // through observeAsState, so later status changes need no rebind.
        binding.layoutCommissioned.btnOrderConfirm.setContent {
            renderOrderConfirmButton(buttonMaxWith)
        }
        // Both titles fill the model name into a format string, using an empty string when there
        // is no collection.
        binding.layoutCommissioned.commissionedUnknownTitle.text = String.format(
            getString(StringResourceIds.future_collection_order_need_confirm),
            futureCollection?.getModeNameWithSpace() ?: ""
        )

        binding.layoutCommissioned.commissionedConfirmTitle.text = String.format(
            getString(StringResourceIds.future_collection_order_commissioned_success),
            futureCollection?.getModeNameWithSpace() ?: ""
        )
    }

    /**
     * The label falls back to an empty string, and the drawable tint falls back to rr_aqua when
     * the collection has no status colour.
     */
    private fun updateStatusPill() {
        binding.statusBarText.text = futureCollection?.orderStatusDescRes?.let { descRes ->
            requireContext().getString(descRes)
        } ?: ""

        val tintColor =
            futureCollection?.orderStatusTintColor
                ?: ColorRes.rr_aqua

        TextViewCompat.setCompoundDrawableTintList(
            binding.statusBarText,
            ResourcesCompat.getColorStateList(resources, tintColor, null)
        )
    }

    /**
     * Spectre vehicles get the user-manual button in place of the dealer arrow; all others get the
     * arrow.
     */
    private fun updateUserGuideBtnState() {
        binding.apply {
            if (futureCollection?.isSpectre == true) {
                userManualBtn.isVisible = true
                ivDealerArrow.isVisible = false
            } else {
                userManualBtn.isVisible = false
                ivDealerArrow.isVisible = true
            }
        }
    }

    private fun setJourneyCardsView(orderJourneys: List<OrderJourney>) {
        binding.journeyView.setContent {
            renderJourneyCards(orderJourneys = orderJourneys)
        }
    }

    /**
     * Saves the position only while the video is actually playing. The flag is then set so
     * onResume knows to continue.
     */
    override fun onPause() {
        super.onPause()
        if (exoPlayer?.isPlaying == true) {
            mVideoPlaying = true
            mVideoCurrentPosition = exoPlayer?.currentPosition ?: 0
            exoPlayer?.pause()
        }
    }

    /**
     * Before the video has ever been created, exoPlayer is null and these calls do nothing even if
     * the flag is set.
     */
    override fun onResume() {
        super.onResume()
        if (mVideoPlaying) {
            exoPlayer?.seekTo(mVideoCurrentPosition)
            exoPlayer?.play()
        }
    }

    /**
     * Pushes the vehicle name below the system status bar by its height plus 16 dp. confirmStatus
     * is reset to normal before the observers attach in setListener. Otherwise a success value
     * left in the view model would reach the new observer at once and replay the video.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val lp = binding.vehicleName.layoutParams as ViewGroup.MarginLayoutParams
        lp.topMargin = resources.getInternalDimensionSize("status_bar_height") +
            ScreenUtils.dp2px(context, 16f)
        binding.vehicleName.layoutParams = lp

        vehicleOrderViewModel.confirmStatus.value = OrderedConfirmButtonStatus.normal

        setListener()
        subscribeUiAction()
    }

    private fun onDealerButtonClick(v: View) {
        onDealerClick()
    }

    private fun onUserManualButtonClick(v: View) {
        onUserManualClick()
    }

    private fun onOrderIdButtonClick(v: View) {
        showOrderIdDialog()
    }

    /**
     * The brochure variant shows the mask over the brochure image and hides the default side
     * image; loadDefaultSideImage does the reverse.
     */
    override fun loadDigitalBrochureSideImage() {
        super.loadDigitalBrochureSideImage()
        binding.digitalBrochureSideImageMask.visibility = View.VISIBLE
        binding.sideImage.visibility = View.GONE
        loadDigitalBrochureUrl(binding.digitalBrochureSideImage)
    }

    override fun loadDefaultSideImage() {
        binding.sideImage.visibility = View.VISIBLE
        binding.digitalBrochureSideImageMask.visibility = View.GONE
        loadDefaultSideImageUrl(binding.sideImage)
    }

    /**
     * With a digitalBrochure object, this records an event with the hashed opportunity id and
     * opens Discover More with the whole collection. Without one, it opens the brochure page by
     * its URL and records nothing.
     */
    private fun onDiscoverMoreClick(v: View) {
        if (null != futureCollection?.digitalBrochure) {
            CountLyCommonEventBuilder(
                eventName = "orderConfirmation",
                featureGroup = "garage",
                tabName = "garage",
                viewName = countlyView().viewName,
                eventEffect = "Enter Discovery More part 1"
            )
                .addSegments(
                    key = "OpportunityID",
                    value = futureCollection?.getOpportunityIdSHA256()
                )
                .addSegments("orderStatus", futureCollection?.orderStatusSegment)
                .addSegments("modelName", futureCollection?.modelName)
                .addSegments("modelCode", futureCollection?.vehicleModelCode)
                .build()
                .record()
            findNavController().navigateSafe(
                ViewIds.discoverMoreFragment,
                bundleOf("futureCollection" to futureCollection)
            )
        } else {
            findNavController().navigateSafe(
                ViewIds.digitalBrochureFragment,
                bundleOf("digitalBrochureUrl" to futureCollection?.digitalBrochureUrl)
            )
        }
    }

    /**
     * Records the report-issue event with the user layer when a profile has one. It then records
     * the decline-entry event with the CTA entrance and opens the reason page with the collection.
     */
    private fun onReportIssueClick(v: View) {
        CountLyCommonEventBuilder(
            eventName = "orderConfirmation",
            featureGroup = "garage",
            tabName = "garage",
            viewName = GARAGE_COMMISSION_DETAIL,
            eventEffect = "Report an issue"
        )
            .apply {
                ProfileStore.profile?.layer?.let { layer ->
                    addSegments(
                        key = "User-layer",
                        value = layer
                    )
                }
                futureCollection?.let { vehicle ->
                    vehicle.countlySegment().let { segments ->
                        addSegments(
                            segments = segments
                        )
                    }
                }

            }
            .build()
            .record()

        gotoIncorrectPageDataTracking(true)
        findNavController().navigate(
            resId = ViewIds.incorrectReasonFragment,
            args = bundleOf(
                "futureCollection" to futureCollection
            )
        )
    }

    /**
     * The LiveData observers are bound to viewLifecycleOwner, so they detach when the view is
     * destroyed and re-attach when onViewCreated runs again.
     */
    private fun setListener() {
        binding.apply {
            dealerBtn.setOnClickListener { onDealerButtonClick(it) }
            userManualBtn.setOnClickListener { onUserManualButtonClick(it) }
            orderIdTitle.setOnClickListener { onOrderIdButtonClick(it) }
            tvDiscoverMore.setOnClickListener { onDiscoverMoreClick(it) }
        }

        vehicleOrderViewModel.dealer.observe(viewLifecycleOwner) { dealer ->
            bindDealerInfo(dealer)
        }

        vehicleOrderViewModel.confirmStatus.observe(viewLifecycleOwner) { status: OrderedConfirmButtonStatus ->
            updateConfirmButtonState(status)
        }

        binding.layoutCommissioned.btnOrderError.setOnClickListener {
            onReportIssueClick(it)
        }
    }

    /**
     * Shows the preferred company name or "-". A missing phone shows "-". Otherwise the number
     * becomes a link that starts a phone action for it.
     */
    private fun bindDealerInfo(dealer: Dealer?) {
        binding.dealerName.text =
            dealer?.getPreferredCompanyName()
                ?: "-"

        val phone = dealer?.showroomDetails?.phone
        if (phone == null) {
            binding.dealerPhone.text = "-"
        } else {
            binding.dealerPhone.setLinkText(phone, phone) {
                actionToPhoneNumber(phone)
            }
        }
    }

    /**
     * Sends each UiAction from the view model to onOrderActionResult.
     */
    private fun subscribeUiAction() {
        observeUiAction(vehicleOrderViewModel) {
            onOrderActionResult(it)
        }
    }

    /**
     * Reads the journey status from the view model at composition. Every position change reported
     * by the cards is saved back through saveLastCardPosition.
     */
    @Composable
    private fun renderJourneyCards(orderJourneys: List<OrderJourney>) {
        val journeyStatus = vehicleOrderViewModel.getDisplayJourneyStatus()

        POTDOrderJourneyCardsView(
            orderJourneys = orderJourneys,
            orderJourneyStatus = journeyStatus,
            forceReadImage = false,
            onCardClick = { onJourneyItemClick(it) },
            onJourneyStatusChanged = { vehicleOrderViewModel.saveLastCardPosition(it) },
            showDivider = false
        )
    }

    /**
     * Aligns the video title with the top of the commission panel, fills it with the model name,
     * and shows the overlay with a 600 ms fade-in of the video.
     */
    private fun confirmSuccessThenPlayVideo() {
        val toolbarTop = binding.layoutCommissioned.root.top
        val lp = binding.tvVideoTitle.layoutParams as ViewGroup.MarginLayoutParams
        lp.topMargin = toolbarTop
        binding.tvVideoTitle.layoutParams = lp
        binding.tvVideoTitle.text = String.format(
            getString(StringResourceIds.future_collection_order_commissioned_success),
            futureCollection?.getModeNameWithSpace() ?: ""
        )
        binding.layoutConfirmSuccessVideo.showUi()
        binding.videoView.fadeIn(600, interpolator = DecelerateInterpolator())
        val screenH = ScreenUtils.getScreenH(requireContext())
        val screenW = ScreenUtils.getScreenW(requireContext())
        // Portrait or square screens fix the height; landscape screens fix the width.
        if (screenW <= screenH) {
            binding.videoView.resizeMode =
                AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT
        } else {
            binding.videoView.resizeMode =
                AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
        }
        // The clip is packaged as a raw resource and addressed through an android.resource URI
        // built from the package name and resource id.
        val uri =
            Uri.parse("android.resource://${requireContext().packageName}/${R.raw.order_confirm_congratulation}")
        initPlayer(uri)

        // The title uses a second timing argument of 1500 in addition to the 600 ms duration.
        // Starting playback here is what later triggers READY and the local confirmation.
        binding.tvVideoTitle.fadeIn(600, 1500, interpolator = AccelerateInterpolator())

        videoPlayCallback?.invoke(true)

        // Records the video view with model name and code when present, plus the bespoke flag.
        val view = CountCommonView(
            "garage",
            "garage:commissionConfirmedVideo",
            "garage"
        )
        futureCollection?.modelName?.let { modeName ->
            view.addSegments("modelName", modeName)
        }
        futureCollection?.vehicleModelCode?.let { modeCode ->
            view.addSegments("modelCode", modeCode)
        }
        view.addSegments(
            "bespoke",
            if (futureCollection?.optionType == "Bespoke") "yes" else "no"
        )
        view.record()
    }

    /**
     * The entry point picks both the view name and the Entrance value. True gives the commission
     * view with "CTA button". False gives the ordered view with "Three dots".
     */
    private fun gotoIncorrectPageDataTracking(ctaButton: Boolean) {
        CountLyCommonEventBuilder(
            eventName = "orderConfirmation",
            featureGroup = "garage",
            tabName = "garage",
            viewName = if (ctaButton)GARAGE_COMMISSION_DETAIL else  GARAGE_ORDERED_DETAIL,
            eventEffect = "Go to reason select before decline my order"
        )
            .addSegments(
                key = "Entrance",
                value = if (ctaButton) "CTA button" else "Three dots"
            )
            .apply {
                futureCollection?.let { vehicle ->
                    vehicle.countlySegment(
                        false,
                        true,
                        false
                    ).let { segments ->
                        addSegments(
                            segments = segments
                        )
                    }
                }
            }
            .build()
            .record()
    }

    /**
     * This is public, unlike the other handlers. It opens the same reason page as the report
     * button but records the three-dots entrance.
     */
    fun onMoreButtonClick() {
        gotoIncorrectPageDataTracking(false)
        findNavController().navigate(
            resId = ViewIds.incorrectReasonFragment,
            args = bundleOf(
                "futureCollection" to futureCollection
            )
        )
    }

    /**
     * Builds a fresh player and attaches it to the view. The listener is removed before it is
     * added, so it is registered once on this player. prepare followed by play leads to the READY
     * callback that confirms the order.
     */
    private fun initPlayer(uri: Uri) {
        exoPlayer = ExoPlayer.Builder(requireContext()).build()
        binding.videoView.player = exoPlayer
        val mediaItem = MediaItem.fromUri(uri)
        exoPlayer?.setMediaItem(mediaItem)
        exoPlayer?.removeListener(playerListener)
        exoPlayer?.addListener(playerListener)

        exoPlayer?.prepare()
        exoPlayer?.play()
    }

    /**
     * The player is released in onDestroy, not onDestroyView, so a saved position can survive a
     * view being rebuilt.
     */
    override fun onDestroy() {
        exoPlayer?.removeListener(playerListener)
        exoPlayer?.release()
        super.onDestroy()
    }

    /**
     * Stops the view model's confirm job when the view goes away, so it does not outlive the
     * bindings.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        vehicleOrderViewModel.stopConfirmJob()
    }

    private fun onConsentConfirmed() {
        orderConfirm()
    }

    /**
     * Reacts to confirmStatus. Normal does nothing. Loading fades the report-issue button to
     * INVISIBLE, keeping its space. Success waits 900 ms in a coroutine, then starts the video.
     * Error fades the report button back in.
     */
    private fun updateConfirmButtonState(status: OrderedConfirmButtonStatus) {
        when (status) {
            OrderedConfirmButtonStatus.normal -> {
                // do nothing
            }

            OrderedConfirmButtonStatus.loading -> {
                binding.layoutCommissioned.btnOrderError.fadeOut(
                    duration = 300,
                    visible = View.INVISIBLE,
                    interpolator = AccelerateInterpolator(),
                )
            }

            OrderedConfirmButtonStatus.success -> {
                launch {
                    delay(900)
                    confirmSuccessThenPlayVideo()
                }
            }

            OrderedConfirmButtonStatus.error -> {
                binding.layoutCommissioned.btnOrderError.fadeIn(
                    duration = 300,
                    interpolator = AccelerateInterpolator(),
                )
            }
        }
    }

    private fun videoStartThenUpdateState() {
        updateOrderToConfirm()
    }

    /**
     * Scrolls to the top so the panel change is visible. It then sets CONFIRMED on the local
     * collection and in the view model, and rebinds after the field has changed so
     * updateCommissionLayout reads the new status. The callback is notified last, once the screen
     * already shows the confirmed state.
     */
    private fun updateOrderToConfirm() {
        binding.scrollView.scrollTo(0, 0)
        futureCollection?.clientOrderConfirmation = OrderConfirmStatus.CONFIRMED

        // 更新 ViewModel 状态
        vehicleOrderViewModel.updateClientOrderConfirmation(OrderConfirmStatus.CONFIRMED)

        onFutureCollectionChanged()

        orderConfirmSuccessCallback?.invoke()

    }

    /**
     * Reads confirmStatus as Compose state, defaulting to normal before any value arrives. A click
     * only records the event and opens the consent dialog; the order is confirmed later, from the
     * dialog's confirm button.
     */
    @Composable
    private fun renderOrderConfirmButton(maxWith: Int) {
        val confirmStatus = vehicleOrderViewModel.confirmStatus.observeAsState().value
            ?: OrderedConfirmButtonStatus.normal
        OrderedConfirmButton(
            text = getString(StringResourceIds.future_collection_order_confirm_btn),
            status = confirmStatus,
            collapsedSize = maxWith
        ) {
            CountLyCommonEventBuilder(
                eventName = "orderConfirmation",
                featureGroup = "garage",
                tabName = "garage",
                viewName = GARAGE_COMMISSION_DETAIL,
                eventEffect = "Confirm commission"
            )
                .apply {
                    ProfileStore.profile?.layer?.let { layer ->
                        addSegments(
                            key = "User-layer",
                            value = layer
                        )
                    }
                    futureCollection?.let { vehicle ->
                        vehicle.countlySegment().let { segments ->
                            addSegments(
                                segments = segments
                            )
                        }
                    }

                }
                .build()
                .record()
            showOrderUpdateDialog()
        }
    }

    /**
     * Dismisses any earlier dialog before creating a new one, so repeat clicks do not stack
     * popups. The confirm click leads to onConsentConfirmed, then orderConfirm, then
     * vehicleOrderViewModel.orderConfirm. Viewing the consent details records a DeclineOrder event
     * with operation "confirm".
     */
    private fun showOrderUpdateDialog() {
        orderUpdateDialog?.dismiss()
        orderUpdateDialog = UpdateOrderPopupFragment.create(
            btnConfirmClick = {
                onConsentConfirmed()
            }
        ).apply {
            onViewConsent = {
                GarageEvent.DeclineOrder(
                    viewName = "compliance:consent popup",
                    eventEffect = "Read detail of consent of order confirmation",
                    opportunityID = this@OrderedFragment.futureCollection?.getOpportunityIdSHA256(),
                    operation = "confirm"
                ).record()
            }
            // The texts are put into the dialog's arguments before show. putAll runs only if
            // create already gave the dialog an arguments bundle.
            arguments?.putAll(
                bundleOf(
                    "title" to this@OrderedFragment.getString(StringResourceIds.future_collection_confirm_dialog_title),
                    "content" to this@OrderedFragment.getString(StringResourceIds.future_collection_confirm_dialog_content),
                    "confirmBtnText" to this@OrderedFragment.getString(StringResourceIds.future_collection_confirm_dialog_confirm_text),
                    "cancelBtnText" to this@OrderedFragment.getString(StringResourceIds.future_collection_confirm_dialog_cancel_text)
                )
            )
            show(this@OrderedFragment.childFragmentManager, "orderIncorrect")
        }

        // This event is recorded right after show, with the raw opportunity id when present.
        CountLyCommonEventBuilder(
            eventName = "orderConfirmation",
            featureGroup = "garage",
            tabName = "garage",
            viewName = GARAGE_COMMISSION_DETAIL,
            eventEffect = "Go to consent before confirm my order"
        ).apply {
            futureCollection?.opportunityId?.let {
                addSegments(
                    key = "OpportunityID",
                    value = it
                )
            }
        }
            .build()
            .record()
    }

    private fun orderConfirm() {
        vehicleOrderViewModel.orderConfirm()
    }

    /**
     * Replaces any open order-id dialog with a new one that carries its own analytics view name.
     */
    private fun showOrderIdDialog() {
        orderIdFragment?.dismiss()
        orderIdFragment = ReferenceIdFragment.create(
            title = getString(StringResourceIds.future_collection_order_id),
            content = getString(StringResourceIds.future_collection_order_id_desc),
            viewName = "garage:orderidPopUp",
        )
        orderIdFragment?.show(
            childFragmentManager,
            "referenceId"
        )
    }

    /**
     * With a loaded dealer, this opens its detail page. With none, it opens the dealer list. Both
     * routes report the ordered-detail view name.
     */
    private fun onDealerClick() {
        val dealer = vehicleOrderViewModel.dealer.value
        if (dealer != null) {
            DealerNavigationRoute().navigateToGeneralDealerDetail(
                this,
                dealer,
                GARAGE_ORDERED_DETAIL
            )
        } else {
            DealerNavigationRoute().navigateToGeneralDealerList(
                this,
                GARAGE_ORDERED_DETAIL
            )
        }
    }

    /**
     * The entrance segment separates commission from order detail by secondaryStatus before
     * opening the tutorial graph with no arguments.
     */
    private fun onUserManualClick() {
        CountLyCommonEventBuilder(
            eventName = "tutorial video",
            featureGroup = "garage",
            tabName = "garage",
            viewName = countlyView().viewName,
            eventEffect = "enter tutorial list"
        )
            .addSegments(
                key = "entrance",
                value = if (futureCollection?.secondaryStatus == SecondaryStatus.COMMISSION) "Commission detail page" else "Order detail page"
            )
            .addSegments("videoGroup", "user_guide")
            .build()
            .record()
        findNavController().navigateSafe(
            ViewIds.nav_tutorial
        )
    }

    /**
     * The event effect depends on readStatus: true means "detail page", and false or null means
     * "welcome page". The opportunity id is hashed with SHAUtil for the event, but the raw id is
     * passed in the navigation arguments with the journey status, read flag, model and origin.
     */
    private fun onJourneyItemClick(orderJourney: OrderJourney) {
        CountLyCommonEventBuilder(
            eventName = "orderConfirmation",
            featureGroup = "garage",
            tabName = "garage",
            viewName = GARAGE_ORDERED_DETAIL,
            eventEffect = if (orderJourney.readStatus == true) "Enter order journey detail page" else "Enter order journey welcome page"
        )
            .apply {
                orderJourney.journeyStatus?.let {
                    addSegments(
                        key = "journeyStatus",
                        value = it.toString()
                    )
                }
            }
            .apply {
                addSegments(
                    key = "OpportunityID",
                    value = futureCollection?.opportunityId?.let { SHAUtil.shaEncrypt(it) }
                )
                addSegments(key = "Entrance", value = "Ordered detail page")
                addSegments(key = "modelName", value = futureCollection?.modelName)
                addSegments(key = "modelCode", value = futureCollection?.vehicleModelCode)
            }
            .build()
            .record()
        findNavController().navigateSafe(
            ViewIds.nav_journey,
            bundleOf(
                "opportunityId" to futureCollection?.opportunityId,
                "journeyStatus" to orderJourney.journeyStatus,
                "readStatus" to orderJourney.readStatus,
                "modelName" to futureCollection?.modelName,
                "modelCode" to futureCollection?.vehicleModelCode,
                "origin" to "orderDetail"
            )
        )
    }

}
