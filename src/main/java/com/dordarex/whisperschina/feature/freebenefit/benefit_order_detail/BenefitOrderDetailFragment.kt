/*
 * Hosts the free-benefit order-detail screen in a Compose view, reading the order id from the
 * fragment arguments and handing the screen its navigation controller plus two callbacks. Chat
 * taps go through the injected module interface with a fixed source tag, and external URLs open
 * through an ACTION_VIEW intent whose failures are logged rather than thrown.
 */
package com.dordarex.whisperschina.feature.freebenefit.benefit_order_detail

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController

import com.dordarex.whisperschina.core.base.BaseModuleInterface
import com.dordarex.whisperschina.core.base.BaseSecondComposeFragment
import com.dordarex.whisperschina.route_annotation.Route

import org.koin.android.ext.android.inject

import timber.log.Timber

@Route(viewPage = "/concierge_free_benefits/order_detail")
class BenefitOrderDetailFragment : BaseSecondComposeFragment() {

    private val baseModuleImpl: BaseModuleInterface by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                val navController = findNavController()
                // Falls back to the "orderId" argument when "dragonPassOrderId" is absent
                val dragonPassOrderId = arguments?.run {
                    getString("dragonPassOrderId") ?: getString("orderId")
                } ?: ""
                BenefitOrderDetailScreenEntry(
                    navController = navController,
                    dragonPassOrderId = dragonPassOrderId,
                    onChatItemClick = {
                        baseModuleImpl.onChatItemClick(this@BenefitOrderDetailFragment, "concierge:freeBenefitOrder")
                    },
                    openExternalUrl = ::openLink
                )
            }
        }
    }

    private fun openLink(url: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            requireContext().startActivity(intent)
        } catch (e: Exception) {
            Timber.e(e, "Error opening external link: %s", url)
        }
    }
}
