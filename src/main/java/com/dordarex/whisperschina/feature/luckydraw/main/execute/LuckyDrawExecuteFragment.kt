/*
 * Runs the lucky draw screen: it reads a draw id from the arguments, gets a view model keyed by
 * that id, and turns the view model's LuckyDrawInitStatus into the toolbar, the start button and
 * the bottom description text. A LuckyDrawWebView helper drives the web view animation and calls
 * back here to open or close the full-screen win and no-win layouts. State arrives three ways:
 * initStatus and displayToolTip are collected while the view is RESUMED or STARTED, and one-shot
 * UiActions go to handleUiAction. Button and bottom-text clicks pick their action from the label
 * currently shown, so the label set by each set*Ui function is the state the clicks act on.
 */
package com.dordarex.whisperschina.feature.luckydraw.main.execute

import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController

import com.dordarex.whisperschina.core.base.BaseModuleInterface
import com.dordarex.whisperschina.core.base.BaseSecondFragment
import com.dordarex.whisperschina.core.base.GlobalUiAction
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.core.base.baseview.NormalPopup
import com.dordarex.whisperschina.core.base.baseview.WhispersWebView
import com.dordarex.whisperschina.core.base.ext.DateFormatUtil
import com.dordarex.whisperschina.core.base.ext.hideErrorView
import com.dordarex.whisperschina.core.base.ext.hideNoDataView
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.core.base.ext.showErrorView
import com.dordarex.whisperschina.core.base.ext.showNoDataView
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.core.utilities.ScreenUtils
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.feature.luckydraw.databinding.FragmentLackyDrawMainBinding
import com.dordarex.whisperschina.feature.luckydraw.main.execute.LuckyDrawMainViewModel.LuckyDrawUiAction
import com.dordarex.whisperschina.feature.luckydraw.main.toLuckyDrawArticleDetail
import com.dordarex.whisperschina.feature.luckydraw.main.toLuckyDrawDelivery
import com.dordarex.whisperschina.feature.luckydraw.main.toUserDrawDetail
import com.dordarex.whisperschina.feature.luckydraw.main.util.LuckyDrawCountLy
import com.dordarex.whisperschina.feature.luckydraw.main.util.LuckyDrawModuleInterface
import com.dordarex.whisperschina.navigationroute.navigateByPath
import com.dordarex.whisperschina.route_annotation.Route
import com.dordarex.whisperschina.service.wcontentcs.model.GalleryBean
import com.dordarex.whisperschina.service.wcontentcs.model.LuckyDrawAddressStatus
import com.dordarex.whisperschina.service.wcontentcs.model.PrizeType
import com.dordarex.whisperschina.service.wcontentcs.model.UserLuckyDrawStatus
import com.dordarex.whisperschina.uikit.compose.widget.ToolTip
import com.dordarex.whisperschina.widget.WhispersClickableSpan

import java.util.Locale

import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import timber.log.Timber

import unnamed.ColorRes3
import unnamed.DrawableResources8
import androidx.core.content.res.ResourcesCompat
import unnamed.StringResourceIds3

@Route(viewPage = "/luckyDraw/execute")
class LuckyDrawExecuteFragment :
    BaseSecondFragment<FragmentLackyDrawMainBinding>(FragmentLackyDrawMainBinding::inflate) {

    /**
     * Draw id passed to the view model; stays 0 until onCreate reads the arguments.
     */
    private var luckDrawId: Int = 0

    /**
     * The Koin delegate is lazy and the parametersOf lambda runs only when the view model is first
     * created, so the first access must come after onCreate has assigned luckDrawId; otherwise the
     * view model is built with id 0.
     */
    internal val luckDrawViewModel: LuckyDrawMainViewModel by viewModel {
        parametersOf(luckDrawId)
    }

    private val moduleInterface: LuckyDrawModuleInterface by inject()
    private val baseModuleImpl: BaseModuleInterface by inject()

    private var webView: WhispersWebView? = null
    /**
     * Nullable because it is only created in setupWebView; lifecycle callbacks and UI actions use
     * safe calls so they do nothing before the view exists.
     */
    private var webViewHelper: LuckyDrawWebView? = null

    override fun countlyView(): CountlyView {
        // The analytics page name is fixed to "campaign:draw" and paired with the current tab
        // name.
        return LuckyDrawCountLy.showLuckyDrawView("campaign:draw", tabName)
    }

    /**
     * Recomputed through baseModuleImpl on every read, not cached.
     */
    val tabName: String
        get() = baseModuleImpl.getTabName(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing arguments bundle and a missing key both give 0.
        luckDrawId = arguments?.getInt("luckyDrawId", 0) ?: 0
    }

    override fun onDestroy() {
        // The helper is torn down before the fragment itself is destroyed.
        webViewHelper?.onDestroy()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // The view model outlives the view, so it is told to reset its view status each time the
        // view is destroyed.
        webViewHelper?.onDestroyView()
        luckDrawViewModel.resetViewStatusWhenViewDestroy()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupPageUi must run before observeViewModel, because setViewStatus calls webViewHelper
        // and the helper is created inside setupPageUi.
        subscribeUiAction()
        setupPageUi()
        setupListeners()
        observeViewModel()
        // The initial query runs in the view lifecycle scope, so it is cancelled if the view is
        // destroyed first.
        viewLifecycleOwner.lifecycleScope.launch { onViewCreatedQueryLuckyDraw(this@LuckyDrawExecuteFragment) }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on each return, so each restart
            // re-applies the tooltip through setTooltipVisible with its default playWhatNew of
            // true.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                luckDrawViewModel.displayToolTip.collect { show ->
                    setTooltipVisible(show)
                }
            }
        }

    }

    private fun observeViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Status changes are applied to the views only while the view is RESUMED; while paused
            // they wait until the next resume.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                luckDrawViewModel.initStatus.collect { status ->
                    setViewStatus(status)
                }
            }
        }
    }

    private fun navigateBackToHome() {
        moduleInterface.backToHomePageCampaign(this)
    }

    private fun onNotUnlockDaysSpanClick(view: View) {

    }

    private fun onShowExtraChanceClick(view: View) {
        showExtraChanceDialog()
    }

    private fun navigateToHistory() {
        // Opens the draw history route; also used as the action of the "ended" placeholder button.
        findNavController().navigateByPath("/luckyDraw/history")
    }

    private fun navigateToMyEvents(view: View) {
        // targetTab 1 is passed so the events page can open on that tab.
        findNavController().navigateByPath("profile/myEvents", bundleOf("targetTab" to 1))
    }

    private fun showEndStatus() {
        // The error view is hidden first so the "ended" placeholder does not sit on top of a
        // previous error view.
        hideErrorView(binding.layoutContainer)

        showNoDataView(binding.layoutContainer)
            .setIcon(DrawableResources8.ic_lucky_draw_end)
            .setTitle(getString(StringResourceIds3.lucky_draw_main_end_title))
            .setContentText(getString(StringResourceIds3.lucky_draw_main_end_desc))
            .setReloadBtnText(getString(StringResourceIds3.lucky_draw_main_end_view_more))
            .setReloadCallBack {
                navigateToHistory()
            }
    }

    private fun showNoDataStatus() {
        // Same layout as the ended state but without an icon, and its button leads back to the
        // home campaign page instead of the history.
        hideErrorView(binding.layoutContainer)

        showNoDataView(binding.layoutContainer)
            .setTitle(getString(StringResourceIds3.lucky_draw_main_empty_title))
            .setContentText(getString(StringResourceIds3.lucky_draw_main_empty_desc))
            .setReloadBtnText(getString(StringResourceIds3.lucky_draw_main_empty_view_more))
            .setReloadCallBack {
                navigateBackToHome()
            }
    }

    private fun onNoWinDialogClose() {
        // Called when the no-win wallpaper dialog closes: the page chrome comes back first, then
        // the web view leaves full screen.
        closeNoWinFullScreen()
        webViewHelper?.backFromFullScreen()
    }

    private fun onDetailClick(view: View) {
        // The tooltip is closed on any tap; navigation and the analytics event happen only when
        // the draw data and its contentId are both non-null.
        luckDrawViewModel.closeToolTip()
        val data = luckDrawViewModel.luckyDrawData
        data?.contentId?.let { id ->
            LuckyDrawCountLy.clickArticleDetailEvent("campaign:draw", tabName, id)
            toLuckyDrawArticleDetail(id, true)
        }
    }

    private fun onStartDrawButtonClick(view: View) {
        // The action depends on the text shown on the button, not on the status. For example,
        // after setWinUi the label is "view my lucky draw", so a tap opens the user's draw detail.
        // If the label matches none of the three strings, the tap does nothing.
        val buttonText = binding.buttonStartDraw.getText()
        when (buttonText) {
            getString(StringResourceIds3.lucky_draw_main_button_start_draw) -> {
                // Only the result arrives later, as an ExecuteLuckyDrawWin, ExecuteLuckyDrawNotWin
                // or ExecuteLuckyDrawFailed action handled in handleUiAction.
                luckDrawViewModel.executeLuckyDraw()
            }

            getString(StringResourceIds3.lucky_draw_main_button_view_my_lucky_draw) -> {
                // With no order id there is nowhere to go, so the tap is ignored.
                luckDrawViewModel.getOrderId()?.let {
                    toUserDrawDetail(it)
                }
            }

            getString(StringResourceIds3.lucky_draw_main_button_address) -> {
                luckDrawViewModel.getOrderId()?.let {
                    // The delivery click is logged with "enter" before navigating.
                    LuckyDrawCountLy.clickDeliveryEvent("campaign:draw", tabName, "enter")
                    toLuckyDrawDelivery(it)
                }
            }
        }
    }

    /**
     * Handles one-shot events from the view model; any action type not listed here is ignored.
     */
    private fun handleUiAction(action: UiAction) {
        when (action) {

            is GlobalUiAction.ShowErrorToast -> {
                showToast(requireContext(), action.message)
            }

            is LuckyDrawUiAction.ExecuteLuckyDrawNotWin -> {
                // The win and no-win cases only start web view animations; the full-screen layouts
                // are switched later through startShowWinCard and startShowNoWinFullScreen.
                webViewHelper?.drawNotWinExecuteAnimation()
            }

            is LuckyDrawUiAction.ExecuteLuckyDrawWin -> {
                webViewHelper?.drawWinExecuteAnimation()
            }

            is LuckyDrawUiAction.ExecuteLuckyDrawFailed -> {
                showExecuteLuckyDrawFailedDialog()
            }

            is LuckyDrawUiAction.ExecuteLuckyDrawEvent -> {
                LuckyDrawCountLy.executeDrawEvent(tabName, action.success, action.errorCode)
            }

            is LuckyDrawUiAction.QueryLuckyDrawFinish -> {
                // The entrance argument may be absent, and is then logged as null, as is the
                // status when the query returned no data; only the headline falls back to "".
                val from = arguments?.getString("entrance")
                val status = action.data?.luckyDrawStatus?.name
                val name = action.data?.headLine ?: ""
                LuckyDrawCountLy.enterLuckyDrawEvent(tabName, from, status, name,)
            }
        }
    }

    // 播放首次body括的动画
    private fun showWhatNew() {
        // The whats-new Lottie view is made visible before it plays, and stopWhatNew hides it
        // before cancelling.
        binding.luckyDrawLottieWhatsNew.showUi()
        binding.luckyDrawLottieWhatsNew.playAnimation()
    }

    private fun stopWhatNew() {
        binding.luckyDrawLottieWhatsNew.hideUi()
        binding.luckyDrawLottieWhatsNew.cancelAnimation()
    }

    private fun closeNoWinFullScreen() {
        // Restores the toolbar and bottom bar hidden by startShowNoWinFullScreen, and re-applies
        // the tooltip without replaying the whats-new animation.
        binding.luckyDrawToolbar.showUi()
        binding.llBottom.showUi()

        setTooltipVisible(luckDrawViewModel.displayToolTip.value, false)
    }

    fun startShowNoWinFullScreen() {
        // Hides all page chrome, including the tooltip, so the web view content has the full
        // screen.
        binding.luckyDrawToolbar.hideUi()
        binding.llBottom.hideUi()

        binding.luckyDrawTooltip.hideUi()
    }

    private fun closeWinCard() {
        // Undoes startShowWinCard: the description goes back to grey and the toolbar comes back.
        // setViewStatus is then re-run with the current initStatus value so the button and
        // description return to their status-based values, replacing the prize card texts.
        binding.tvBottomDesc.setTextColor(
            ResourcesCompat.getColor(
                this.resources,
                ColorRes3.rr_grey,
                null
            )
        )
        binding.luckyDrawToolbar.showUi()

        setTooltipVisible(luckDrawViewModel.displayToolTip.value, false)
        setViewStatus(luckDrawViewModel.initStatus.value)
    }

    fun startShowWinCard() {
        binding.luckyDrawToolbar.hideUi()
        // Switches the bottom text to aqua and replaces the button and description with the prize
        // card texts; the toolbar and tooltip are hidden while the card is shown.
        binding.tvBottomDesc.setTextColor(
            ResourcesCompat.getColor(
                this.resources,
                ColorRes3.rr_aqua,
                null
            )
        )
        setShowWinPrizeCardUi()

        binding.luckyDrawTooltip.hideUi()
    }

    /**
     * When shown, the Compose ToolTip content is set again on every call. Its close action hides
     * nothing itself; it only calls the view model's closeToolTip. Hiding the tooltip also stops
     * the whats-new animation.
     */
    internal fun setTooltipVisible(show: Boolean, playWhatNew: Boolean = true) {
        if (show) {
            with(binding.luckyDrawTooltip) {
                showUi()
                setContent {
                    ToolTip(
                        modifier = Modifier
                            .padding(end = 16.dp)
                            .padding(top = 6.dp),
                        text = getString(StringResourceIds3.delivery_tooltip_desc),
                        onClose = {
                            luckDrawViewModel.closeToolTip()
                        }
                    )
                }
            }
            // The close paths pass false, so returning from a full-screen layout does not replay
            // the animation.
            if (playWhatNew) {
                showWhatNew()
            }
        } else {
            binding.luckyDrawTooltip.hideUi()
            stopWhatNew()
        }
    }

    fun showNoWinWallpaperDialog(galleryBean: GalleryBean) {
        // The dialog receives the gallery data for the no-win wallpaper, and its close button
        // restores the page through onNoWinDialogClose.
        val dialog = ExecuteLuckyDrawFailedDialog(galleryBean)

        dialog.onCloseClick = {
            onNoWinDialogClose()
        }

        dialog.show(childFragmentManager, "ExecuteLuckyDrawFailedDialog")
    }

    private fun setupPageUi() {
        // Wires the toolbar's back handling, then creates the web view helper.
        addToolbarWithPressHandler(binding.luckyDrawToolbar)
        setupWebView()
    }

    private fun reloadLuckyDraw() {
        // Called from the error view's reload action, passing true to queryLuckyDraw.
        luckDrawViewModel.queryLuckyDraw(true)
    }

    private fun setWinUi() {
        // Used for WinConfirmed, WinCanceled and WinCanSetAddress; all three get the same enabled
        // "view my lucky draw" button.
        binding.buttonStartDraw.setEnabled(true)
        binding.buttonStartDraw.setText(StringResourceIds3.lucky_draw_main_button_view_my_lucky_draw)
        binding.tvBottomDesc.setText(getString(StringResourceIds3.lucky_draw_main_draw_completed_desc))
    }

    private fun setShowWinPrizeCardUi() { // 显示奖品卡片
        // Picks the prize card texts. A missing addressStatus counts as no address. For example, a
        // win with a physical prize and a null address status gives the "address" button and the
        // "later" text. A win with a non-physical prize gives "view my lucky draw" and "back".
        // Both description texts are ones that onBottomDescClick recognises.
        val isWin = luckDrawViewModel.luckyDrawData?.userDrawStatus == UserLuckyDrawStatus.WIN
        val isPhysical = luckDrawViewModel.luckyDrawData?.prize?.prizeType == PrizeType.PHYSICAL
        val noAddress =
            (luckDrawViewModel.luckyDrawData?.addressStatus == LuckyDrawAddressStatus.NO_ADDRESS || luckDrawViewModel.luckyDrawData?.addressStatus == null) // 未提交地址

        binding.buttonStartDraw.setEnabled(true)
        if (isWin && noAddress && isPhysical) { //没有提交地址且是实物奖品的情况
            binding.buttonStartDraw.setText(StringResourceIds3.lucky_draw_main_button_address)
            binding.tvBottomDesc.setText(getString(StringResourceIds3.lucky_draw_main_button_address_later))
        } else {
            binding.buttonStartDraw.setText(StringResourceIds3.lucky_draw_main_button_view_my_lucky_draw)
            binding.tvBottomDesc.setText(getString(StringResourceIds3.lucky_draw_main_button_back))
        }
    }

    private fun setWinNeedSetAddressUi() {
        binding.buttonStartDraw.setEnabled(true)
        // The guide text is formatted with updateLimitHours, using 0 when there is no data.
        binding.buttonStartDraw.setText(StringResourceIds3.lucky_draw_main_button_address)

        binding.tvBottomDesc.setText(
            getString(
                StringResourceIds3.lucky_draw_main_address_guide,
                luckDrawViewModel.luckyDrawData?.updateLimitHours ?: 0
            )
        )
    }


    private fun setDrawOrNoWinUi(status: LuckyDrawInitStatus) {
        // Only CanDraw enables the button; DrawDisable, NoWin and ExecuteNotWinDisable show the
        // same start label but disabled.
        binding.buttonStartDraw.isEnabled = (status == LuckyDrawInitStatus.CanDraw)

        binding.buttonStartDraw.setText(StringResourceIds3.lucky_draw_main_button_start_draw)

        setBottomUnlockWords()
    }

    private fun setUnavailableUi() {
        binding.buttonStartDraw.setEnabled(false)
        binding.buttonStartDraw.setText(StringResourceIds3.lucky_draw_main_button_main_user_only)
    }

    private fun setNotStartUi() {
        binding.buttonStartDraw.setEnabled(false)
        binding.buttonStartDraw.setText(StringResourceIds3.lucky_draw_main_button_start_draw)

        // startTime is converted to a Long and formatted with the date pattern from resources in
        // Locale.CHINA; the result is null when there is no data or start time.
        val timeStr =
            luckDrawViewModel.luckyDrawData?.startTime?.toLong()?.let {
                DateFormatUtil.getDateFromTimestamp(
                    it,
                    getString(StringResourceIds3.lucky_draw_main_not_start_date_format),
                    Locale.CHINA
                )
            }

        binding.tvBottomDesc.setText(getString(StringResourceIds3.lucky_draw_main_not_start, timeStr))
    }

    private fun updateToolbarTitle() {
        // The toolbar keeps its previous title when there is no headline.
        luckDrawViewModel.luckyDrawData?.headLine?.let {
            binding.tvToolbar.setText(it)
        }
    }

    /**
     * The title width is the screen width minus twice the width of each toolbar button. For
     * example, if dp2px gives 162 px for 54dp, two buttons reserve 2 × 162 × 2 = 648 px, so on a
     * 1080 px screen the title gets 432 px.
     */
    private fun updateToolbarTitleWidth(buttonCounts: Int) {
        val btnWidth = ScreenUtils.dp2px(requireContext(), 54f)
        val rightMargin = buttonCounts * btnWidth * 2

        val tvToolbar = binding.tvToolbar
        val layoutParams = tvToolbar.layoutParams
        layoutParams.width = ScreenUtils.getScreenW(requireContext()) - rightMargin
        tvToolbar.layoutParams = layoutParams
    }

    private fun onBottomDescClick(view: View) {
        // Only the "back" and "address later" texts, set by setShowWinPrizeCardUi, do anything
        // here: both close the win card and then take the web view out of full screen. Any other
        // description text is ignored.
        val buttonText = binding.tvBottomDesc.text.toString()
        when (buttonText) {
            getString(StringResourceIds3.lucky_draw_main_button_back) -> {
                closeWinCard()
                webViewHelper?.backFromFullScreen()
            }

            getString(StringResourceIds3.lucky_draw_main_button_address_later) -> {
                closeWinCard()
                webViewHelper?.backFromFullScreen()
            }
        }
    }

    private fun showExtraChanceDialog() {
        // Missing data gives 0 for both counts, and 0 >= 0 counts as all unlocked.
        val unlocked = luckDrawViewModel.luckyDrawData?.activeDays ?: 0
        val totalDays = luckDrawViewModel.luckyDrawData?.totalDays ?: 0
        val isAllUnlocked = unlocked >= totalDays

        val firstText = String.format(
            getString(StringResourceIds3.extra_change_dialog_desc),
            totalDays
        )

        // The second part of the dialog text depends on whether all days are unlocked. When they
        // are, the total day count is made clickable. Otherwise the unlocked count is, formatted
        // as, for example, unlocked 3 of 7 days.
        val secondPart = if (isAllUnlocked) {
            val allUnlockStr = getString(StringResourceIds3.extra_change_dialog_unlock_desc)
            val allUnlockTextStr =
                String.format(allUnlockStr, totalDays)
            val spannableAllUnlockText = SpannableString(allUnlockTextStr)
            val allUnlockCurDays = totalDays
            val allUnlockCurDaysStr = allUnlockCurDays.toString()
            // The span is placed on the first occurrence of the number in the formatted text, so
            // it lands on whichever matching digits appear first.
            val allUnlockCurDaysIndexStart = allUnlockTextStr.indexOf(allUnlockCurDaysStr)
            val allUnlockCurDaysIndexEnd = allUnlockCurDaysIndexStart + allUnlockCurDaysStr.length
            // A second span covers only the single last '1' character of the formatted text.
            val lastIndex = allUnlockTextStr.lastIndexOf('1')
            val endIndex = lastIndex + 1
            spannableAllUnlockText.setSpan(
                WhispersClickableSpan(
                    ResourcesCompat.getColor(requireContext().resources, ColorRes3.primary, null)
                ) { onUnlockDaysSpanClick(it) },
                allUnlockCurDaysIndexStart, allUnlockCurDaysIndexEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            spannableAllUnlockText.setSpan(
                WhispersClickableSpan(
                    ResourcesCompat.getColor(requireContext().resources, ColorRes3.primary, null)
                ) { onTrailingNumberSpanClick(it) },
                lastIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableAllUnlockText
        } else {
            val notAllUnlockStr = getString(StringResourceIds3.extra_change_dialog_not_unlock_desc)
            val notAllUnlockTextStr =
                String.format(notAllUnlockStr, unlocked, totalDays)
            // Like the unlocked branch, this marks the first place the unlocked count's digits
            // appear in the text.
            val curDaysIndexStart = notAllUnlockTextStr.indexOf(unlocked.toString())
            val curDaysIndexEnd = curDaysIndexStart + unlocked.toString().length
            val spannableNotAllUnlockText = SpannableString(notAllUnlockTextStr)
            spannableNotAllUnlockText.setSpan(
                WhispersClickableSpan(
                    ResourcesCompat.getColor(requireContext().resources, ColorRes3.primary, null)
                ) { onNotUnlockDaysSpanClick(it) },
                curDaysIndexStart, curDaysIndexEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableNotAllUnlockText
        }

        // The plain first sentence and the spanned second part are joined so the popup gets one
        // description with the clickable spans kept.
        val secondText = SpannableStringBuilder().apply {
            // 第一段文本
            append(SpannableString(firstText))
            append(secondPart)
        }

        // The popup has a single confirm button and no cancel button; the tag keeps it in
        // childFragmentManager.
        val dialog = NormalPopup()
            .setShowTitle(true)
            .setTitle(getString(StringResourceIds3.extra_change_dialog_title))
            .setDescriptionSpanning(secondText)
            .setShowCancelBtn(false)
            .setShowConfirmBtn(true)
            .setConfirmBtn(getString(StringResourceIds3.extra_change_dialog_ok_button)) {
                onExtraChanceConfirmClick(it)
            }
            .setShowLogo(false)

        dialog.show(childFragmentManager, "showExtraChanceDialog")
    }

    private fun showExecuteLuckyDrawFailedDialog() {
        // Shown for ExecuteLuckyDrawFailed; a single confirm button, no cancel button.
        val dialog = NormalPopup()
            .setShowTitle(true)
            .setTitle(getString(StringResourceIds3.execute_lucky_draw_failed_dialog_title))
            .setDescription(getString(StringResourceIds3.execute_lucky_draw_failed_dialog_desc))
            .setShowCancelBtn(false)
            .setShowConfirmBtn(true)
            .setConfirmBtn(
                getString(StringResourceIds3.execute_lucky_draw_failed_dialog_ok_button),
            ) {
                onExecuteFailedConfirmClick(it)
            }
            .setShowLogo(false)

        dialog.show(childFragmentManager, "showExecuteLuckyDrawFailedDialog")
    }

    private fun onChancesCountSpanClick(view: View) {
    }

    private fun onTrailingNumberSpanClick(view: View) {
    }

    private fun onUnlockDaysSpanClick(view: View) {
    }

    private fun onExtraChanceConfirmClick(view: View) {
    }

    private fun onExecuteFailedConfirmClick(view: View) {
    }

    /**
     * Remaining chances are luckyDrawCount minus userDrawCount. For example, a count of 3 with 1
     * already drawn gives 2; the text is formatted with 2 and 3 and the unlock phrase is appended.
     * The first span goes on the first "2" found, and the second span covers the appended phrase,
     * which opens the extra chance dialog.
     */
    private fun setBottomUnlockWords() {
        // 显示统计
        val userDrawCount = luckDrawViewModel.luckyDrawData?.userDrawCount ?: 0
        val userActiveDays = luckDrawViewModel.luckyDrawData?.activeDays ?: 0
        val userTotalDays = luckDrawViewModel.luckyDrawData?.totalDays ?: 0
        val luckyDrawCount = luckDrawViewModel.luckyDrawData?.luckyDrawCount ?: 0
        val userPrizeChance = luckyDrawCount - userDrawCount
        // All days unlocked, including when there is no data and both counts are 0, picks the
        // "unlocked" wording.
        val unlockedStr = if (userActiveDays >= userTotalDays) {
            getString(StringResourceIds3.lucky_draw_main_additional_opportunities_unlocked)
        } else {
            getString(StringResourceIds3.lucky_draw_main_unlock_additional_opportunities)
        }

        val firstText =
            getString(StringResourceIds3.lucky_draw_main_chances_to_draw)
        val fullText =
            String.format(firstText, userPrizeChance, luckyDrawCount) + unlockedStr
        val userPrizeChanceStr = userPrizeChance.toString()

        // indexOf returns the first match, so when the remaining count and the total are equal,
        // the span lands on whichever comes first in the text.
        val firstIndexStart = fullText.indexOf(userPrizeChanceStr)
        val firstIndexEnd = firstIndexStart + userPrizeChanceStr.length

        val secondIndexStart = fullText.indexOf(unlockedStr)

        val secondIndexEnd = secondIndexStart + unlockedStr.length

        val spannableText = SpannableString(fullText)

        // A span is added only when its text is found, because setSpan with a start of -1 would
        // throw.
        if (firstIndexStart != -1) {
            spannableText.setSpan(
                WhispersClickableSpan(
                    ResourcesCompat.getColor(
                        requireContext().resources,
                        ColorRes3.primary,
                        null
                    )
                ) { onChancesCountSpanClick(it) },
                firstIndexStart, firstIndexEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        if (secondIndexStart != -1) {
            spannableText.setSpan(
                WhispersClickableSpan(
                    ResourcesCompat.getColor(
                        requireContext().resources,
                        ColorRes3.primary,
                        null
                    )
                ) { onShowExtraChanceClick(it) },
                secondIndexStart, secondIndexEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        binding.tvBottomDesc.setText(spannableText)
        // LinkMovementMethod lets the ClickableSpans receive taps, and the transparent highlight
        // stops the tapped range from being tinted.
        binding.tvBottomDesc.movementMethod = LinkMovementMethod.getInstance()
        binding.tvBottomDesc.highlightColor =
            ResourcesCompat.getColor(
                requireContext().resources,
                ColorRes3.transparency,
                null
            ) // 透明背景
    }

    /**
     * The order matters: handleUnavailableStatus runs after handleContentVisibility so its show
     * and hide calls override the general visibility for Unavailable, and handleStatusSpecificUi
     * then sets the button and texts.
     */
    internal fun setViewStatus(status: LuckyDrawInitStatus) {
        Timber.d("lucky draw init status: $status")

        // 更新标题
        updateToolbarTitle()

        // 内容显示控制
        handleContentVisibility(status)

        // 特殊状态处理
        handleUnavailableStatus(status)

        // 根据状态设置UI
        handleStatusSpecificUi(status)
    }

    // 处理内容可见性
    private fun handleContentVisibility(status: LuckyDrawInitStatus) {
        // When content is visible, leftover error and no-data views are cleared, the title is
        // sized for two toolbar buttons, and the web view loads the draw's htmlUrl.
        if (luckDrawViewModel.isContentVisible(status)) {
            binding.ivDetail.showUi()
            binding.ivHistory.showUi()
            binding.layoutContainer.showUi()
            binding.luckyDrawToolbar.showUi()

            hideErrorView(binding.layoutContainer)
            hideNoDataView(binding.layoutContainer)
            updateToolbarTitleWidth(2)

            webViewHelper?.loadWebView(luckDrawViewModel.luckyDrawData?.htmlUrl ?: "")
        } else {
            binding.ivDetail.hideUi()
            binding.ivHistory.hideUi()
            binding.layoutContainer.hideUi()
            // For every hidden state except Init, the view model is told that the web view will
            // not load.
            if (status != LuckyDrawInitStatus.Init)
                luckDrawViewModel.webViewNoLoad()
            updateToolbarTitleWidth(1)
        }
    }

    // 处理不可用状态
    private fun handleUnavailableStatus(status: LuckyDrawInitStatus) {
        // Unavailable keeps the detail icon but hides the history icon and the description, so the
        // title is sized for one button.
        if (status == LuckyDrawInitStatus.Unavailable) {
            binding.tvBottomDesc.hideUi()
            binding.ivDetail.showUi()
            binding.ivHistory.hideUi()
            updateToolbarTitleWidth(1)
        }
    }

    // 根据特定状态设置UI
    private fun handleStatusSpecificUi(status: LuckyDrawInitStatus) {
        // The when covers every LuckyDrawInitStatus value; Init leaves the UI as it is.
        when (status) {

            LuckyDrawInitStatus.Init -> Unit

            LuckyDrawInitStatus.Empty -> showNoDataStatus()

            LuckyDrawInitStatus.End -> showEndStatus()

            // The error view's retry action re-queries the draw.
            LuckyDrawInitStatus.Error -> showErrorView(binding.layoutContainer) {
                reloadLuckyDraw()
            }

            LuckyDrawInitStatus.Unavailable -> setUnavailableUi()

            LuckyDrawInitStatus.NotStart -> setNotStartUi()

            LuckyDrawInitStatus.WinConfirmed,
            LuckyDrawInitStatus.WinCanceled,
            LuckyDrawInitStatus.WinCanSetAddress -> setWinUi()

            LuckyDrawInitStatus.WinNeedSetAddress -> setWinNeedSetAddressUi()

            LuckyDrawInitStatus.DrawDisable,
            LuckyDrawInitStatus.NoWin,
            LuckyDrawInitStatus.CanDraw,
            LuckyDrawInitStatus.ExecuteNotWinDisable -> setDrawOrNoWinUi(status)
        }
    }

    private fun setupListeners() {
        // The button and the bottom text both dispatch on their current text; the two icons always
        // go to the article detail and to My Events.
        binding.buttonStartDraw.setOnClickListener { onStartDrawButtonClick(it) }
        binding.tvBottomDesc.setOnClickListener {
            onBottomDescClick(it)
        }

        binding.ivDetail.setOnClickListener {
            onDetailClick(it)
        }

        binding.ivHistory.setOnClickListener {
            navigateToMyEvents(it)
        }
    }

    private fun setupWebView() {
        // The bottom bar stays hidden until the helper invokes the callback passed last. The web
        // view binding is force-unwrapped, so a layout without it throws here.
        webView = binding.webView
        binding.llBottom.hideUi()
        webViewHelper = LuckyDrawWebView(
            this@LuckyDrawExecuteFragment,
            binding.webView!!,
            luckDrawViewModel,
            {
            showBottomBar()
        })
    }

    private fun showBottomBar() {
        binding.llBottom.showUi()
    }

    private fun subscribeUiAction() {
        // Routes every UiAction from the view model to handleUiAction.
        observeUiAction(luckDrawViewModel, ::handleUiAction)
    }
}
