/*
 * Shows one content category as a vertical, snapping, paged feed with a pull-down refresh header,
 * a skeleton placeholder and a load-state footer. onCreate passes the category id from the
 * arguments to the view model. onViewCreated wires the listeners, the adapter and the status
 * observer, then loadCache shows any cached list before it collects the view model's paging
 * stream. The view model's UI actions are turned into integer codes on loadRequestStatus, and
 * addObserve turns those codes into skeleton and error handling. Item clicks navigate to a detail
 * screen, and each idle scroll records view events.
 */
package com.dordarex.whisperschina.home.homepage.category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dordarex.whisperschina.common.TopPagerSnapHelper
import com.dordarex.whisperschina.common.countly.ContentView
import com.dordarex.whisperschina.core.base.BaseViewBindingFragment
import com.dordarex.whisperschina.core.base.adapter.LoadMoreAdapter
import com.dordarex.whisperschina.core.base.baseview.HomepagePullDownScrollLayout
import com.dordarex.whisperschina.core.base.ext.BlackToast
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.core.utilities.ScreenUtils
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.databinding.FragmentExploreListBinding
import com.dordarex.whisperschina.databinding.SkeletonHomeBinding
import com.dordarex.whisperschina.extensions.NavControllerExtension.navigateSafe
import com.dordarex.whisperschina.extensions.view.hideErrorView
import com.dordarex.whisperschina.extensions.view.hideNoDataView
import com.dordarex.whisperschina.extensions.view.showErrorView
import com.dordarex.whisperschina.extensions.view.showNoDataView
import com.dordarex.whisperschina.feature.homepage.countly.ContentCountLy
import com.dordarex.whisperschina.home.homepage.FragmentChannel
import com.dordarex.whisperschina.service.wcontentcs.model.PublishChannel
import com.dordarex.whisperschina.store.RequestCacheStore
import com.dordarex.whisperschina.utils.NetWorkUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.StringResources
import unnamed.ViewIds

class ExploreFragment :
    BaseViewBindingFragment<FragmentExploreListBinding>(FragmentExploreListBinding::inflate) {

    /**
     * The companion vars belong to the class, so their values are shared by every ExploreFragment
     * instance in the process.
     */
    companion object {

        /**
         * The category id is stored in the arguments under this key, which survive recreation, and
         * onCreate reads it back.
         */
        const val CATEGORY_ID = "categoryId"

        //最后下拉刷新的item的categoryId
        var pullDowningContentId = -1
        //是否需要toast提示已更新到最新
        var shouldShowNewestToast = true

        @JvmStatic
        fun newInstance(
            navController: NavController,
            fragmentChannel: FragmentChannel?,
            categoryId: Int,
            isPrimaryTab: Boolean = false
        ) = ExploreFragment().apply {
            arguments = Bundle().apply {
                putInt(CATEGORY_ID, categoryId)
                putBoolean("isPrimaryTab", isPrimaryTab)
            }
            // navController and fragmentChannel are kept only in fields, not in arguments. A
            // fragment the system recreates has them null and takes its own navigation controller
            // and parent fragment instead.
            setNavData(
                navController,
                fragmentChannel
            )
        }
    }

    /**
     * Koin creates this lazily on first access, which here is the setCategory call in onCreate.
     */
    private val exploreViewModel by viewModel<ExploreViewModel>()
    private var categoryId: Int = 0
    private var navController: NavController? = null
    private var fragmentChannel: FragmentChannel? = null
    /**
     * One adapter serves the cached list, the paging stream, pull-to-refresh, the error view's
     * reload and the footer's retry.
     */
    val pageAdapter = CategoryContentPageAdapter()
    private var skeletonBinding: SkeletonHomeBinding? = null
    /**
     * The first item is this many times the screen width tall; for example, a 1080 px screen width
     * gives 1800 px.
     */
    private val itemScale = 5f/3f

    /**
     * If the arguments are missing, categoryId stays 0 and setCategory is not called.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            categoryId = it.getInt(CATEGORY_ID)
            exploreViewModel.setCategory(categoryId)
        }
        // Each newly created fragment may therefore show the newest-content toast on its first
        // successful load.
        shouldShowNewestToast = true
    }

    private fun setNavData(
        navController: NavController,
        fragmentChannel: FragmentChannel?
    ) {
        this@ExploreFragment.navController = navController
        this@ExploreFragment.fragmentChannel = fragmentChannel
    }

    private fun setRecyclerDrag() {
        binding.apply {
            val snapHelper = TopPagerSnapHelper()
            snapHelper.attachToRecyclerView(exploreList)
        }
    }

    /**
     * Both the scroll layout and the refresh header are capped at 100 dp converted to pixels. The
     * first item's base height is computed once here and stays 0 if there is no context.
     */
    private fun setRefreshListener() {
        var exploreFirsttItemHeight = 0
        context?.let {
            val maxOffset = ScreenUtils.dpTopx(it, 100f)
            binding.apply {
                exproleScroll.setMaxOffset(maxOffset)
                refreshLayout.setMaxOffset(maxOffset)
            }
            exploreFirsttItemHeight =
                (ScreenUtils.getScreenW(it) * itemScale).toInt()
        }
        // The header follows the finger at a 1:1 ratio, and the first item grows by the same
        // amount; for example, a base of 1800 plus a 60 px pull gives 1860.
        binding.exproleScroll.setListener(object :HomepagePullDownScrollLayout.PullDownListener{
            override fun pullDown(offset: Float) {
                binding.refreshLayout.setOffset(offset,multiple = 1f)
                updateExploreFirstItemHeight(exploreFirsttItemHeight + offset.toInt())
            }

            override fun cancelPull() {
                binding.refreshLayout.cancelPullDown()
                updateExploreFirstItemHeight(exploreFirsttItemHeight)
            }

            // Recording categoryId here lets the success handler show the toast again, even after
            // shouldShowNewestToast has become false. The height is restored before the loading
            // indicator starts.
            override fun refresh() {
                if (context?.let { NetWorkUtils.isConnected(it) } == true) {
                    pullDowningContentId = categoryId
                    pageAdapter.refresh()

                    updateExploreFirstItemHeight(exploreFirsttItemHeight)
                    binding.refreshLayout.startLoading()
                }else{
                    binding.refreshLayout.cancelPullDown()
                    context.showToast(StringResources.network_error_toast)
                }
            }
        })
    }

    /**
     * getChildAt(0) is the first attached child view, not necessarily adapter position 0. It is
     * resized only if it is a ViewGroup, and its image_back view gets the same height so the image
     * stays in step.
     */
    private fun updateExploreFirstItemHeight(height: Int) {
        val childAt = binding.exploreList.getChildAt(0)
        if (childAt is ViewGroup) {
            childAt.layoutParams = childAt.layoutParams.apply {
                this.height = height
            }
            childAt.findViewById<ImageView>(ViewIds.image_back)?.let {
                it.layoutParams = it.layoutParams.apply {
                    this.height = height
                }
            }
        }
    }

    override fun useDefaultBackground() = false

    /**
     * 11 is posted on ContentListLoading, 12 on success and 14 on error; 13 is handled the same
     * way as 14.
     */
    private fun addObserve() {
        exploreViewModel.loadRequestStatus.observe(viewLifecycleOwner) { integer ->
            when (integer) {
                // The skeleton appears only while the adapter is empty, so cached or loaded
                // content is never covered.
                11 -> {
                    hideErrorView(binding.exploreList)
                    if (pageAdapter.itemCount == 0){
                        showSkeletonLoading()
                    }
                }

                12 ->{
                    finishSkeletonLoading()
                }

                // With content already showing, a failure keeps the list and only shows an offline
                // toast when there is no connection.
                14, 13 -> {
                    finishSkeletonLoading()
                    if (pageAdapter.itemCount == 0){
                        showError()
                    }else{
                        if (!NetWorkUtils.isConnected(requireContext())){
                            requireContext().showToast(StringResources.network_error_toast)
                        }
                    }
                    //报错处理
                }

                else -> {}
            }
        }
    }

    private fun subscribeUiAction() {
        // postValue delivers on the main thread later, so the loadRequestStatus observer runs
        // after this handler returns.
        observeUiAction(exploreViewModel) { action ->
            when (action) {
                is ExploreViewModel.CatContentAction.ContentListLoading -> {
                    exploreViewModel.loadRequestStatus.postValue(11)
                }

                is ExploreViewModel.CatContentAction.ContentListError -> {
                    // Both pull indicators are ended here, so a failed refresh does not leave the
                    // header stuck.
                    binding.exproleScroll.refreshComplete()
                    binding.refreshLayout.finishLoading()
                    exploreViewModel.loadRequestStatus.postValue(14)
                }

                is ExploreViewModel.CatContentAction.ContentListSuccess -> {
                    exploreViewModel.loadRequestStatus.postValue(12)
                    binding.exploreList.apply {
                        showUi()
                        hideErrorView(this)
                        hideNoDataView(this)
                    }
                    // The toast, the no-data notice and the scroll to the top run only when the
                    // success action carries no lastUpdateTime.
                    if (action.lastUpdateTime == null) {

                        // The toast is shown if this is the first success since onCreate or if
                        // this category was just pulled. Clearing both flags keeps later successes
                        // silent until the next pull.
                        if (shouldShowNewestToast || pullDowningContentId == categoryId){
                            // 刷新只提示一次
                            activity.showToast(
                                getString(StringResources.already_update_newest),
                                BlackToast
                            )
                            shouldShowNewestToast = false
                            if (pullDowningContentId == categoryId) pullDowningContentId = -1
                        }

                        // If fragmentChannel was not set by newInstance, for example after
                        // recreation, the parent fragment is used if it implements
                        // FragmentChannel.
                        if (action.count == 0) {
                            (fragmentChannel ?: parentFragment as? FragmentChannel)?.getSubPageNoData(categoryId)
                        }

                        // The delayed scroll runs in the view lifecycle scope, so it is cancelled
                        // if the view is destroyed within the 100 ms.
                        viewLifecycleOwner.lifecycleScope.launch {
                            delay(100)
                            binding.exploreList.scrollToPosition(0)
                        }
                    }
                    binding.exproleScroll.refreshComplete()
                    binding.refreshLayout.finishLoading()
                }

            }
        }
    }

    //加载完毕，骨架如果存在就去掉
    private fun finishSkeletonLoading(){
        // The view is removed only while it is still attached to root. The reference is cleared in
        // every case, so the next showSkeletonLoading inflates a new skeleton.
        skeletonBinding?.let {
            if (it.root.parent == binding.root) binding.root.removeView(it.root)
        }
        skeletonBinding = null
    }

    private fun showSkeletonLoading() {
        // The skeleton is inflated without attaching and added only while it has no parent, so
        // repeated 11 codes never add it twice. (-1, -1) is MATCH_PARENT in both directions.
        if (skeletonBinding == null) {
            skeletonBinding = SkeletonHomeBinding.inflate(
                LayoutInflater.from(context),
                binding.root,
                false
            )
        }
        skeletonBinding?.let {
            if (it.root.parent == null)
                binding.root.addView(it.root, ViewGroup.LayoutParams(-1, -1))
        }
    }

    /**
     * The error view's reload calls refresh on the adapter, which starts a new load and the status
     * sequence again.
     */
    private fun showError() {
        binding.exploreList.apply {
            hideUi()
            this@ExploreFragment.showErrorView(this) {
                pageAdapter.refresh()
            }
        }
    }

    private fun showNoData() {
        binding.exploreList.apply {
            hideUi()
            this@ExploreFragment.showNoDataView(this)
                .setContentText(StringResources.current_no_recommend_content)
                .setReloadCallBack {
                    pageAdapter.refresh()
                }
        }
    }

    /**
     * The cache is keyed by categoryId as a string. A non-empty cached list is submitted as static
     * PagingData only when the adapter has no items yet.
     */
    private fun loadCache() {
        viewLifecycleOwner.lifecycleScope.launch {
            // 进来立即设置Data
            val data = RequestCacheStore.get().getContentFromCache(categoryId.toString())
            if (pageAdapter.itemCount == 0) {
                data?.let {
                    if (it.isNotEmpty()) {
                        pageAdapter.submitData(PagingData.from(it))
                    }
                }
            }
            // collectLatest suspends for the rest of the view lifecycle, and each PagingData it
            // receives replaces the cached one.
            exploreViewModel.catContentListData.collectLatest {
                pageAdapter.submitData(it)
            }
        }
    }

    /**
     * The UI action and status handlers are attached before loadCache starts loading.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subscribeUiAction()
        //拖拽
        setRecyclerDrag()
        //下拉
        setRefreshListener()
        binding.exploreList.apply {
            layoutManager = LinearLayoutManager(context)
        }
        binding.exploreList.layoutManager!!.apply {
            this as LinearLayoutManager
            orientation = RecyclerView.VERTICAL
        }
        binding.exploreList.layoutManager = binding.exploreList.layoutManager
        // The footer height is the screen height minus the first item's height; for example, a
        // 2400 px screen minus an 1800 px item gives 600 px.
        val itemHeight = (ScreenUtils.getScreenW(binding.exploreList.context) * itemScale).toInt()
        //footer高度为屏幕高度减去首项高度
        val adapter = LoadMoreAdapter(  ScreenUtils.getScreenH(binding.exploreList.context)-itemHeight) {
            pageAdapter.retry()
        }
        // withLoadStateFooter wraps the adapter in a ConcatAdapter. The footer's retry callback
        // calls retry on pageAdapter.
        binding.exploreList.adapter = pageAdapter.withLoadStateFooter(adapter)
        addObserve()
        loadCache()
        // Items with the CONTENT channel open content detail. Every other channel opens concierge
        // detail with recommendTypeConcierge set to true. The navController from newInstance is
        // used first, if it was set.
        pageAdapter.onItemClick = { position, bean ->
            val contentId = bean.contentId
            val contentTypeId = bean.contentTypeId
            val channel = bean.publishChannel != PublishChannel.CONTENT
            val args = ContentCountLy.toContentDetailParams(
                "homepage",
                contentId,
                contentTypeId,
                recommendTypeConcierge = channel
            )
            val resId = if (bean.publishChannel == PublishChannel.CONTENT) {
                ViewIds.action_homePageFragment_to_contentDetailFragment
            } else {
                ViewIds.action_homePageFragment_to_conciergeDetailFragment
            }
            (navController ?: findNavController()).navigateSafe(
                resId,
                args
            )
        }
        // Each time scrolling stops, a view event is recorded for every visible position, so an
        // item that stays on screen is recorded again after each scroll. When there are no items,
        // both positions are -1 and the loop is skipped.
        binding.exploreList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                        val firstIndex = layoutManager.findFirstVisibleItemPosition()
                        val lastIndex = layoutManager.findLastVisibleItemPosition()
                        if (firstIndex != -1 && lastIndex != -1 && firstIndex <= lastIndex) {
                            for (index in firstIndex..lastIndex) {
                                val item = pageAdapter.getContent(index)
                                item?.let {
                                    ContentView.Homepage(
                                        it.categoryId?.toString(),
                                        it.contentId?.toString(),
                                        it.contentTypeId?.toString(),
                                        it.tagList?.map { tag -> tag.tagId }?.joinToString(","),
                                        it.rawPublishChannel
                                    ).record()
                                }
                            }
                        }
                    }
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * The skeleton and the adapter are detached before super, while binding is still available.
     * pageAdapter is a field of the fragment and lives longer than the view, so clearing it
     * releases the adapter's link to this RecyclerView.
     */
    override fun onDestroyView() {
        finishSkeletonLoading()
        binding.exploreList.adapter = null
        super.onDestroyView()
    }

}
