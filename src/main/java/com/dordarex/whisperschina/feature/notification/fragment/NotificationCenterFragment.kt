/*
 * Shows the notification center screen: a list of message categories from
 * NotificationCenterViewModel, a read-all button, a loading indicator and an error view with
 * retry. onViewCreated wires it in a fixed order: toolbar, list setup, LiveData observers, click
 * listeners, one-shot UI actions, then a coroutine that asks the view model to refresh on every
 * resume. The view model's uiState list is both rendered into the adapter and read back on item
 * clicks, so adapter positions are used as uiState indices. The concierge category goes to the
 * module interface; other categories navigate by path with their id and title.
 */
package com.dordarex.whisperschina.feature.notification.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.dordarex.whisperschina.core.base.BaseSecondFragment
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
import com.dordarex.whisperschina.dialogs.BottomTipsDialog
import com.dordarex.whisperschina.feature.notification.INotificationModuleInterface
import com.dordarex.whisperschina.feature.notification.databinding.FragmenNotificationCenterBinding
import com.dordarex.whisperschina.feature.notification.viewmodel.NotificationCategoryItemUiState
import com.dordarex.whisperschina.feature.notification.viewmodel.NotificationCenterViewModel
import com.dordarex.whisperschina.navigationroute.navigateByPath
import com.dordarex.whisperschina.route_annotation.Route
import com.dordarex.whisperschina.service.notification.model.MessageCategory
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.StringIds

@Route(viewPage = "notification_message_center")
class NotificationCenterFragment :
    BaseSecondFragment<FragmenNotificationCenterBinding>(FragmenNotificationCenterBinding::inflate) {

    private val notificationViewModel: NotificationCenterViewModel by viewModel()
    private val moduleInterface: INotificationModuleInterface by inject()

    /**
     * Created once per fragment instance, so it can outlive a destroyed view; initRecyclerView
     * attaches it to each new list view.
     */
    val adapter = NotificationCenterListAdapter()

    private fun initRecyclerView() {
        // Top padding is the combined action bar and status bar height; bottom padding is 34 dp
        // converted to pixels for the device's density.
        binding.listView.setPadding(
            0,
            getActionBarAndStatusBarHeight(requireContext()),
            0,
            ScreenUtils.dp2px(
                requireContext(),
                34f
            )
        )
        binding.listView.adapter = adapter
        binding.listView.layoutManager = LinearLayoutManager(context)
    }

    private fun setListener() {
        adapter.onItemClick = {
            onCategoryItemClick(it)
        }
        binding.tvReadAll.setOnClickListener {
            onReadAllClick(it)
        }
    }

    private fun setObserve() {
        // Each observer is bound to viewLifecycleOwner, so it stops when the view is destroyed and
        // does not pile up when the view is recreated.
        notificationViewModel.uiState.observe(this.viewLifecycleOwner) { categoryList ->
            renderCategoryList(
                categoryList
            )
        }

        notificationViewModel.showLoading.observe(this.viewLifecycleOwner) { isLoading ->
            toggleLoading(
                isLoading
            )
        }

        notificationViewModel.hasNewMessage.observe(this.viewLifecycleOwner) { hasNewMessage ->
            updateReadAllButton(
                hasNewMessage
            )
        }
    }

    private fun showUpgradeDialog() {
        val dialog = BottomTipsDialog(
            getString(StringIds.notification_upgrade_popup_title),
            getString(StringIds.notification_upgrade_popup_description),
            getString(StringIds.notification_upgrade_popup_confirm)
        ).also { tipsDialog ->
            tipsDialog.onConfirmButtonClick = View.OnClickListener {
                tipsDialog.dismiss()
            }
        }
        // Shown through childFragmentManager, so the dialog belongs to this fragment rather than
        // its parent.
        dialog.show(childFragmentManager, "BottomTipsUpgradeDialog")
    }

    private fun subscribeUiAction() {
        this.observeUiAction(notificationViewModel) { action ->
            when (action) {
                is NotificationCenterViewModel.MessageCenterAction.MessageCenterShowToastRes -> requireContext().showToast(
                    requireContext().getString(action.resId)
                )

                is NotificationCenterViewModel.MessageCenterAction.ShowUpgradeDialog -> showUpgradeDialog()
            }
        }
    }

    private fun renderCategoryList(categoryList: List<NotificationCategoryItemUiState>?) {
        // A null list and an empty list are both treated as a failure: the list is hidden and the
        // error view's retry re-queries the categories.
        if (categoryList.isNullOrEmpty()) {
            binding.listView.hideUi()
            showErrorView(binding.listView) {
                notificationViewModel.queryNotificationCategories(true, true)
            }
            return
        }
        binding.listView.showUi()
        hideErrorView(binding.listView)
        adapter.setDataList(categoryList)
    }

    private fun onCategoryItemClick(position: Int) {
        // The position is resolved against the view model's current list, not the adapter's copy;
        // a null list or an out-of-range position ends the click silently.
        val item = notificationViewModel.uiState.value?.getOrNull(position) ?: return
        when (item.category) {
            MessageCategory.concierge -> {
                chatClick()
            }

            else -> {
                // A category with no id cannot be opened and the click is dropped.
                val categoryId = item.categoryId ?: return
                // The id is converted with toInt() before going into the bundle, alongside a fixed
                // "Homepage" resource value and the item title as the category name.
                findNavController().navigateByPath(
                    "notification_category_list",
                    bundleOf(
                        "resource" to "Homepage",
                        "categoryId" to categoryId.toInt(),
                        "categoryName" to item.title
                    )
                )
            }
        }
    }


    private fun onReadAllClick(view: View) {
        // When NotificationReadAllDialog reports that no confirmation is needed, all messages are
        // cleared at once. Otherwise clearing waits for the dialog's confirm callback. Unlike the
        // upgrade dialog, this one is shown through parentFragmentManager.
        if (NotificationReadAllDialog.noNeedShowReadAllDialog(requireContext())) {
            notificationViewModel.clearAllMessage()
        } else {
            val dialog = NotificationReadAllDialog()
            dialog.onConfirm = {
                notificationViewModel.clearAllMessage()
            }
            dialog.show(parentFragmentManager, "NotificationReadAllDialog")
        }
    }

    private fun toggleLoading(isLoading: Boolean) {
        // activity is null once the fragment is detached, and the loading change is then skipped.
        activity?.apply {
            if (isLoading) {
                setLoading()
            } else {
                setLoadingFinished()
            }
        }
    }

    private fun updateReadAllButton(isEnabled: Boolean) {
        // The button is enabled only while the view model reports new messages.
        binding.tvReadAll.isEnabled = isEnabled
    }

    private fun chatClick() {
        moduleInterface.onChatItemClick(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addToolbarWithPressHandler(binding.toolbar)
        initRecyclerView()
        setObserve()
        setListener()
        subscribeUiAction()
        // repeatOnLifecycle runs the block each time the fragment reaches RESUMED and cancels it
        // when the fragment drops below that state. Coming back from a category list therefore
        // calls viewResumeRequest again. Because the coroutine runs in the view's scope, it ends
        // when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            this@NotificationCenterFragment.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                notificationViewModel.viewResumeRequest()
            }
        }
    }
}
