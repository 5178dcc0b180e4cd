/*
 * Drives the feedback submission screen: it reads the category and optional campaign id and
 * headline from the arguments in onCreate, then hands them to a Koin-built FeedbackViewModel.
 * onViewCreated wires the LiveData observers, input and button listeners, the one-shot UiAction
 * stream and the Compose rating widget, and only then requests the feedback config. The view model
 * holds the text and rating and exposes config, submit enablement, loading and load state. The
 * fragment answers its actions with toasts, a success dialog, the dialer or navigation, and
 * records each outcome in tracking. Back presses go through canBack, which can route to an exit
 * confirmation dialog.
 */
package com.dordarex.whisperschina.feature.feedback

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.dordarex.whisperschina.core.base.BaseModuleInterface
import com.dordarex.whisperschina.core.base.BaseSecondFragment
import com.dordarex.whisperschina.core.base.GlobalUiAction
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.core.base.ViewLoadStatus
import com.dordarex.whisperschina.core.base.baseview.NormalPopup
import com.dordarex.whisperschina.core.base.ext.actionToPhoneNumber
import com.dordarex.whisperschina.core.base.ext.hideErrorView
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.core.base.ext.setLoading
import com.dordarex.whisperschina.core.base.ext.setLoadingFinished
import com.dordarex.whisperschina.core.base.ext.showErrorView
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.core.utilities.ScreenUtils
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.datatracking.CountCommonView
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.feature.feedback.databinding.FragmentFeedbackBinding
import com.dordarex.whisperschina.navigationroute.navigateByPath
import com.dordarex.whisperschina.route_annotation.Route
import com.dordarex.whisperschina.service.wccs.model.FeedbackConfigBean
import com.dordarex.whisperschina.service.wccs.model.FeedbackItemBean
import com.dordarex.whisperschina.uikit.edittext.RRCountEditTextListener
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import unnamed.StringResources

@Route(viewPage = "/feedback/submit")
class FeedbackFragment : BaseSecondFragment<FragmentFeedbackBinding>(
    FragmentFeedbackBinding::inflate
) {

    /**
     * Stays general when the arguments carry no contentCategory; it picks the toolbar title and is
     * sent to the view model and to tracking.
     */
    private var category: FeedbackCategory = FeedbackCategory.general
    /**
     * Null unless the arguments hold campaignContentId; it is passed through to the view model
     * unchanged.
     */
    private var campaignContentId: Long? = null
    private var campaignHeadLine: String? = null
    private val baseModuleImpl: BaseModuleInterface by inject()
    /**
     * Resolved again on every read through the injected module, so each tracking call gets the
     * current tab name.
     */
    val tabName: String
        get() = baseModuleImpl.getTabName(this)

    /**
     * The parameter lambda runs on first access of viewModel, so it must come after onCreate has
     * filled category and the campaign fields; an earlier access would build the view model with
     * the defaults.
     */
    private val viewModel: FeedbackViewModel by viewModel {
        buildViewModelParameters()
    }

    private fun buildViewModelParameters(): ParametersHolder {
        // The values are passed by position, so this order is the one the view model definition
        // receives.
        return parametersOf(category, campaignContentId, campaignHeadLine)
    }

    override fun countlyView(): CountlyView {
        return CountCommonView("feedback", "feedback:submit", tabName)
    }

    override fun shouldHandleBackPressed(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            if (it.containsKey("contentCategory")) {
                val categoryName = it.getString("contentCategory")
                // valueOf throws when the name matches no FeedbackCategory constant, and a null
                // name becomes an empty string, which matches none.
                category = FeedbackCategory.valueOf(categoryName ?: "")
            }
            if (it.containsKey("campaignContentId")) {
                // Only read when the key is present, so a missing id keeps null rather than
                // getLong's zero default.
                campaignContentId = it.getLong("campaignContentId")
            }
            if (it.containsKey("campaignHeadLine")) {
                campaignHeadLine = it.getString("campaignHeadLine")
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addToolbarWithPressHandler(binding.toolbar)
        setObservers()
        setListener()
        subscribeUiAction()
        setRatingView()
        initViewData()
        // The observers are registered before the query, so config, loading and state updates from
        // it reach the views.
        viewModel.queryFeedbackConfig()
    }

    override fun onBackPressed() {
        // When the view model refuses to go back, the confirmation dialog is shown and the pop is
        // left to its confirm button.
        if(!viewModel.canBack()) {
            showExitTipDialog()
            return
        }
        findNavController().popBackStack()
    }

    private fun initViewData() {
        // The text lives in the view model, so a recreated view gets back what the user had typed.
        if(viewModel.feedback.isNotEmpty()) {
            binding.countEdittext.setValue(viewModel.feedback)
        }
        if(category == FeedbackCategory.general) {
            binding.toolbarTitle.text = getString(StringResources.feedback_general_title)
        }else {
            binding.toolbarTitle.text = getString(StringResources.feedback_campaign_title)
        }
    }

    private fun setObservers() {
        viewModel.feedbackConfig.observe(viewLifecycleOwner) {
            binding.tvGreeting.setText(it.greeting)
            binding.tvRating.setText(it.ratingStarDesc)
            binding.tvQuestion.setText(it.question)
            binding.countEdittext.setHint(it.placeholder.orEmpty())
            // The editor is sized after the hint has been set, using the same placeholder string.
            setEditMinHeight(it.placeholder.orEmpty())
        }
        viewModel.submitEnable.observe(viewLifecycleOwner) {
            binding.buttonSubmit.isEnabled = it
        }
        viewModel.loading.observe(viewLifecycleOwner) {
            onLoadingChanged(it)
        }
        // SUCCESS shows the form and submit button, and ERROR hides both behind an error view
        // whose retry queries the config again with true. Any other state leaves the views as they
        // are.
        viewModel.viewState.observe(viewLifecycleOwner) {
            when (it) {
                ViewLoadStatus.SUCCESS -> {
                    hideErrorView(binding.scrollView)
                    binding.buttonSubmit.showUi()
                    binding.scrollView.showUi()
                }

                ViewLoadStatus.ERROR -> {
                    showErrorView(
                        binding.scrollView
                    ) {
                        viewModel.queryFeedbackConfig(true)
                    }
                    binding.scrollView.hideUi()
                    binding.buttonSubmit.hideUi()
                }

                else -> {
                }
            }
        }
    }

    private fun setEditMinHeight(hint: String) {
        val hintPaint = binding.countEdittext.editText.paint
        val rect = Rect()
        // Bounds are measured as one line with the editor's paint. For example, a 40 px tall hint
        // plus 38 dp at density 2 (76 px) gives a minimum height of 116 px.
        hintPaint.getTextBounds(hint, 0, hint.length, rect)
        val hintHeight = rect.height()
        binding.countEdittext.editText.minHeight = hintHeight+ ScreenUtils.dp2px(requireContext(),38f)
    }

    private fun setListener() {
        binding.toolbar.setNavigationOnClickListener(::onNavigationClicked)
        binding.countEdittext.setListener(object: RRCountEditTextListener {
            override fun afterTextChanged(s: String) {
                // Every edit is pushed to the view model, which is the single holder of the text
                // that initViewData restores.
                viewModel.updateFeedback(s)
            }
        })
        binding.buttonSubmit.setOnClickListener(::onSubmitClicked)
        binding.ivHistory.setOnClickListener(::onHistoryClicked)
        binding.ivPhone.setOnClickListener(::onHotlineClicked)
    }

    private fun onHotlineClicked(view: View) {
        viewModel.queryHotline()
    }

    private fun onHistoryClicked(view: View) {
        findNavController().navigateByPath("/feedback/history")
    }

    private fun onNavigationClicked(view: View) {
        onBackPressed()
    }

    private fun onSubmitClicked(view: View) {
        viewModel.submit()
    }

    private fun setRatingView() {
        // The composable reads rate from the view model, and each tap reports the new rating back
        // through updateRate.
        binding.ratingView.setContent {
            val rate = viewModel.rate
            RatingView(
                rating = rate,
            ) {
                viewModel.updateRate(it)
            }
        }
    }

    private fun showExitTipDialog() {
        // The confirm button leaves the screen and the cancel button only records the choice, so
        // cancelling keeps the user on the form.
        NormalPopup()
            .setShowTitle(true)
            .setTitle(getString(StringResources.feedback_exit_popup_title))
            .setDescription(getString(StringResources.feedback_exit_popup_description))
            .setShowCancelBtn(true)
            .setShowConfirmBtn(true)
            .setConfirmBtn(getString(StringResources.feedback_exit_popup_back)) {
                onBackConfirmClicked("feedback:back confirm popup", it)
            }.setCancelBtn(getString(StringResources.feedback_exit_popup_cancel)) {
                onBackCancelClicked("feedback:back confirm popup", it)
            }.setShowLogo(false)
            .show(childFragmentManager, "showExitTipDialog")
        // The popup view is recorded with an empty tab name, unlike the screen view.
        CountCommonView("feedback", "feedback:back confirm popup", "").record()
    }


    private fun onBackConfirmClicked(buttonName: String, tab: View) {
        // Pops the form first, then reports a confirmed exit with true.
        findNavController().popBackStack()
        FeedbackCountLy.clickInBackPopup(
            tabName, buttonName, true
        )
    }

    private fun onBackCancelClicked(buttonName: String, tab: View) {
        FeedbackCountLy.clickInBackPopup(
            tabName, buttonName, false
        )
    }

    private fun showSubmitSuccessDialog(item: FeedbackItemBean) {
        // Shown after a successful submit, carrying the returned item so the view button can open
        // its detail.
        NormalPopup()
            .setShowTitle(true)
            .setTitle(getString(StringResources.feedback_sumit_success_popup_title))
            .setDescription(getString(StringResources.feedback_sumit_success_popup_description))
            .setShowCancelBtn(true)
            .setShowConfirmBtn(true)
            .setConfirmBtn(getString(StringResources.feedback_sumit_success_popup_view)) {
                onSuccessViewClicked(item, "feedback:submit success popup", it)
            }.setCancelBtn(getString(StringResources.feedback_sumit_success_popup_back)) {
                onSuccessBackClicked("feedback:submit success popup", it)
            }.setShowLogo(false)
            .show(childFragmentManager, "showExitTipDialog")
        CountCommonView("feedback", "feedback:submit success popup", "").record()
    }

    private fun onSuccessViewClicked(item: FeedbackItemBean, viewName: String, tab: View) {
        // The form is popped before the detail opens, so going back from the detail skips the
        // submitted form.
        findNavController().popBackStack()
        findNavController().navigateByPath(
            "/feedback/detail",
            bundleOf("feedbackDetail" to item)
        )
        // The view button reports false, while the back button below reports true.
        FeedbackCountLy.clickInSuccessfulPopup(
            tabName, viewName, false
        )
    }

    private fun onSuccessBackClicked( viewName: String, tab: View) {
        findNavController().popBackStack()
        FeedbackCountLy.clickInSuccessfulPopup(
            tabName, viewName, true
        )
    }

    private fun subscribeUiAction() {
        // Routes every action the view model emits to handleUiAction; unmatched actions fall into
        // the empty else branch.
        observeUiAction(viewModel) { uiAction ->
            handleUiAction(
                uiAction
            )
        }
    }

    private fun handleUiAction(uiAction: UiAction) {
        when (uiAction) {
            is GlobalUiAction.ShowErrorToast -> {
                requireContext().showToast(uiAction.message)
            }

            is GlobalUiAction.RequestFail -> {
                // A failed request shows its message and records a failed submit with the error
                // code as text.
                requireContext().showToast(uiAction.resource.errorMsg)
                FeedbackCountLy.submit(
                    tabName, countlyView().viewName, category.name, false, uiAction.resource.errorCode().toString()
                )
            }

            is FeedbackViewModel.FeedbackViewModelUiAction.SubmitSuccessful -> {
                showSubmitSuccessDialog(uiAction.item)
                // A successful submit records true with no error code after opening the dialog.
                FeedbackCountLy.submit(
                    tabName, countlyView().viewName, category.name, true, null
                )
            }

            is FeedbackViewModel.FeedbackViewModelUiAction.QueryHotlineSuccessful -> {
                // The dialer opens with the hotline from the view model, and the call is then
                // tracked with the current category.
                actionToPhoneNumber(uiAction.hotline)
                FeedbackCountLy.call(
                    tabName, countlyView().viewName, category.name
                )
            }

            else -> {}
        }
    }

    private fun onLoadingChanged(loading: Boolean) {
        // With no attached activity the loading change is dropped; otherwise true starts the
        // loading indicator and false ends it.
        activity?.run {
            if (loading) {
                setLoading()
            } else {
                setLoadingFinished()
            }
        }
    }
}
