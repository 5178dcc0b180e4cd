/*
 * A settings screen for editing the user's name, gender, street address, postal code, region and
 * birthday, backed by a PersonalInfoViewModel scoped to the activity. onViewCreated requests the
 * profile, sets up input filters, live character counters and click handlers, and observes the
 * view model's LiveData so each update redraws the matching fields. Region and birthday are never
 * kept in views; they are read back from the view model whenever they are drawn. Saving checks the
 * input, copies the edited values into the loaded Profile and asks the view model to submit them.
 * The result comes back as a UiAction that ends the loading state, shows a toast and records a
 * ProfileEvent.
 */
package com.dordarex.whisperschina.home.profile.settings

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.example.myjetpackapplication.extensions.enableDarkToolbar
import com.example.myjetpackapplication.extensions.setLoading
import com.example.myjetpackapplication.extensions.setLoadingFinished
import com.dordarex.whisperschina.common.SplitEnterFilter
import com.dordarex.whisperschina.common.countly.ProfileEvent
import com.dordarex.whisperschina.common.countly.ProfileView
import com.dordarex.whisperschina.core.base.BaseSecondFragment
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.widget.NameEmojiInputFilter
import com.dordarex.whisperschina.core.utilities.input_filter.RRNameFilter
import com.dordarex.whisperschina.core.utilities.trimText
import com.dordarex.whisperschina.databinding.FragmentMyDataBinding
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.extensions.NavControllerExtension
import com.dordarex.whisperschina.extensions.unpublished
import com.dordarex.whisperschina.home.profile.HomeProfileViewModel
import com.dordarex.whisperschina.personalinfo.DatePickerFragment
import com.dordarex.whisperschina.personalinfo.PersonalInfoViewModel
import com.dordarex.whisperschina.service.cwus.UserService
import com.dordarex.whisperschina.service.cwus.bean.City
import com.dordarex.whisperschina.service.cwus.bean.Profile
import com.dordarex.whisperschina.utils.lessThanEighteen
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import unnamed.StringResourceIds
import unnamed.ViewIds

class MyDataFragment : BaseSecondFragment<FragmentMyDataBinding>(FragmentMyDataBinding::inflate) {

    companion object {
        /**
         * Used with matches(), so the whole trimmed text must be exactly six ASCII digits:
         * "100010" passes, while "10001" and "1000100" fail.
         */
        private val zipCodePattern = Pattern.compile("[0-9]{6}")
        /**
         * Each max count feeds both a LengthFilter and the "current/max" counter text for its
         * field.
         */
        const val nameMaxCount = 12
        const val addressMaxCount = 100
        const val postCodeMaxCount = 6
    }

    /**
     * Scoped to the activity, so the city list screen reached from openCityList writes
     * selectedProvince and selectedCity into the same instance this screen observes.
     */
    private val viewModel: PersonalInfoViewModel by activityViewModel()
    /**
     * Gets the saved profile after a successful update, in handleUiAction.
     */
    private val homeProfileViewModel: HomeProfileViewModel by activityViewModel()

    override fun countlyView(): CountlyView {
        return ProfileView.getCountyView(ProfileView.Type.MyData)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        enableDarkToolbar(binding.toolbar)
        // The profile is requested before the observers below are registered; the profileData
        // observer still gets the loaded value because LiveData delivers its latest value to a new
        // active observer.
        viewModel.loadProfile()
        // Deferred with post so it runs after toolbarLayout has been laid out; before layout its
        // bottom is 0 and the content would start under the toolbar.
        binding.toolbarLayout.post {
            applyContentPadding()
        }

        binding.saveBtn.setOnClickListener { onSaveClicked(it) }
        binding.address.setOnClickListener { openCityList(it) }
        binding.birthday.setOnClickListener { showDatePicker(it) }

        // The name fields are mandatory, so their watcher also marks the field and counter as
        // selected while the text is empty.
        setEditTextChangeListener(
            binding.lastNameInput,
            binding.lastNameCounter,
            MyDataFragment.nameMaxCount,
            isMandatory = true
        )
        binding.lastNameInput.setOnFocusChangeListener { v, hasFocus ->
            onLastNameFocusChanged(v, hasFocus)
        }
        setEditTextChangeListener(
            binding.firstNameInput,
            binding.firstNameCounter,
            MyDataFragment.nameMaxCount,
            isMandatory = true
        )
        binding.firstNameInput.setOnFocusChangeListener { v, hasFocus ->
            onFirstNameFocusChanged(v, hasFocus)
        }
        // Assigning filters replaces any filters set earlier; the LengthFilter comes last and caps
        // each name at 12 characters.
        binding.firstNameInput.filters = arrayOf(
            NameEmojiInputFilter(),
            RRNameFilter(),
            InputFilter.LengthFilter(MyDataFragment.nameMaxCount)
        )
        binding.lastNameInput.filters = arrayOf(
            NameEmojiInputFilter(),
            RRNameFilter(),
            InputFilter.LengthFilter(MyDataFragment.nameMaxCount)
        )

        setEditTextChangeListener(
            binding.streetInput,
            binding.streetCounter,
            MyDataFragment.addressMaxCount
        )
        setEditTextChangeListener(
            binding.street2Input,
            binding.street2Counter,
            MyDataFragment.addressMaxCount
        )
        // Only a counter is attached to the postal code here; its format is checked at save time
        // against zipCodePattern.
        setEditTextChangeListener(
            binding.zipCode,
            binding.postCodeCounter, MyDataFragment.postCodeMaxCount
        )
        // The LengthFilter caps each street line at 100 characters.
        binding.streetInput.filters = arrayOf(
            SplitEnterFilter(),
            InputFilter.LengthFilter(MyDataFragment.addressMaxCount)
        )
        binding.street2Input.filters = arrayOf(
            SplitEnterFilter(),
            InputFilter.LengthFilter(MyDataFragment.addressMaxCount)
        )

        viewModel.profileData.observe(viewLifecycleOwner) {
            onProfileLoaded(it)
        }
        viewModel.selectedCity.observe(viewLifecycleOwner) {
            onSelectedCityChanged(it)
        }
        viewModel.selectedProvince.observe(viewLifecycleOwner) {
            onSelectedProvinceChanged(it)
        }
        viewModel.birthday.observe(viewLifecycleOwner) {
            onBirthdayChanged(it)
        }

        // One-off results of the profile update arrive here, not through LiveData.
        observeUiAction(viewModel) { action ->
            handleUiAction(action)
        }
    }

    /**
     * Keeps a "current/max" counter in step with an EditText. Because setText in showData also
     * fires the watcher, counters are correct right after the profile loads.
     */
    private fun setEditTextChangeListener(
        editText: EditText,
        counterView: TextView,
        maxCount: Int,
        isMandatory: Boolean = false
    ) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
                //ignore
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                //ignore
            }

            override fun afterTextChanged(s: Editable?) {
                // A null Editable counts as empty.
                val curCount = s?.length ?: 0
                if (isMandatory) {
                    // For mandatory fields, the field and counter stay selected as long as the
                    // text is empty, for example after the user deletes every character.
                    editText.isSelected = curCount <= 0
                    counterView.isSelected = curCount <= 0
                }
                // For example, "Li" in a name field passes 2 and 12 to the text_counter_pattern
                // string.
                counterView.text = getString(
                    StringResourceIds.text_counter_pattern,
                    curCount,
                    maxCount
                )
            }
        })
    }

    /**
     * A null profile is ignored and the fields keep whatever they show.
     */
    private fun onProfileLoaded(data: Profile?) {
        data?.let {
            showData(it)
        }
    }

    private fun showData(profile: Profile) {
        // A gender of 0 checks man and 1 checks women; any other value leaves both unchecked.
        binding.man.isChecked = profile.gender == 0
        binding.women.isChecked = profile.gender == 1
        binding.firstNameInput.setText(profile.firstName ?: "")
        binding.lastNameInput.setText(profile.lastName ?: "")
        binding.streetInput.setText(profile.street ?: "")
        binding.street2Input.setText(profile.street2 ?: "")

        // Region and birthday come from the view model's own LiveData, not from the Profile
        // fields.
        updateAddress()

        binding.zipCode.setText(profile.zipCode ?: "")

        updateBirthday()
    }

    private fun applyContentPadding() {
        binding.content.setPadding(
            0,
            binding.toolbarLayout.bottom,
            0,
            0
        )
    }

    /**
     * Checks run in order: last name, first name, birthday, postal code. The first failure shows
     * its toast and stops the save. Names are trimmed before they are stored, but street lines are
     * stored as typed.
     */
    private fun onSaveClicked(view: View) {
        val lastName = binding.lastNameInput.text.toString().trim()
        if (lastName.isEmpty()) {
            showToast(context, StringResourceIds.my_data_tips_invalid_last_name)
            return
        }

        val firstName = binding.firstNameInput.text.toString().trim()
        if (firstName.isEmpty()) {
            showToast(context, StringResourceIds.my_data_tips_invalid_first_name)
            return
        }

        val birth = viewModel.birthday.value
        // A missing birthday is rejected the same way as one under eighteen.
        if (birth == null || birth.lessThanEighteen()) {
            showToast(context, StringResourceIds.my_data_tips_invalid_birth)
            return
        }

        val zipCode = binding.zipCode.text.toString().trim()
        // An empty postal code is allowed; a non-empty one must be six digits.
        if (zipCode.isNotEmpty() && !zipCodePattern.matcher(zipCode).matches()) {
            showToast(context, StringResourceIds.my_data_tips_invalid_zipcode)
            return
        }

        // Any state other than man checked is saved as 1, including when neither button is
        // checked.
        val gender = if (binding.man.isChecked) 0 else 1
        val street = binding.streetInput.text.toString()
        val street2 = binding.street2Input.text.toString()

        // Writes the edits into the Profile object held by profileData. If no profile has loaded,
        // this step is skipped, but updatePersonalInfo below still runs.
        viewModel.profileData.value?.let {
            it.firstName = firstName
            it.lastName = lastName
            it.gender = gender
            it.zipCode = zipCode
            it.street = street
            it.street2 = street2
            it.birthday = viewModel.birthday.value

            viewModel.updateProfile(it)
        }
        // showLoading is handed to the view model as a callback; success or failure comes back
        // through handleUiAction.
        viewModel.updatePersonalInfo({ showLoading() }, UserService.UpdateUserType.MYDATA)
    }

    private fun openCityList(view: View) {
        with(NavControllerExtension) {
            findNavController().navigateSafe(ViewIds.action_myDataFragment_to_settingsCityListFragment)
        }
    }

    private fun onSelectedCityChanged(city: City?) {
        updateAddress()
    }

    private fun onSelectedProvinceChanged(province: City?) {
        updateAddress()
    }

    /**
     * An unpublished province wins over any city. Otherwise both province and city must be set to
     * show "province/city", for example "A/B". If either is missing, the default text is shown.
     */
    private fun updateAddress() {
        val province = viewModel.selectedProvince.value
        val city = viewModel.selectedCity.value

        if (province?.code == City.unpublished.code) {
            binding.address.text = getString(StringResourceIds.onboarding_unpublished)
        } else {
            if (province != null && city != null) {
                binding.address.text = "${province.name}/${city.name}"
            } else {
                binding.address.text =
                    getString(StringResourceIds.onboarding_default_city)
            }
        }
    }

    /**
     * Seeds the picker with the stored birthday or, if none, today. Calendar.MONTH is zero-based,
     * so March is passed as 2.
     */
    private fun showDatePicker(view: View) {
        val datePicker = DatePickerFragment()
        val birthday = viewModel.birthday.value
        val birthdayDate = birthday ?: Date()
        val calendar = Calendar.getInstance().apply { time = birthdayDate }
        datePicker.arguments = bundleOf(
            "year" to calendar.get(Calendar.YEAR),
            "month" to calendar.get(Calendar.MONTH),
            "day" to calendar.get(Calendar.DAY_OF_MONTH)
        )
        // The chosen date goes only to the view model; this screen draws the birthday only from
        // viewModel.birthday.
        datePicker.onDateChangedListener = { date ->
            updateBirthdayFromPicker(date)
        }
        datePicker.show(childFragmentManager, "datePickerDialog")
    }

    private fun updateBirthdayFromPicker(date: Date) {
        viewModel.updateBirthday(date)
    }

    private fun onBirthdayChanged(date: Date?) {
        updateBirthday()
    }

    /**
     * A null birthday leaves the text unchanged. The under-eighteen warning is shown or hidden to
     * match the date. The tag is set even when the value is null.
     */
    private fun updateBirthday() {
        val date = viewModel.birthday.value
        date?.let {
            // The date is written as, for example, 1990-03-05.
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            binding.birthday.text = sdf.format(it)
            binding.birthdayError.isVisible = it.lessThanEighteen()
        }
        binding.birthday.tag = viewModel.birthday.value
    }

    private fun showLoading() {
        activity?.setLoading()
    }

    /**
     * Other action types are ignored.
     */
    private fun handleUiAction(action: UiAction) {
        when (action) {
            is PersonalInfoViewModel.ProfileUiAction.UpdateProfileSuccess -> {
                // On success, a returned profile is copied into homeProfileViewModel, loading
                // ends, a toast is shown, and the screen pops back before the event is recorded.
                action.profile?.let {
                    homeProfileViewModel.saveProfile(it)
                }
                activity?.setLoadingFinished()
                showToast(activity, StringResourceIds.my_data_save_success)
                findNavController().navigateUp()
                ProfileEvent(
                    viewName = countlyView().viewName,
                    eventName = "my data",
                    eventEffect = "my data editing submitted",
                    success = true
                ).record()
            }
            is PersonalInfoViewModel.ProfileUiAction.UpdateProfileError -> {
                activity?.setLoadingFinished()
                // A message from the action takes priority over the default save-error text.
                showToast(
                    activity,
                    action.error ?: getString(StringResourceIds.my_data_save_error)
                )
                ProfileEvent(
                    viewName = countlyView().viewName,
                    eventName = "my data",
                    eventEffect = "my data editing submitted",
                    success = false
                ).record()
            }
            else -> {}
        }
    }

    /**
     * Spaces are trimmed only when the field loses focus, so the user can type spaces while
     * editing.
     */
    private fun onFirstNameFocusChanged(view: View, hasFocus: Boolean) {
        if (!hasFocus) {
            binding.firstNameInput.trimText()
        }
    }

    private fun onLastNameFocusChanged(view: View, hasFocus: Boolean) {
        if (!hasFocus) {
            binding.lastNameInput.trimText()
        }
    }

}
