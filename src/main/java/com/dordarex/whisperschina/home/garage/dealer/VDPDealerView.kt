/*
 * A LinearLayout that shows a vehicle's dealer section and stays empty until setViewModel hands it
 * a view model. That call wires the Compose dealer info, the find-dealers button and a collector.
 * While the host fragment is resumed, the collector copies each emitted uiState into tempState and
 * renders it through updateUI. Dealer, phone, find-button and highlighted-description clicks go
 * through findFragment or findNavController to navigation and DealerCountLy events. tempState is
 * also saved to and restored from the view's saved-state Parcel, and onMeasure animates a bottom
 * spacer when the view shrinks sharply.
 */
package com.dordarex.whisperschina.home.garage.dealer

import android.animation.ValueAnimator
import android.content.Context
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.VisibleForTesting
import androidx.compose.runtime.mutableStateOf
import androidx.core.os.bundleOf
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.findNavController
import com.dordarex.whisperschina.core.utilities.findFragment
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.databinding.LayoutVdpDealerBinding
import com.dordarex.whisperschina.datatracking.DealerCountLy
import com.dordarex.whisperschina.extensions.view.actionToPhoneNumber
import com.dordarex.whisperschina.feature.sendtocar.SendToCarViewModel
import com.dordarex.whisperschina.home.garage.vehicle.VehicleDealer
import com.dordarex.whisperschina.navigationroute.navigateByPath
import com.dordarex.whisperschina.widget.WhispersClickableSpan
import kotlinx.coroutines.launch
import timber.log.Timber
import unnamed.ColorRes
import androidx.core.content.res.ResourcesCompat
import unnamed.StringResourceIds

class VDPDealerView(
    context: Context, attributeSet: AttributeSet
) : LinearLayout(context, attributeSet) {
    /**
     * Use to render view status
     */
    @VisibleForTesting
    internal var tempState: VDPDealerViewUiState? = null

    // Global value
    private val viewModelInitState = mutableStateOf(false)
    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * LinearLayout as soon as the view is constructed.
     */
    private val dealersViewBinding =
        LayoutVdpDealerBinding.inflate(LayoutInflater.from(context), this, true)

    // View Models
    internal var dealerViewModel: VDPDealerViewModel? = null
    private var sendToCarViewModel: SendToCarViewModel? = null

    // setup ui
    private fun setDealerInfo() = dealersViewBinding.layoutDealer.setContent {
        // With no view model set, the composition renders nothing; the click handlers are passed
        // as function references so the Compose content calls back into this class.
        dealerViewModel?.let { viewModel ->
            VDPDealerInfoView(viewModel, ::onPhoneClick, ::onDealerClick)
        }
    }

    private fun setListener() {
        dealersViewBinding.findDealersButton.setOnClickListener {
            onFindDealerClick()
        }
    }

    private fun setObservable() {
        // Returns without collecting when the view is not inside a fragment, so uiState is then
        // never rendered.
        val vdpCompatFragment = findFragment() ?: return
        vdpCompatFragment.lifecycleScope.launch {
            // repeatOnLifecycle starts the collection each time the fragment reaches RESUMED and
            // cancels it when it drops below, so rendering pauses while the screen is not resumed.
            vdpCompatFragment.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // A null view model ends the block at once; each value is kept in tempState before
                // rendering so onSaveInstanceState can save the last rendered state.
                dealerViewModel?.uiState?.collect {
                    tempState = it
                    updateUI(it)
                }
            }
        }
    }

    /**
     * Each call sets the Compose content and click listener again and launches one more collector.
     */
    private fun setViewInit() {
        setDealerInfo()
        setListener()
        setObservable()
    }

    /**
     * Update View state
     */
    @VisibleForTesting
    internal fun updateUI(uiState: VDPDealerViewUiState) {
        /**
         * Hide the whole view until dealer loading has finished
         */
        if (uiState.dealerLoadFinish) dealersViewBinding.root.showUi() else dealersViewBinding.root.hideUi()
        uiState.locationParams?.let {
            dealersViewBinding.sendToCar.showUi()
            dealersViewBinding.sendToCar.showLocation(it)
        } ?: run {
            dealersViewBinding.sendToCar.hideUi()
        }
        // A null button resource leaves the button's current text as it is instead of clearing it.
        uiState.findDealerButtonResId?.let { resId ->
            dealersViewBinding.findDealersButton.setText(resId.toInt())
        }
        // The description's visibility and clickable span are decided in setFindDealerDesc;
        // tapping the highlighted part runs onMoreClick.
        setFindDealerDesc(
            dealersViewBinding.findDealerDescription,
            context,
            uiState.findDealerDescriptionResId,
            uiState.findDealerDescriptionHighLightResId,
            onClick = {
                onMoreClick()
            })
    }

    @VisibleForTesting
    internal fun onDealerClick() {
        // Each lookup returns silently on null, so a click does nothing until the view is in a
        // fragment and the view model has a VIN, type, number and name.
        val viewModel = dealerViewModel ?: return
        val vin = viewModel.vin ?: return
        val fragment = findFragment() ?: return
        val dealerType = viewModel.getDealerType() ?: return
        val dealerNo = viewModel.getDealerNo() ?: return
        val dealerName = viewModel.getDealerName() ?: return
        when (dealerType) {
            DealerType.LOS_OS -> {
                // Only this branch passes the VIN; the two SF branches differ only in the Boolean,
                // false for SF_SHOW_ROOM and true for SF_AFTER_SALES.
                DealerNavigationRoute().gotoLOSDetail(
                    fragment, vin, dealerNo, dealerName, FRAGMENT_VIEW_NAME, true
                )
            }

            DealerType.SF_SHOW_ROOM -> {
                DealerNavigationRoute().gotoSFDetail(
                    fragment, dealerNo, false, dealerName, FRAGMENT_VIEW_NAME
                )
            }

            DealerType.SF_AFTER_SALES -> {
                DealerNavigationRoute().gotoSFDetail(
                    fragment, dealerNo, true, dealerName, FRAGMENT_VIEW_NAME
                )
            }
        }
    }

    @VisibleForTesting
    internal fun onPhoneClick() {
        val fragment = findFragment() ?: return
        val dealerPhone = dealerViewModel?.getDealerPhone() ?: return
        // Dialing happens before tracking; the event reads the dealer name again, and that name
        // may be null.
        fragment.actionToPhoneNumber(dealerPhone)
        DealerCountLy.phoneCallEvent(FRAGMENT_VIEW_NAME, dealerViewModel?.getDealerName())
    }

    private fun onFindDealerClick() {
        // Unlike onDealerClick, only the VIN and dealer type are needed here, so a find click can
        // work before a dealer is chosen.
        val fragment = findFragment() ?: return
        val viewModel = dealerViewModel ?: return
        val vin = viewModel.vin ?: return
        val dealerType = viewModel.getDealerType() ?: return
        when (dealerType) {
            DealerType.LOS_OS -> {
                DealerNavigationRoute().gotoLOSList(fragment, vin, FRAGMENT_VIEW_NAME)
                // The event depends on the button text currently held in the view model state:
                // vdp_preferred_dealer_set_os_title sends the start-set-dealer event, and any
                // other or absent value sends a find-dealer event.
                val resId = dealerViewModel?.uiState?.value?.findDealerButtonResId
                if(resId != null && resId == StringResourceIds.vdp_preferred_dealer_set_os_title) {
                    DealerCountLy.startSetDealerEvent()
                } else {
                    DealerCountLy.findDealerEvent(isOS = true)
                }
            }

            DealerType.SF_SHOW_ROOM -> {
                DealerNavigationRoute().gotoSFList(fragment, false, FRAGMENT_VIEW_NAME)
                DealerCountLy.findDealerEvent(isOS = false)
            }

            // SF_AFTER_SALES reports isOS true, while SF_SHOW_ROOM reports false.
            DealerType.SF_AFTER_SALES -> {
                DealerNavigationRoute().gotoSFList(fragment, true, FRAGMENT_VIEW_NAME)
                DealerCountLy.findDealerEvent(isOS = true)
            }
        }
    }

    private fun onMoreClick() {
        // The VIN passed here may be null, and main_user is always false.
        findNavController().navigateByPath(
            "joint/managerSecondaryAccount",
            bundleOf("vin" to dealerViewModel?.vin,
                "main_user" to false))
    }

    /**
     * Height from the previous measure pass; it starts at 0, so the first pass gives a zero or
     * negative difference and never animates.
     */
    private var mLastHeight = 0
    private var heightAnimation: ValueAnimator? = null
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Animate the bottom spacer away when the view shrinks by more than 100px
        if (mLastHeight - measuredHeight > 100) {
            // Example: 600 measured after 800 gives 200, which is over 100, so a 200px spacer is
            // added and then shrunk to 0; a shrink of exactly 100 does nothing.
            startAnimation(mLastHeight - measuredHeight)
        }
        // Updated on every pass, including ones that start the animation, so one shrink triggers
        // only once.
        mLastHeight = measuredHeight
    }

    private fun startAnimation(spaceHeight: Int) {
        // A running animation is left alone and the new request is dropped; a finished one is
        // cancelled and replaced.
        if (heightAnimation == null || heightAnimation?.isRunning == false) {
            heightAnimation?.cancel()
            heightAnimation = null
            Timber.d("animation start")
            // The spacer takes the full lost height at once, filling the gap until the delayed
            // animation begins.
            dealersViewBinding.bottomView.updateLayoutParams { height = spaceHeight }

            // Counts from spaceHeight down to 0 over 360 ms after a 300 ms delay, setting the
            // spacer height on each frame.
            heightAnimation = ValueAnimator.ofInt(spaceHeight, 0).apply {
                interpolator = AccelerateDecelerateInterpolator()
                duration = 360
                startDelay = 300
                Timber.d("animation spaceHeight: $spaceHeight ")
                addUpdateListener {
                    // ofInt produces Int values, so this cast holds.
                    val animationValue = it.animatedValue as Int
                    dealersViewBinding.bottomView.updateLayoutParams { height = animationValue }
                    Timber.d("animation value: $animationValue")

                }
            }
            heightAnimation?.start()
        }
    }

    /**
     * Carries the last rendered ui state across view state saving, alongside the superclass state.
     */
    class DealerStateSavedState : View.BaseSavedState {
        var state: VDPDealerViewUiState? = null

        constructor(superState: Parcelable?) : super(superState)

        constructor(p: Parcel) : super(p) {
            // Android 13 and later use the typed readParcelable overload; earlier releases use the
            // class-loader form. Both read the value writeToParcel wrote after the super state.
            state = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                p.readParcelable(
                    VDPDealerViewUiState::class.java.classLoader,
                    VDPDealerViewUiState::class.java
                )
            } else {
                p.readParcelable(VDPDealerViewUiState::class.java.classLoader)
            }
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            // Written after the super state so the Parcel constructor reads fields in the same
            // order; a null state round-trips as null.
            out.writeParcelable(state, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DealerStateSavedState> =
                object : Parcelable.Creator<DealerStateSavedState> {
                    override fun createFromParcel(parcel: Parcel): DealerStateSavedState =
                        DealerStateSavedState(parcel)

                    override fun newArray(size: Int): Array<DealerStateSavedState?> =
                        arrayOfNulls(size)

                }
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()

        return DealerStateSavedState(
            superState
        ).apply {
            // tempState holds the last collected or restored state, and stays null if nothing has
            // been rendered yet.
            state = tempState
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // States not created by this view go to the superclass unchanged.
        if (state !is DealerStateSavedState) {
            super.onRestoreInstanceState(state)
            return
        }

        // Passing the whole object is accepted because it extends BaseSavedState, which lets the
        // superclass restore its own part.
        super.onRestoreInstanceState(state)
        tempState = state.state
        // The restored state is rendered straight away, without waiting for the collector to emit.
        tempState?.let { updateUI(it) }
        // Do temp state updating
    }

    fun updateDealer(dealer: VehicleDealer?) {
    }

    // Main public function
    fun setViewModel(
        viewModel: VDPDealerViewModel, sendToCarViewModel: SendToCarViewModel
    ) {
        // Both assignments must come before setViewInit, since the setup reads dealerViewModel.
        this.dealerViewModel = viewModel
        this.sendToCarViewModel = sendToCarViewModel
        viewModelInitState.value = true
        setViewInit()
    }

    private fun setFindDealerDesc(
        view: TextView,
        context: Context,
        fullTextKey: Int?,
        linkTextKey: Int?,
        onClick: ((View) -> Unit)
    ) {
        // A null key gives a null string; a missing or empty description hides the TextView.
        val fullText = fullTextKey?.let { context.getString(it) }
        val linkText = linkTextKey?.let { context.getString(it) }
        if (fullText.isNullOrEmpty()) {
            view.hideUi()
        } else {
            view.showUi()
            if (linkText.isNullOrEmpty()) {
                view.text = fullText
            } else {
                val foregroundColorSpan = WhispersClickableSpan(
                    ResourcesCompat.getColor(
                        context.resources, ColorRes.primary, null
                    ), callBack = onClick
                )
                // Example: full text "Contact the main user" with link "main user" gives start 12
                // and end 21, so only that first match becomes clickable in the primary color.
                val start = fullText.indexOf(linkText)
                val end = start + linkText.length
                val spannableString = SpannableString(fullText).apply {
                    setSpan(
                        foregroundColorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                view.text = spannableString
                // The clickable span receives touches only with LinkMovementMethod; without it the
                // link would just be colored.
                view.movementMethod = LinkMovementMethod.getInstance()
            }
        }

    }

    companion object {
        /**
         * Screen name passed to each DealerNavigationRoute call and to the phone-call event.
         */
        const val FRAGMENT_VIEW_NAME = "garage:vehicleDetail"
    }
}
