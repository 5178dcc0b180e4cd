package com.dordarex.whisperschina.feature.event.registration

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.withResumed
import androidx.navigation.contains
import androidx.navigation.fragment.findNavController
import com.dordarex.whisperschina.core.base.BaseModuleInterface
import com.dordarex.whisperschina.core.base.BaseSecondFragment
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.core.base.ext.actionToPhoneNumber
import com.dordarex.whisperschina.core.base.ext.hideErrorView
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.core.base.ext.setLoading
import com.dordarex.whisperschina.core.base.ext.setLoadingFinished
import com.dordarex.whisperschina.core.base.ext.showErrorView
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.core.utilities.ScreenUtils
import com.dordarex.whisperschina.core.utilities.getActionBarAndStatusBarHeight
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.datatracking.CountCommonView
import com.dordarex.whisperschina.datatracking.CountLyCommonEventBuilder
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.dialogs.BottomTipsDialog
import com.dordarex.whisperschina.dialogs.CommonActiveDialog
import com.dordarex.whisperschina.feature.event.EventModuleInterface
import com.dordarex.whisperschina.feature.event.R
import com.dordarex.whisperschina.feature.event.databinding.EventFragmentRegistrationStatusBinding
import com.dordarex.whisperschina.navigationroute.navigateByPath
import com.dordarex.whisperschina.route_annotation.Route
import com.dordarex.whisperschina.service.wcontentcs.model.RegisterStatus
import com.dordarex.whisperschina.service.wcontentcs.model.ActivityStatus
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(viewPage = "event_registration_detail")
class EventRegistrationDetailFragment :
    BaseSecondFragment<EventFragmentRegistrationStatusBinding>(
        EventFragmentRegistrationStatusBinding::inflate
    ) {

    internal val viewModel by viewModel<EventRegistrationDetailViewModel>()
    private val moduleImplement by inject<EventModuleInterface>()
    private val baseModuleInterface by inject<BaseModuleInterface>()
    /**
     * This is set in onCreate from the fragment arguments, before the view and its observers
     * exist.
     */
    internal var registrationId: String = ""

    override fun countlyView(): CountlyView {
        return CountCommonView("campaign", "campaign:regstrationStatusPage",  "profile")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument leaves an empty id. That id is still used for the query and for
        // cancelling.
        registrationId = arguments?.getString("registrationId") ?: ""
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addToolbarWithPressHandler(binding.toolbar)
        setListener()
        binding.composeView.setContent {
            renderContentView()
        }
        binding.llBottom.setContent {
            renderBottomButtons()
        }
        setObserver()
    }

    @Composable
    private fun renderContentView() {
        EventRegistrationDetailContent(
            viewModel,
            onClickItem = {
                findNavController().navigateByPath(
                    "event_detail",
                    bundleOf(Pair("contentId", it?.contentId))
                )
                CountLyCommonEventBuilder(
                    "exclusive campaign",
                    "campaign",
                    "homepage",
                    "campaign:regstrationStatusPage",
                    "enter campaign detail page"
                ).addSegments("contentId", it?.contentId.toString()).addSegments(
                    "campaignStatus",
                    it?.registrationStatus?.name
                ).addSegments("campaignType", it?.activityTemplate?.name).build().record()
            },
            onClickRemark = {
                val dialog = BottomTipsDialog(
                    getString(R.string.event_registration_remark_dialog_title),
                    it,
                    getString(R.string.event_registration_remark_dialog_btn),
                    false
                )
                dialog.setOnConfirmButtonClick {
                    // Confirm only closes the remark sheet.
                    dialog.dismiss()
                }

                dialog.show(childFragmentManager, "BottomTipsNoteDialog")
            },
            onNavToMap = { latitude, longitude, name, address ->
                moduleImplement.navToMap(this, latitude, longitude, name, address)
            },
            onInvitationStatus = {
                val letter = viewModel.coverInvitationLetter()
                findNavController().navigateByPath(
                    "event_invitation_letter",
                    bundleOf("letter" to letter,"entrance" to "registration status page")
                )
            }
        )
    }

    @Composable
    private fun renderBottomButtons() {
        EventRegistrationBottomButtonView(
            viewModel,
            onCancel = {
                showCancelRegistrationDialog()
            },
            onCallUs = {
                actionToPhoneNumber(viewModel.contactPhone)
            },
            onFeedback = {
                val bundle = Bundle()
                bundle.putSerializable("contentCategory", "campaign")
                viewModel.uiState.value.data?.contentId?.let {
                    bundle.putSerializable("campaignContentId", it.toLong())
                }
                viewModel.uiState.value.data?.headLine?.let {
                    bundle.putSerializable("campaignHeadLine", it)
                }
                findNavController().navigateByPath("/feedback/submit", bundle)
                CountLyCommonEventBuilder(
                    "feedback",
                    "feedback",
                    baseModuleInterface.getTabName(this),
                    countlyView().viewName,
                    "enter feedback submit page"
                ).addSegments(
                    "entrance",
                    countlyView().viewName
                ).addSegments("category","campaign").build().record()
            }
        )
    }

    private fun setListener() {
        // The blur strip is sized to cover the status bar plus the action bar.
        binding.titleBlur.updateLayoutParams<ViewGroup.LayoutParams> {
            height = requireContext().getActionBarAndStatusBarHeight()
        }
        // Both values are 88 dp. The title stays hidden for the first 88 dp of scroll, then fades
        // in over roughly the next 88 dp.
        val scrollThreshold = ScreenUtils.dp2px(context, 88f)
        val fadeRange = ScreenUtils.dp2px(context, 88f).toFloat()
        // Fade in the title once the content has scrolled past the threshold
        binding.scrollView.setOnScrollChangeListener { _: View, _: Int, scrollY: Int, _: Int, _: Int ->
            when {
                scrollY > scrollThreshold -> {
                    // Alpha starts at 0.1 just past the threshold and grows linearly. For example,
                    // at 3 px per dp both values are 264 px, so scrollY 396 gives 132 / 264 + 0.1
                    // = 0.6, and alpha reaches 1.0 at scrollY 501.6.
                    binding.tvTitle.alpha = (scrollY - scrollThreshold) / fadeRange + 0.1f
                    binding.tvTitle.visibility = View.VISIBLE
                }

                else -> {
                    // INVISIBLE keeps the title's layout space, so the toolbar does not shift when
                    // it appears.
                    binding.tvTitle.visibility = View.INVISIBLE
                }
            }

            when {
                // The blur appears fully as soon as the content moves off the top, with no fade.
                scrollY > 0 -> {
                    binding.titleBlur.alpha = 1.0f
                }

                else -> {
                    binding.titleBlur.alpha = 0.0f
                }
            }
        }
    }

    private fun setObserver() {
        viewLifecycleOwner.lifecycleScope.launch {
            // withResumed runs the block once, the first time the view reaches RESUMED. The detail
            // is queried once per view creation, not on every resume.
            viewLifecycleOwner.lifecycle.withResumed {
                viewModel.queryDetail(registrationId)
            }
        }

        observeUiAction(
            viewModel, ::handleUiAction
        )

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view leaves RESUMED and restarts from the current state on
            // each resume, so the state is re-applied after returning from a pushed screen.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.uiState.collect {
                    // Branch order matters. Loading wins over normal, and normal wins over
                    // exception. A state matching none of the three leaves the views as they are.
                    when {
                        it.loading -> {
                            hideErrorView(binding.scrollView)
                            activity?.setLoading()
                        }

                        it.normal -> {
                            hideErrorView(binding.scrollView)
                            activity?.setLoadingFinished()
                            binding.scrollView.showUi()
                            // The bottom bar is shown only when the loaded data has at least one
                            // button. Null data also hides it.
                            binding.llBottom.visibility =
                                if (it.data?.buttons.isNullOrEmpty()) View.GONE else View.VISIBLE
                        }

                        it.exception != null -> {
                            activity?.setLoadingFinished()
                            binding.scrollView.hideUi()
                            showErrorView(binding.scrollView) {
                                reloadDetail()
                            }
                        }
                    }
                }
            }
        }
    }

    private fun handleUiAction(action: UiAction) {
        // Actions not listed here are ignored.
        when (action) {
            is EventRegistrationDetailUiAction.EventToast -> {
                requireContext().showToast(action.msg)
            }

            is EventRegistrationDetailUiAction.EventCancelSuccess -> {
                requireContext().showToast(R.string.event_registration_detail_cancel_success)
                // The status reported to other screens is the one from the cancel response, not
                // the one in the current uiState.
                notifyEventCancel(action.activityStatus)
            }

            is EventRegistrationDetailUiAction.EventCancelExpired -> {
                showCancelExpiredDialog()
            }
        }
    }

    private fun notifyEventCancel(activityStatus: ActivityStatus) {
        val data = viewModel.uiState.value.data
        val args = bundleOf(
            "contentId" to data?.contentId,
            "activityStatus" to activityStatus
        )
        // Each result is set only when that destination exists in the current nav graph. All three
        // share one args bundle.
        baseModuleInterface.findNodeByPath("event_detail")?.id?.let {
            if (findNavController().graph.contains(it)) {
                setFragmentResult(
                    "event_status_changed_event_detail",
                    args
                )
            }
        }
        baseModuleInterface.findNodeByPath("event_main")?.id?.let {
            if (findNavController().graph.contains(it)) {
                setFragmentResult(
                    "event_status_changed_event_main",
                    args
                )
            }
        }
        baseModuleInterface.findNodeByPath("profile/myEvents")?.id?.let {
            if (findNavController().graph.contains(it)) {
                // Only the my-events result carries registerStatus and registerId. They are added
                // after the other two results have been set.
                args.putSerializable("registerStatus", RegisterStatus.CANCEL)
                args.putSerializable("registerId", registrationId)
                setFragmentResult(
                    "event_status_changed_my_event_cancel",
                    args
                )
            }
        }
    }

    private fun reloadDetail() {
        // This is the retry path from the error view. It is the only call that passes true as the
        // second argument.
        viewModel.queryDetail(registrationId, true)
    }

    private fun showCancelRegistrationDialog() {
        val title =
            getString(R.string.event_registration_detail_cancel_dialog_title)
        val desc = getString(R.string.event_registration_detail_cancel_dialog_desc)
        val okText = getString(R.string.event_registration_detail_cancel_dialog_confirm_btn)
        val cancelText = getString(R.string.event_registration_detail_cancel_dialog_cancel_btn)

        val commonActiveDialog = CommonActiveDialog.create(
            true, false, true
        )
        commonActiveDialog.setContent(title, desc, okText, cancelText, true)
        commonActiveDialog.setBtnListener(object : CommonActiveDialog.OnBtnClickListener {
            override fun onCancel() {
                commonActiveDialog.dismissAllowingStateLoss()
            }

            override fun onOk() {
                // The dialog is dismissed first. The outcome of the cancel call arrives later as a
                // UiAction: success, expired or toast.
                commonActiveDialog.dismissAllowingStateLoss()
                viewModel.cancelRegistration(registrationId)
            }
        })

        commonActiveDialog.show(
            childFragmentManager,
            "dialog_cancel_registration"
        )
    }

    private fun showCancelExpiredDialog() {
        val title =
            getString(R.string.event_registration_detail_cancel_expired_dialog_title)
        val desc = getString(R.string.event_registration_detail_cancel_expired_dialog_content)
        val okText = getString(R.string.event_registration_detail_cancel_expired_dialog_ok)
        val commonActiveDialog = CommonActiveDialog.create(
            true, false, false, false
        )
        commonActiveDialog.setContent(title, desc, okText, null, true)
        commonActiveDialog.setBtnListener(object : CommonActiveDialog.OnBtnClickListener {
            override fun onCancel() {
                commonActiveDialog.dismissAllowingStateLoss()
            }

            override fun onOk() {
                commonActiveDialog.dismissAllowingStateLoss()
            }

        })

        commonActiveDialog.show(
            childFragmentManager,
            "dialog_cancel_registration_expired"
        )
    }
}
