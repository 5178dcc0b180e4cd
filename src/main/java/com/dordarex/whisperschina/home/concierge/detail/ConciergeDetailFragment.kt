/*
 * Shows a concierge item on the shared detail screen and adds booking and contact actions. Booking
 * is a chain of activity callbacks: onContentBook calls getAuthStatus, either branch may first
 * call getLatestFeatureAccepts, and gotoOrderConfirmFragment passes through
 * getRequiredFeatureAccepts before navigateToOrderConfirm reads the loaded content. The contact
 * button appears once contentDetail emits a non-null item while the CTA is enabled. A click opens
 * chat or a coin-check dialog, depending on the profile. Companion helpers take the fragment as an
 * argument and reach its private members.
 */
package com.dordarex.whisperschina.home.concierge.detail

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.example.myjetpackapplication.extensions.getAuthStatus
import com.example.myjetpackapplication.extensions.getLatestFeatureAccepts
import com.example.myjetpackapplication.extensions.getRequiredFeatureAccepts
import com.example.myjetpackapplication.extensions.jumpToChat
import com.example.myjetpackapplication.extensions.showCoinCheckingDialog
import com.example.myjetpackapplication.extensions.tabName
import com.dordarex.whisperschina.common.countly.ConciergeEvent
import com.dordarex.whisperschina.core.utilities.ScreenUtils
import com.dordarex.whisperschina.core.utilities.setOnWhispersClickListener
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.databinding.FragmentContentDetailBinding
import com.dordarex.whisperschina.extensions.NavControllerExtension
import com.dordarex.whisperschina.home.homepage.detail.ContentDetailFragment
import com.dordarex.whisperschina.model.bean.CatContentBean
import com.dordarex.whisperschina.store.ConciergeAuthStore
import com.dordarex.whisperschina.store.ProfileStore
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import com.google.gson.Gson
import unnamed.ViewIds

@Suppress("TooManyFunctions")
class ConciergeDetailFragment : ContentDetailFragment() {

    override val viewModel: ConciergeDetailViewModel by viewModel()

    /**
     * Returns false every time and logs the value on each query.
     */
    override fun isCtaButtonForcedHidden() = false.also { Timber.d("isCtaButtonForcedHidden $it") }

    override fun navigateToGuideDialog() {
        with(NavControllerExtension) {
            findNavController().navigateSafe(
                ViewIds.action_conciergeDetailFragment_to_rrGuideDialogFragment
            )
        }
    }

    @Suppress("ComplexMethod", "NestedBlockDepth")
    override fun onContentBook() {
        // Does nothing when there is no activity. The first getAuthStatus callback goes through
        // handleAuthStatus, which may skip the latest-acceptance step. The second callback always
        // asks for the latest acceptance before ordering.
        activity?.let {
            it.getAuthStatus(
                {
                    handleAuthStatus(this)
                },
                {
                    acceptLatestFeaturesAndOrder(this)
                },
            )
        }
    }

    @Suppress("NestedBlockDepth")
    private fun navigateToOrderConfirm(fragment: ConciergeDetailFragment) {
        // This runs at the end of a callback chain, so it navigates only while the fragment is
        // visible; otherwise it just logs. A null contentDetail also ends here without navigating.
        if (fragment.isVisible) {
            val content = fragment.viewModel.contentDetail.value
            if (content != null) {
                // Falls back to an empty tab name when there is no activity, so the event is still
                // recorded.
                val currentTabName = fragment.activity?.tabName() ?: ""
                ConciergeEvent.RequestStartEvent(currentTabName, content).record()
                with(NavControllerExtension) {
                    fragment.findNavController().navigateSafe(
                        ViewIds.action_conciergeDetailFragment_to_conciergeOrderConfirmFragment,
                        bundleOf("ARTICLE" to content),
                    )
                }
            }
        } else {
            Timber.d("not active")
        }
    }

    private fun gotoOrderConfirmFragment() {
        activity?.let {
            it.getRequiredFeatureAccepts("concierge") { navigateToOrderConfirm(this) }
        }
    }

    private fun popUpContact() {
        val item = viewModel.contentDetail.value
        // The item is sent to chat as a JSON string under "article"; if no content has loaded, the
        // value is null.
        val contentArticle = item?.let { Gson().toJson(item) }

        activity?.let { it.jumpToChat("content:content detail", bundleOf("article" to contentArticle)) }
    }

    @SuppressWarnings("UnsafeCallOnNullableType", "LateinitUsage")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setContactEntrance()
        // Reserves 82 dp for the bottom inset, converted to pixels for this device; for example,
        // 246 px at 3x density.
        viewModel.bottomInsetSize = ScreenUtils.dp2px(requireContext(), 82.0f)
    }

    @SuppressWarnings("UnsafeCallOnNullableType", "LateinitUsage")
    private fun setContactEntrance() {
        // Observing with viewLifecycleOwner ties the observer to the view, so it is removed when
        // the view is destroyed.
        viewModel.contentDetail.observe(this.viewLifecycleOwner) { bean -> updateWhispersButton(this, bean) }

        (binding as FragmentContentDetailBinding).whispersBtn.setOnWhispersClickListener { view ->
            onWhispersClicked(this, view)
        }
    }

    companion object {
        private fun updateWhispersButton(detailFragment: ConciergeDetailFragment, bean: CatContentBean?) {
            // Only ever shows the button; a later null item or a disabled CTA does not hide it
            // again.
            if (bean != null && detailFragment.viewModel.isCtaEnabled()) {
                (detailFragment.binding as FragmentContentDetailBinding).whispersBtn.showUi()
            }
        }

        private fun onWhispersClicked(detailFragment: ConciergeDetailFragment, view: View) {
            val currentProfile = ProfileStore.profile
            // A missing profile is treated like an approved one and goes straight to chat; only a
            // loaded, unapproved profile gets the coin-check dialog.
            if (currentProfile == null || currentProfile.isCoinCheckApproved()) {
                detailFragment.popUpContact()
            } else {
                detailFragment.activity?.let { it.showCoinCheckingDialog() }
            }
        }

        private fun acceptLatestFeaturesAndOrder(detailFragment: ConciergeDetailFragment) {
            detailFragment.activity?.let {
                it.getLatestFeatureAccepts(
                    "concierge",
                ) { detailFragment.gotoOrderConfirmFragment() }
            }
        }

        private fun handleAuthStatus(fragment: ConciergeDetailFragment) {
            val status = ConciergeAuthStore.conciergeAuthStatus
            // A non-null, open status goes straight to the order step; a null or closed status
            // first asks for the latest concierge acceptance.
            if (status != null && status.isOpen()) {
                fragment.gotoOrderConfirmFragment()
            } else {
                fragment.activity?.let {
                    it.getLatestFeatureAccepts("concierge") {
                        fragment.gotoOrderConfirmFragment()
                    }
                }
            }
        }
    }
}
