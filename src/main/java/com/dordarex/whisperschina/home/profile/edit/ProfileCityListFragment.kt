/*
 * Reuses CityListFragment but overrides its viewModel with the activity-scoped
 * PersonalInfoViewModel. It therefore shares one instance with the other profile screens of the
 * same activity.
 */
package com.dordarex.whisperschina.home.profile.edit

import com.dordarex.whisperschina.personalinfo.CityListFragment
import com.dordarex.whisperschina.personalinfo.PersonalInfoViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class ProfileCityListFragment : CityListFragment() {
    override val viewModel: PersonalInfoViewModel by activityViewModel()
}
