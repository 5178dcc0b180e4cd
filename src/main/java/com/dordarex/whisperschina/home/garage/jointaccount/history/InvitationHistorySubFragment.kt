/*
 * Shows one tab of the invitation history pager as a list filtered by an invitation status.
 * newInstance puts the status into the arguments and hands over the shared view model directly.
 * onCreate reads the status back, and onViewCreated builds the list and then observes two view
 * model streams: the history stream reloads the rows, and the tab-bar stream moves the list's top
 * padding. Tapping a row goes through inviteAgain, which forwards the bean to the view model and
 * records an analytics event labelled with the earlier status.
 */
package com.dordarex.whisperschina.home.garage.jointaccount.history

import android.os.Bundle
import android.view.View
import com.dordarex.whisperschina.core.base.BaseSecondFragment
import com.dordarex.whisperschina.core.base.baseview.CustomSpeedLinearLayoutManager
import com.dordarex.whisperschina.core.utilities.ScreenUtils
import com.dordarex.whisperschina.core.utilities.getActionBarAndStatusBarHeight
import com.dordarex.whisperschina.databinding.FragmentInvitationHistorySubListBinding
import com.dordarex.whisperschina.datatracking.CountLyCommonEventBuilder
import com.dordarex.whisperschina.service.wics.model.InviteeHistoryBean
import kotlin.jvm.JvmStatic

class InvitationHistorySubFragment :
    BaseSecondFragment<FragmentInvitationHistorySubListBinding>(
        FragmentInvitationHistorySubListBinding::inflate
    ) {
    //tab选中数据
    private var status: String? = null

    /**
     * ViewModel
     *
     */
    private var viewModel: InvitationHistoryViewModel? = null

    /**
     * 列表适配器
     *
     */
    private var adapter: InvitationHistorySubAdapter? = null
    /**
     * Tab bar height in dp, added under the action and status bars so the first row is not
     * covered.
     */
    private val tabLayoutHeight = 44f

    private fun initView() {
        adapter = InvitationHistorySubAdapter()
        adapter?.onItemClick = { i, bean ->
            inviteAgain(i, bean)
        }
        binding.rlInvitationHistory.adapter = adapter
        binding.rlInvitationHistory.run {
            layoutManager = CustomSpeedLinearLayoutManager(requireContext())
        }
        // Assumes the tab bar is visible at first; statusTabLayoutShow emissions may later drop
        // this to bar height only.
        setListPaddingTop(tabLayoutHeight)
    }

    private fun initData() {
        //数据监听
        viewModel?.run {
            //邀请历史
            inviteeList?.observe(viewLifecycleOwner) {
                // Each emission only triggers a reload; the rows shown come from the view model,
                // looked up by this tab's status.
                updateInviteeList(this@InvitationHistorySubFragment, it)
            }
            //邀请页面tab栏显示
            statusTabLayoutShow?.observe(viewLifecycleOwner) {
                updateListPadding(this@InvitationHistorySubFragment, it)
            }
        }
    }

    /**
     * 再邀请一次点击事件
     *
     * @param pos
     * @param bean
     */
    fun inviteAgain(pos: Int, bean: InviteeHistoryBean) {
        viewModel?.run {
            this.clickBtnToInviteUserAgain(bean)
        }
        // Statuses not matched below, such as any other value, leave this empty, and the empty
        // label is still recorded.
        var status = ""
        when (bean.status) {
            "INVITER_ROLE_REMOVED" -> {
                status = "Co-user account removed"
            }

            "EXPIRED" -> {
                status = "Not make a conformation"
            }

            "WITHDRAWN" -> {
                status = "Invitation withdrawn"
            }

            "REJECTED" -> {
                status = "Invitation rejected"
            }
        }
        // Segment holds the earlier status label, e.g. bean status "REJECTED" records "Invitation
        // rejected".
        CountLyCommonEventBuilder(
            "browse invitation history",
            "lmm",
            "garage",
            "lmm:invitationHistory",
            "Invite the user again"
        ).addSegments("Precious invitation status", status)
            .build().record()
    }

    /**
     * 设置列表上padding
     *
     */
    private fun setListPaddingTop(topDp: Float) {
        val context = requireContext()
        // Example: with bars 80 px high and 44 dp converting to 132 px, top padding is 212 px;
        // with 0 dp it is just the bar height.
        val layoutTop =
            context.getActionBarAndStatusBarHeight() + ScreenUtils.dp2px(context, topDp)
        // Only the top is padded; left, right and bottom are reset to 0.
        binding.rlInvitationHistory.setPadding(0, layoutTop, 0, 0)
    }

    /**
     * 设置页面数据
     *
     * @param viewModel
     */
    private fun setNavData(viewModel: InvitationHistoryViewModel) {
        // The view model is not put in the Bundle, so it exists only on instances made through
        // newInstance.
        this.viewModel = viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Defaults to "ALL" when the key is absent; with no arguments at all, status stays
            // null and no filtered list is loaded.
            status = it.getString(ARG_STATUS, "ALL")
        }
    }

    override fun onDestroy() {
        // After this, view model calls here are skipped by the safe calls.
        viewModel = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    companion object {
        private const val ARG_STATUS = "status"
        private fun updateInviteeList(
            context: InvitationHistorySubFragment,
            history: List<InviteeHistoryBean>
        ) {

            var inviteList: List<InviteeHistoryBean>? = null
            context.status?.let {
                inviteList = context.viewModel?.getMutableInviteeList(it)
            }
            // A null or empty filtered list keeps the adapter's previous rows, but the refresh
            // below still runs.
            if (!inviteList.isNullOrEmpty()) {
                context.adapter?.setDataList(inviteList)
            }
            context.adapter?.notifyDataSetChanged()
        }

        /**
         * 根据tab栏是否显示，更新列表paddingTop
         *
         * @param context
         * @param show
         */
        private fun updateListPadding(
            context: InvitationHistorySubFragment,
            show: Boolean
        ) {
            // true means the tab bar is shown and the list sits below it; false keeps only the bar
            // height.
            if (show) {
                context.setListPaddingTop(context.tabLayoutHeight)
            } else {
                context.setListPaddingTop(0f)
            }
        }

        /**
         * Called by the pager adapter once per category, with the category string as the status.
         */
        @JvmStatic
        fun newInstance(vm: InvitationHistoryViewModel, id: String) =
            InvitationHistorySubFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_STATUS, id)
                }
                setNavData(vm)
            }
    }
}
