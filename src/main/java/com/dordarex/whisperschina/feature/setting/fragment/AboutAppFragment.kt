/*
 * Builds the about screen: app name, icon and version from the injected SettingModuleInterface,
 * fixed links to license, terms and operator qualification, an ICP row that opens a web view, and
 * a list of personal-information documents. ICP data is read from the SettingConfig cache when
 * present. Otherwise it is requested through SettingViewModel, and the observed result is bound
 * and written back to that cache. Personal documents are queried on every view creation and the
 * list is rebuilt on each emission.
 */
package com.dordarex.whisperschina.feature.setting.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.dordarex.whisperschina.core.base.BaseSecondFragment
import com.dordarex.whisperschina.core.utilities.ScreenUtils
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.datatracking.CountCommonView
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.feature.setting.R
import com.dordarex.whisperschina.feature.setting.SettingModuleInterface
import com.dordarex.whisperschina.feature.setting.bean.ICPBean
import com.dordarex.whisperschina.feature.setting.config.SettingConfig
import com.dordarex.whisperschina.feature.setting.databinding.FragmentAboutAppBinding
import com.dordarex.whisperschina.feature.setting.databinding.LayoutAboutItemBinding
import com.dordarex.whisperschina.feature.setting.viewmodel.SettingViewModel
import com.dordarex.whisperschina.navigationroute.navigateByPath
import com.dordarex.whisperschina.route_annotation.Route
import com.dordarex.whisperschina.service.wccs.model.LatestDocumentBean
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(viewPage = "profile/about")
class AboutAppFragment : BaseSecondFragment<FragmentAboutAppBinding>(
    FragmentAboutAppBinding::inflate
) {
  private val settingViewModel: SettingViewModel by viewModel()

  private val settingModuleInterface: SettingModuleInterface by inject()

  override fun countlyView(): CountlyView {
    return CountCommonView("profile", "profile:about", "profile")
  }

  /**
   * initView runs first so the ICP row already has a default link before any cached or fetched
   * link replaces it.
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    addToolbarWithPressHandler(binding.toolbar)
    initView()
    loadData()
    initObserve()
  }


  private fun initView() {
    binding.appName.text = getString(settingModuleInterface.appNameResId)
    binding.appIcon.setImageResource(settingModuleInterface.appIconResId)
    // For example, name "1.2.0" and code "45" give "V1.2.0 (45)".
    val appVersion= "V${settingModuleInterface.appVersionName} (${settingModuleInterface.appVersionCode})"
    binding.appVersion.text = appVersion
    // Default ICP link from resources, used until a cached or fetched link overrides the click
    // listener.
    val url = getString(R.string.setting_icp_web_url)
    canJumpToWeb(url)
    binding.rlSettingLicense.setOnClickListener {
      openLicense(it)
    }
    binding.rlSettingTermCondition.setOnClickListener {
      openTermsAndConditions(it)
    }
    binding.rlSettingOperatorQalification.setOnClickListener {
      openOperatorQualification(it)
    }
  }

  private fun loadData() {
    // A blank cached number triggers a fetch, whose result arrives through the icpBean observer.
    if (SettingConfig.icpNumber.isBlank()){
      settingViewModel.queryICPNumber()
    }else{
      binding.icpNum.text = SettingConfig.icpNumber
      // The number is cached but no link is, so only the entry icon is hidden.
      if (SettingConfig.icpUrl.isBlank()){
        binding.icpEntryIcon.hideUi()
      }else{
        canJumpToWeb(SettingConfig.icpUrl)
      }
    }
    settingViewModel.queryPersonalInformation()
  }

  private fun initObserve() {
    settingViewModel.icpBean.observe(viewLifecycleOwner) {
      bindIcpInfo(it)
    }
    settingViewModel.personalDocBean.observe(viewLifecycleOwner) {
      bindPersonalDocuments(it)
    }
  }

  private fun bindIcpInfo(icpBean: ICPBean) {
    // Cached with the prefix already applied, so a later loadData can show it as is.
    SettingConfig.icpNumber = getString(R.string.setting_icp_num_prefix) + icpBean.icpFilingNumber
    binding.icpNum.text = getString(R.string.setting_icp_num_prefix) + icpBean.icpFilingNumber
    // Only a non-blank link is cached and made clickable; otherwise the entry icon is hidden.
    if (icpBean.url.isNullOrBlank()) {
      binding.icpEntryIcon.hideUi()
    } else {
      SettingConfig.icpUrl = icpBean.url
      canJumpToWeb(icpBean.url)
    }
  }

  private fun bindPersonalDocuments(personalDocBean: LatestDocumentBean) {
    addPersonInformation(personalDocBean)
  }

  fun openTermsAndConditions(view: View) {
    findNavController().navigateByPath("profile/TCPP")
  }

  fun openLicense(view: View) {
    findNavController().navigateByPath("profile/license")
  }
  fun openOperatorQualification(view: View) {
    findNavController().navigateByPath("profile/operatorQualification")
  }
  private fun openIcpWebPage(url:String,view: View){
    val arguments = bundleOf(
        "url" to url,
        "show_horizontal_space" to false,
        "external_link" to true)
    findNavController().navigateByPath("app/common_webView",arguments)
  }
  /**
   * Shows the entry icon and replaces any earlier click listener on the row, so the last call
   * decides which URL opens.
   */
  private fun canJumpToWeb(url:String){
    binding.icpEntryIcon.showUi()
    binding.layoutIcp.setOnClickListener {
      openIcpWebPage(url,it)
    }
  }
  private fun addPersonInformation(personalDocBean: LatestDocumentBean) {
    // Clears earlier rows so that a repeated emission does not duplicate entries.
    binding.layoutPersonalItems.removeAllViews()
    // A null document list leaves the section empty.
    personalDocBean.documents?.forEach {
      val itemView = LayoutAboutItemBinding.inflate(layoutInflater)
      itemView.title.text = it.title
      // Each row is full width and 70 dp tall, converted to pixels for the current screen.
      itemView.root.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(context, 70f))
      binding.layoutPersonalItems.addView(itemView.root)
      itemView.root.setOnClickListener { view ->
        findNavController().navigateByPath("profile/TCPPDetail",it.detailArgument)
      }
    }
  }
}
