/*
 * A dialog with two linked wheels for picking a province and then one of its cities. Its view
 * model is shared with the parent fragment. onViewCreated starts collecting area data, wires the
 * wheel listeners and watches load actions, then seeds the starting codes and requests the area
 * list. Each area emission refills both wheels and places them on the view model's current codes.
 * Wheel scrolls go through selectProvince or selectCity, which update the view model and call the
 * optional callbacks.
 */
package com.dordarex.whisperschina.feature.area

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.dordarex.whisperschina.core.base.BaseDialogFragment
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.core.base.ext.setLoading
import com.dordarex.whisperschina.core.base.ext.setLoadingFinished
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.feature.area.databinding.DialogSelectCityBinding
import com.dordarex.whisperschina.service.cwus.bean.City
import com.dordarex.whisperschina.widget.WheelView
import kotlinx.coroutines.launch

class SelectCityDialog() : BaseDialogFragment() {
    /**
     * Stores both codes in the arguments bundle under the keys that the getters below read back.
     */
    constructor(provinceCode: String, cityCode: String) : this() {
        arguments = bundleOf("provinceCode" to provinceCode, "cityCode" to cityCode)
    }

    // Read from arguments, so a dialog that the fragment manager recreates keeps them; the
    // listeners below are not carried over and stay null then.
    private val provinceCode: String get() = requireArguments().getString("provinceCode", "")
    private val cityCode: String get() = requireArguments().getString("cityCode", "")
    private lateinit var binding: DialogSelectCityBinding
    var onCityChanged: ((cityCode: String, cityName: String) -> Unit)? = null
    var onProvinceChanged: ((provinceCode: String, provinceName: String) -> Unit)? = null

    /**
     * The owner is the parent fragment, so the dialog and its parent share one
     * SelectCityViewModel; requireParentFragment throws if the dialog is not hosted by a fragment.
     */
    val viewModel: SelectCityViewModel by viewModels(ownerProducer = { requireParentFragment() })

    private fun observeViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED, and it restarts from the
            // latest area data each time the view returns to that state.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.areaData.collect {
                        val provinces = it?.list?.toMutableList()
                        binding.provinceView.setDataItems(provinces)
                        // indexOfFirst gives -1 when no province matches; coerceAtLeast(0) turns
                        // that into the first item, so an unknown code shows position 0, and a
                        // null list also gives 0.
                        val provincePosition =
                            provinces?.indexOfFirst { it.code == viewModel.provinceCode }
                                ?.coerceAtLeast(0) ?: 0
                        binding.provinceView.setSelectedItemPosition(provincePosition)

                        // getOrNull returns null for an empty province list, so the city wheel
                        // then gets null data.
                        val selectedProvince = provinces?.getOrNull(provincePosition)
                        val areaList = selectedProvince?.subsets?.toMutableList()
                        binding.cityView.setDataItems(areaList)
                        // Same fallback as for provinces: an unmatched or missing city code
                        // selects index 0.
                        val areaPosition =
                            areaList?.indexOfFirst { it.code == viewModel.cityCode }
                                ?.coerceAtLeast(0)
                                ?: 0
                        binding.cityView.setSelectedItemPosition(areaPosition)
                    }
                }
            }
        }
    }

    /**
     * A null city is ignored. The view model is updated before the callback runs.
     */
    private fun selectCity(area: City?) {
        if (area != null) {
            viewModel.selectCity(area)
            onCityChanged?.invoke(area.code, area.name)
        }
    }

    private fun selectProvince(province: City?) {
        if (province != null) {
            viewModel.selectProvince(province)
            onProvinceChanged?.invoke(province.code, province.name)
            // Refills the city wheel with the new province's cities; if the stored city code is
            // not among them, indexOfFirst gives -1 and the wheel moves to index 0.
            val areaList = province.subsets.toMutableList()
            binding.cityView.setDataItems(areaList)
            val areaPosition =
                areaList.indexOfFirst { it.code == viewModel.cityCode }
                    .coerceAtLeast(0)
            binding.cityView.setSelectedItemPosition(areaPosition)
        }
    }

    private fun setupListeners() {
        // Tapping the dialog frame closes the dialog.
        binding.dialogFrame.setOnClickListener {
            dismiss()
        }

        binding.cityView.resetSelectedPosition = true
        binding.provinceView.onItemSelectedListener = object : WheelView.OnItemSelectedListener {
            override fun onItemSelected(wheelView: WheelView, data: Any, position: Int) {
                // Acts only when the code differs from the view model's current province, so
                // repeated reports of the same item do not update the view model or call the
                // callback again.
                if (data is City && viewModel.provinceCode != data.code) {
                    selectProvince(data)
                }
            }
        }
        binding.cityView.onItemSelectedListener = object : WheelView.OnItemSelectedListener {
            override fun onItemSelected(wheelView: WheelView, data: Any, position: Int) {
                // The same guard applies to cities, checked against the view model's current city
                // code.
                if (data is City && viewModel.cityCode != data.code) {
                    selectCity(data)
                }
            }
        }
    }

    private fun subscribeUiAction() {
        // Start and success show the bottom layout and failure hides it; the activity loading
        // indicator is switched accordingly, and other actions are ignored.
        observeUiAction(viewModel) { action ->
            when (action) {
                is SelectCityViewModel.SelectCityUiAction.AreaStartLoading -> {
                    activity?.setLoading()
                    binding.bottomLayout.showUi()
                }

                is SelectCityViewModel.SelectCityUiAction.AreaLoadSuccess -> {
                    activity?.setLoadingFinished()
                    binding.bottomLayout.showUi()
                }

                is SelectCityViewModel.SelectCityUiAction.AreaLoadFailed -> {
                    activity?.setLoadingFinished()
                    binding.bottomLayout.hideUi()
                }

                else -> {}
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogSelectCityBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        // Clears both wheel listeners before the view is torn down.
        binding.cityView.removeOnItemSelectedListener()
        binding.provinceView.removeOnItemSelectedListener()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        setupListeners()
        subscribeUiAction()

        // Codes are set before getAllArea, so the area data it produces is positioned on them by
        // the collector started above.
        viewModel.setInitCityCodes(provinceCode, cityCode)
        viewModel.getAllArea()
    }
}
