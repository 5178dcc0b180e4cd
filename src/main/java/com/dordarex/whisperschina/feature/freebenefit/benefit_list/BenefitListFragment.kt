/*
 * Hosts the benefit list screen, registered under its route path, as a Compose view inside a
 * fragment. The content passes the fragment's navigation controller and the injected bridge's
 * terms-acceptance function to the screen entry, so navigation and terms prompts go through those
 * two.
 */
package com.dordarex.whisperschina.feature.freebenefit.benefit_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController
import com.dordarex.whisperschina.core.base.BaseSecondComposeFragment
import com.dordarex.whisperschina.feature.freebenefit.FreeBenefitModuleBridge
import com.dordarex.whisperschina.route_annotation.Route
import org.koin.android.ext.android.inject

@Route(
    viewPage = "/concierge_free_benefits/benefit_list",
)
class BenefitListFragment : BaseSecondComposeFragment() {
    /**
     * Koin's inject is lazy, so the bridge is resolved on first access, when the content composes.
     */
    private val freeBenefitModuleBridge: FreeBenefitModuleBridge by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        setContent {
            // Passed as a function reference, so the screen can ask for terms acceptance without
            // holding the bridge.
            BenefitListScreenEntry(
                navController = findNavController(),
                acceptConciergeTermsBeforeAction = freeBenefitModuleBridge::acceptConciergeTermsBeforeAction,
            )
        }
    }
}
