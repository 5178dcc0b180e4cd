/*
 * Builds the city filter screen inside a Compose view from its navigation arguments and passes the
 * picked city out as a fragment result. Arguments are read once in onCreateView and captured by
 * the composition. The city chosen through the onSelectCity callback is then posted with
 * setFragmentResult under a fixed request key.
 */
package com.dordarex.whisperschina.feature.freebenefit.city_filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.dordarex.whisperschina.core.base.BaseSecondComposeFragment
import com.dordarex.whisperschina.route_annotation.Route

@Route(viewPage = "/concierge_free_benefits/city_filter")
class BenefitCityFilterFragment : BaseSecondComposeFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A missing equityCode becomes an empty string, while absent selected city values stay
        // null.
        val equityCode = arguments?.getString("equityCode").orEmpty()
        val selectedCityCode = arguments?.getString("selectedCityCode")
        val selectedCityName = arguments?.getString("selectedCityName")

        return ComposeView(requireContext()).apply {
            setContent {
                val navController = findNavController()
                BenefitCityFilterScreenEntry(
                    navController = navController,
                    equityCode = equityCode,
                    selectedCityCode = selectedCityCode,
                    selectedCityName = selectedCityName,
                    onSelectCity = { cityCode, cityName ->
                        // Hand the chosen city back to the fragment that opened this screen
                        setFragmentResult(
                            "key_selected_city_result",

                            Bundle().apply {
                                // These keys match the incoming argument names, so the listener
                                // reads the city back under selectedCityCode and selectedCityName.
                                putString("selectedCityCode", cityCode)
                                putString("selectedCityName", cityName)
                            },
                        )
                    },
                )
            }
        }
    }
}
