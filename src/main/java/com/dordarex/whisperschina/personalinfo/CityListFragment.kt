/*
 * Shows a two-wheel province and city picker dialog that writes its choices to a
 * PersonalInfoViewModel shared across the nav_personal_info graph. When area data arrives, the
 * code fills the province wheel, restores the earlier province and city, and then attaches
 * listeners. Picking a province stores it and its first city in the view model. The
 * selectedProvince observer then refills the city wheel. Tapping the dialog frame dismisses it.
 */
package com.dordarex.whisperschina.personalinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import com.dordarex.whisperschina.R
import com.dordarex.whisperschina.core.base.BaseDialogFragment
import com.dordarex.whisperschina.databinding.DialogCityListBinding
import com.dordarex.whisperschina.extensions.unpublished
import com.dordarex.whisperschina.service.cwus.bean.Area
import com.dordarex.whisperschina.service.cwus.bean.City
import com.dordarex.whisperschina.widget.WheelView
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * 城市列表
 *
 */
open class CityListFragment : BaseDialogFragment() {

    private lateinit var binding: DialogCityListBinding

    /**
     * The owner comes from findPersonalInfoNavOwner, so this state lives as long as that graph's
     * back stack entry, not the activity.
     */
    open val viewModel: PersonalInfoViewModel by activityViewModel(ownerProducer = { findPersonalInfoNavOwner() })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogCityListBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.dialogFrame.setOnClickListener {
            dismiss()
        }
        binding.cityView.setResetSelectedPosition(true)

        viewModel.areaData.observe(viewLifecycleOwner) { areaResult: Area? ->
            val areaList = areaResult?.list?.toMutableList()
            // City.unpublished is put at index 0, so every real province sits one row lower. The
            // indexOf calls below search this same list, so restored positions still line up.
            areaList?.add(0, City.unpublished)
            fun onSelectedProvinceChanged(province: City?) {
                if (province != null) {
                    val subsets = province.subsets.toMutableList()
                    binding.cityView.setDataItems(subsets)
                }
            }
            // Each selectedProvince change refills the city wheel from a copy of that province's
            // subsets. A null province leaves the wheel as it is.
            viewModel.selectedProvince.observe(viewLifecycleOwner) { province ->
                onSelectedProvinceChanged(province)
            }
            binding.provinceView.setDataItems(areaList)
            // 把上次选的设置为初始显示的item
            viewModel.selectedProvince.value?.let { selectedProvince ->
                val index = areaList?.indexOf(selectedProvince)
                // -1 means the saved province is not in the loaded list, and the wheel keeps its
                // default position.
                if (index != null && index != -1) {
                    binding.provinceView.setSelectedItemPosition(index)
                }
                viewModel.selectedCity.value?.let { selectedCity ->
                    val cityIndex = selectedProvince.subsets.indexOf(selectedCity)
                    if (cityIndex != -1) {
                        binding.cityView.setSelectedItemPosition(cityIndex)
                    }
                }
            }
            binding.provinceView.setOnItemSelectedListener(object :
                WheelView.OnItemSelectedListener {
                override fun onItemSelected(
                    wheelView: WheelView,
                    selectedData: Any,
                    position: Int
                ) {
                    if (selectedData is City) {
                        // Re-picking the province the view model already holds keeps the chosen
                        // city. Only a different code resets it.
                        if (viewModel.selectedProvince.value?.code != selectedData.code) {
                            viewModel.selectProvince(selectedData)
                            // A new province selects its first city, or null when it has no
                            // subsets, so the stored city never belongs to the old province.
                            viewModel.selectCity(if (selectedData.subsets.isNotEmpty()) selectedData.subsets[0] else null)
                        }
                    }
                }
            })
            binding.cityView.setOnItemSelectedListener(object : WheelView.OnItemSelectedListener {
                override fun onItemSelected(
                    wheelView: WheelView,
                    selectedData: Any,
                    position: Int
                ) {
                    if (selectedData is City) {
                        viewModel.selectCity(selectedData)
                    }
                }
            })
        }
        viewModel
    }

    /**
     * getViewModelStoreOwner needs nav_personal_info on the back stack. Otherwise the navigation
     * library throws IllegalArgumentException.
     */
    private fun findPersonalInfoNavOwner(): ViewModelStoreOwner {
        val navGraphId = R.id.nav_personal_info
        return findNavController().getViewModelStoreOwner(navGraphId)
    }
}
