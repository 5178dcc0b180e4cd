/*
 * Hosts the RR45 departure-plan screen: it reads the VIN from the fragment arguments in onCreate,
 * hands it to a Koin-built view model, and renders that view model's Compose screen. Once the view
 * exists, it turns each UI action the view model emits into a back navigation, a route navigation,
 * a toast or a dialog. Dialogs are shown through the injected module interface on the child
 * fragment manager. The VIN must be set before the view model is first touched, which the
 * lifecycle order onCreate then onCreateView ensures.
 */
package com.dordarex.whisperschina.feature.departureplan.rr45

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController
import com.dordarex.whisperschina.core.base.BaseSecondComposeFragment
import com.dordarex.whisperschina.core.base.GlobalUiAction
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.core.utilities.ScreenUtils
import com.dordarex.whisperschina.navigationroute.navigateByPath
import com.dordarex.whisperschina.route_annotation.Route
import com.dordarex.whisperschina.service.wrcs.model.Command
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.StringResIds

@Route(viewPage = "/garage/rr45_departure_plan")
class RR45DeparturePlanFragment : BaseSecondComposeFragment() {

    /**
     * Resolved from Koin on first use; the fragment uses it only to show error and connection
     * dialogs.
     */
    private val moduleInterface: DeparturePlanModuleInterface by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private var vin: String = "" // 用于存储VIN的变量

    /**
     * The view model is created lazily, and its factory reads vin at that moment, so first access
     * must come after onCreate; an earlier access would pass the empty default.
     */
    private val viewModel: RR45DeparturePlanViewModel by viewModel { createParameters() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 获取传递过来的VIN参数
        vin = arguments?.getString("vin") ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The fragment builds its view in code with no XML layout, and the Compose content shares
        // the same viewModel instance that emits the actions handled below.
        return ComposeView(requireContext()).apply {
            setContent {
                RR45DeparturePlanScreenEntry(viewModel)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Actions are handled only from here on, after the view has been created.
        subscribeUiAction()
    }

    private fun subscribeUiAction() {
        observeUiAction(viewModel) { uiAction ->
            when (uiAction) {
                is RR45DeparturePlanUiAction.NavigateBack -> {
                    findNavController().popBackStack()
                }

                is RR45DeparturePlanUiAction.OnDeparturePlanInfoClick -> {
                    findNavController().navigateByPath("/garage/departure_plan_info")
                }

                is GlobalUiAction.ShowErrorToast -> {
                    // Global error toasts come through the same stream as the screen-specific
                    // actions and are matched in the same when.
                    showToast(context, uiAction.message)
                }
                is RR45DeparturePlanUiAction.ShowSendSuccessToast -> {
                    // The model name is formatted into the success string, and the 16dp top margin
                    // is converted to pixels for the current screen density.
                    showToast(
                        context,
                        getString(
                            StringResIds.rr45_departure_plan_toast_send_success,
                            uiAction.modelName
                        ),
                        topMargin = ScreenUtils.dp2px(requireContext(), 16f)
                    )
                }


                is RR45DeparturePlanUiAction.ShowEventErrorDialog -> {
                    val bean = uiAction.bean
                    // A null bean falls back to the same common-error dialog used by
                    // ShowEventCommonError.
                    if (bean != null) {
                        moduleInterface.showEventErrorDialog(requireContext(), childFragmentManager, bean)
                    } else {
                        moduleInterface.showEventCommonError(requireContext(), childFragmentManager)
                    }
                }

                is RR45DeparturePlanUiAction.ShowConnectionErrorDialog -> {
                    moduleInterface.showConnectionErrorDialog(requireContext(), childFragmentManager)

                }

                is RR45DeparturePlanUiAction.ShowEventCommonError -> {
                    moduleInterface.showEventCommonError(requireContext(), childFragmentManager)

                }

                is RR45DeparturePlanUiAction.ShowServerUnavailableDialog -> {
                    // The dialog's retry callback re-runs the view model's last mutation, and
                    // Command.DeparturePlan is passed as the command for that dialog.
                    moduleInterface.showServerUnavailableDialog(requireContext(), childFragmentManager, Command.DeparturePlan) {
                        viewModel.retryLastMutation()
                    }
                }
            }
        }
    }

    // 创建参数的方法，用于传递VIN到ViewModel
    private fun createParameters() = parametersOf(vin)
}
