/*
 * Shows the article content for one ContentCategory in a content widget and fades the toolbar's
 * blur and background layers as that widget scrolls. onCreate reads the category and hmiVersion
 * from the arguments, and this must happen before the ConfigArticleViewModel is first used,
 * because that view model is created lazily with the category as its parameter. onViewCreated then
 * initialises the widget, observes the view model's UI actions and stores the inset sizes on it.
 * When loading completes, the recommendation container is hidden and, if the article has a
 * location, the activity-scoped SendToCarViewModel is asked to check send-to-car support.
 */
package com.dordarex.whisperschina.home.homepage.detail.refactor

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.myjetpackapplication.extensions.enableDarkToolbar
import com.dordarex.whisperschina.core.base.BaseSecondFragment
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.core.utilities.ScreenUtils
import com.dordarex.whisperschina.core.utilities.getActionBarAndStatusBarHeight
import com.dordarex.whisperschina.databinding.FragmentSendToCarArticleBinding
import com.dordarex.whisperschina.extensions.NavControllerExtension
import com.dordarex.whisperschina.feature.sendtocar.SendToCarViewModel
import com.dordarex.whisperschina.home.homepage.detail.ContentRecommendAdapter
import com.dordarex.whisperschina.model.bean.ContentCategory
import com.dordarex.whisperschina.model.bean.ContentRecommendContentListModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import timber.log.Timber
import unnamed.ViewIds
import androidx.viewbinding.ViewBinding

class ConfigArticleFragment :
    BaseSecondFragment<FragmentSendToCarArticleBinding>(FragmentSendToCarArticleBinding::inflate), ContentDetailWidgetContainInterface {
    /**
     * Holds the default until onCreate replaces it with the value from the arguments.
     */
    private var contentCategory: ContentCategory = ContentCategory.s2cGuidance
    /**
     * Set to null in onCreate for every category except s2cGuidance.
     */
    private var hmiVersion: String? = "ALL"
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val fadeVisibleDistance = ScreenUtils.dp2px(context, 200f).toFloat()
            // Scroll offset is 0 at the top, giving ratio 0: the blur is transparent and the
            // background is opaque. If dp2px gives 600 for 200f, an offset of 300 gives 0.5 for
            // both layers. An offset of 900 is capped at 1, so the blur is opaque and the
            // background is transparent.
            val ratio = (recyclerView.computeVerticalScrollOffset().toFloat() / fadeVisibleDistance).coerceAtMost(1f)
            binding.toolbarBlur.alpha = ratio
            binding.toolbarBackground.alpha = 1f - ratio
        }
    }
    /**
     * Scoped to the host activity, so this instance is shared with that activity's other users of
     * SendToCarViewModel.
     */
    private val sendToCarViewModel: SendToCarViewModel by activityViewModel()
    /**
     * The view model is built on first access with the current contentCategory. That access must
     * come after onCreate, and here it happens in onViewCreated.
     */
    private val configArticleViewModel: ConfigArticleViewModel by viewModel {
        buildViewModelParameters()
    }

    private val recommendListAdapter: ContentRecommendAdapter by lazy {
        createRecommendAdapter()
    }

    private fun ensureRecommendListViewInitialized() {
        if (binding.recommendList.adapter == null) {
            recommendListAdapter.onItemClickListener = { model, _ -> onRecommendItemClick(model) }
            binding.recommendContentContainer.setPadding(0, requireContext().getActionBarAndStatusBarHeight(), 0, 0)
            binding.recommendList.layoutManager = LinearLayoutManager(context)
            binding.recommendList.adapter = recommendListAdapter
        }
    }

    private fun initContentWidget() {
        binding.contentWidget.resetContentCategory(contentCategory.category, hmiVersion)
        binding.contentWidget.setScrollListener(scrollListener)
    }

    private val isS2CCategory: Boolean
        get() = contentCategory == ContentCategory.s2cGuidance

    private fun navigateToContentDetailPage(content: ContentRecommendContentListModel) {
        with(NavControllerExtension) {
            findNavController().navigateSafe(
                ViewIds.nav_concierge_detail,
                bundleOf("contentId" to content.contentId)
            )
        }
    }

    private fun setListeners() {
        observeUiAction(this, configArticleViewModel, ::handleUiAction)
    }

    private fun onRecommendItemClick(model: ContentRecommendContentListModel) {
        navigateToContentDetailPage(model)
    }

    private fun buildViewModelParameters(): ParametersHolder = parametersOf(contentCategory.category)

    private fun handleUiAction(action: UiAction) {
        // UiAction types other than ArticleLoadingComplete are ignored.
        when (action) {
            is ConfigArticleViewModel.ArticleAction.ArticleLoadingComplete -> {
                binding.recommendContentContainer.visibility = View.GONE
                // Send-to-car support is checked only when the loaded article reports a location.
                if (configArticleViewModel.hasLocation) {
                    sendToCarViewModel.checkSupportSendToCar()
                }
            }
        }
    }

    private fun createRecommendAdapter(): ContentRecommendAdapter {
        return ContentRecommendAdapter()
    }

    override fun getRootBinding(): ViewBinding? {
        return binding
    }

    override fun getContainContext(): Context {
        return requireContext()
    }

    /**
     * Ignores the category argument and always returns this fragment's single view model.
     */
    override fun getConfigViewModel(category: String?): ConfigArticleViewModel? {
        return configArticleViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // From API 33 the typed getSerializable is used; older versions read the value untyped and
        // cast it. In both cases a missing argument falls back to s2cGuidance.
        contentCategory = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable("contentCategory", ContentCategory::class.java)
                ?: ContentCategory.s2cGuidance
        } else {
            (arguments?.getSerializable("contentCategory")
                ?: ContentCategory.s2cGuidance) as ContentCategory
        }
        // The elvis operator also covers a null arguments bundle. A missing key already yields
        // "ALL" through the getString default.
        hmiVersion = if (isS2CCategory) arguments?.getString("hmiVersion", "ALL") ?: "ALL" else null
        Timber.d("category: $contentCategory, hmiVersion: $hmiVersion")
    }

    override fun onDestroyView() {
        // The adapter is created lazily and kept by the fragment, so it outlives the view.
        // Detaching it stops the adapter from referencing the destroyed RecyclerView.
        binding.recommendList.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        enableDarkToolbar(binding.toolbar)
        initContentWidget()
        setListeners()
        // The top inset is the action bar plus status bar height, and the bottom inset is a fixed
        // 50dp. Both are set after the widget and observers are in place.
        configArticleViewModel.topInsetHeight = requireContext().getActionBarAndStatusBarHeight()
        configArticleViewModel.bottomInsetHeight = ScreenUtils.dp2px(requireContext(), 50f)
        configArticleViewModel.tabName = "homepage"
    }
}
