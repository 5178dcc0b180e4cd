/*
 * Hosts the store selection screen in a ComposeView and sits between it and the pages around it,
 * using Fragment results. Arguments are read in onCreateView and passed to
 * BenefitSelectStoreScreenEntry together with the Koin-provided ViewModel. A city picked elsewhere
 * comes back under "key_selected_city_result" and is forwarded as OnCityChanged. A store the user
 * picks is sent back as Gson JSON under "key_selected_store_result".
 */
package com.dordarex.whisperschina.feature.freebenefit.select_store

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import com.dordarex.whisperschina.core.base.BaseSecondComposeFragment
import com.dordarex.whisperschina.route_annotation.Route
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.google.gson.Gson

@Route(viewPage = "/concierge_free_benefits/select_store")
class BenefitSelectStoreFragment : BaseSecondComposeFragment() {

    private val viewModel: BenefitSelectStoreViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 接收城市选择页结果，将选中的城市写入 VM
        setFragmentResultListener("key_selected_city_result") { _, bundle ->
            val cityCode = bundle.getString("selectedCityCode").orEmpty()
            val cityName = bundle.getString("selectedCityName").orEmpty()
            viewModel.onEvent(BenefitSelectStoreEvent.OnCityChanged(cityCode, cityName))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Any absent string argument becomes "", the same value as the event defaults.
        val equityCode = arguments?.getString("equityCode").orEmpty()
        val couponId = arguments?.getString("couponId").orEmpty()
        val selectedSkuCode = arguments?.getString("selectedSkuCode").orEmpty()
        val selectedStore = buildSelectedStoreFromArgs()
        // When there are no arguments or the key is absent, the store stays selectable, which
        // matches OnPageEntered's default.
        val isStoreSelectable = arguments?.getBoolean("isStoreSelectable", true) ?: true
        return ComposeView(requireContext()).apply {
            setContent {
                val navController = findNavController()
                BenefitSelectStoreScreenEntry(
                    navController,
                    equityCode = equityCode,
                    couponId = couponId,
                    selectedSkuCode = selectedSkuCode,
                    selectedStore = selectedStore,
                    isStoreSelectable = isStoreSelectable,
                    onSelectStore = { store ->
                        // 以 JSON 字符串回传选中的门店
                        setFragmentResult(
                            "key_selected_store_result",
                            bundleOf("selectedStore" to Gson().toJson(store))
                        )
                    },
                    model = viewModel
                )
            }
        }
    }

    /**
     * 从参数中的 JSON 字符串恢复已选门店；无参数或门店名为空时返回 null。
     */
    private fun buildSelectedStoreFromArgs(): BenefitSelectStoreItem? {
        // With no "selectedStore" argument, the method returns null before Gson is called.
        val json = arguments?.getString("selectedStore") ?: return null
        // Malformed JSON makes Gson throw, and nothing here catches it. The literal "null" gives a
        // null result instead.
        val fromBundle = Gson().fromJson(json, BenefitSelectStoreItem::class.java)
        // A store with a blank resourceName, such as "  ", counts as no selection.
        if (fromBundle != null && !fromBundle.resourceName.isBlank()) return fromBundle
        return null
    }
}
