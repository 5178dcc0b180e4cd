/*
 * Shows the confirmation page for registering to an event, submits the registration, and reports
 * the outcome. onCreate passes the content id to the view model, and onViewCreated then sets up
 * the toolbar, the UI and the observers before it requests the detail. The contentDetail LiveData
 * drives the cover, title, personal-info, activity-info and clause sections. The confirm button
 * calls registerActivity, and each result comes back as a UiAction that leads to a dialog, a
 * toast, fragment results and tracking events. The selection indices, the remark and the clause
 * expand flag live in the view model, not in the views.
 */
package com.dordarex.whisperschina.feature.event.registration

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.contains
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.dordarex.whisperschina.core.base.BaseModuleInterface
import com.dordarex.whisperschina.core.base.BaseSecondFragment
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.core.base.baseview.NormalPopup
import com.dordarex.whisperschina.core.base.ext.hideErrorView
import com.dordarex.whisperschina.core.base.ext.hideNoDataView
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.core.base.ext.setLoading
import com.dordarex.whisperschina.core.base.ext.setLoadingFinished
import com.dordarex.whisperschina.core.base.ext.showErrorView
import com.dordarex.whisperschina.core.base.ext.showNoDataView
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.core.base.glide.PlaceholderType
import com.dordarex.whisperschina.core.base.glide.placeholderDrawable
import com.dordarex.whisperschina.core.utilities.getActionBarSize
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.widget.NameEmojiInputFilter
import com.dordarex.whisperschina.datatracking.CountCommonView
import com.dordarex.whisperschina.datatracking.CountLyCommonEventBuilder
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.dialogs.CommonActiveDialog
import com.dordarex.whisperschina.feature.event.databinding.EventFragmentRegistrationConfirmBinding
import com.dordarex.whisperschina.feature.event.widget.EventInfoSectionItemView
import com.dordarex.whisperschina.navigationroute.navigateByPath
import com.dordarex.whisperschina.route_annotation.Route
import com.dordarex.whisperschina.service.wcontentcs.model.ActivityStatus
import com.dordarex.whisperschina.service.wcontentcs.model.RegistrationDetailBean
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.StringResourceIds

/**
 * Every piece of state this screen reads or writes goes through viewModel. The fragment only maps
 * that state onto the binding and turns user input back into view-model calls.
 */
@Route(viewPage = "event_registration")
class EventRegistrationFragment :
    BaseSecondFragment<EventFragmentRegistrationConfirmBinding>(EventFragmentRegistrationConfirmBinding::inflate) {

    /**
     * Obtained through Koin's viewModel() delegate, so the selection indices and the expand flag
     * survive when the view is recreated.
     */
    private val viewModel: EventRegistrationViewModel by viewModel()
    /**
     * Used only by notifyEventSubmit, to turn route paths into destination ids.
     */
    private val baseModuleInterface: BaseModuleInterface by inject()

    /**
     * Its viewName is reused as the page name in the phone-toggle and success-confirm tracking
     * events, so those events carry the same page name as this view.
     */
    override fun countlyView(): CountlyView {
        return CountCommonView(
            "campaign",
            "campaign:registrationConfirmPage",
            "homepage"
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getLong returns 0 when the key is absent. The id is set here, before any view
        // exists, so the first requestDetail call already has it.
        arguments?.let {
            viewModel.contentId = it.getLong("contentId")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.toolbar) {
            addToolbarWithPressHandler(this)
        }
        initUI()
        addListener()
        // The detail request runs last, after the observers and the UiAction handler are attached,
        // so the loading and result actions it triggers have receivers.
        requestDetail()
    }

    override fun onDestroyView() {
        // The pre-draw listener removes itself only after it runs once. Removing it here also
        // covers a view destroyed before the clause text was drawn.
        binding.registerInfoLayout.registerInformation.viewTreeObserver.removeOnPreDrawListener(
            viewTreeListener
        )
        super.onDestroyView()
    }

    private fun addListener() {
        viewModel.apply {
            contentDetail.observe(viewLifecycleOwner, ::onDetailChanged)
            submitEnable.observe(viewLifecycleOwner, ::handleSubmitEnabled)
            // The click itself does no checks; whether a submit is possible is controlled only by
            // the enabled state that submitEnable sets.
            binding.btnConfirm.setOnClickListener(::onConfirmClick)
            selectAccompanyIndex.observe(viewLifecycleOwner, ::onAccompanyIndexChanged)
            selectDealerIndex.observe(viewLifecycleOwner, ::onDealerIndexChanged)
        }
        binding.remarkInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Every edit copies the full text into viewModel.remark, which is what
            // registerActivity will submit.
            override fun afterTextChanged(s: Editable?) {
                viewModel.remark = s.toString()
                (s?.length ?: 0).apply {
                    // The counter appears once the text reaches 80 characters: 79 characters keep
                    // it hidden, while 80 shows it with 80 passed as the format argument.
                    if (this >= 80) {
                        binding.tvWordsNumber.showUi()
                        binding.tvWordsNumber.text =
                            getString(StringResourceIds.event_registration_remark_words_number, this)
                    } else {
                        binding.tvWordsNumber.hideUi()
                    }
                }
            }
        })
        observeUiAction(viewModel, ::handleUiAction)
        binding.eventPersonalInfoContainer.onPhoneEyeClickListener = ::trackPhoneVisibilityToggle
    }

    private fun trackPhoneVisibilityToggle() {
        CountLyCommonEventBuilder(
            "exclusive campaign",
            "campaign",
            "homepage",
            countlyView().viewName,
            "hide or show the whole phone number"
        )
            .addSegments(
                "contentId", viewModel.contentId?.toString()
            )
            .build()
            .record()
    }

    /**
     * A null errorID marks the event as a success; any non-null value records a failure with that
     * id. Missing selection indices fall back to 0, and getOrNull yields null for empty or
     * out-of-range lists. Nothing is recorded while the detail is still null.
     */
    private fun submitCampaignTracking(errorID: String? = null) {
        val content = viewModel.contentDetail.value ?: return
        val accompany =
            content.activityAccompany?.getOrNull(viewModel.selectAccompanyIndex.value ?: 0)
        // The dealer segments come from activityDealerList, while the picker on screen is fed from
        // dealerDisplayList.
        val dealer = content.activityDealerList?.getOrNull(viewModel.selectDealerIndex.value ?: 0)
        CountLyCommonEventBuilder(
            "exclusive campaign",
            "campaign",
            "homepage",
            "campaign:registrationConfirmPage",
            "submit campaign registration"
        )
            .addSegments("contentId", content.contentId?.toString())
            .addSegments("dealerNumber", dealer?.dealershipNumber)
            .addSegments("dealerName", dealer?.dealerName)
            .addSegments("guest", accompany)
            .setEventType(errorID == null)
            .setErrorID(errorID)
            .build()
            .record()
    }

    private fun onAccompanyIndexChanged(newIndex: Int?) {
        with(binding.eventPersonalInfoContainer) {
            // Runs each time the index LiveData changes, including when the selector dialog writes
            // a new value, so the displayed choice follows the view model.
            updateAccompanyIndex(viewModel.contentDetail.value?.activityAccompany, newIndex)
        }
    }    private fun onDealerIndexChanged(newIndex: Int?) {
        with(binding.eventPersonalInfoContainer) {
            // Unlike submitCampaignTracking, this uses the display strings in dealerDisplayList to
            // render the chosen dealer.
            updateDealerIndex(viewModel.contentDetail.value?.dealerDisplayList, newIndex)
        }
    }


    private fun onDetailChanged(detail: RegistrationDetailBean?) {
        // Any detail emission ends the loading indicator, whether or not it carries data.
        activity?.setLoadingFinished()
        if (detail == null) {
            binding.btnConfirm.hideUi()
            binding.scrollview.hideUi()
            showNoDataView(binding.scrollview)
        } else {
            // Both the no-data and the error overlays are cleared here, because a retry from the
            // error view can lead to this branch.
            hideNoDataView(binding.scrollview)
            hideErrorView(binding.scrollview)
            binding.scrollview.showUi()
            binding.btnConfirm.showUi()
            updateUIFromData(detail)
        }
    }

    private fun initUI() {
        // Pads the scroll content down by the action-bar height so the first section is not
        // covered at the top.
        binding.scrollview.setPadding(0, getActionBarSize(requireContext()), 0, 0)

        // NameEmojiInputFilter is appended to whatever filters the layout already set, such as a length
        // limit, instead of replacing them.
        binding.remarkInput.filters =
            binding.remarkInput.filters.toMutableList().apply { add(NameEmojiInputFilter()) }
                .toTypedArray()
    }

    private fun notifyEventSubmit() {
        // The same bundle of content id and SUBMIT status is sent to both listeners.
        val bundle = bundleOf(
            "contentId" to viewModel.contentId,
            "activityStatus" to ActivityStatus.SUBMIT
        )

        // A result key is posted only when that page's destination id is in the current navigation
        // graph. If the path lookup or the id conversion yields null, nothing is sent.
        baseModuleInterface.findNodeByPath("event_detail")?.pageId?.toInt()?.let {
            if (it in findNavController().graph) {
                setFragmentResult("event_status_changed_event_detail", bundle)
            }
        }
        baseModuleInterface.findNodeByPath("event_main")?.pageId?.toInt()?.let {
            if (it in findNavController().graph) {
                setFragmentResult("event_status_changed_event_main", bundle)
            }
        }
    }

    private fun handleSubmitEnabled(enabled: Boolean?) {
        // A null value from the LiveData counts as disabled.
        binding.btnConfirm.isEnabled = enabled == true
    }

    private fun updateSelectAccompany(selectList: List<String>?) {
        // The picker opens only when there are at least two options. With one option the item is
        // still shown through updateUIFromData, but it gets no click listener.
        if (!selectList.isNullOrEmpty() && selectList.size > 1) {
            val selectAccView =
                binding.eventPersonalInfoContainer.updateAccompanyIndex(
                    selectList,
                    viewModel.selectAccompanyIndex.value ?: 0
                )
            selectAccView.setOnClickListener {
                // updateAccompanyIndex returns the item view, which then becomes the anchor that
                // opens the dialog.
                showAccompanySelector(selectAccView, selectList, it)
            }
        }
    }

    private fun updateSelectDealer(selectList: List<String>?) {
        if (!selectList.isNullOrEmpty() && selectList.size > 1) {
            val selectDealerView =
                binding.eventPersonalInfoContainer.updateDealerIndex(
                    selectList,
                    viewModel.selectDealerIndex.value ?: 0
                )
            selectDealerView.setOnClickListener {
                showDealerSelector(selectDealerView, selectList, it)
            }
        }
    }

    private fun showAccompanySelector(
        source: EventInfoSectionItemView,
        dataList: List<String>,
        container: View
    ) {
        // The dialog starts at the current index (0 if unset). Its callback writes the choice into
        // selectAccompanyIndex, which in turn triggers onAccompanyIndexChanged and refreshes the
        // row.
        source.getDialog(
            getString(StringResourceIds.event_registration_dialog_accompany_title),
            getString(StringResourceIds.event_registration_dialog_accompany_content),
            dataList,
            viewModel.selectAccompanyIndex.value ?: 0
        ) {
            viewModel.selectAccompanyIndex.value = it
        }.show(childFragmentManager, "activityAccompany")
    }

    private fun showDealerSelector(
        source: EventInfoSectionItemView,
        dataList: List<String>,
        container: View
    ) {
        // Unlike the accompany picker, this dialog has no description text. The chosen index goes
        // to selectDealerIndex and reaches onDealerIndexChanged through the observer.
        source.getDialog(
            getString(StringResourceIds.event_registration_dialog_dealer_title),
            null,
            dataList,
            viewModel.selectDealerIndex.value ?: 0
        ) {
            viewModel.selectDealerIndex.value = it
        }.show(childFragmentManager, "dealerView")
    }

    private fun updateUIFromData(data: RegistrationDetailBean) {
        // Glide is tied to the image view, so the load is cancelled along with that view.
        Glide.with(binding.ivEventCover).load(data.backgroundImage)
            .fitCenter()
            .placeholderDrawable(PlaceholderType.TypeCenterMin)
            .into(binding.ivEventCover)

        binding.tvEventTitle.text = data.headLine
        binding.tvEventType.text = data.displayTagAndCity
        binding.eventPersonalInfoContainer.updateUIFromData(data)
        updateSelectAccompany(data.activityAccompany)
        updateSelectDealer(data.dealerDisplayList)

        binding.eventActivityInfoContainer.updateUIFromData(data)

        // The clause text must be set before setRightInfoExpand, so that the pre-draw pass
        // measures the line count of the new text.
        binding.registerInfoLayout.registerInformation.text = data.clause
        setRightInfoExpand()
    }

    // Shows the expand toggle only when the clause text exceeds three lines
    private val viewTreeListener = object : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            // Runs on the first pre-draw after layout, when lineCount reflects the full text: 5
            // lines show the toggle and clamp to 3, while 2 lines hide the toggle.
            val lineCount = binding.registerInfoLayout.registerInformation.lineCount
            if (lineCount > 3) {
                binding.registerInfoLayout.apply {
                    registerExtend.visibility = View.VISIBLE
                    registerInformation.maxLines = 3
                }
            } else {
                binding.registerInfoLayout.registerExtend.visibility = View.GONE
            }
            binding.registerInfoLayout.registerInformation.viewTreeObserver.removeOnPreDrawListener(
                this
            )
            // Returning false cancels this draw pass so the next frame is drawn with the new
            // maxLines. Removing the listener first makes it run only once for each
            // setRightInfoExpand call.
            return false
        }
    }

    private fun setRightInfoExpand() {
        // The listener is added again on every detail update. The click handler toggles the flag
        // kept in the view model.
        binding.registerInfoLayout.registerInformation.viewTreeObserver.addOnPreDrawListener(
            viewTreeListener
        )
        binding.registerInfoLayout.registerExtend.setOnClickListener(::onRegisterExtendClick)
    }

    private fun setRegisterInfoExpand(isExpanded: Boolean) {
        // When the flag is true the text is clamped to 3 lines with the extend label; when it is
        // false every line is shown with the pickup label.
        binding.registerInfoLayout.registerExtend.text =
            getString(if (isExpanded) StringResourceIds.event_info_service_extend else StringResourceIds.event_info_service_pickup)
        if (isExpanded) {
            binding.registerInfoLayout.registerInformation.maxLines = 3
        } else {
            binding.registerInfoLayout.registerInformation.maxLines = Integer.MAX_VALUE
        }
    }

    private fun onRegisterExtendClick(source: View) {
        viewModel.registerInformationExpand = !viewModel.registerInformationExpand
        setRegisterInfoExpand(viewModel.registerInformationExpand)
    }

    private fun handleUiAction(uiAction: UiAction) {
        // Loading is cleared before each action is handled, so only ShowLoading leaves the
        // indicator on.
        activity?.setLoadingFinished()
        when (uiAction) {
            is EventRegistrationUIAction.ShowLoading -> {
                activity?.setLoading()
            }

            is EventRegistrationUIAction.RegistrationDetailFail -> {
                binding.btnConfirm.hideUi()
                binding.scrollview.hideUi()
                // The error view's retry calls requestDetail again; a later successful detail
                // removes the overlay in onDetailChanged.
                showErrorView(binding.scrollview) {
                    requestDetail()
                }
            }

            is EventRegistrationUIAction.RegistrationSubmitFail -> {
                showToast(context, uiAction.msg)
                // For every failure type, the server error code is sent to tracking as the
                // errorID; a null code is recorded as a success.
                submitCampaignTracking(uiAction.errorCode?.toString())
            }

            is EventRegistrationUIAction.RegistrationExpired -> {
                showFailedDialog(EventFailFinishData())
                submitCampaignTracking(uiAction.errorCode?.toString())
            }

            is EventRegistrationUIAction.RegistrationCountLimit -> {
                showFailedDialog(EventFailRegisterFullData())
                submitCampaignTracking(uiAction.errorCode?.toString())
            }

            is EventRegistrationUIAction.RegistrationSubmitSuccess -> {
                // The dialog is shown before the fragment results are posted, and the page stays
                // open until one of the dialog's buttons is pressed.
                showSuccessDialog(uiAction.registrationId)
                notifyEventSubmit()
                submitCampaignTracking()
            }
        }
    }

    /**
     * Both dialog buttons leave this page. Confirm also opens the registration detail for the
     * returned id, while cancel only navigates up. Showing the dialog also records a view of the
     * success page.
     */
    private fun showSuccessDialog(registrationId: String?) {
        NormalPopup()
            .setShowTitle(true)
            .setTitle(getString(StringResourceIds.event_register_success_dialog_title))
            .setDescription(getString(StringResourceIds.event_register_success_dialog_content))
            .setShowCancelBtn(true)
            .setShowConfirmBtn(true)
            .setConfirmBtn(
                getString(StringResourceIds.event_register_success_dialog_confirm_btn)
            ) {
                onSuccessConfirmClick(
                    registrationId = registrationId,
                    entry = "campaign:registrationSuccessful",
                    it
                )
            }.setCancelBtn(
                getString(StringResourceIds.event_register_success_dialog_cancel_btn)
            ) {
                onSuccessCancelClick(it)
            }.setShowLogo(false).show(childFragmentManager, "showSuccessDialog")

        CountCommonView(
            "campaign",
            "campaign:registrationSuccessful",
            "homepage"
        ).record()
    }

    private fun onSuccessConfirmClick(
        registrationId: String?,
        entry: String,
        it: View
    ) {
        // navigateUp pops this page first, so the registration detail page opens in its place
        // rather than on top of it. The tracking event is skipped if the detail is null.
        findNavController().navigateUp()
        findNavController().navigateByPath(
            "event_registration_detail",
            bundleOf("registrationId" to registrationId)
        )
        val content = viewModel.contentDetail.value ?: return
        CountLyCommonEventBuilder(
            "exclusive campaign",
            "campaign",
            "profile",
            countlyView().viewName,
            "enter campaign:regstrationStatusPage"
        )
            .addSegments("contentId", content.contentId?.toString())
            .addSegments("regstrationStatus", "SUBMIT")
            .addSegments("entrance", entry)
            .build()
            .record()
    }

    private fun onSuccessCancelClick(
        it: View
    ) {
        findNavController().navigateUp()
    }

    /**
     * The outcome is not handled here; it arrives later as a UiAction in handleUiAction.
     */
    private fun onConfirmClick(source: View) {
        viewModel.registerActivity()
    }

    private fun showFailedDialog(dialogData: EventFailData) {
        val title = getString(dialogData.title)
        // The description is formatted with the args carried by the EventFailData variant chosen
        // in handleUiAction.
        val desc = getString(dialogData.desc, dialogData.args)
        val btnText = getString(dialogData.btnName)
        val dialog = CommonActiveDialog.create(true, false, true)
        dialog.setContent(title, desc, btnText, null, true)
        dialog.setBtnListener(object : CommonActiveDialog.OnBtnClickListener {
            override fun onCancel() {
                // dismissAllowingStateLoss avoids the exception a plain dismiss throws after the
                // fragment's state has been saved. Both buttons do the same thing: close the
                // dialog.
                dialog.dismissAllowingStateLoss()
            }

            override fun onOk() {
                dialog.dismissAllowingStateLoss()
            }
        })
        dialog.show(childFragmentManager, "dialog_event_error")
    }

    /**
     * Called on first view creation and from the error view's retry. The result comes back through
     * contentDetail or a RegistrationDetailFail action.
     */
    private fun requestDetail() {
        viewModel.requestRegistrationDetail()
    }
}
