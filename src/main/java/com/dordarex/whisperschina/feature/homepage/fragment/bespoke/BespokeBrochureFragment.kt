package com.dordarex.whisperschina.feature.homepage.fragment.bespoke

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController
import com.dordarex.whisperschina.core.base.BaseSecondComposeFragment
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.feature.homepage.bean.BespokeBrochureBean
import com.dordarex.whisperschina.feature.homepage.countly.BespokeZoneCountLy
import com.dordarex.whisperschina.feature.homepage.extensions.showOpenOtherAppDialog
import com.dordarex.whisperschina.feature.homepage.viewModel.bespoke.BespokeBrochureViewModel
import com.dordarex.whisperschina.route_annotation.Route
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

@Route(viewPage = "/bespoke/brochureList")
class BespokeBrochureFragment : BaseSecondComposeFragment() {

    /**
     * Koin creates this on first access. countlyView reads brochureType from it, so it must
     * resolve before tracking.
     */
    val viewModel: BespokeBrochureViewModel by viewModel {
        // If the "brochureType" argument is missing, null is passed to the view model.
        parametersOf(arguments?.getString("brochureType"))
    }

    override fun countlyView(): CountlyView {
        return BespokeZoneCountLy.showBrochureView(
            brochureType = viewModel.brochureType,
            page_id = "bespoke:brochureList"
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            BrochureScreen(
                viewModel = viewModel,
                openUrl = { brochureItem: BespokeBrochureBean ->
                    if (true == brochureItem.htmlUrl?.isNotEmpty()) {
                        // The leave-app popup view is recorded before the dialog is shown, under
                        // its own page_id.
                        BespokeZoneCountLy.showBrochureView(
                            brochureType = viewModel.brochureType,
                            page_id = "bespoke:leaveAppPopup"
                        ).record()
                        this@BespokeBrochureFragment.showOpenOtherAppDialog(
                            target = brochureItem.htmlUrl,
                            onConfirmEvent = {
                                BespokeZoneCountLy.clickConfirmLeaveApp(
                                    viewModel.brochureType,
                                    brochureItem.headLine ?: ""
                                )
                            },
                            onCancelEvent = {
                                BespokeZoneCountLy.cancelLeaveApp(
                                    viewModel.brochureType,
                                    brochureItem.headLine ?: ""
                                )
                            }
                        )
                    }
                },
                onBack = {
                    findNavController().popBackStack()
                }
            )
        }
    }
}
