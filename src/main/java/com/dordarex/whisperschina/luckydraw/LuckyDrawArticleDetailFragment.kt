/*
 * Shows a lucky-draw article in the inherited H5 detail screen with save, like and share hidden.
 * It can also offer a button that opens the draw history. onCreate reads the "showHistoryButton"
 * argument into showHistoryBoolean, and setBookOption later reads that flag, so onCreate must run
 * before setBookOption.
 */
package com.dordarex.whisperschina.luckydraw

import android.os.Bundle
import android.view.View
import com.dordarex.whisperschina.core.base.BaseModuleInterface
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.feature.luckydraw.main.toLuckyDrawHistory
import com.dordarex.whisperschina.feature.luckydraw.main.util.LuckyDrawCountLy
import com.dordarex.whisperschina.home.homepage.h5.ConciergeH5DetailFragment
import com.dordarex.whisperschina.model.bean.ContentH5DetailBean
import com.dordarex.whisperschina.route_annotation.Route
import org.koin.android.ext.android.inject
import unnamed.ColorRes
import unnamed.DrawableResources3
import unnamed.StringResourceIds7

@Route(viewPage = "/luckyDraw/article_detail")
class LuckyDrawArticleDetailFragment : ConciergeH5DetailFragment() {

    private val baseModuleImpl: BaseModuleInterface by inject()

    /**
     * Recomputed from the injected module on every read; countlyView sends it along with the
     * "campaign:drawDetail" view name.
     */
    val tabName: String
        get() = baseModuleImpl.getTabName(this)
    override fun canShowRippleFloat() = false
    override fun countlyView(): CountlyView =
        LuckyDrawCountLy.showLuckyDrawView("campaign:drawDetail", tabName)

    private var showHistoryBoolean = false

    override fun getSaveOrLikeInfo() {
        //屏掉收藏和like
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both a missing arguments bundle and a missing key give false, so the history button is
        // hidden unless a caller asks for it.
        showHistoryBoolean = arguments?.getBoolean("showHistoryButton", false) ?: false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after super.onViewCreated, so these hides are applied on top of whatever the parent
        // view setup did.
        binding.saveBtn.hideUi()
        binding.likeBtn.hideUi()
        binding.shareBtn.hideUi()
    }

    /**
     * When the flag is true, the book-button area is reused as a "view history" button with its
     * own background, colour, text and click handler. When it is false, both the area and the
     * button are hidden. The CTA owner and event-state layouts are hidden in both cases.
     */
    override fun setBookOption(bean: ContentH5DetailBean?) {
        when (showHistoryBoolean) {
            true -> binding.bookBtnLayout.showUi().also {
                binding.buttonCatNoOwner.setBackgroundResource(DrawableResources3.rr_primary_button_background_dialog)
                binding.buttonCatNoOwner.setTextColor(requireContext().getColor(ColorRes.rr_aqua))
                binding.buttonCatNoOwner.showUi()
                binding.buttonCatNoOwner.text = getString(StringResourceIds7.lucky_draw_article_detail_view_history)
                binding.buttonCatNoOwner.setOnClickListener {
                    onViewHistoryClick(it)
                }
            }
            else -> binding.bookBtnLayout.hideUi().also {
                binding.buttonCatNoOwner.hideUi()
            }
        }
        binding.layoutCtaOwner.hideUi()
        binding.layoutEventState.hideUi()
    }

    private fun onViewHistoryClick(view: View) {
        toLuckyDrawHistory()
    }

    /**
     * The shared flag is ignored, so sharing stays hidden whatever value the parent passes.
     */
    override fun setCanShare(shared: Boolean) {
        binding.shareBtn.hideUi()
    }
}
