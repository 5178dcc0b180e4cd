/*
 * Reuses the shared city list screen, but takes its PersonalInfoViewModel from the hosting
 * activity's scope.
 */
package com.dordarex.whisperschina.home.profile.settings

import com.dordarex.whisperschina.personalinfo.CityListFragment
import com.dordarex.whisperschina.personalinfo.PersonalInfoViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class SettingsCityListFragment: CityListFragment() {
    override val viewModel by activityViewModel<PersonalInfoViewModel>()
}
