package com.dordarex.whisperschina.feature.feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.dordarex.whisperschina.core.base.BaseModuleInterface
import com.dordarex.whisperschina.core.base.BaseSecondComposeFragment
import com.dordarex.whisperschina.datatracking.CountCommonView
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.navigationroute.navigateByPath
import com.dordarex.whisperschina.route_annotation.Route
import com.dordarex.whisperschina.service.wccs.model.FeedbackItemBean
import org.koin.android.ext.android.inject

@Route(viewPage = "/feedback/history")
class FeedbackHistoryFragment : BaseSecondComposeFragment() {

	private val baseModuleImpl by inject<BaseModuleInterface>()

	override fun countlyView(): CountlyView {
		return CountCommonView("feedback", "feedback:history", "")
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		return ComposeView(requireContext()).apply {
			setContent {
				FeedbackHistoryScreen(
					onFeedbackItemClick = {
						onFeedbackItemClick(it)
					},
					onBackClick = {
						findNavController().popBackStack()
					}
				)
			}
		}
	}

	fun onFeedbackItemClick(feedback: FeedbackItemBean) {
		// The tracking event is sent before navigating, with this screen's view name and the
		// item's category.
		FeedbackCountLy.enterDetail(baseModuleImpl.getTabName(this), countlyView().viewName, feedback.category)
		// Only the id is passed; the key "feedbackId" must match what the detail screen reads.
		findNavController().navigateByPath("/feedback/detail", bundleOf("feedbackId" to feedback.feedbackId))
	}


}
