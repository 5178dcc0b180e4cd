/*
 * Shows a terms or policy document in a web view inside a scroll view, with url, title,
 * documentName and featureName read from fragment arguments in onCreate. onViewCreated registers
 * the WebViewLife callbacks before calling super, then sets up the toolbar and titles and loads
 * the url unless pageLoadFinish is already true. The callbacks put the web view into
 * webViewContainer and add or remove a skeleton placeholder on the root view. isSkeletonShown is
 * shared by the two skeleton methods: once finishSkeleton has run, showSkeleton adds nothing more.
 */
package com.dordarex.whisperschina.home.profile.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.widget.NestedScrollView
import com.dordarex.whisperschina.core.base.baseview.WhispersWebView
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.core.utilities.ScreenUtils
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.databinding.FragmentProfileSettingTermsDetailBinding
import com.dordarex.whisperschina.databinding.SkeletonContentDetailBinding
import com.dordarex.whisperschina.datatracking.CountCommonView
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.extensions.view.hideErrorView
import com.dordarex.whisperschina.extensions.view.showErrorView
import com.dordarex.whisperschina.home.webview.WhispersWebViewFragment
import com.dordarex.whisperschina.route_annotation.Route
import com.dordarex.whisperschina.utils.NetWorkUtils
import timber.log.Timber
import unnamed.StringResourceIds7

@Route(viewPage = "profile/TCPPDetail")
open class TermsDetailFragment : WhispersWebViewFragment<FragmentProfileSettingTermsDetailBinding>(
    FragmentProfileSettingTermsDetailBinding::inflate
) {

    /**
     * These four stay null when the matching argument is absent; a null url means nothing is ever
     * loaded.
     */
    private var url: String? = null
    private var title: String? = null
    private var documentName: String? = null
    private var featureName: String? = null
    /**
     * Despite the name, this turns true when the skeleton is finished, so a later showSkeleton
     * call does nothing.
     */
    private var isSkeletonShown: Boolean = false
    /**
     * Inflated with attachToRoot false, so its parent stays null until showSkeleton adds it to
     * binding.root.
     */
    private val skeletonBinding: SkeletonContentDetailBinding by lazy {
        SkeletonContentDetailBinding.inflate(
            LayoutInflater.from(context),
            binding.root,
            false
        )
    }

    /**
     * Passed to setWebViewLife in onViewCreated, before super.onViewCreated runs.
     */
    private val webViewLife = object : WebViewLife {
        override fun addWebView(webview: WhispersWebView) {
            binding.webViewContainer.addView(webview)
        }

        override fun removeWebView(webview: WhispersWebView) {
            // Clears every child of the container, not only the web view passed in.
            binding.webViewContainer.removeAllViews()
        }

        override fun showSkeletonLoading() {
            showSkeleton()
        }

        override fun finishSkeletonLoading() {
            finishSkeleton()
        }
    }

    private fun addListener() {
        // Both values come from the same 50dp conversion: one is the scroll threshold, the other
        // is the fade length.
        val safeHeight = ScreenUtils.dp2px(context,50f)
        val showiHeight = ScreenUtils.dp2px(context,50f).toFloat()
        // Fade the toolbar title in once the content has scrolled past the threshold
        binding.scrollView.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener {
                    v, scrollX, scrollY, oldScrollX, oldScrollY ->
                Timber.i("scrollView scrollY $scrollY")
                if(scrollY > safeHeight) {
                    // If dp2px returns 150, a scrollY of 225 gives (225 - 150) / 150 + 0.1 = 0.6;
                    // alpha keeps growing as scrollY rises.
                    binding.tvTitle.alpha = (scrollY - safeHeight) / showiHeight + 0.1f
                    binding.tvTitle.visibility = View.VISIBLE
                }else{
                    binding.tvTitle.visibility = View.INVISIBLE
                }
            }
        )

        // Connectivity is checked only here; the retry callback checks again, then restores the
        // scroll view and reloads the url, or shows a toast if still offline.
        if (!NetWorkUtils.isConnected(requireContext())) {
            binding.scrollView.hideUi()
            showErrorView(binding.scrollView) {
                if (NetWorkUtils.isConnected(requireContext())) {
                    hideErrorView(binding.scrollView)
                    binding.scrollView.showUi()
                    url?.let {
                        webview?.loadUrl(it)
                    }
                } else {
                    requireContext().showToast(StringResourceIds7.network_error_toast)
                }
            }
        }
    }

    private fun finishSkeleton() {
        with(binding) {
            // The parent check makes repeat calls harmless when the skeleton was never added.
            if (skeletonBinding.root.parent == root) {
                root.removeView(skeletonBinding.root)
            }
        }
        isSkeletonShown = true
    }

    private fun showSkeleton() {
        if (!isSkeletonShown) {
            with(binding) {
                // The null-parent check stops the same view being added to root twice.
                if (skeletonBinding.root.parent == null) {
                    webview?.hideUi()
                    root.addView(skeletonBinding.root)
                }
            }
        }
    }

    /**
     * Tracking happens only when a documentName argument was given; a missing featureName becomes
     * an empty string.
     */
    override fun countlyView(): CountlyView? {
        if (documentName != null) {
            val ret = CountCommonView(
                "TCPP",
                "TCPP:TCPP detail",
                "",
            ).addSegments("documentName", documentName ?: "")
                .addSegments("featureName", featureName ?: "")
            return ret
        }
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        url = arguments?.getString("url")
        title = arguments?.getString("title")
        documentName =  arguments?.getString("documentName")
        featureName =  arguments?.getString("featureName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must come before super.onViewCreated so the callbacks are in place when the base class
        // runs.
        setWebViewLife(webViewLife)
        super.onViewCreated(view, savedInstanceState)
        addToolbarWithPressHandler(binding.toolbar)
        binding.policyTitle.text = title ?: ""
        binding.tvTitle.text = title ?: ""
        binding.tvTitle.hideUi(View.INVISIBLE)
        webview?.setLinkToExternal(false)
        webview?.setBackgroundColor(0)
        webview?.background?.alpha = 0
        webview?.setLinkToExternal(false)
        webview?.enableOverrideOpenNewWebView()
        // Skips the load when pageLoadFinish is already true, so a finished page is not fetched
        // again.
        if (!pageLoadFinish) {
            url?.let {
                webview?.loadUrl(it)
            }
        }
        addListener()
        binding.scrollView.isNestedScrollingEnabled = false
        webview?.isNestedScrollingEnabled = false
    }
}
