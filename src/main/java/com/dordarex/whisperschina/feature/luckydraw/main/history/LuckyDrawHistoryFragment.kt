package com.dordarex.whisperschina.feature.luckydraw.main.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController

import com.dordarex.whisperschina.core.base.BaseModuleInterface
import com.dordarex.whisperschina.core.base.BaseSecondComposeFragment
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.feature.luckydraw.main.toLuckyDrawArticleDetail
import com.dordarex.whisperschina.feature.luckydraw.main.util.LuckyDrawCountLy
import com.dordarex.whisperschina.route_annotation.Route

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(viewPage = "/luckyDraw/history")
public class LuckyDrawHistoryFragment : BaseSecondComposeFragment() {
  private val viewModel: LuckyDrawHistoryViewModel by viewModel<LuckyDrawHistoryViewModel>()

  private val baseModuleImpl: BaseModuleInterface by inject<BaseModuleInterface>()

  public override fun countlyView(): CountlyView? {
    // The same page key goes to the click event below, so view and click tracking share one
    // identifier. The tab name may be null.
    val countlyView = LuckyDrawCountLy.showLuckyDrawView("campaign:previousDrawList", getTabName())
    return countlyView
  }

  /**
   * Looked up on every call, so each tracking event gets the tab current at that moment.
   */
  public fun getTabName(): String? = baseModuleImpl.getTabName(this)

  public override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    val composeView: ComposeView = ComposeView(requireContext())
    composeView.setContent {
      // A cell click logs the tracking event before opening the article detail for that draw id.
      // Back pops this fragment off the navigation stack.
      LuckyDrawHistoryScreen(viewModel = viewModel, onCellClick = { luckyDrawItem: Long ->
        LuckyDrawCountLy.clickArticleDetailEvent("campaign:previousDrawList", getTabName(), luckyDrawItem)
        this@LuckyDrawHistoryFragment.toLuckyDrawArticleDetail(luckyDrawItem, false)
      }, onBackClicker = { this@LuckyDrawHistoryFragment.findNavController().popBackStack() })
    }
    return composeView
  }
}
