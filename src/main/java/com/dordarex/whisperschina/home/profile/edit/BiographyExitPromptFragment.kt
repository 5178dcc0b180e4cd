/*
 * Dialog shown when the user leaves biography editing, asking whether to keep the edited text. The
 * text arrives through the "biography" argument read in onCreate. Save passes it to the shared
 * view model's saveBiography and Abandon skips that step, and both then unwind to
 * editProfileFragment. Toolbar navigation only goes up one step.
 */
package com.dordarex.whisperschina.home.profile.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.dordarex.whisperschina.R
import com.dordarex.whisperschina.core.base.BaseDialogFragment
import com.dordarex.whisperschina.databinding.DialogBiographyExitPromptBinding
import com.dordarex.whisperschina.personalinfo.PersonalInfoViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class BiographyExitPromptFragment : BaseDialogFragment() {

    private lateinit var binding: DialogBiographyExitPromptBinding

    private val viewModel: PersonalInfoViewModel by activityViewModel()

    private var biography: String? = null

    /**
     * If the argument was missing, nothing is saved but the dialog still unwinds. With inclusive
     * false, editProfileFragment stays and every destination above it is removed.
     */
    private fun onSaveClicked(view: View) {
        biography?.let { viewModel.saveBiography(it) }
        findNavController().popBackStack(R.id.editProfileFragment, false)
    }

    private fun onAbandonClicked(view: View) {
        findNavController().popBackStack(R.id.editProfileFragment, false)
    }

    private fun onNavigateUpClicked(view: View) {
        // Goes up one destination only, unlike Save and Abandon, which unwind to
        // editProfileFragment.
        findNavController().navigateUp()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is null when there are no arguments or no "biography" key.
        biography = arguments?.getString("biography")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The lateinit binding is set here, so onViewCreated can use it safely because it runs
        // afterwards.
        binding = DialogBiographyExitPromptBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            toolbar.setNavigationOnClickListener(::onNavigateUpClicked)
            abandonBtn.setOnClickListener(::onAbandonClicked)
            saveBtn.setOnClickListener(::onSaveClicked)
        }
    }

}
