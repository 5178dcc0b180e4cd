/*
 * Hosts the coupon detail screen for a free benefit inside a ComposeView. It reads the coupon id
 * and entry source from the fragment arguments and hands them to BenefitDetailScreenEntry along
 * with the host callbacks. Those callbacks send concierge terms acceptance to the module bridge
 * and chat requests to the base module. External URLs go to a view intent.
 */
package com.dordarex.whisperschina.feature.freebenefit.benefit_detail

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.dordarex.whisperschina.core.base.BaseModuleInterface
import com.dordarex.whisperschina.core.base.BaseSecondComposeFragment
import com.dordarex.whisperschina.feature.freebenefit.FreeBenefitModuleBridge
import com.dordarex.whisperschina.route_annotation.Route
import com.dordarex.whisperschina.service.wcontentcs.model.QueryFreeBenefitCouponDetailResponse
import org.koin.android.ext.android.inject
import timber.log.Timber
import com.google.gson.Gson

@Route(viewPage = "/concierge_free_benefits/coupon_detail")
class BenefitDetailFragment : BaseSecondComposeFragment() {
    /**
     * Both dependencies are resolved lazily through Koin's inject delegate on first access.
     */
    private val baseModuleImpl: BaseModuleInterface by inject()
    private val freeBenefitModuleBridge: FreeBenefitModuleBridge by inject()

    /**
     * Starts an ACTION_VIEW intent for the URL, and NEW_TASK lets the target activity start in its
     * own task. Any exception, such as no installed app handling the URI, is logged and swallowed
     * instead of crashing the screen.
     */
    private fun openLink(url: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            requireContext().startActivity(intent)
        } catch (e: Exception) {
            Timber.e(e, "Error opening external link: $url")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Without a coupon id the fragment returns no view at all, so nothing is rendered instead
        // of loading detail for an unknown coupon.
        var couponId = arguments?.getString("couponId")
        if (couponId == null) {
            Timber.e("couponId is required")
            return null
        }
        // The entrance argument is optional and is forwarded as null when absent.
        val entrance = arguments?.getString("entrance")
        return ComposeView(requireContext()).apply {
            setContent {
                // For chat, a non-null detail is serialized with Gson into the "benefitDetail"
                // bundle entry. A null detail sends an empty bundle with the same
                // "concierge:freeBenefitDetail" source.
                BenefitDetailScreenEntry(
                    navController = findNavController(),
                    couponId = couponId,
                    entrance = entrance,
                    acceptConciergeTermsBeforeAction = freeBenefitModuleBridge::acceptConciergeTermsBeforeAction,
                    onChatItemClick = { benefitDetail: QueryFreeBenefitCouponDetailResponse? ->
                        val data = benefitDetail?.let { bundleOf("benefitDetail" to Gson().toJson(benefitDetail)) }
                        baseModuleImpl.onChatItemClick(this@BenefitDetailFragment, "concierge:freeBenefitDetail", data ?: bundleOf())
                    },
                    openExternalUrl = this@BenefitDetailFragment::openLink
                )

            }
        }
    }
}
