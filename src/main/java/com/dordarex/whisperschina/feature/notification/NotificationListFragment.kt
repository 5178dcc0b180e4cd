/*
 * Shows one notification category as a paged list. The category id and name come from the fragment
 * arguments in onCreate, and the id is handed to a Koin-provided NotificationViewModel. LiveData
 * from that view model fills the adapter's rows, sets its footer load state, switches the error
 * and empty overlays on the RecyclerView and drives the activity's loading indicator. Scrolling
 * has two side effects: when the list settles, visible unread coin-check notifications are marked
 * read, and near the end another page is requested. The first page is requested on reaching
 * RESUMED while the load status is still IDLE, so setCategoryId in onCreate runs before it.
 */
package com.dordarex.whisperschina.feature.notification

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dordarex.whisperschina.core.base.BaseSecondFragment
import com.dordarex.whisperschina.core.base.LoadMoreStatus
import com.dordarex.whisperschina.core.base.ViewLoadStatus
import com.dordarex.whisperschina.core.base.baseview.CustomSpeedLinearLayoutManager
import com.dordarex.whisperschina.core.base.ext.hideErrorView
import com.dordarex.whisperschina.core.base.ext.hideNoDataView
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.core.base.ext.setLoading
import com.dordarex.whisperschina.core.base.ext.setLoadingFinished
import com.dordarex.whisperschina.core.base.ext.showErrorView
import com.dordarex.whisperschina.core.base.ext.showNoDataView
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.core.utilities.getActionBarAndStatusBarHeight
import com.dordarex.whisperschina.core.utilities.isNotNullAndNotBlank
import com.dordarex.whisperschina.feature.notification.databinding.FragmentNotificationListBinding
import com.dordarex.whisperschina.feature.notification.extensions.actionToNavigationBean
import com.dordarex.whisperschina.feature.notification.extensions.isCoinCheckAction
import com.dordarex.whisperschina.feature.notification.extensions.notificationId
import com.dordarex.whisperschina.feature.notification.fragment.NotifyListAdapter
import com.dordarex.whisperschina.feature.notification.viewmodel.NotificationViewModel
import com.dordarex.whisperschina.route_annotation.Route
import com.dordarex.whisperschina.service.notification.model.NotificationBean
import com.dordarex.whisperschina.utils.NetWorkUtils
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.StringIds

@Route(viewPage = "notification_category_list")
open class NotificationListFragment :
    BaseSecondFragment<FragmentNotificationListBinding>(FragmentNotificationListBinding::inflate) {
    private val moduleInterface: INotificationModuleInterface by inject()
    /**
     * Updated on every onScrolled call and read when scrolling goes idle to decide whether to load
     * more; it stays 0 until the first scroll callback.
     */
    private var lastVisibleItemPosition = 0

    /**
     * Assigned in initView, which onViewCreated calls before setListener, so the observers that
     * feed it always find it set.
     */
    private lateinit var listAdapter: NotifyListAdapter
    /**
     * Stays -1 when the arguments carry no categoryId, and is passed to setCategoryId unchanged.
     */
    private var categoryId = -1
    private var categoryName = ""


    private val notifyViewModel: NotificationViewModel by viewModel()

    // Marks visible unread coin-check notifications as read.
    private fun readCoinCheckMsg(rv: RecyclerView) {
        val layoutManager = rv.layoutManager as LinearLayoutManager
        val startIndex = layoutManager.findFirstVisibleItemPosition()
        val endIndex = layoutManager.findLastVisibleItemPosition()

        // Either index is NO_POSITION when no rows are laid out, for example on an empty list, and
        // then nothing is marked.
        if (startIndex != RecyclerView.NO_POSITION && endIndex != RecyclerView.NO_POSITION) {
            listAdapter
                .also {
                    // The range is inclusive, so first 3 and last 7 checks five rows; a null bean
                    // from getItemNotification is skipped by the safe calls below.
                    for (index in startIndex..endIndex) {
                        val notificationBean : NotificationBean? = it.getItemNotification(index)
                        val action = notificationBean?.action?.actionToNavigationBean()
                        val isCoinCheckAction = action != null && action.isCoinCheckAction()
                        if (notificationBean?.hasUnread == true && isCoinCheckAction) {
                            // A read request is only sent when an id can be derived; otherwise the
                            // row stays unread.
                            notificationBean.notificationId()
                                ?.let(notifyViewModel::notificationReadOn)
                        }
                    }
                }
        }
    }
    private fun setListener() {
        // All observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
        // and are registered again on the next onViewCreated.
        notifyViewModel.notifications.observe(viewLifecycleOwner) {
            listAdapter.updateData(it)
        }

        notifyViewModel.loadMoreStatus.observe(viewLifecycleOwner) {
            listAdapter.setLoadState(it)
        }

        notifyViewModel.viewLoadStatus.observe(viewLifecycleOwner) {
            when (it) {
                ViewLoadStatus.SUCCESS -> {
                    binding.rlNotification.run {
                        hideErrorView(this)
                        hideNoDataView(this)
                    }
                }

                ViewLoadStatus.EMPTY -> {
                    binding.rlNotification.run {
                        hideErrorView(this)
                        showNoDataView(this)
                            .setTitle(StringIds.notification_no_data_title)
                            .setContentText(StringIds.notification_no_data_content)
                    }
                }

                ViewLoadStatus.ERROR -> {
                    binding.rlNotification.run {
                        // The retry handler asks the view model to reload and then posts loading =
                        // true, which the loading observer below turns into the activity's loading
                        // indicator.
                        showErrorView(this) {
                            notifyViewModel.retry()
                            notifyViewModel.loading.postValue(true)
                        }
                    }
                }

                else -> Unit
            }
        }

        notifyViewModel.loading.observe(viewLifecycleOwner) {
            if (it) activity?.setLoading() else activity?.setLoadingFinished()
        }
    }

    private fun subscribeUiAction() {
        observeUiAction(notifyViewModel) {
            when (it) {
                is NotificationViewModel.NotificationListAction.NotificationShowToast -> {
                    requireContext().showToast(it.message)
                }

                else -> Unit
            }
        }
    }

    private fun requestLoadMore() {
        // When offline, loadMore is not called; the footer is set to ERROR instead, so the user
        // can tap it and loadMoreClick retries.
        if (!NetWorkUtils.isConnected(requireContext())) {
            requireContext().showToast(StringIds.network_error_toast)
            notifyViewModel.loadMoreStatus.postValue(LoadMoreStatus.ERROR)
            return
        }
        notifyViewModel.loadMore()
    }

    fun initView() {
        binding.tvTitle.text = categoryName
        // Top padding equal to the action bar plus status bar height keeps the first row from
        // starting under that area.
        binding.rlNotification.setPadding(0, requireContext().getActionBarAndStatusBarHeight(), 0, 0)
        val llm = CustomSpeedLinearLayoutManager(requireContext())
        binding.rlNotification.layoutManager = llm
        binding.rlNotification.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    readCoinCheckMsg(recyclerView)
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // With 20 items the threshold is 17, so a last visible position of 18 or 19 at
                    // rest triggers a load.
                    if (lastVisibleItemPosition > llm.itemCount - 3) {
                        requestLoadMore()
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // RecyclerView reports onScrolled with zero deltas after a layout that changes the
                // visible range without a scroll, so rows already on screen after loading are also
                // checked.
                if (dx == 0 && dy == 0) {
                    readCoinCheckMsg(recyclerView)
                }
                lastVisibleItemPosition = llm.findLastVisibleItemPosition()
            }
        })
        listAdapter = NotifyListAdapter().also {
            it.onItemClick = { position, notificationBean ->
                if (notificationBean.action.isNotNullAndNotBlank()) {
                    notificationBean.notificationId()?.let(notifyViewModel::notificationReadOn)
                    moduleInterface.openNotification(
                        this@NotificationListFragment,
                        notificationBean
                    )
                }
            }
            it.loadMoreClick = {
                requestLoadMore()
            }
        }
        binding.rlNotification.adapter = listAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing keys fall back to -1 and an empty name.
        arguments?.let {
            categoryId = it.getInt("categoryId", -1)
            categoryName = it.getString("categoryName", "")
        }
        notifyViewModel.setCategoryId(categoryId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addToolbarWithPressHandler(binding.toolbar)
        initView()
        setListener()
        subscribeUiAction()

        // The coroutine is scoped to the view, but repeatOnLifecycle follows the fragment's
        // lifecycle. The block runs again on every resume, and the IDLE check keeps it from
        // requesting the first page more than once.
        viewLifecycleOwner.lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                if (notifyViewModel.viewLoadStatus.value == ViewLoadStatus.IDLE) {
                    notifyViewModel.requestFirstPage()
                }
            }
        }
    }
}
