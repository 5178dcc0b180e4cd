/*
 * Shows a policy document in a dialog: onCreate reads the url, title, documentName and featureName
 * arguments, and onViewCreated loads the url into a transparent web view under a toolbar.
 * Scrolling the page past a threshold fades a second title into the toolbar. Every link tapped
 * inside the page is intercepted: the history link opens a history dialog, and any other link
 * opens its own web view dialog. If there is no connection at setup, the title and web view are
 * hidden behind an error view, and its retry reloads only once the network is back.
 */
package com.dordarex.whisperschina.policy

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.annotation.Px
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.LifecycleOwner
import com.example.myjetpackapplication.extensions.titleUppercase
import com.dordarex.whisperschina.common.countly.ConciergeEvent
import com.dordarex.whisperschina.core.base.BaseDialogFragment
import com.dordarex.whisperschina.core.base.baseview.WhispersWebViewClient
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.core.utilities.ScreenUtils
import com.dordarex.whisperschina.core.utilities.fitStatusBar
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.databinding.DialogPolicyDetailBinding
import com.dordarex.whisperschina.datatracking.CountCommonView
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.dialogs.CommonWebViewDialog
import com.dordarex.whisperschina.dialogs.TermAndConditionHistoryDialog
import com.dordarex.whisperschina.extensions.view.hideErrorView
import com.dordarex.whisperschina.extensions.view.showErrorView
import com.dordarex.whisperschina.utils.NetWorkUtils
import unnamed.StringResources

class PolicyDetailDialogFragment : BaseDialogFragment() {

    private var url: String? = null

    private var title: String? = null

    private var documentName: String? = null

    private var featureName: String? = null

    /**
     * Returns null when documentName is missing, so no view is tracked; otherwise the view carries
     * both segments, with a missing featureName sent as an empty string.
     */
    override fun countlyView(): CountlyView? {
        return documentName?.let {
            CountCommonView(
                "TCPP",
                "TCPP:TCPP detail",
                ""
            ).addSegments("documentName", documentName ?: "")
                .addSegments(
                    "featureName",
                    featureName ?: ""
                )
        }
    }

    override fun onBackPressed() {
        dismiss()
    }

    /**
     * The fields must be filled here, before onViewCreated reads them; any missing argument key
     * leaves its field null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        url = arguments?.getString("url")
        title = arguments?.getString("title")

        documentName = arguments?.getString("documentName")
        featureName = arguments?.getString("featureName")
    }

    /**
     * Set in onCreateView; onViewCreated, the listeners and onDestroy all read it and would throw
     * if the view had never been inflated.
     */
    private lateinit var binding: DialogPolicyDetailBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogPolicyDetailBinding.inflate(inflater)
        return binding.root
    }

    /** 跳转到更新日期历史界面*/
    private fun openHistory() {
        // Shown on childFragmentManager, so it lives inside this dialog's fragment lifecycle.
        val dialog = TermAndConditionHistoryDialog()
        if (!dialog.isAdded) {
            dialog.show(childFragmentManager, "termAndConditionHistoryDialog")
        }
    }

    /**
     * The bundle is passed through untouched; the override callback supplies only a "url" key.
     */
    private fun openNewWebView(bundle: Bundle?) {
        val dialog = CommonWebViewDialog()
        dialog.arguments = bundle
        if (!dialog.isAdded) {
            dialog.show(childFragmentManager, "commonWebViewDialog")
        }
    }


    private fun addListener() {
        // The show threshold and the fade distance are both 50dp in pixels, for example 150px each
        // at a density of 3.
        val titleInitTop = ScreenUtils.dp2px(context, 50f)
        val alpha = ScreenUtils.dp2px(context, 50f).toFloat()

        binding.scrollView.setOnScrollChangeListener(object :
            NestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(
                v: NestedScrollView,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {
                updateTitleVisibility(
                    titleInitTop, this@PolicyDetailDialogFragment, alpha, v, scrollX, scrollY,
                    oldScrollX, oldScrollY
                )
            }

        })

        // Connectivity is checked once, after onViewCreated has already started loading the url;
        // when offline, the page area is hidden and the error view is attached to the toolbar.
        if (!NetWorkUtils.isConnected(requireContext())) {
            binding.policyTitle.hideUi()
            binding.webview.hideUi()
            showErrorView(binding.toolbar) {
                retryLoad()
            }
        }
    }

    private fun setOverrideCallBack() {
        binding.webview.setOverrideUrlCallback(object :
            WhispersWebViewClient.WebViewOverrideUrlCallback {
            // Both branches return true, so the web view never navigates by itself and the current
            // page stays loaded beneath any dialog it opens.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?) =
                if (request?.url?.toString().equals("rr://connected/policy/history")) {
                    openHistory()
                    true
                } else {
                    openNewWebView(
                        bundleOf(
                            "url" to request?.url.toString()
                        )
                    )
                    true
                }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Relies on binding already being set, which holds once onCreateView has run.
        binding.webview.onDestroy()
    }

    companion object {
        const val PolicyDetailDialogFragmentTag = "policyDetailDialogFragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.titleUppercase()
        binding.toolbar.setNavigationOnClickListener { onNavigationClicked(it) }
        fitStatusBar(requireContext(), binding.toolbar)
        binding.policyTitle.text = title ?: ""
        binding.tvTitle.text = title ?: ""
        // INVISIBLE keeps the title's layout space, so fading it in later does not shift the
        // toolbar; only scrolling makes it visible.
        binding.tvTitle.hideUi(View.INVISIBLE)

        binding.webview.setBackgroundColor(Color.TRANSPARENT)
        binding.webview.background.alpha = 0 // 设置背景色透明

        binding.webview.setLinkToExternal(false)
        // With a null url nothing is loaded and the page stays blank.
        url?.let { binding.webview.loadUrl(it, true) }


        addListener()
        // 统计
        ConciergeEvent.ConciergeTCPP.TCPPDetailStart().record()
        setOverrideCallBack()
    }

    /**
     * Only scrollY is used. With startShowY 150 and alphaDistance 150, scrollY 225 gives (225 -
     * 150) / 150 + 0.1 = 0.6, and this code sets no upper limit on the result.
     */
    private fun updateTitleVisibility(
        @Px startShowY: Int,
        lifecycleOwner: LifecycleOwner,
        @Px alphaDistance: Float,
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // At exactly startShowY the title stays hidden; one pixel past it, alpha starts just above
        // 0.1.
        if (scrollY > startShowY) {
            binding.tvTitle.alpha = (scrollY - startShowY) / alphaDistance + 0.1f
            binding.tvTitle.visibility = View.VISIBLE
        } else {
            binding.tvTitle.visibility = View.INVISIBLE
        }
    }

    /** 点击头部返回按钮退出当前页面*/
    private fun onNavigationClicked(view: View) {
        dismiss()
    }

    private fun retryLoad() {
        // While still offline, the error view stays and only a toast is shown, so retry can be
        // tapped again.
        if (!NetWorkUtils.isConnected(requireContext())) {
            showToast(requireContext(), StringResources.network_error_toast)
            return
        }
        hideErrorView(binding.toolbar)
        binding.policyTitle.showUi()
        binding.webview.showUi()
        // Reloads with the one-argument loadUrl, unlike the first load in onViewCreated.
        url?.let { binding.webview.loadUrl(it) }
    }

}
