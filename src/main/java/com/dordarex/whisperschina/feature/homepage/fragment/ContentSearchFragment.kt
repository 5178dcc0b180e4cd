/*
 * Runs the content search screen: a search bar that slides in on first entry, a Compose search
 * history list, and a TabLayout plus ViewPager2 of result categories. Each pager page gets its own
 * sub-list view model from getViewModel, keyed by category. onViewCreated wires everything in a
 * fixed order, then clears isFirstEnter so a later view on the same instance skips the entrance
 * animation and auto-focus. Keyboard searches, history clicks and page changes go to
 * ContentSearchViewModel, which answers with UI actions. categoryLoadFinish and updateCategories
 * are public hooks that toggle and rebuild the tabs and pager, and most user actions also send a
 * ContentCountLy analytics event.
 */
package com.dordarex.whisperschina.feature.homepage.fragment

import android.animation.ValueAnimator
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.compose.runtime.getValue
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.dordarex.whisperschina.core.base.BaseModuleInterface
import com.dordarex.whisperschina.core.base.BaseSecondFragment
import com.dordarex.whisperschina.core.base.GlobalUiAction
import com.dordarex.whisperschina.core.base.ViewLoadStatus
import com.dordarex.whisperschina.core.base.baseview.NormalPopup
import com.dordarex.whisperschina.core.base.ext.hideErrorView
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.core.base.ext.showErrorView
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.core.utilities.ScreenUtils
import com.dordarex.whisperschina.core.utilities.getInternalDimensionSize
import com.dordarex.whisperschina.core.utilities.hideKeyboard
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.widget.NameEmojiInputFilter
import com.dordarex.whisperschina.core.utilities.showKeyboard
import com.dordarex.whisperschina.feature.homepage.countly.ContentCountLy
import com.dordarex.whisperschina.feature.homepage.databinding.FragmentContentSearchBinding
import com.dordarex.whisperschina.feature.homepage.databinding.LayoutContentSearchCategoryItemBinding
import com.dordarex.whisperschina.feature.homepage.view.contentsearch.ContentSearchHistoryView
import com.dordarex.whisperschina.feature.homepage.view.contentsearch.list.ContentSearchCategoryAdapter
import com.dordarex.whisperschina.feature.homepage.viewModel.ContentSearchSubListViewModel
import com.dordarex.whisperschina.feature.homepage.viewModel.ContentSearchSubListViewModelFactory
import com.dordarex.whisperschina.feature.homepage.viewModel.ContentSearchViewModel
import com.dordarex.whisperschina.route_annotation.Route
import com.dordarex.whisperschina.service.wcontentcs.IWContentCSRemoteDataSource
import com.dordarex.whisperschina.service.wcontentcs.model.ContentSearchCategory
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.StringResourceIds2

@Route(viewPage = "content/search")
class ContentSearchFragment : BaseSecondFragment<FragmentContentSearchBinding>(FragmentContentSearchBinding::inflate),
    SubViewModelProvider {

    companion object {
        /**
         * Shared by every entrance and exit animator; the refocus after clearing history repeats
         * the same 250 ms as a literal.
         */
        const val DURATION_ANIMATION = 250L
        /**
         * Fallback sent to the view model when the fragment arguments carry no "category" string.
         */
        const val DEFAULT_ENTRANCE = "ALL"
        /**
         * Longest allowed query; afterTextChanged cuts longer text back to this many characters.
         */
        const val MAX_SEARCH_CHAR = 20
        /**
         * Added to the status bar height to place searchBarBottom just under the search bar.
         */
        const val SEARCH_BAR_HEIGHT_DP = 56f
    }

    /**
     * ERROR hides the tabs and pager and shows the error view, whose retry re-queries categories
     * and the first page as RETRY. SUCCESS shows both and hides the error view. Any other status
     * hides everything, including the error view.
     */
    fun categoryLoadFinish(state: ViewLoadStatus) {
        when (state) {
            ViewLoadStatus.ERROR -> {
                // 隐藏控件
                binding.tabLayout.visibility = View.GONE
                binding.viewPager.visibility = View.GONE
                // 显示加载失败
                showErrorView(binding.viewCategoryError) {
                    searchViewModel.queryCategoryAndFirstPage(SearchActionType.RETRY)
                }
            }

            ViewLoadStatus.SUCCESS -> {
                binding.tabLayout.visibility = View.VISIBLE
                binding.viewPager.visibility = View.VISIBLE
                // 隐藏加载失败
                hideErrorView(binding.viewCategoryError)
            }

            else -> {
                // 隐藏控件
                binding.tabLayout.visibility = View.GONE
                binding.viewPager.visibility = View.GONE
                // 隐藏加载失败
                hideErrorView(binding.viewCategoryError)
            }
        }
    }

    /**
     * Set only by a custom tab view click just before it changes page. onPageSelected reads it to
     * log "tap" or "swipe", then resets it.
     */
    private var isTabClick: Boolean = false
    /**
     * Kept so each rebuild and onDestroyView can detach the previous mediator before it is
     * replaced or dropped.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    // 屏宽
    private val screenW = {
        ScreenUtils.getScreenW(requireContext())
    }
    // dp2px
    private val dp2px = { dpValue: Float ->
        ScreenUtils.dp2px(requireContext(), dpValue)
    }
    // 编辑框动画
    private fun editTextAnimation(isEnter: Boolean) {
        val startValue = if (isEnter) 50f else 0f
        val endValue = if (isEnter) 0f else 50f
        val animator = ValueAnimator.ofFloat(startValue, endValue)
        animator.duration = DURATION_ANIMATION
        animator.interpolator = DecelerateInterpolator()
        animator.addUpdateListener { valueAnimator ->
            if (view == null) return@addUpdateListener
            val animatedValue = valueAnimator.animatedValue as Float
            // 更新View属性
            binding.btnCancel.translationX = dp2px(animatedValue).toFloat()
            binding.searchTextInputLayout.translationX = dp2px(animatedValue).toFloat()
        }
        animator.start()
    }
    // 背景动画
    private fun editBackgroundAnimation(isEnter: Boolean) {
        val startValue = if (isEnter) 20f else 0f
        val endValue = if (isEnter) 0f else 20f
        val animator = ValueAnimator.ofFloat(startValue, endValue)
        animator.duration = DURATION_ANIMATION
        animator.interpolator = DecelerateInterpolator()
        animator.addUpdateListener { valueAnimator ->
            if (view == null) return@addUpdateListener
            val animatedValue = valueAnimator.animatedValue as Float
            // 更新View属性
            binding.searchBarBackground.translationX = dp2px(animatedValue).toFloat()
        }
        animator.start()
        val wStart = screenW() - dp2px(68f)
        val wEnd = screenW() - dp2px(98f)
        // 编辑框宽度动画
        val valueAnimator = ValueAnimator.ofInt(if (isEnter) wStart else wEnd, if (isEnter) wEnd else wStart)
        valueAnimator.duration = DURATION_ANIMATION
        valueAnimator.interpolator = DecelerateInterpolator()
        valueAnimator.addUpdateListener {
            if (view == null) return@addUpdateListener
            // Width changes take effect only when the params are reassigned; if they are not
            // ConstraintLayout params, the frame is skipped.
            val lp = binding.searchBarBackground.layoutParams as? ConstraintLayout.LayoutParams
            if (lp != null) {
                lp.width = it.animatedValue as Int
                binding.searchBarBackground.layoutParams = lp
            }
        }
        valueAnimator.start()
    }

    private fun enterAnimation() {
        editTextAnimation(true)
        editBackgroundAnimation(true)
    }

    // 无动画
    private fun enterWithoutAnimation() {
        binding.btnCancel.translationX = 0f
        binding.searchTextInputLayout.translationX = 0f
        binding.searchBarBackground.translationX = 0f
        val lp = binding.searchBarBackground.layoutParams as? ConstraintLayout.LayoutParams
        if (lp != null) {
            lp.width = screenW() - dp2px(98f)
            binding.searchBarBackground.layoutParams = lp
        }
    }

    private fun exitAnimation() {
        editTextAnimation(false)
        editBackgroundAnimation(false)
    }

    val searchViewModel: ContentSearchViewModel by viewModel()

    // 首次进入页面一些操作
    private var isFirstEnter = true
    /**
     * Mirrors the edit text focus so afterTextChanged can decide whether to show the clear icon.
     */
    private var hasFocus = false

    /**
     * Keys each instance as "ContentSearchSubListViewModel_" plus the category in this fragment's
     * store. Repeated calls for the same category return the same instance, and the factory only
     * builds it on first use.
     */
    override fun getViewModel(category: String): ContentSearchSubListViewModel {
        val remoteDataSource: IWContentCSRemoteDataSource by inject()
        return ViewModelProvider(
            this, ContentSearchSubListViewModelFactory(
                category, remoteDataSource
            )
        )["ContentSearchSubListViewModel_$category", ContentSearchSubListViewModel::class.java]
    }

    /**
     * Runs before any view exists, so the view model knows the entrance category before the
     * observers start.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 获取从首页套过来的入口category
        val entranceCategory = arguments?.getString("category") ?: DEFAULT_ENTRANCE
        searchViewModel.setEntranceCategory(entranceCategory)
    }

    private val baseModule by inject<BaseModuleInterface>()

    /**
     * Asked of baseModule on every read rather than cached.
     */
    val tabName: String
        get() = baseModule.getTabName(this)

    /**
     * The cached placeholder must be loaded before the hint is set, and onViewCreated later logs
     * that hint. An empty placeholder falls back to the string resource.
     */
    private fun initData() {
        searchViewModel.tabName = tabName

        // 读取缓存
        searchViewModel.readPlaceholderFromLocal()
        searchViewModel.readSearchHistoryFromLocal()

        // 设置占位符
        binding.searchTextInputLayout.editText?.hint =
            searchViewModel.placeholder.ifEmpty { getString(StringResourceIds2.content_search_placeholder) }
    }

    /**
     * Puts the search bar just below the status bar and the bottom spacer one bar height further.
     * Example: a 72 px status bar at density 3 gives the spacer a 72 + 168 = 240 px top margin.
     */
    private fun initializeViews() {
        // 获取状态栏的高度
        val statusHeight = requireContext().resources.getInternalDimensionSize("status_bar_height")

        // Every character typed or pasted into the search field passes through this filter.
        binding.searchEditText.filters = arrayOf(NameEmojiInputFilter())

        val paramsBar = binding.layoutSearchBar.layoutParams as? ViewGroup.MarginLayoutParams
        paramsBar?.topMargin = statusHeight
        binding.layoutSearchBar.layoutParams = paramsBar

        val paramsBottom = binding.searchBarBottom.layoutParams as? ViewGroup.MarginLayoutParams
        paramsBottom?.topMargin = statusHeight + dp2px(SEARCH_BAR_HEIGHT_DP)
        binding.searchBarBottom.layoutParams = paramsBottom

        setHistoryView()

        // 首次进入
        if (isFirstEnter) {
            // 进入搜索时的动画
            enterAnimation()
            requestFocus()
        } else {
            enterWithoutAnimation()
        }
    }

    fun hideHistory() {
        binding.composeHistory.hideUi()
    }

    /**
     * Visible only when history is non-empty and the result layout is not showing.
     */
    fun showHistory() {
        binding.composeHistory.visibility =
            if (searchViewModel.searchHistory.value.isEmpty() || searchViewModel.showSearchResultLayout.value) View.GONE else View.VISIBLE
    }

    private fun setListener() {
        // The keyboard is hidden before navigating away; exitAnimation starts but the back stack
        // pops without waiting for it.
        binding.btnCancel.setOnClickListener {
            hideKeyBoard()
            exitAnimation()
            findNavController().popBackStack()
        }

        // Clearing the text also fires afterTextChanged with an empty string, which resets the
        // search through clearText.
        binding.searchTextInputLayout.setEndIconOnClickListener {
            binding.searchTextInputLayout.editText?.text?.clear()
        }

        // 监听搜索输入框获得焦点
        binding.searchEditText.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                ContentCountLy.searchInputEvent(
                    tabName,
                    if (searchViewModel.showSearchResultLayout.value) {
                        "content:searchResults"
                    } else {
                        "content:searchLanding"
                    }
                )
            }

            // The clear icon shows only when the field is focused and holds text.
            this.hasFocus = hasFocus
            val hasText = (binding.searchEditText.text?.isNotEmpty() == true)
            binding.searchTextInputLayout.setEndIconVisible(this.hasFocus && hasText)
        }

        // 监听输入文本变化
        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Empty text restores the landing state and logs the clear. Text over 20 characters
            // shows a toast and is cut to its first 20 characters with the cursor at the end. That
            // setText re-enters this method with exactly 20 characters, which passes the length
            // check, so it does not loop.
            override fun afterTextChanged(s: Editable) {
                val hasText = s.toString()
                binding.searchTextInputLayout.setEndIconVisible(hasFocus && hasText.isNotEmpty())

                // 文本为空时，恢复搜索主页
                if (hasText.isEmpty()) {
                    searchViewModel.clearText()
                    ContentCountLy.clearInputEvent(tabName, searchViewModel.showSearchResultLayout.value)
                }

                if (hasText.length > MAX_SEARCH_CHAR) {
                    showToast(
                        requireContext(),
                        getString(StringResourceIds2.content_search_input_maximum_characters)
                    )
                    binding.searchEditText.setText(hasText.substring(0, MAX_SEARCH_CHAR))
                    binding.searchEditText.setSelection(binding.searchEditText.text?.length ?: 0)
                }
            }
        })

        // 监听键盘搜索键事件
        val searchAction: (TextView, Int, KeyEvent?) -> Boolean = { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                var inputValue = binding.searchTextInputLayout.editText?.text.toString().trim()
                if (inputValue.isEmpty()) {
                    // 执行默认搜索
                    inputValue = searchViewModel.placeholder
                }

                if (inputValue.isEmpty()) {
                    showToast(requireContext(), getString(StringResourceIds2.content_search_input_empty))
                } else {
                    hideKeyBoard()
                    searchViewModel.search(inputValue, SearchActionType.SEARCH_BUTTON)
                }
                true
            } else {
                false
            }
        }

        binding.searchTextInputLayout.editText?.setOnEditorActionListener(searchAction)
    }

    /**
     * Runs in the view's scope but repeats on the fragment lifecycle, so launchSearchObservers
     * restarts at each resume and is cancelled when the fragment leaves RESUMED.
     */
    private fun setObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                launchSearchObservers(this@ContentSearchFragment)
            }
        }
    }

    /**
     * Visibility is set once here from current state; the Compose content then collects
     * searchHistory itself.
     */
    private fun setHistoryView() {
        showHistory()

        // 搜索历史
        binding.composeHistory.setContent {
            val history by searchViewModel.searchHistory.collectAsStateWithLifecycle()
            // A history click searches as HISTORY, and the clear action opens the confirm popup;
            // both hide the keyboard first.
            ContentSearchHistoryView(history, {
                hideKeyBoard()
                searchViewModel.search(it, SearchActionType.HISTORY)
                ContentCountLy.clickHistoryItemEvent(tabName, it)
            }, {
                hideKeyBoard()
                showClearPopup()
            })
        }
    }

    /**
     * Confirming clears history, logs the deletion and refocuses the input after a 250 ms delay.
     * The cancel callback is empty.
     */
    private fun showClearPopup() {
        ContentCountLy.showDeleteHistoryPopup(tabName)

        NormalPopup()
            .setShowTitle(true)
            .setTitle(getString(StringResourceIds2.content_search_history_clear_title))
            .setDescription(getString(StringResourceIds2.content_search_history_clear_description))
            .setShowCancelBtn(true)
            .setShowConfirmBtn(true)
            .setConfirmBtn(getString(StringResourceIds2.content_search_history_clear_confirm)) {
                searchViewModel.clearHistory()
                ContentCountLy.deleteAllHistoryEvent(tabName)
                requestFocus(250L)
            }
            .setCancelBtn(getString(StringResourceIds2.content_search_history_clear_cancel)) {

            }
            .setShowLogo(false)
            .show(childFragmentManager, "showClearPopup")

    }

    /**
     * Focus is cleared first, so the focus listener sets hasFocus to false and hides the clear
     * icon.
     */
    private fun hideKeyBoard() {
        binding.searchEditText.clearFocus()
        hideKeyboard(requireContext(), activity)
    }

    /**
     * Focus is requested at once and again in a posted runnable that also opens the keyboard. Even
     * with the default 0 delay, that runnable waits for the current message queue pass.
     */
    private fun requestFocus(delayMillis: Long = 0) {
        binding.searchEditText.requestFocus()

        binding.searchEditText.postDelayed({
            binding.searchEditText.requestFocus()
            showKeyboard(requireContext(), binding.searchEditText)
        }, delayMillis)
    }

    private val onTabSelectedListener = ContentSearchTabSelectedListener()
    // 分类切换
    private val changeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            searchViewModel.selectCategory(position)
            val tabClickFrom = if (isTabClick) {
                "tap"
            } else {
                "swipe"
            }
            ContentCountLy.searchCategoryApplyEvent(
                tabName,
                searchViewModel.currentCategory()?.category ?: "",
                tabClickFrom
            )
            isTabClick = false
        }
    }

    /**
     * An empty list tears down the pager, its callback, the tab listener, the tabs and the
     * mediator, then returns. The mediator reference itself stays set.
     */
    fun updateCategories(categories: List<ContentSearchCategory>) {
        if (categories.isEmpty()) {
            binding.viewPager.setCurrentItem(0, false)
            binding.viewPager.adapter = null
            binding.viewPager.unregisterOnPageChangeCallback(changeCallback)
            binding.tabLayout.removeOnTabSelectedListener(onTabSelectedListener)
            binding.tabLayout.removeAllTabs()
            tabLayoutMediator?.detach()
            return
        }

        // Keeping every category page alive offscreen means switching tabs does not recreate the
        // pages.
        binding.viewPager.offscreenPageLimit = categories.size.takeIf { it != 0 }?.let { it } ?: ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
        // An existing adapter is reused with submitList; otherwise a new one is created on the
        // view lifecycle.
        val adapter =
            if (binding.viewPager.adapter is ContentSearchCategoryAdapter) (binding.viewPager.adapter as ContentSearchCategoryAdapter).apply {
                submitList(categories)
            } else {
                ContentSearchCategoryAdapter(
                    childFragmentManager, viewLifecycleOwner.lifecycle, categories
                ).also { binding.viewPager.adapter = it }
            }
        binding.viewPager.adapter = adapter

        // Removing before adding keeps repeated updateCategories calls from stacking duplicate
        // callbacks and listeners.
        binding.viewPager.unregisterOnPageChangeCallback(changeCallback)
        binding.viewPager.registerOnPageChangeCallback(changeCallback)

        binding.tabLayout.removeOnTabSelectedListener(onTabSelectedListener)
        binding.tabLayout.addOnTabSelectedListener(onTabSelectedListener)

        tabLayoutMediator?.detach()
        // The mediator is rebuilt for each new list. Each tab inflates a custom view holding both
        // a default and a selected label, and only the one matching the current page is visible.
        tabLayoutMediator = TabLayoutMediator(binding.tabLayout, binding.viewPager, true) { tab, position ->
            val item = categories.getOrNull(position) ?: return@TabLayoutMediator
            // This local binding shadows the fragment's, which is why fragment views are reached
            // through this@ContentSearchFragment.
            val binding = LayoutContentSearchCategoryItemBinding.inflate(
                LayoutInflater.from(context), binding.tabLayout, false
            )
            binding.textContentDefault.text = item.label
            binding.textContentSelected.text = item.label
            // A custom view click sets isTabClick before switching, so onPageSelected logs "tap";
            // the switch is not smooth-scrolled.
            binding.root.setOnClickListener {
                isTabClick = true
                this@ContentSearchFragment.binding.viewPager.setCurrentItem(position,false)
            }
            tab.setCustomView(binding.root)
            val isSelect = this@ContentSearchFragment.binding.viewPager.currentItem == position
            if (isSelect) {
                tab.select()
            }
            binding.textContentDefault.visibility =
                if (isSelect) View.INVISIBLE else View.VISIBLE
            binding.textContentSelected.visibility =
                if (isSelect) View.VISIBLE else View.INVISIBLE
        }
        tabLayoutMediator?.attach()
    }

    /**
     * SelectCategory moves the pager without animation. When the index differs, onPageSelected
     * fires and logs "swipe", because isTabClick is false.
     */
    private fun subscribeUiAction() {
        observeUiAction(searchViewModel) {
            when (it) {
                is ContentSearchViewModel.ContentSearchUiAction.SelectCategory -> {
                    binding.viewPager.setCurrentItem(it.index, false)
                }

                is GlobalUiAction.ShowErrorToast -> {
                    showToast(requireContext(), it.message)
                }

                else -> {

                }
            }
        }
    }

    /**
     * Order matters: initData sets the hint, initializeViews reads isFirstEnter, and the flag is
     * only cleared after both. The placeholder query runs each time the view lifecycle reaches
     * RESUMED.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initData()
        initializeViews()
        setListener()
        subscribeUiAction()
        setObservers()

        isFirstEnter = false

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                queryPlaceholderOnViewCreated()
            }
        }

        // Logs the hint that initData just set and whether any history exists.
        ContentCountLy.showSearch(
            tabName,
            binding.searchTextInputLayout.editText?.hint?.toString(),
            searchViewModel.searchHistory.value.isNotEmpty()
        )
    }

    /**
     * Listeners, mediator and adapter are released before super, while binding is still valid; the
     * mediator is also nulled here.
     */
    override fun onDestroyView() {
        binding.tabLayout.removeOnTabSelectedListener(onTabSelectedListener)
        tabLayoutMediator?.detach()
        tabLayoutMediator = null

        binding.viewPager.unregisterOnPageChangeCallback(changeCallback)
        binding.viewPager.adapter = null
        super.onDestroyView()

    }
}
