/*
 * Shows a screen where the user confirms a dealer as the preferred dealer for a vehicle, then
 * reacts to the result. The fragment reads vin and dealerNo from its arguments in onCreate. The
 * view model is resolved lazily with those two values, so it must not be touched before onCreate
 * has run. The Compose screen renders the view model's ui state and sends the confirm tap to the
 * view model. Success and failure come back through observeUiAction, which shows a toast and, on
 * success, hands navigation to the injected module.
 */
package com.dordarex.whisperschina.feature.perferreddealer.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController
import com.dordarex.whisperschina.core.base.BaseSecondComposeFragment
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.datatracking.DealerCountLy
import com.dordarex.whisperschina.feature.perferreddealer.IPreferredDealerModule
import com.dordarex.whisperschina.feature.perferreddealer.viewmodel.PreferredDealerSetViewModel
import com.dordarex.whisperschina.route_annotation.Route
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.StringResourceIds4
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dordarex.whisperschina.feature.perferreddealer.viewmodel.PreferredDealerSetUiState
import com.dordarex.whisperschina.uikit.compose.button.RRPrimaryButton
import com.dordarex.whisperschina.uikit.compose.scaffold.RRScaffold
import com.dordarex.whisperschina.uikit.compose.theme.Body1_Regular
import com.dordarex.whisperschina.uikit.compose.theme.rr_darkGrey
import com.dordarex.whisperschina.uikit.compose.theme.rr_grey
import com.dordarex.whisperschina.uikit.compose.theme.rr_white
import com.dordarex.whisperschina.uikit.compose.theme.rr_white_alpha_60
import com.dordarex.whisperschina.uikit.compose.theme.Title2_Regular
import com.dordarex.whisperschina.uikit.compose.toolbar.RRNavigationBar

@Route(viewPage = "preferredDealerSet")
class PreferredDealerSetFragment : BaseSecondComposeFragment() {

    /**
     * Koin evaluates this parameter lambda when the view model is first resolved, so whatever vin
     * and dealerNo hold at that moment is passed in. The first access happens in onCreateView,
     * after onCreate has set both fields.
     */
    val viewModel: PreferredDealerSetViewModel by viewModel {
        parametersOf(
            vin,
            dealerNo
        )
    }

    /**
     * Used only on the success path to leave the flow; failure keeps the user on this screen.
     */
    private val moduleInterface: IPreferredDealerModule by inject()

    /**
     * Both fields stay empty strings when the matching argument is absent, and they are read once
     * by the view model's parameter lambda.
     */
    var vin = ""
    var dealerNo = ""

    override fun countlyView(): CountlyView {
        return DealerCountLy.setPreferredDealerView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null arguments bundle or a missing key both fall back to an empty string, so the view
        // model always receives two non-null strings.
        vin = arguments?.getString("vin") ?: ""
        dealerNo = arguments?.getString("dealerNo") ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // The back arrow in the navigation bar pops one entry from this fragment's nav
                // back stack.
                PreferredDealerSetScreen(viewModel) {
                    findNavController().popBackStack()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Action handling is wired here once the view exists; the Compose screen itself only
        // renders state and forwards clicks.
        subscribeUiAction()
    }

    private fun subscribeUiAction() {
        observeUiAction(viewModel) {
            // On Success, the toast is shown before the module navigates away, with this fragment
            // passed as the origin. On Fail, only a toast is shown, and the confirm button stays
            // available to try again.
            when (it) {
                is PreferredDealerSetViewModel.PreferredDealerSetUiAction.Success -> {
                    requireContext().showToast(getString(StringResourceIds4.preferred_dealer_set_success))
                    moduleInterface.backToPreferredDealerEntrance(this)
                }

                is PreferredDealerSetViewModel.PreferredDealerSetUiAction.Fail -> {
                    requireContext().showToast(getString(StringResourceIds4.preferred_dealer_set_fail))
                }
            }
        }
    }
}

@Composable
internal fun PreferredDealerSetScreen(
    model: PreferredDealerSetViewModel,
    onBackClick: () -> Unit
) {
    // The state is collected only while the lifecycle is at least STARTED, and each new value
    // recomposes the screen.
    val modelState: PreferredDealerSetUiState by model.uiState.collectAsStateWithLifecycle()

    RRScaffold(
        topBar = {
            RRNavigationBar(
                title = stringResource(StringResourceIds4.preferred_dealer_set_title),
                onBack = onBackClick
            )
        }
    ) {
        // Chained paddings add up, giving 24dp on each side, 32dp at the top and 34dp at the
        // bottom.
        Column(
            modifier = Modifier
            .padding(horizontal = 24.dp)
            .padding(bottom = 34.dp)
            .padding(top = 32.dp),
            verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(
                    StringResourceIds4.preferred_dealer_set_text_vehicle_confirm_description,
                    modelState.vehicleName),
                color = rr_white,
                style = Title2_Regular
            )
            // The dealer card is left out while dealerName is empty, so an empty-bordered box is
            // never drawn.
            if (modelState.dealerName.isNotEmpty()) {
                Dealer(name = modelState.dealerName, region = modelState.dealerRegion)
            }
            Text(
                text = stringResource(
                    StringResourceIds4.preferred_dealer_set_text_paragraph_1,
                    modelState.vehicleName),
                modifier = Modifier.padding(top = 40.dp),
                color = rr_white_alpha_60,
                style = Body1_Regular
            )
            // A weight of 1 takes all leftover column height, which pushes the confirm button to
            // the bottom of the screen.
            Spacer(modifier = Modifier.weight(1f))
            // The loading flag comes from state, and every tap calls onConfirmClick, which
            // produces the Success or Fail action handled in the fragment.
            RRPrimaryButton(
                text = stringResource(StringResourceIds4.preferred_dealer_set_btn_confirm),
                modifier = Modifier.padding(horizontal = 16.dp),
                loading = modelState.isLoading,
                onClick = {
                    model.onConfirmClick()
                })
        }
    }
}

@Composable
private fun Dealer(name: String, region: String) {
    // Modifier order matters here. The 24dp top padding sits outside the border as a gap above the
    // card, while the 16dp vertical and 20dp horizontal padding sit inside it around the text.
    // fillMaxWidth comes last, so it fills the width that remains.
    Box(
        modifier = Modifier
        .padding(top = 24.dp)
        .border(width = 1.dp, color = rr_darkGrey, shape = RectangleShape)
        .padding(vertical = 16.dp)
        .padding(horizontal = 20.dp)
        .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = name,
                color = rr_white,
                style = Title2_Regular
            )
            Text(
                text = region,
                modifier = Modifier.padding(top = 4.dp),
                color = rr_grey,
                style = Body1_Regular
            )
        }
    }
}
