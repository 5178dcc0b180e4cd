/*
 * Drives the onboarding step where the user sets a birthdate and optionally an avatar, then moves
 * on to the city step. All state lives in a PersonalInfoViewModel scoped to the personal info
 * navigation graph, so neighbouring steps share it. The date picker and photo callbacks write into
 * that view model, and the profileData and avatarUrl observers redraw the screen from it. The next
 * button is enabled only when a birthday is set and it is not under eighteen.
 */
package com.dordarex.whisperschina.personalinfo

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.dordarex.whisperschina.common.countly.LoginEvent
import com.dordarex.whisperschina.common.countly.LoginView
import com.dordarex.whisperschina.core.utilities.setTextColorRes
import com.dordarex.whisperschina.databinding.FragmentBirthdateBinding
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.dialogs.BottomWithAnimDialog
import com.dordarex.whisperschina.dialogs.ThemeStyle
import com.dordarex.whisperschina.extensions.NavControllerExtension
import com.dordarex.whisperschina.extensions.greeting
import com.dordarex.whisperschina.service.cwus.bean.Profile
import com.dordarex.whisperschina.utils.lessThanEighteen
import com.dordarex.whisperschina.utils.toLocalDate
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import unnamed.ColorRes
import unnamed.DrawableResources
import unnamed.LayoutIds
import unnamed.StringResourceIds
import unnamed.ViewIds
import java.io.IOException
import java.util.Calendar
import java.util.Date

class BirthdateInfoFragment : TakePhotoFragment<FragmentBirthdateBinding>(FragmentBirthdateBinding::inflate) {

    // Shared across the personal info navigation graph
    private val viewModel by activityViewModel<PersonalInfoViewModel>(
        ownerProducer = {
            getNavGraphViewModelStoreOwner()
        }
    )

    /**
     * Built on first use and then reused, so later opens show the same dialog instance.
     */
    private val tipDialog by lazy { createTipDialog() }

    private fun createTipDialog(): BottomWithAnimDialog {
        return BottomWithAnimDialog(
            View.inflate(context, LayoutIds.dialog_tip_birthe, null),
            ThemeStyle.DARK,
            true
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addToolbarWithPressHandler(binding.toolbar)
        viewModel.avatarUrl.observe(viewLifecycleOwner) {
            loadAvatar(it)
        }
        viewModel.profileData.observe(viewLifecycleOwner, ::bindProfile)
        binding.birthdayLayout.setOnClickListener(::showDatePicker)
        binding.nextStepBtn.setOnClickListener {
            navigateToCityInfo(it)
        }
        binding.avatarLayout.setOnClickListener {
            onAvatarClick(it)
        }
        binding.birthDayHint.setOnClickListener {
            showTipDialog(it)
        }
    }

    private fun showTipDialog(view: View) {
        tipDialog.show(childFragmentManager, "tipDialog")
        // The content view is looked up after show, and the confirm listener is set again on every
        // open.
        val content = tipDialog.getContentView()
        val btnConfirm = content.findViewById<Button>(ViewIds.btn_confirm)
        btnConfirm.setOnClickListener {
            tipDialog.close()
        }
    }

    /**
     * The whole screen is redrawn from one profile value; a null profile passes a null greeting
     * argument and leaves the button disabled.
     */
    private fun bindProfile(profile: Profile?) {
        binding.greeting1.text = getString(StringResourceIds.onboarding_greetings, profile?.greeting)
        binding.nextStepBtn.isEnabled = profile?.birthday != null
        val birthday = profile?.birthday
        if (birthday == null) {
            binding.txtBirthday.text = getString(StringResourceIds.my_data_birthday_hint)
            binding.txtBirthday.setTextColorRes(ColorRes.rr_grey)
        } else {
            binding.txtBirthday.setTextColorRes(ColorRes.rr_white)
            // The year, month and day come from toLocalDate, so a birthday on 5 March 2000 fills
            // the format with 2000, 3 and 5.
            binding.txtBirthday.text = String.format(
                getString(StringResourceIds.calendar_year_month_day),
                birthday.toLocalDate().year, birthday.toLocalDate().monthValue,
                birthday.toLocalDate().dayOfMonth
            )
            // This overrides the enabled state set above: an under-eighteen date shows the error
            // and keeps the user on this step.
            if (birthday.lessThanEighteen()) {
                binding.birthdayError.visibility = View.VISIBLE
                binding.nextStepBtn.isEnabled = false
            } else {
                // INVISIBLE rather than GONE keeps the error's space, so the layout does not shift
                // as the date changes.
                binding.birthdayError.visibility = View.INVISIBLE
                binding.nextStepBtn.isEnabled = true
            }
        }
    }

    private fun showDatePicker(view: View) {
        LoginEvent.OnBoardingEvent("onboarding birthday support started").record()
        val dialog = DatePickerFragment().apply {
            // Without a stored birthday the picker opens on the current date.
            val initDate = viewModel.profileData.value?.birthday ?: Date()
            // Calendar.MONTH is zero-based, so March is passed as 2.
            arguments = Calendar.getInstance().apply { time = initDate }.let {
                bundleOf(
                    "year" to it[Calendar.YEAR],
                    "month" to it[Calendar.MONTH],
                    "day" to it[Calendar.DATE]
                )
            }
            // The chosen date only goes to the view model; the label and button update through the
            // profileData observer.
            onDateChangedListener = {
                viewModel.saveBirthdateInfo(it)
            }
        }
        dialog.show(childFragmentManager, "datePickerDialog")
    }

    private fun getNavGraphViewModelStoreOwner(): ViewModelStoreOwner {
        // Needs the nav_personal_info graph on the back stack; otherwise findNavController throws
        // IllegalArgumentException.
        return findNavController().getViewModelStoreOwner(ViewIds.nav_personal_info)
    }

    private fun loadAvatar(avatar: String?) {
        // A null avatar falls back to the profile's default image, and the placeholder shows while
        // loading or if both are null.
        Glide.with(binding.avatar).load(avatar ?: viewModel.profileData.value?.defaultProfileImage)
            .placeholder(DrawableResources.ic_default_avatar)
            .into(binding.avatar)
    }

    private fun navigateToCityInfo(view: View) {
        LoginEvent.OnBoardingEvent("onboarding birthday confirmed").record()
        // with brings the navigateSafe extension into scope for this call.
        with(NavControllerExtension) {
            findNavController().navigateSafe(ViewIds.action_birthdateInfoFragment_to_cityInfoFragment)
        }
    }

    private fun onAvatarClick(view: View) {
        requestPictureSelectPermission()
    }

    @Throws(IOException::class)
    override fun getPhotoPath(): String? {
        // Declared to throw IOException when the view model cannot produce a camera file path.
        return viewModel.generatePhotoPathForCamera()
    }

    override fun onPhotoChoose(imagePath: String?) {
        super.onPhotoChoose(imagePath)
        // A null path means nothing was picked, so the avatar and view model stay unchanged.
        if (imagePath != null) {
            // The local file is shown at once, before saveAvatar stores it in the shared state.
            Glide.with(binding.avatar)
                .load(imagePath)
                .into(binding.avatar)
            viewModel.saveAvatar(imagePath)
        }
    }

    /**
     * Tags this screen for tracking with the birth date progress label.
     */
    override fun countlyView(): CountlyView = LoginView.OnBoardingView(
        progress = "birth date"
    )
}
