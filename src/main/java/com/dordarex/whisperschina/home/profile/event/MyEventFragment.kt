package com.dordarex.whisperschina.home.profile.event

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import com.dordarex.whisperschina.core.base.BaseSecondComposeFragment
import com.dordarex.whisperschina.datatracking.CountLyCommonEventBuilder
import com.dordarex.whisperschina.feature.event.MyRegisteredActivitiesViewModel
import com.dordarex.whisperschina.feature.luckydraw.main.myluckydraw.MyLuckyDrawViewModel
import com.dordarex.whisperschina.feature.luckydraw.main.toUserDrawDetail
import com.dordarex.whisperschina.navigationroute.navigateByPath
import com.dordarex.whisperschina.route_annotation.Route
import com.dordarex.whisperschina.service.wcontentcs.model.GiftType
import com.dordarex.whisperschina.service.wcontentcs.model.MyRegisteredActivitiesItemModel
import com.dordarex.whisperschina.service.wcontentcs.model.QueryUserDrawItemBean
import com.dordarex.whisperschina.service.wcontentcs.model.RegisterStatus
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(viewPage = "profile/myEvents")
class MyEventFragment : BaseSecondComposeFragment() {
    private val activityViewModel by viewModel<MyRegisteredActivitiesViewModel>()
    private val userDrawViewModel by viewModel<MyLuckyDrawViewModel>()

    private fun onActivityItemClick(activity: MyRegisteredActivitiesItemModel) {
        findNavController().navigateByPath(
            // 定义了跳转的路由路径
            "event_registration_detail",
            bundleOf(
                "registrationId" to activity.registrationId,
                "contentId" to activity.contentId
            )
        )

        // Recorded after navigation is requested; the entrance segment repeats the list-page name
        // given as the builder's fourth argument.
        CountLyCommonEventBuilder("exclusive campaign", "campaign", "profile", "campaign:campaignOrderList", "enter campaign:regstrationStatusPage")
            .addSegments("contentId",activity.contentId?.toString())
            .addSegments("regstrationStatus",activity.registrationStatus?.name)
            .addSegments("campaignType",activity.activityTemplate?.name)
            .addSegments("entrance","campaign:campaignOrderList")
            .build().record()
    }

    private fun onUserDrawClick(userDraw: QueryUserDrawItemBean) {
        // Only these two gift types open a detail screen, and only when orderId is set; clicks on
        // any other type do nothing.
        when (userDraw.giftType) {
            GiftType.LUCKY_DRAW -> {
                userDraw.orderId?.let { toUserDrawDetail(this@MyEventFragment, it) }
            }

            GiftType.CD_GIFT -> {
                userDraw.orderId?.let {
                    findNavController().navigateByPath(
                        "/cdGift/statusDetail",
                        bundleOf(
                            "orderId" to it
                        )
                    )
                }
            }

            else -> {

            }
        }
    }

    private fun onEventStatusChanged(requestKey: String, bundle: Bundle) {
        val registerId = bundle.getString("registerId")
        // API 33 added the typed getSerializable; older releases need the untyped call plus a
        // cast, where as? yields null on a type mismatch.
        val registerStatus = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getSerializable(
                "registerStatus",
                RegisterStatus::class.java
            )
        } else {
            bundle.getSerializable("registerStatus") as? RegisterStatus
        }
        // Nothing is updated without a registerId; a missing or unreadable status is still passed
        // on as null.
        registerId?.let { activityViewModel.updateRegisterStatus(it, registerStatus) }
    }

    private var targetTab: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getInt returns 0 when the key is missing, so targetTab is null only when the fragment
        // has no arguments bundle at all.
        targetTab = arguments?.getInt("targetTab")
        // Registered in onCreate so a result set under this key while this fragment is on the back
        // stack is delivered once it is started again.
        setFragmentResultListener("event_status_changed_my_event_cancel", ::onEventStatusChanged)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                MyEventMainScreen(
                    targetTab,
                    activityViewModel,
                    userDrawViewModel,
                    ::onActivityItemClick,
                    ::onUserDrawClick,
                    { findNavController().popBackStack() }
                )
            }
        }
    }
}
