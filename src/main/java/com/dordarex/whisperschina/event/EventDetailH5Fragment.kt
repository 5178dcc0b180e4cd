/*
 * Shows an event's H5 detail page and swaps the base page's booking controls for one event button
 * whose label and enabled state follow the view model's activityStatus. Tapping the button hands
 * contentId and four callbacks to onEventClick; an ON_GOING result opens the registration route,
 * and any other status may show a failure dialog. Status changes posted under the fragment result
 * key "event_status_changed_event_detail" update the cached eventDetail and refresh the button.
 * KEY_VIEW_NAME tags both the page view and every analytics event recorded here.
 */
package com.dordarex.whisperschina.event

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import com.example.myjetpackapplication.extensions.setLoading
import com.dordarex.whisperschina.core.base.BaseActivity
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.datatracking.CountCommonView
import com.dordarex.whisperschina.datatracking.CountLyCommonEventBuilder
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.dialogs.CommonActiveDialog
import com.dordarex.whisperschina.feature.event.registration.EventFailData
import com.dordarex.whisperschina.feature.event.registration.EventFailFinishData
import com.dordarex.whisperschina.feature.event.registration.EventFailRegisterData
import com.dordarex.whisperschina.feature.event.registration.EventFailRegisterFullData
import com.dordarex.whisperschina.feature.event.registration.EventFailSubmitData
import com.dordarex.whisperschina.home.homepage.h5.ConciergeH5DetailFragment
import com.dordarex.whisperschina.model.bean.ContentH5DetailBean
import com.dordarex.whisperschina.navigationroute.navigateByPath
import com.dordarex.whisperschina.route_annotation.Route
import com.dordarex.whisperschina.service.wcontentcs.model.ActivityStatus
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.StringResourceIds7

@Route(viewPage = "event_detail")
class EventDetailH5Fragment : ConciergeH5DetailFragment() {

    /**
     * Koin supplies this view model; it overrides the base one, so eventDetail and recommendType
     * live here.
     */
    override val viewModel: EventDetailViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.recommendType = "concierge"
        // A bundle with no "activityStatus" value, or one that is not an ActivityStatus, is
        // ignored. If eventDetail is still null, the assignment is skipped but the button still
        // refreshes, and the status then matches no branch.
        setFragmentResultListener("event_status_changed_event_detail") { _, bundle ->
            val status = bundle.getSerializable("activityStatus") as? ActivityStatus
            if (status != null) {
                viewModel.eventDetail?.activityStatus = status
                setEventButtonStatus()
            }
        }
    }

    override fun canShowRippleFloat(): Boolean {
        return false
    }

    /**
     * Only SUBMIT, REGISTERED, FINISHED and REGISTRATION_FULL have dialog data. ON_GOING,
     * NOT_START, COMPLETED and null map to null, so showFailedDialog shows nothing for them.
     */
    private fun getEventDialogInfo(activityStatus: ActivityStatus?): EventFailData? {
        return when (activityStatus) {
            ActivityStatus.SUBMIT -> EventFailSubmitData()
            ActivityStatus.REGISTERED -> EventFailRegisterData()
            ActivityStatus.FINISHED -> EventFailFinishData()
            ActivityStatus.REGISTRATION_FULL -> EventFailRegisterFullData()
            else -> {
                null
            }
        }
    }

    override fun countlyView(): CountlyView {
        return CountCommonView("campaign", KEY_VIEW_NAME, "homepage")
            .addSegments("contentId", contentId.toString())
    }

    /**
     * The bean is not read here. Owner CTAs are hidden and the event button is shown, with its
     * state set before the click listener is attached.
     */
    override fun setBookOption(bean: ContentH5DetailBean?) {
        binding.bookBtnLayout.showUi()
        binding.buttonCatNoOwner.hideUi()
        binding.layoutCtaOwner.hideUi()
        binding.layoutEventState.showUi() // 显示event状态
        binding.tvEventStatusDesc.hideUi() // 隐藏event状态描述
        binding.btnEvent.showUi()
        setEventButtonStatus()
        binding.btnEvent.setOnClickListener {
            // The first callback starts the loading dialog, and each of the other three ends it
            // before doing its own work. The second receives a status, the third receives text for
            // a toast, and the fourth hides the whole booking layout.
            viewModel.onEventClick(
                contentId,
                {
                    (requireActivity() as? BaseActivity)?.setLoading()
                },
                {
                    (requireActivity() as? BaseActivity)?.setLoadingDialogFinish()
                    // Only ON_GOING opens the registration route, passing contentId and recording
                    // the "enter campaign confirm page" event. For example, a REGISTERED result
                    // shows the EventFailRegisterData dialog instead.
                    if (it == ActivityStatus.ON_GOING) {
                        findNavController().navigateByPath(
                            "event_registration",
                            bundleOf("contentId" to contentId)
                        )
                        // 进入活动填写页触发点事件
                        val builder = CountLyCommonEventBuilder(
                            "exclusive campaign",
                            "campaign",
                            "homepage",
                            KEY_VIEW_NAME,
                            "enter campaign confirm page"
                        ).addSegments("contentId", contentId.toString())
                        builder.build().record()
                    } else {
                        showFailedDialog(it)
                    }
                },
                {
                    (requireActivity() as? BaseActivity)?.setLoadingDialogFinish()
                    requireContext().showToast(it)
                },
                {
                    (requireActivity() as? BaseActivity)?.setLoadingDialogFinish()
                    binding.bookBtnLayout.hideUi()
                }
            )
        }
    }

    private fun showFailedDialog(activityStatus: ActivityStatus?) {
        // If the status has no dialog data, the method returns early, so no dialog is shown and no
        // event is recorded.
        val data = getEventDialogInfo(activityStatus) ?: return

        val dialogTitle = getString(data.title)
        val dialogContent = getString(data.desc, data.args)
        val ok = getString(data.btnName)
        // Both the OK and cancel callbacks only dismiss the dialog, using the state-loss-tolerant
        // variant.
        val dialog = CommonActiveDialog.create(true, false, true)
        dialog.setContent(dialogTitle, dialogContent, ok, null, true)
        dialog.setBtnListener(object : CommonActiveDialog.OnBtnClickListener {
            override fun onOk() {
                dialog.dismissAllowingStateLoss()
            }

            override fun onCancel() {
                dialog.dismissAllowingStateLoss()
            }
        })
        dialog.show(childFragmentManager, "dialog_event_error")

        // The registration-submitted analytics event is recorded only when a SUBMIT status
        // produced the dialog.
        if (data is EventFailSubmitData) {
            // 活动提交工单时展示弹窗触发点事件
            val builder = CountLyCommonEventBuilder(
                "exclusive campaign",
                "campaign",
                "homepage",
                KEY_VIEW_NAME,
                "show the registration submitted pop up"
            ).addSegments("contentId", contentId.toString())
            builder.build().record()
        }
    }

    /**
     * The description is hidden first so that only NOT_START shows it, filled with
     * registrationStartTimeStr. The button stays enabled for ON_GOING, SUBMIT and REGISTERED, so
     * the last two still reach showFailedDialog on tap.
     */
    private fun setEventButtonStatus() {
        binding.tvEventStatusDesc.hideUi()
        when (viewModel.eventDetail?.activityStatus) {
            ActivityStatus.ON_GOING -> {
                binding.btnEvent.setText(StringResourceIds7.event_detail_btn_on_going)
                binding.btnEvent.isEnabled = true
            }

            ActivityStatus.NOT_START -> {
                binding.btnEvent.setText(StringResourceIds7.event_detail_btn_not_start)
                binding.btnEvent.isEnabled = false
                binding.tvEventStatusDesc.showUi()
                binding.tvEventStatusDesc.text = getString(
                    StringResourceIds7.event_detail_btn_not_start_desc,
                    viewModel.eventDetail?.registrationStartTimeStr
                )
            }

            ActivityStatus.SUBMIT -> {
                binding.btnEvent.setText(StringResourceIds7.event_detail_btn_submit)
                binding.btnEvent.isEnabled = true
            }

            ActivityStatus.REGISTERED -> {
                binding.btnEvent.setText(StringResourceIds7.event_detail_btn_registered)
                binding.btnEvent.isEnabled = true
            }

            ActivityStatus.FINISHED -> {
                binding.btnEvent.setText(StringResourceIds7.event_detail_btn_finished)
                binding.btnEvent.isEnabled = false
            }

            ActivityStatus.REGISTRATION_FULL -> {
                binding.btnEvent.setText(StringResourceIds7.event_detail_btn_registration_full)
                binding.btnEvent.isEnabled = false
            }

            ActivityStatus.COMPLETED -> {
                binding.btnEvent.setText(StringResourceIds7.event_detail_btn_completed)
                binding.btnEvent.isEnabled = false
            }

            else -> {
            }
        }
    }

    /**
     * Replaces the base H5 content fetch with the event detail request for the same contentId.
     */
    override fun getContentH5Detail() {
        viewModel.getEventDetail(contentId)
    }

    override fun getRecommendTitle(): String {
        return getString(StringResourceIds7.event_detail_content_error_title)
    }

    companion object {
        /**
         * countly view name
         */
        const val KEY_VIEW_NAME = "campaign:campaignDetailPage"
    }
}
