/*
 * Shows a vehicle's joint-account invitation history as tabbed pages, one page per status category
 * in hasDataStatusList, and lets the user resend an invitation. onCreate copies the arguments into
 * the view model; onViewCreated then sets up the pager, tab mediator and observers before initData
 * queries the history for the vin. Results come back two ways. LiveData updates for the invitee
 * list and the status list show or hide the pager, the bottom bar and the tab mask, while UI
 * actions end the loading state and drive the error page, toasts and the resend and failure
 * dialogs. onDestroyView removes the listeners, adapter and mediator that onViewCreated attached.
 */
package com.dordarex.whisperschina.home.garage.jointaccount.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.viewpager2.widget.ViewPager2
import com.example.myjetpackapplication.extensions.enableDarkToolbar
import com.example.myjetpackapplication.extensions.setLoading
import com.example.myjetpackapplication.extensions.setLoadingFinished
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dordarex.whisperschina.core.base.BaseSecondFragment
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.core.base.ext.hideErrorView
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.core.base.ext.showErrorView
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.databinding.FragmentInvitationHistoryBinding
import com.dordarex.whisperschina.databinding.ItemConciergeCategoryBinding
import com.dordarex.whisperschina.datatracking.CountCommonView
import com.dordarex.whisperschina.datatracking.CountLyCommonEventBuilder
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.dialogs.BottomWithAnimDialog
import com.dordarex.whisperschina.dialogs.CommonActiveDialog
import com.dordarex.whisperschina.dialogs.ThemeStyle
import com.dordarex.whisperschina.extensions.view.hideNoDataView
import com.dordarex.whisperschina.extensions.view.showNoDataView
import com.dordarex.whisperschina.home.HomeViewModel
import com.dordarex.whisperschina.home.garage.jointaccount.InviteFailDialogData
import com.dordarex.whisperschina.home.garage.jointaccount.ManagerAccountUIAction
import com.dordarex.whisperschina.home.garage.jointaccount.contactUS
import com.dordarex.whisperschina.repository.hotline.HotLineStore
import com.dordarex.whisperschina.route_annotation.Route
import com.dordarex.whisperschina.service.wccs.request.HotLineType
import com.dordarex.whisperschina.service.wics.model.InviteeHistoryBean
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.LayoutIds
import unnamed.StringResourceIds7
import unnamed.ViewIds

/**
 * 联合账户邀请历史
 */

@Route(
    viewPage = "joint/invitationHistory"
)
class InvitationHistoryFragment :
    BaseSecondFragment<FragmentInvitationHistoryBinding>(FragmentInvitationHistoryBinding::inflate) {
    /**
     * Fragment-scoped view model that holds vin, model fields, the status categories and the
     * invitee list; every query and resend request goes through it.
     */
    private val viewModel by viewModel<InvitationHistoryViewModel>()
    /**
     * Shared with the hosting activity and used here only to request the login support hotline,
     * which showFailDialog later reads back from HotLineStore.
     */
    private val homeViewModel by activityViewModel<HomeViewModel>()
    private var adapter: InvitationHistoryViewPageAdapter? = null
    /**
     * Threshold for the bottom bar: 29 invitees hide llBottom, 30 or more show it.
     */
    private val maxCount = 30
    /**
     * Built lazily because inflating the layout needs a context; the one instance is refilled with
     * new text on every failure.
     */
    private val failedDialog by lazy {
        BottomWithAnimDialog(
            View.inflate(context, LayoutIds.dialog_item_lmm_failed, null),
            ThemeStyle.DARK,
            true,
            false,
            showBlur = true
        )
    }
    /**
     * Kept so that showConfirmDialog can dismiss a still-visible previous dialog before opening a
     * new one.
     */
    private var confirmInviteDialog: CommonActiveDialog? = null
    private var tabLayoutMediator: TabLayoutMediator? = null

    /**
     * Records an analytics event for each page change, tagged with that position's category;
     * getOrNull passes null instead of throwing when the position is past the list.
     */
    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            CountLyCommonEventBuilder(
                "browse invitation history",
                "lmm",
                "garage",
                "lmm:invitationHistory",
                "Switch between different filters"
            ).addSegments(
                "Category", viewModel.hasDataStatusList.getOrNull(position)
            ).build().record()

        }
    }
    private val onTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        // Each tab's custom view holds two stacked text views with the same title, and swapping
        // their visibility switches between the default and selected styles; INVISIBLE rather than
        // GONE keeps the tab's size fixed.
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.customView?.findViewById<TextView>(ViewIds.text_content_default)?.visibility =
                INVISIBLE
            tab?.customView?.findViewById<TextView>(ViewIds.text_content_selected)?.visibility =
                VISIBLE
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            tab?.customView?.findViewById<TextView>(ViewIds.text_content_default)?.visibility =
                VISIBLE
            tab?.customView?.findViewById<TextView>(ViewIds.text_content_selected)?.visibility =
                INVISIBLE
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
            // Nothing
        }

    }

    override fun countlyView(): CountlyView = CountCommonView(
        featureGroup = "lmm",
        viewName = "lmm:invitationHistory",
        tabName = "garage"
    )

    /**
     * Runs before the view exists so that initData can test vin; a missing argument key leaves the
     * field null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            viewModel.vin = getString("vin")
            viewModel.modelName = getString("modelName")
            viewModel.modelCode = getString("modelCode")
        }
    }

    /**
     * Listener, page callback, adapter and mediator are all released before super so that nothing
     * holds the old binding's views; addMediator builds a new mediator on the next onViewCreated.
     */
    override fun onDestroyView() {
        binding.tabLayout.removeOnTabSelectedListener(onTabSelectedListener)
        binding.viewPager.unregisterOnPageChangeCallback(onPageChangeCallback)
        binding.viewPager.adapter = null
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
        super.onDestroyView()
    }

    /**
     * initView must run before initData so the adapter and LiveData observers exist before the
     * query result arrives.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar: Toolbar = binding.toolbar
        enableDarkToolbar(toolbar)
        initView()
        addListener()
        initData()
        // Requested here so that the hotline can be in the local store by the time showFailDialog
        // reads it.
        homeViewModel.requestHotLine(HotLineType.loginSupport)
    }

    private fun addListener() {
        observeUiAction(viewModel) { handleUiAction(it) }
    }

    /**
     * Every action ends the loading indicator first, including actions for which no loading was
     * started.
     */
    private fun handleUiAction(it: UiAction) {
        activity?.apply { setLoadingFinished() }
        when (it) {
            is InvitationHistoryViewModel.InvitationHistoryAction.InvitationHistorySuccess -> {
                showOrHideErrorView(false)
            }
            is InvitationHistoryViewModel.InvitationHistoryAction.InvitationHistoryFail -> {
                // 接口异常, 显示接口异常页
                showOrHideErrorView(true, it.isUnmappedError)
            }
            is ManagerAccountUIAction.InviteSuccess -> {
                context.showToast(getString(StringResourceIds7.lmm_user_management_send_invitation_success_toast))
            }
            is ManagerAccountUIAction.InviteFail -> {
                context.showToast(it.msg)
            }
            is InvitationHistoryViewModel.InvitationHistoryAction.BtnToInviteUserAgain -> {
                // The view model asks for a confirmation through this action before any resend
                // request is sent.
                showConfirmDialog(it.bean)
            }
            is InvitationHistoryViewModel.InvitationHistoryAction.InvitationModelCodeFail -> {
                context.showToast(it.msg)
            }
            is ManagerAccountUIAction.InviteFailDialog -> {
                showFailDialog(it.data)
            }

            else -> {
                /*do nothing*/
            }
        }
    }

    /**
     * The error page's retry runs the same vin query again, including the missing-vin check.
     */
    private fun reloadData() {
        initData()
    }

    /**
     * With autoRefresh set to true, the mediator rebuilds the tabs whenever the adapter is
     * notified, so the tabs follow hasDataStatusList; each tab gets a freshly inflated custom
     * view.
     */
    private fun addMediator() {
        this.tabLayoutMediator =
            TabLayoutMediator(binding.tabLayout, binding.viewPager, true) { tab, position ->
                val title: String = viewModel.getTitle(viewModel.hasDataStatusList[position])
                ItemConciergeCategoryBinding.inflate(
                    LayoutInflater.from(context),
                    binding.tabLayout,
                    false
                ).apply {
                    textContentDefault.text = title
                    textContentSelected.text = title
                    // Tapping a tab jumps straight to its page without a smooth scroll.
                    root.setOnClickListener {
                        binding.viewPager.setCurrentItem(position, false)
                    }
                    tab.customView = root
                    // The selection listener is added only after attach and reacts only to later
                    // changes, so each tab's starting style is set here from the current page:
                    // with current item 1, tab 1 shows the selected text and the others show the
                    // default.
                    val currentPosition = binding.viewPager.currentItem
                    if (currentPosition == position) {
                        textContentDefault.visibility = INVISIBLE
                        textContentSelected.visibility = VISIBLE
                    } else {
                        textContentDefault.visibility = VISIBLE
                        textContentSelected.visibility = INVISIBLE
                    }
                }
            }
        tabLayoutMediator?.attach()
        binding.tabLayout.addOnTabSelectedListener(onTabSelectedListener)
    }

    /**
     * Without a vin nothing can be queried, so the empty page is shown and loading is never
     * started.
     */
    private fun initData() {
        val vin = viewModel.vin
        if (vin == null) {
            showOrHideNoDataView(true)
            binding.viewPager.hideUi()
            return
        }
        // Loading stays on until handleUiAction receives the next action.
        activity?.apply { setLoading() }
        viewModel.queryInvitationHistory(vin)
    }

    private fun initView() {
        adapter = InvitationHistoryViewPageAdapter(
            this,
            viewModel,
            categories = viewModel.hasDataStatusList,
        )
        binding.viewPager.adapter = adapter
        binding.viewPager.registerOnPageChangeCallback(onPageChangeCallback)
        addMediator()
        // A null list and an empty list both lead to the empty page with the pager hidden.
        viewModel.inviteeList.observe(viewLifecycleOwner) {
            if (it.isNullOrEmpty()) {
                binding.viewPager.hideUi()
                showOrHideNoDataView(true)
            } else {
                binding.viewPager.showUi()
                showOrHideNoDataView(false)
                if (it.size >= maxCount) {
                    binding.llBottom.showUi()
                } else {
                    binding.llBottom.hideUi()
                }
                // Rebuilds all pages; with autoRefresh on, this also makes the mediator recreate
                // the tabs.
                binding.viewPager.adapter?.notifyDataSetChanged()
            }
        }
        viewModel.liveDataStatusList.observe(viewLifecycleOwner) {
            updateTabLayoutVisibility()
        }
    }

    private fun updateTabLayoutVisibility() {
        // Tabs appear only when more than one category has data; with a single category the mask
        // is hidden and statusTabLayoutShow is set to false.
        val isShow = viewModel.hasDataStatusList.size > 1
        viewModel.statusTabLayoutShow.value = isShow
        if (isShow) binding.tabLayoutMask.showUi() else binding.tabLayoutMask.hideUi()
        binding.viewPager.adapter?.notifyDataSetChanged()
    }

    /**
     * Each call creates a new dialog; any previous one that is still visible is dismissed first so
     * they do not stack.
     */
    private fun showConfirmDialog(bean: InviteeHistoryBean) {
        confirmInviteDialog?.apply {
            if (this.isVisible) {
                dismiss()
            }
        }
        // Shown first and then filled; the description is formatted with the invitee's display
        // name, modelName and vin in that order, and it cannot be cancelled by tapping outside or
        // pressing back.
        CommonActiveDialog.create().apply {
            show(childFragmentManager, "confirmInviteDialog")
            isCancelable = false
            setContent(
                getString(StringResourceIds7.lmm_add_co_user_pop_title),
                String.format(
                    getString(StringResourceIds7.lmm_add_co_user_pop_description),
                    bean.getDisplayName(),
                    viewModel.modelName, viewModel.vin
                ),
                getString(StringResourceIds7.lmm_add_co_user_pop_send_invitation_button),
                getString(StringResourceIds7.cancel)
            )
            // Records a view event each time the confirm dialog opens.
            CountCommonView(
                featureGroup = "lmm",
                viewName = "lmm:reconfirmSendInvitation",
                tabName = "garage"
            ).record()
            setBtnListener(object : CommonActiveDialog.OnBtnClickListener {
                override fun onCancel() {
                    dismissAllowingStateLoss()
                }

                override fun onOk() {
                    dismissAllowingStateLoss()
                    // A request is sent only when invitationId is non-null; otherwise the dialog
                    // closes with no request and no loading.
                    bean.invitationId?.apply {
                        activity?.apply { setLoading() }
                        viewModel.requestSendInvitation(bean)
                    }
                }
            })
            confirmInviteDialog = this
        }
    }

    /**
     * The hotline is read from the local store each time; it is formatted into the description
     * only when showConnectUs is true.
     */
    private fun showFailDialog(dialogData: InviteFailDialogData) {
        // 邀请失败弹窗：showConnectUs 为 true 时描述中带客服热线，点击按钮可联系客服
        val hotline = HotLineStore.getLocalHotLine(HotLineType.loginSupport)
        failedDialog.getContentView().findViewById<TextView>(ViewIds.title)
            .text = getString(dialogData.title)
        val desc = if (dialogData.showConnectUs) {
            String.format(getString(dialogData.desc), hotline)
        } else getString(dialogData.desc)
        failedDialog.getContentView().findViewById<TextView>(ViewIds.desc).text = desc
        failedDialog.getContentView().findViewById<Button>(ViewIds.button_confirm).text =
            getString(dialogData.btnName)
        // The listener is set again on each call so that it uses the current dialogData and not
        // the data from an earlier failure.
        failedDialog.getContentView().findViewById<Button>(ViewIds.button_confirm).setOnClickListener {
            failedDialog.close()
            // Contacting support follows only when the failure says to; the dialog closes in
            // either case.
            if (dialogData.showConnectUs) {
                contactUS(hotline, this)
            }
        }
        failedDialog.show(childFragmentManager, "lmmFailedDialog")
        CountCommonView(
            featureGroup = "lmm",
            viewName = "lmm:sendInvitationFailedPopup",
            tabName = "garage"
        ).record()

    }


    /**
     * In the error state the pager, bottom bar and tab mask are hidden; isUnmappedError chooses
     * which error content fills the layout, and the retry callback reruns the query.
     */
    private fun showOrHideErrorView(
        showError: Boolean,
        isUnmappedError: Boolean = false
    ) {
        if (showError) {
            binding.viewPager.hideUi()
            binding.llBottom.hideUi()
            binding.tabLayoutMask.hideUi()
            val errorLayout = showErrorView(binding.viewPager) { reloadData() }
            if (isUnmappedError) {
                UnmappedInvitationHistoryErrorData().setErrorView(errorLayout)
            } else {
                CommonInvitationErrorData().setErrorView(errorLayout)
            }
            errorLayout.supportNetworkError()
        } else {
            hideErrorView(binding.viewPager)
        }
    }

    /**
     * Any error view is cleared first, so the error page and the empty page never show together.
     */
    private fun showOrHideNoDataView(showNoData: Boolean) {
        hideErrorView(binding.viewPager)
        if (showNoData) {
            showNoDataView(binding.viewPager)
                .setTitle(StringResourceIds7.lmm_invitation_history_empty_page_title)
                .setContentText(StringResourceIds7.lmm_invitation_history_empty_page_description)
        } else {
            hideNoDataView(binding.viewPager)
        }
    }
}
