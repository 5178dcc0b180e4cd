/*
 * Shows an onboarding step where the user sees their avatar, greeting and phone number and picks a
 * province and city. All state lives in a view model shared across the personal info graph. Each
 * of the avatar, profile, province and city observers re-renders its part of the screen. The next
 * button records a location event, saves the trimmed phone number and moves on. Tapping the
 * address opens the city list with the current selection, and a chosen photo replaces and saves
 * the avatar.
 */
package com.dordarex.whisperschina.personalinfo

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.dordarex.whisperschina.common.countly.LoginEvent
import com.dordarex.whisperschina.common.countly.LoginView
import com.dordarex.whisperschina.databinding.FragmentCityInfoBinding
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.extensions.NavControllerExtension
import com.dordarex.whisperschina.extensions.findContactNumber
import com.dordarex.whisperschina.extensions.greeting
import com.dordarex.whisperschina.extensions.unpublished
import com.dordarex.whisperschina.service.cwus.bean.City
import java.io.IOException
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import unnamed.DrawableResources
import unnamed.StringResources
import unnamed.ViewIds

class CityInfoFragment : TakePhotoFragment<FragmentCityInfoBinding>(
    FragmentCityInfoBinding::inflate
) {

    // Scoped to the personal info navigation graph so the onboarding steps share one instance.
    private val viewModel: PersonalInfoViewModel by activityViewModel(
        ownerProducer = {
            findNavController().getViewModelStoreOwner(ViewIds.nav_personal_info)
        }
    )

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        addToolbarWithPressHandler(binding.toolbar)

        viewModel.avatarUrl.observe(viewLifecycleOwner) {

            // A null avatar URL falls back to the profile's default image, and the default
            // drawable shows while loading and on error.
            Glide.with(requireContext())
                .load(it ?: viewModel.profileData.value?.defaultProfileImage)
                .fitCenter()
                .error(DrawableResources.ic_default_avatar)
                .placeholder(DrawableResources.ic_default_avatar)
                .into(binding.avatar)
        }

        viewModel.profileData.observe(viewLifecycleOwner) {
            // The profile may be null, so the greeting argument and the phone text can both be
            // null.
            binding.greeting1.text = getString(StringResources.onboarding_greetings, it?.greeting)
            binding.phoneNumber.setText(it?.findContactNumber())

            // The address is recomputed from three observers so the label reflects whichever of
            // profile, province or city changed last.
            updateAddress()
        }

        viewModel.selectedCity.observe(viewLifecycleOwner) {
            updateAddress()
        }
        viewModel.selectedProvince.observe(viewLifecycleOwner) {
            updateAddress()
        }

        binding.nextStepBtn.setOnClickListener {

            val selectedProvince = viewModel.selectedProvince.value
            // The flag is true unless the province code equals the unpublished code; with no
            // province selected, null is compared to that code.
            LoginEvent.OnBoardingLocationEvent(
                selectedProvince?.code != City.unpublished.code
            ).record()

            // The phone number is saved before navigating, so the next step sees the edited value.
            viewModel.saveContactNumber(binding.phoneNumber.text.toString().trim())
            with(NavControllerExtension) {
                findNavController().navigateSafe(ViewIds.action_cityInfoFragment_to_interestedInFragment)
            }
        }

        binding.avatarLayout.setOnClickListener {
            requestPictureSelectPermission()
        }

        binding.address.setOnClickListener {
            with(NavControllerExtension) {
                // Passes the current province and city under the keys "province" and "city";
                // either may be null.
                findNavController().navigateSafe(
                    ViewIds.action_cityInfoFragment_to_cityListFragment,
                    bundleOf(
                        "province" to viewModel.selectedProvince.value,
                        "city" to viewModel.selectedCity.value
                    )
                )
            }
        }
    }

    override fun onPhotoChoose(imagePath: String?) {
        super.onPhotoChoose(imagePath)

        // A null path leaves both the avatar and the view model unchanged.
        imagePath?.let {
            Glide.with(binding.avatar)
                .load(imagePath)
                .into(binding.avatar)

            viewModel.saveAvatar(imagePath)
        }
    }

    private fun updateAddress() {
        val province = viewModel.selectedProvince.value
        val city = viewModel.selectedCity.value
        // The unpublished check comes first, so it wins even when the city is null; otherwise a
        // province of "A" and a city of "B" render as "A/B".
        if (province?.code == City.unpublished.code) {
            binding.city.text = getString(StringResources.onboarding_unpublished)
        } else if (province == null || city == null) {
            binding.city.text = getString(StringResources.onboarding_default_city)
        } else {
            binding.city.text = "${province.name}/${city.name}"
        }

    }

    /**
     * The camera output path comes from the view model and may throw IOException.
     */
    @Throws(IOException::class)
    override fun getPhotoPath(): String? {
        return viewModel.generatePhotoPathForCamera()
    }

    override fun countlyView(): CountlyView {
        // Tags this screen with the onboarding progress step "location".
        return LoginView.OnBoardingView(progress = "location")
    }
}
