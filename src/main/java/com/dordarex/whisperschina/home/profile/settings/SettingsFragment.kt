/*
 * Shows the settings screen and fills it with a list of personal-information documents supplied by
 * AppSettingsViewModel. Once the base class has set up the view, the fragment observes
 * personalDocBean. Each emission rebuilds the document list from scratch, with one row per
 * document, and tapping a row opens that document's detail by path. A separate row opens the
 * collection-frequency screen. The binding comes from the base class and is cast to
 * FragmentSettingsBinding wherever it is used.
 */
package com.dordarex.whisperschina.home.profile.settings

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.navigation.fragment.findNavController
import com.dordarex.whisperschina.common.countly.ProfileView
import com.dordarex.whisperschina.core.utilities.ScreenUtils
import com.dordarex.whisperschina.databinding.FragmentSettingsBinding
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.feature.setting.databinding.LayoutAboutItemBinding
import com.dordarex.whisperschina.navigationroute.navigateByPath
import com.dordarex.whisperschina.service.wccs.model.LatestDocumentBean
import org.koin.androidx.viewmodel.ext.android.viewModel

class SettingsFragment: BaseSettingsFragment() {
    private val appSettingViewModel by viewModel<AppSettingsViewModel>()

    override fun countlyView(): CountlyView = ProfileView.getCountyView(ProfileView.Type.Settings)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so a
        // recreated view does not collect duplicate observers.
        appSettingViewModel.personalDocBean.observe(viewLifecycleOwner){ bean->
            addPersonInformation(bean)
        }

        (binding as FragmentSettingsBinding).rlPersonalInfoCollectionFrequency.setOnClickListener {
            findNavController().navigateByPath("profile/picf")
        }
    }

    private fun addPersonInformation(bean: LatestDocumentBean) {
        (binding as FragmentSettingsBinding).layoutPersonalItems.removeAllViews()
        // Null documents leaves the list empty, since the rows were already removed.
        bean.documents?.forEach { document ->
            val item = LayoutAboutItemBinding.inflate(layoutInflater)
            item.title.text = document.title
            // Each row gets a fixed height of 70dp, converted to pixels for the current screen.
            item.root.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                ScreenUtils.dp2px(context,70f)
            )
            (binding as FragmentSettingsBinding).layoutPersonalItems.addView(item.root)
            item.root.setOnClickListener { 
                // The listener captures this row's own document, so each row opens its own detail.
                findNavController().navigateByPath("profile/TCPPDetail", document.detailArgument)
            }
        }
    }
}
