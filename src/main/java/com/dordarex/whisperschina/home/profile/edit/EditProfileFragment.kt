/*
 * Drives the profile editing screen: it shows the avatar, background, name, quote, interests,
 * biography and address from the activity-scoped PersonalInfoViewModel, and refreshes them as that
 * model's live data changes. Quote and interest edits are written straight into the current
 * Profile object, and the save button submits that object. Photo picking goes through
 * TakePhotoFragment's permission and chooser flow, and intentOfShowingPhoto records which image a
 * pick is for so that crop shape, ratio and destination match it. Save results arrive as UiActions
 * that stop the loading state, show a toast, record a tracking event and, on success, navigate
 * back.
 */
package com.dordarex.whisperschina.home.profile.edit

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.canhub.cropper.CropImageView
import com.example.myjetpackapplication.extensions.enableDarkToolbar
import com.example.myjetpackapplication.extensions.setLoading
import com.example.myjetpackapplication.extensions.setLoadingFinished
import com.dordarex.whisperschina.R
import com.dordarex.whisperschina.common.countly.ProfileEvent
import com.dordarex.whisperschina.common.countly.ProfileView
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.core.base.ext.BlackToast
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.core.utilities.getActionBarAndStatusBarHeight
import com.dordarex.whisperschina.databinding.FragmentEditProfileBinding
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.extensions.NavControllerExtension.navigateSafe
import com.dordarex.whisperschina.extensions.displayName
import com.dordarex.whisperschina.extensions.unpublished
import com.dordarex.whisperschina.home.profile.HomeProfileViewModel
import com.dordarex.whisperschina.home.profile.profileStyleBuilder
import com.dordarex.whisperschina.personalinfo.PersonalInfoViewModel
import com.dordarex.whisperschina.personalinfo.PersonalInfoViewModel.ProfileUiAction
import com.dordarex.whisperschina.personalinfo.TakePhotoFragment
import com.dordarex.whisperschina.service.cwus.bean.City
import com.dordarex.whisperschina.service.cwus.bean.Profile
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class EditProfileFragment :
    TakePhotoFragment<FragmentEditProfileBinding>(FragmentEditProfileBinding::inflate) {

    override fun countlyView(): CountlyView {
        return ProfileView.getCountyView(ProfileView.Type.ProfileEditing)
    }

    /**
     * A background pick is cropped at 375:300, so a width of 750 gives a crop 600 high; any other
     * pick uses the base class ratio.
     */
    override fun getAspectRatio(): Pair<Int, Int> {
        return if (intentOfShowingPhoto == intentForBackground)
            375 to 300
        else
            super.getAspectRatio()
    }

    /**
     * Background crops are rectangular; any other pick keeps the base class shape.
     */
    override fun getCropShape(): CropImageView.CropShape {
        return if (intentOfShowingPhoto == intentForBackground) {
            CropImageView.CropShape.RECTANGLE
        } else super.getCropShape()
    }

    /**
     * Holds the target of the pending photo pick. It is set in showChoosePhotoOf, read by the crop
     * overrides and onPhotoChoose, and reset to null after each chosen photo.
     */
    private var intentOfShowingPhoto: Int? = null

    /**
     * Both view models are scoped to the host activity, so the same instances survive navigation
     * away from this fragment and back.
     */
    private val personalInfoViewModel: PersonalInfoViewModel by activityViewModel()

    private val homeProfileViewModel: HomeProfileViewModel by activityViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The profile is reloaded only when the fromProfile argument is true; otherwise the data
        // already held by the activity-scoped model is shown as it is.
        if (arguments?.getBoolean("fromProfile") == true) {
            personalInfoViewModel.loadProfile()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The profile's current image values go back through saveAvatar and saveBackground before
        // clearLocalImagePath runs, so the clear comes after those saves are handed over.
        personalInfoViewModel.profileData.value?.profileImage?.let { personalInfoViewModel.saveAvatar(it) }
        personalInfoViewModel.profileData.value?.backgroundImage?.let {
            personalInfoViewModel.saveBackground(
                it
            )
        }
        personalInfoViewModel.clearLocalImagePath()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        enableDarkToolbar(binding.toolbar)
        // Top padding equal to the action bar plus status bar height keeps the content below the
        // dark toolbar.
        binding.content.setPadding(
            0, requireContext().getActionBarAndStatusBarHeight(), 0, 0
        )
        setListeners()

        personalInfoViewModel.avatarUrl.observe(viewLifecycleOwner) { url ->
            showAvatar(url)
        }
        personalInfoViewModel.backgroundUrl.observe(viewLifecycleOwner) { url ->
            showBackground(url)
        }
        // Profile, city and province changes all end in updateAddress, so the address text is
        // rebuilt whichever of them changes.
        personalInfoViewModel.profileData.observe(viewLifecycleOwner) { profile ->
            onProfileChanged(profile)
        }
        personalInfoViewModel.selectedCity.observe(viewLifecycleOwner) { city ->
            onSelectedCityChanged(city)
        }
        personalInfoViewModel.selectedProvince.observe(viewLifecycleOwner) { province ->
            onSelectedProvinceChanged(province)
        }
        // Sets the counter once for any text already present; after that, the text watcher keeps
        // it current.
        updateQuoteWordLimit()

        ProfileEvent.ProfileEditEvent(eventEffect = "profile editing started").record()

        // Save results come back through this UiAction stream rather than as a return value of
        // save.
        observeUiAction(this, personalInfoViewModel) { action ->
            handleUiAction(action)
        }
    }

    private fun showBackground(url: String?) {
        Glide.with(requireContext())
            .load(url)
            .fitCenter()
            .placeholder(R.drawable.ic_default_profile_header)
            .into(binding.editLayout.background)
    }

    private fun showLoading() {
        (activity)?.setLoading()
    }

    /**
     * Only the two update results are handled; any other action is ignored here.
     */
    private fun handleUiAction(action: UiAction) {

        when (action) {
            is ProfileUiAction.UpdateProfileSuccess -> {
                // The returned profile, when present, is stored in the home profile view model
                // before this screen is left.
                action.profile?.let {
                    homeProfileViewModel.saveProfile(it)
                }
                (activity)?.setLoadingFinished()
                showToast(activity, R.string.my_data_save_success, BlackToast)
                findNavController().navigateUp()
                ProfileEvent.ProfileEditEvent(
                    "profile:profile editing",
                    eventEffect = "profile editing submitted",
                    success = true
                ).record()
            }

            is ProfileUiAction.UpdateProfileError -> {
                (activity)?.setLoadingFinished()
                // Shows the error text carried by the action, or the generic save-error string
                // when there is none.
                showToast(activity, action.error ?: getString(R.string.my_data_save_error))
                ProfileEvent.ProfileEditEvent(
                    "profile:profile editing",
                    eventEffect = "profile editing submitted",
                    success = false
                ).record()
            }
        }
    }

    private fun openCityList(view: View) {
        findNavController().navigateSafe(R.id.action_editProfileFragment_to_profileCityListFragment)
    }

    private fun openAvatarPreview(view: View) {
        findNavController().navigateSafe(R.id.action_editProfileFragment_to_avatarPreviewFragment)
    }

    private fun onSelectedProvinceChanged(city: City?) {
        updateAddress()
    }

    private fun onSelectedCityChanged(city: City?) {
        updateAddress()
    }

    private fun onProfileChanged(profile: Profile?) {
        profile?.let {
            showProfile(it)
        }
        updateAddress()
    }

    private fun openBiographyEditor(view: View) {
        findNavController().navigateSafe(R.id.action_editProfileFragment_to_editBiographyFragment)
    }

    private fun showAvatar(url: String?) {
        Glide.with(requireContext())
            .load(url ?: personalInfoViewModel.profileData.value?.defaultProfileImage)
            .fitCenter()
            .placeholder(R.drawable.ic_default_avatar)
            .into(binding.editLayout.avatar)
    }

    private fun showProfile(profile: Profile) {

        profile.interests?.let {
            binding.editLayout.editInterestView.setSelectedInterests(it.filterNotNull())
        }

        binding.editLayout.name.text = profile.displayName
        profile.quote?.let {
            binding.editLayout.quoteLayout.quoteInput.setText(it)
        }

        profile.interests?.let {
            binding.editLayout.editInterestView.setSelectedInterests(it.filterNotNull())
        }

        val profileStyle = profileStyleBuilder(profile)

        // The border width and colours are set only for profiles whose style shows a role;
        // otherwise the avatar keeps its existing border settings.
        if (profileStyle.showRole) {
            binding.editLayout.avatar.borderWidth =
                resources.getDimension(R.dimen.dp_4).toInt()
            binding.editLayout.avatar.borderColor = ResourcesCompat.getColor(
                resources, profileStyle.avatarBackColor, null
            )
            binding.editLayout.avatar.borderEndColor = ResourcesCompat.getColor(
                resources, profileStyle.avatarBackEndColor, null
            )
        }

        // A null or empty biography shows the self-introduction prompt instead.
        binding.editLayout.biographyLayout.biographyText.text =
            if (profile.biography.isNullOrEmpty()) {
                getString(R.string.profile_biography_self_introduce)
            } else profile.biography

    }

    /**
     * Precedence: an unpublished province wins, then a province and city pair, then the default
     * text. For example, province A with city B shows "A/B", and a province with no city shows the
     * default.
     */
    private fun updateAddress() {
        val province = personalInfoViewModel.selectedProvince.value
        val city = personalInfoViewModel.selectedCity.value

        // Only the code is compared, so a province with the unpublished code shows the unpublished
        // text whatever city is selected.
        if (province?.code == City.unpublished.code) {
            binding.editLayout.addressLayout.city.text = getString(R.string.onboarding_unpublished)
            return
        }

        if (province != null && city != null) {
            binding.editLayout.addressLayout.city.text = "${province.name}/${city.name}"
        } else {
            binding.editLayout.addressLayout.city.text = getString(R.string.onboarding_default_city)
        }
    }

    private fun updateQuoteWordLimit() {
        // The current character count fills the format string; 12 typed characters pass 12.
        binding.editLayout.quoteLayout.wordLimit.text = getString(
            R.string.profile_quote_word_limit,
            binding.editLayout.quoteLayout.quoteInput.text.length
        )
    }

    private fun setListeners() {
        binding.editLayout.saveBtn.setOnClickListener { onSaveClick(it) }
        binding.editLayout.editAvatarBtn.setOnClickListener { onEditAvatarClick(it) }
        binding.editLayout.avatar.setOnClickListener { openAvatarPreview(it) }
        binding.editLayout.editBackgroundBtn.setOnClickListener { onEditBackgroundClick(it) }
        binding.editLayout.addressLayout.root.setOnClickListener { openCityList(it) }
        binding.editLayout.quoteLayout.quoteInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Changes the quote on the live Profile in place without posting a new value, so
            // profileData observers are not triggered by typing.
            override fun afterTextChanged(s: Editable?) {
                updateQuoteWordLimit()
                val quote = binding.editLayout.quoteLayout.quoteInput.text.toString()
                personalInfoViewModel.profileData.value?.also {
                    it.quote = quote
                }
            }

        })
        binding.editLayout.biographyLayout.biography.setOnClickListener { openBiographyEditor(it) }
        // Interest changes are written into the profile immediately, just as quote edits are.
        binding.editLayout.editInterestView.onInterestsChanged = { saveInterests() }
    }

    private fun onEditAvatarClick(view: View) {
        // Goes to the same preview screen as tapping the avatar itself.
        findNavController().navigateSafe(R.id.action_editProfileFragment_to_avatarPreviewFragment)
    }

    private fun onEditBackgroundClick(view: View) {
        showChoosePhotoOf(intentForBackground)
    }

    private fun showChoosePhotoOf(intent: Int) {
        // The target is stored before the permission request so that the crop callbacks and
        // onPhotoChoose can read it later.
        intentOfShowingPhoto = intent
        requestPictureSelectPermission()
    }

    private fun saveInterests() {
        val interestIds = binding.editLayout.editInterestView.selectedInterests
        personalInfoViewModel.profileData.value?.also {
            it.interests = interestIds
        }
    }

    /**
     * Copies the on-screen quote and interests into the profile, passes it to updateProfile, then
     * calls updatePersonalInfo with a callback that shows the loading state. If profileData holds
     * null, updateProfile is skipped but updatePersonalInfo still runs.
     */
    private fun save() {
        val quote = binding.editLayout.quoteLayout.quoteInput.text.toString()
        val interests = binding.editLayout.editInterestView.selectedInterests

        personalInfoViewModel.profileData.value?.also { profile ->
            profile.quote = quote
            profile.interests = interests
            personalInfoViewModel.updateProfile(profile)
        }

        personalInfoViewModel.updatePersonalInfo({
            showLoading()
        })
    }

    private fun onSaveClick(view: View) {
        save()
    }

    override fun onPhotoChoose(imagePath: String?) {
        super.onPhotoChoose(imagePath)
        // A null path saves nothing; a non-null path goes to the avatar or background according to
        // the recorded target.
        imagePath?.let { path ->
            when (intentOfShowingPhoto) {
                intentForAvatar -> personalInfoViewModel.saveAvatar(path)
                intentForBackground -> personalInfoViewModel.saveBackground(path)
            }
        }
        // Cleared after every pick, so the next pick uses the base crop settings unless a new
        // target is set.
        intentOfShowingPhoto = null
    }

    companion object {
        /**
         * Target codes stored in intentOfShowingPhoto and compared in the crop and photo
         * callbacks.
         */
        const val intentForAvatar = 1
        const val intentForBackground = 2
    }
}
