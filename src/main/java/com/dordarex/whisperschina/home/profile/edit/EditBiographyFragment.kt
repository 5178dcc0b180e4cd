/*
 * Lets the user edit the profile biography stored in the activity-scoped PersonalInfoViewModel. On
 * view creation it wires the cancel and confirm buttons and a text watcher that refreshes the
 * character counter, then loads the current biography and places the cursor at its end. Confirm
 * trims the text, saves it through the view model and navigates up. Cancel compares the input with
 * the stored biography: if it changed, it opens an exit prompt dialog and passes the text along;
 * otherwise it hides the keyboard and leaves.
 */
package com.dordarex.whisperschina.home.profile.edit

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.dordarex.whisperschina.core.base.BaseSecondFragment
import com.dordarex.whisperschina.core.utilities.hideKeyboard
import com.dordarex.whisperschina.core.utilities.showKeyboard
import com.dordarex.whisperschina.databinding.FragmentEditBiographyBinding
import com.dordarex.whisperschina.extensions.NavControllerExtension.navigateSafe
import com.dordarex.whisperschina.personalinfo.PersonalInfoViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import unnamed.ColorRes
import androidx.core.content.res.ResourcesCompat
import unnamed.StringResourceIds7
import unnamed.ViewIds
import kotlin.math.min

/**
 * 编辑个人介绍界面
 */
class EditBiographyFragment : BaseSecondFragment<FragmentEditBiographyBinding>(
    FragmentEditBiographyBinding::inflate
) {
    /**
     * Scoped to the activity, so other fragments of the same activity share this instance and its
     * profileData.
     */
    private val viewModel: PersonalInfoViewModel by activityViewModel()

    /**
     * Compares the untrimmed text, so stored "hi" against input "hi " counts as a change. With no
     * stored biography, any non-empty input counts as a change.
     */
    private fun biographyChanged(biography: String): Boolean {
        return if (viewModel.profileData.value?.biography != null) {
            viewModel.profileData.value?.biography != biography
        } else {
            biography.isNotEmpty()
        }
    }

    fun onCancelClick(view: View) {
        val biography = binding.biographyInput.text.toString()
        // The dialog gets the raw input under the "biography" key, so it can act on the edit after
        // this screen stops deciding.
        if (biographyChanged(biography)) {
            // 如果个人介绍改变, 需要显示是否保存的对话框
            findNavController().navigateSafe(
                ViewIds.action_editBiographyFragment_to_biographyExitPromptDialog,
                bundleOf("biography" to biography)
            )
        } else {
            hideKeyboard(requireContext(), binding.biographyInput)
            findNavController().navigateUp()
        }
    }

    /**
     * 更新个人介绍字数控件
     */
    private fun updateBiographyWordLimit() {
        // Counts characters, not words. The color turns to warning at 1000 or more: 999 shows grey
        // and 1000 shows warning.
        val wordCount = binding.biographyInput.length()
        binding.biographyWordLimit.setTextColor(
            ResourcesCompat.getColor(
                resources,
                if (wordCount < 1000) ColorRes.grey else ColorRes.warning,
                null
            )
        )
        binding.biographyWordLimit.text = getString(
            StringResourceIds7.profile_biography_word_limit,
            wordCount
        )
    }

    fun onConfirmClick(view: View) {
        // The text is trimmed only here, when saving. The change check on cancel uses the
        // untrimmed text.
        val biography = binding.biographyInput.text.toString().trim()
        viewModel.saveBiography(biography)
        hideKeyboard(requireContext(), binding.biographyInput)
        findNavController().navigateUp()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.cancelBtn.setOnClickListener {
            onCancelClick(it)
        }
        binding.confirmBtn.setOnClickListener {
            onConfirmClick(it)
        }
        binding.biographyInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                updateBiographyWordLimit()
            }
        })
        // Draws the counter before anything is loaded. The setText below fires the watcher again
        // and updates it for the loaded text.
        updateBiographyWordLimit()
        showKeyboard(requireContext())
        binding.biographyInput.requestFocus()
        binding.biographyInput.setText(viewModel.profileData.value?.biography)
        val length = viewModel.profileData.value?.biography?.length ?: 0
        // Puts the cursor at the end of the loaded text but never past 1000. For example, a
        // 1200-character biography puts it at 1000.
        val selectionEnd = min(1000, length)
        binding.biographyInput.setSelection(selectionEnd)
    }
}
