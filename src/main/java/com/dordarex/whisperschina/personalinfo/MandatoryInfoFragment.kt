/*
 * Collects the user's first name, last name and gender during onboarding and hands them to a view
 * model shared across the personal-info navigation graph. Profile data observed from that view
 * model fills the fields. Every text or gender change re-checks whether the next button is
 * enabled. Pressing it saves the trimmed values and navigates to a destination chosen by region
 * configuration. A version check starts once in onCreate and may open a forced-upgrade screen when
 * its callback arrives.
 */
package com.dordarex.whisperschina.personalinfo

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import com.dordarex.whisperschina.common.countly.LoginEvent
import com.dordarex.whisperschina.common.countly.LoginView
import com.dordarex.whisperschina.config.RegionVersionConfig
import com.dordarex.whisperschina.core.base.BaseSecondFragment
import com.dordarex.whisperschina.widget.NameEmojiInputFilter
import com.dordarex.whisperschina.core.utilities.input_filter.RRNameFilter
import com.dordarex.whisperschina.core.utilities.trimText
import com.dordarex.whisperschina.databinding.FragmentMandatoryInfoBinding
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.extensions.NavControllerExtension.navigateSafe
import com.dordarex.whisperschina.model.bean.VersionInfoBean
import com.dordarex.whisperschina.network.client.LoginClient
import com.dordarex.whisperschina.network.listener.UpdateVersionManager
import com.dordarex.whisperschina.service.cwus.bean.Profile
import com.dordarex.whisperschina.version_upgrade.ForcedUpgradeActivity
import org.koin.android.ext.android.inject
import org.koin.core.qualifier.named
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * 必填信息
 */
class MandatoryInfoFragment : BaseSecondFragment<FragmentMandatoryInfoBinding>(
    FragmentMandatoryInfoBinding::inflate
) {
    /**
     * Resolved by Koin under a named qualifier, so this is a separate binding from any unqualified
     * LoginClient; in this class it is used only for the version check.
     */
    private val loginClient: LoginClient by inject(named("noTokenInterceptorLoginClient"))
    /**
     * Scoped to the view model store of the nav_personal_info graph rather than to the whole
     * activity, so fragments inside that graph read and write the same PersonalInfoViewModel
     * instance.
     */
    private val viewModel: PersonalInfoViewModel by activityViewModel(ownerProducer = { getPersonalInfoNavOwner() })

    private fun getPersonalInfoNavOwner(): ViewModelStoreOwner {
        return findNavController().getViewModelStoreOwner(unnamed.R.id.nav_personal_info)
    }

    override fun countlyView(): CountlyView = LoginView.OnBoardingView(progress = "personal information")

    override fun shouldHandleBackPressed() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Started from onCreate rather than onViewCreated, so the check runs once per fragment
        // instance and not again when only the view is recreated.
        requestUpgradeCheck()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed with the view lifecycle so updates stop once the view is destroyed; each
        // emission overwrites whatever the user has typed into the fields.
        viewModel.profileData.observe(viewLifecycleOwner) {
            bindProfile(it)
        }
        initView()
    }

    /**
     * 显示用户资料
     */
    private fun bindProfile(profile: Profile?) {
        // A null profile empties both names and unchecks both gender buttons; a gender other than
        // 0 or 1 also leaves both buttons unchecked.
        binding?.let {
            it.firstName.setText(profile?.firstName ?: "")
            it.lastName.setText(profile?.lastName ?: "")
            it.man.isChecked = profile?.gender == 0
            it.women.isChecked = profile?.gender == 1
        }
    }

    fun onNextStepClick(view: View?) {
        LoginEvent.OnBoardingEvent("onboarding gender and name confirmed").record()
        binding?.let {
            // Names are trimmed before saving. Gender is 0 only when the man button is checked and
            // 1 in every other case, so women checked gives 1.
            it.firstName.text.toString().trim().let { firstName ->
                it.lastName.text.toString().trim().let { lastName ->
                    val gender = if (!it.man.isChecked) 1 else 0
                    viewModel.saveMandatoryInfo(firstName, lastName, gender)
                }
            }
        }
        // Navigation runs even when binding is null and the save was skipped; the target id comes
        // from RegionVersionConfig, so the next screen depends on that configuration.
        findNavController().navigateSafe(RegionVersionConfig.mandatoryNextActionId)
    }

    private fun checkNextStepBtnStatus() {
        binding?.let {
            // Enabled only when both trimmed names are non-empty and the gender group has a
            // checked button, where -1 means none. A first name of three spaces trims to empty and
            // keeps the button disabled.
            it.nextStepBtn.isEnabled = it.firstName.text.trim().isNotEmpty() &&
                    it.lastName.text.trim().isNotEmpty() &&
                    it.genderContent.checkedRadioButtonId != -1
        }
    }

    private fun initView() {
        binding?.let {
            it.nextStepBtn.setOnClickListener { view ->
                onNextStepClick(view)
            }
            // The gender listener and both text watchers below all call the same enable check, so
            // the button state follows every edit.
            it.genderContent.setOnCheckedChangeListener { _, _ ->
                checkNextStepBtnStatus()
            }
            it.firstName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    checkNextStepBtnStatus()
                }
            })
            it.lastName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    checkNextStepBtnStatus()
                }
            })
            // Leading and trailing spaces are removed only when the field loses focus, not on each
            // keystroke.
            it.firstName.onFocusChangeListener =
                View.OnFocusChangeListener { view: View?, hasFocus: Boolean ->
                    if (!hasFocus) {
                        binding?.firstName?.let {
                            it.trimText()
                        }
                    }
                }
            it.lastName.onFocusChangeListener =
                View.OnFocusChangeListener { view: View?, hasFocus: Boolean ->
                    if (!hasFocus) {
                        binding?.lastName?.let {
                            it.trimText()
                        }
                    }
                }
            // Android applies input filters in array order, each seeing the previous one's output,
            // so the nameMaxLen cap counts the characters left after the two name filters.
            it.firstName.filters = arrayOf<InputFilter>(
                NameEmojiInputFilter(),
                RRNameFilter(),
                InputFilter.LengthFilter(nameMaxLen)
            )
            it.lastName.filters = arrayOf<InputFilter>(
                NameEmojiInputFilter(),
                RRNameFilter(),
                InputFilter.LengthFilter(nameMaxLen)
            )
        }
    }

    /**
     * 版本更新检查
     */
    private fun requestUpgradeCheck() {
        UpdateVersionManager.checkVersion(loginClient) {
            showUpgradeIfNeeded(it)
        }
    }

    /**
     * 展示更新
     */
    private fun showUpgradeIfNeeded(bean: VersionInfoBean?) {
        // The callback can arrive after the fragment has left its activity; requireContext throws
        // when the fragment is not added, so the method returns early instead.
        if (!isAdded) {
            return
        }
        ForcedUpgradeActivity.showIfNeeded(requireContext(), bean)
    }

    /**
     * nameMaxLen applies to each field separately, so the first name and the last name may each
     * hold up to 12 characters.
     */
    companion object {
        /**
         * 姓、名的最大长度
         */
        const val nameMaxLen = 12
    }
}
