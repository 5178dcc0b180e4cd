/*
 * Shows a confirmation page for removing a co-user, then reports the outcome to the previous
 * screen. `onCreate` copies the user name, invitee mobile, vin and role from the arguments into
 * fields, and `MainContent` reads those fields when it draws `ContentScreen`. Confirm asks the
 * view model to unbind and records a tracking event, while cancel only pops back. Once the view
 * exists, `addListener` follows the view model's UI actions to show or hide loading, show a toast
 * on failure, or publish a fragment result and leave on success.
 */
package com.dordarex.whisperschina.home.garage.jointaccount

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.example.myjetpackapplication.extensions.setLoading
import com.example.myjetpackapplication.extensions.setLoadingFinished
import com.dordarex.whisperschina.compose.components.ComposeBaseFragment
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.datatracking.CountCommonView
import com.dordarex.whisperschina.datatracking.CountLyCommonEventBuilder
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.route_annotation.Route
import com.dordarex.whisperschina.service.wics.model.InviteeRole
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.StringResourceIds
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dordarex.whisperschina.uikit.compose.button.RRPrimaryButton
import com.dordarex.whisperschina.uikit.compose.button.RRTextButton
import com.dordarex.whisperschina.uikit.compose.theme.rr_grey
import com.dordarex.whisperschina.uikit.compose.theme.rr_white
import com.dordarex.whisperschina.uikit.compose.theme.Title2_Regular
import com.dordarex.whisperschina.uikit.compose.theme.Title3_Paragraph_Regular

/**
 * Removal invite user page
 */
@Route(viewPage = "joint/removalCoUser")
class RemovalCoUserFragment : ComposeBaseFragment() {
    /**
     * Set from arguments in `onCreate`, or left empty if the key is absent; it is inserted into
     * the description text.
     */
    private var userName = ""
    private var inviteeMobile = ""
    private var vin = ""
    /**
     * Null when the argument is missing or is not an `InviteeRole`, and passed to
     * `unbindSecondary` unchanged.
     */
    private var inviteeRole: InviteeRole? = null
    private val viewModel by viewModel<RemovalCoUserViewModel>()

    @Composable
    override fun MainContent() {
        val title = stringResource(StringResourceIds.lmm_removal_co_user_title)
        val des = stringResource(id = StringResourceIds.lmm_removal_co_user_description, userName)
        val confirm = stringResource(StringResourceIds.lmm_removal_co_user_confirm_button)
        val cancel = stringResource(StringResourceIds.lmm_removal_co_user_cancel_button)

        // Confirm records its tracking event as soon as the unbind request is made, before any
        // result arrives; cancel never calls the view model.
        ContentScreen(
            title = title,
            message = des,
            primaryButtonText = confirm,
            secondaryButtonText = cancel,
            onPrimaryClick = {
                viewModel.unbindSecondary(vin, inviteeMobile, inviteeRole)
                trackDelete(true)
            },
            onSecondaryClick = {
                findNavController().popBackStack()
                trackDelete(false)
            }
        )
    }

    @Preview(showBackground = true)
    @Composable
    private fun MainContentPreView() {
        MainContent()
    }

    private fun addListener() {
        // Tied to the view's lifecycle, so collection ends when the view is destroyed and restarts
        // each time the view is started again.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiStateFlow.collect { uiAction ->
                    when (uiAction) {
                        is RemovalCoUserViewModel.RemovalUiAction.RemovalLoading -> {
                            requireActivity().setLoading()
                        }

                        is RemovalCoUserViewModel.RemovalUiAction.RemovalFail -> {
                            requireActivity().setLoadingFinished()
                            // Only the failure branch resets the view model's action; on success
                            // the screen pops itself instead.
                            viewModel.resetStateUiAction()
                            requireContext().showToast(uiAction.msg)
                        }

                        is RemovalCoUserViewModel.RemovalUiAction.RemovalSuccess -> {
                            requireActivity().setLoadingFinished()
                            // Set before `popBackStack` so the previous destination can read the
                            // invitee mobile under the key `key_request_removal` when it resumes.
                            setFragmentResult(
                                "key_request_removal", bundleOf("KEY_INVITEE_MOBILE" to inviteeMobile)
                            )
                            findNavController().popBackStack()
                            requireContext().showToast(
                                getString(StringResourceIds.lmm_user_management_delete_user_success_toast)
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If there are no arguments, every field keeps its default: empty strings and a null role.
        arguments?.apply {
            userName = getString("key_user_name") ?: ""
            inviteeMobile = getString("KEY_INVITEE_MOBILE") ?: ""
            vin = getString("key_vin") ?: ""
            // `as?` gives null instead of throwing when the stored value is of another type.
            inviteeRole = getSerializable("key_account_status") as? InviteeRole
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Started here rather than in `onCreate` because `addListener` relies on
        // `viewLifecycleOwner`, which exists only once the view is created.
        addListener()
    }

    /**
     * Records the same deletion event with an `Operation` segment, "Confirm removal" when
     * `confirm` is true and "Cancel" otherwise.
     */
    private fun trackDelete(confirm: Boolean) {
        CountLyCommonEventBuilder(
            "double confirm deletion",
            "lmm",
            "garage",
            "lmm:reconfirmDeletionpPage",
            "Double confirm to remove users"
        ).addSegments(
            key = "Operation",
            value = if (confirm) {
                "Confirm removal"
            } else {
                "Cancel"
            }
        ).build().record()
    }

    /**
     * Page-view tracking for this screen, which uses a different page name from the one in
     * `trackDelete`.
     */
    override fun countlyView(): CountlyView {
        return CountCommonView(
            "lmm",
            "lmm:reconfirmDeletion",
            "garage"
        )
    }
}

/**
 * A stateless layout: text and click handling come entirely from the caller, so it keeps no state
 * of its own.
 */
@Composable
internal fun ContentScreen(
    title: String,
    message: String,
    primaryButtonText: String,
    secondaryButtonText: String,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .padding(horizontal = 24.dp, vertical = 32.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            color = rr_white,
            style = Title2_Regular
        )
        Text(
            text = message,
            modifier = Modifier
                .padding(top = 24.dp)
                .fillMaxWidth(),
            color = rr_grey,
            style = Title3_Paragraph_Regular
        )

        // Takes the leftover height so the two buttons sit at the bottom when the column's height
        // is bounded by its parent.
        Spacer(modifier = Modifier.weight(1f))

        RRPrimaryButton(
            text = primaryButtonText,
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            onClick = { onPrimaryClick() }
        )
        // Placed below the primary button with a 22dp gap and a fixed 45dp height.
        RRTextButton(
            text = secondaryButtonText,
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(top = 22.dp)
                .height(45.dp)
                .fillMaxWidth(),
            onClick = { onSecondaryClick() }
        )
    }
}
