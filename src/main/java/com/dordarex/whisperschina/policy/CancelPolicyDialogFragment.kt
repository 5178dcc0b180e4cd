/*
 * Shows a dialog that lists policy documents as tappable links and lets the user confirm a
 * cancellation through PolicyViewModel. onCreate parses the "policy" argument as JSON into a
 * LatestDocumentBean and posts it to the view model's documentData. If parsing throws, the dialog
 * is dismissed right away. onViewCreated observes documentData and builds the span text once the
 * binding exists. The OK button calls acceptTC, and the resulting UiAction either dismisses the
 * dialog and invokes cancelSuccess, or hides the loading view and shows a toast.
 */
package com.dordarex.whisperschina.policy

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.dordarex.whisperschina.core.base.BaseDialogFragment
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.core.base.ext.PrimaryToast
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.databinding.DialogFragmentCancelPolicyBinding
import com.dordarex.whisperschina.model.bean.DocumentIndexData
import com.dordarex.whisperschina.service.wccs.model.Document
import com.dordarex.whisperschina.service.wccs.model.LatestDocumentBean
import com.dordarex.whisperschina.widget.WhispersClickableSpan
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import unnamed.ColorRes
import com.google.gson.Gson
import androidx.core.content.res.ResourcesCompat
import unnamed.StringResourceIds
import com.google.gson.reflect.TypeToken

/**
 * 取消声明弹窗
 */
class CancelPolicyDialogFragment : BaseDialogFragment() {

    private val policyViewModel by viewModel<PolicyViewModel>()

    // 业务类型
    private var featureName: String? = null

    // 取消成功
    var cancelSuccess:(() -> Unit)?= null

    /**
     * Assigned in onCreateView, so listeners and observers that use it must be attached from
     * onViewCreated onward.
     */
    private lateinit var binding: DialogFragmentCancelPolicyBinding

    companion object {
        /**
         * Argument key whose value is read in onCreate and passed unchanged as the first argument
         * to acceptTC.
         */
        const val KEY_FEATURE = "feature"
    }

    override fun onBackPressed() {
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = true
        // Runs before the view exists, so it only posts the parsed value; the observer added in
        // onViewCreated still receives the latest value when it subscribes.
        getData()
        featureName = arguments?.getString(KEY_FEATURE)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogFragmentCancelPolicyBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the host's callback so a result that arrives after destruction cannot reach it.
        cancelSuccess = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListener()
        initUiAction()
        policyViewModel.documentData.observe(viewLifecycleOwner, ::onDocumentDataChanged)
    }

    private fun getData(){
        // Becomes true only when fromJson returns without throwing; any exception leaves it false
        // and leads to dismiss below.
        var flag = false
        arguments?.let { bundle ->
            val policyStr = bundle.getString("policy")
            try {
                val policy: LatestDocumentBean = Gson().fromJson<LatestDocumentBean>(
                    policyStr,
                    object : TypeToken<LatestDocumentBean>() {}.type
                )
                flag = true
                policyViewModel.documentData.postValue(policy)
            } catch (e: Exception) {
                e.printStackTrace()
                Timber.e("PolicyDialogFragment translate error $e")
            }
        }
        if (!flag){
            dismiss()
        }
    }

    private fun initListener() {
        binding.okBtn.setOnClickListener(::onOkClick)
        binding.imageClose.setOnClickListener(::onCloseClick)
    }

    private fun initUiAction() {
        observeUiAction(policyViewModel, ::handlePolicyAction)
    }

    private fun onOkClick(view: View) {
        recordEvent("Concierge-ConcTCCancel-Cancel-Tap")
        lifecycleScope.launch {
            // If no document data or version is present, nothing is sent and the loading view
            // stays hidden.
            policyViewModel.documentData.value?.documentVersion?.let {
                binding.mainDialogLoading.showUi()
                // Passes "close" as the action together with the feature name from the arguments
                // and the current document version.
                policyViewModel.acceptTC(featureName, it, "close")
            }
        }
    }

    private fun handlePolicyAction(action: UiAction) {
        when (action) {
            is PolicyViewModel.PolicyAction.AcceptSuccess -> {
                binding.mainDialogLoading.hideUi()
                // Dismisses the dialog first and then notifies the host through cancelSuccess.
                dismiss()
                cancelSuccess?.invoke()
            }
            is PolicyViewModel.PolicyAction.AcceptFail -> {
                binding.mainDialogLoading.hideUi()
                context.showToast(action.msg, PrimaryToast)
            }
        }
    }

    private fun onCloseClick(view: View) {
        recordEvent("Concierge-ConTCpopup-Close-Tap")
        dismiss()
    }

    private fun onDocumentDataChanged(newData: LatestDocumentBean?) {
        val documentList = newData?.documents
        // A null or empty document list leaves the text view's content unchanged.
        if (documentList != null && documentList.isNotEmpty()) {
            addClickableText(documentList)
        }
    }

    /**
     * 添加可点击的富文本
     * @param documentList 条款
     */
    private fun addClickableText(documentList: List<Document>) {
        // 条款名称
        var documentStr = StringBuilder()
        var urlList = arrayListOf<DocumentIndexData>()
        // Span offsets are built relative to the final string, which begins with this prefix, so
        // every index is shifted by its length.
        val start = getString(StringResourceIds.terms_cancel_detail_start).length

        val lmm_left_book_sign = getString(StringResourceIds.lmm_left_book_sign)
        val lmm_right_book_sign = getString(StringResourceIds.lmm_right_book_sign)
        // Separators depend on this value. With 3 documents it is 1: index 0 gets a comma, index 1
        // gets "and", and index 2 gets nothing. With 1 document it is -1, so no separator is
        // added.
        var listSize = documentList.size - 2
        // 添加可点击链接
        documentList.forEachIndexed { index, document ->
            val length = lmm_left_book_sign.length + (document.title?.length ?: 0) + lmm_right_book_sign.length
            // The offset is taken before this title is appended. For example, with a prefix length
            // of 5, one-character signs and a first title "AB", the first span starts at 5 with
            // size 4, and the next starts at 9 plus the separator's length.
            urlList.add(
                DocumentIndexData(
                    documentStr.length + start,
                    length,
                    document
                )
            )

            documentStr.append(lmm_left_book_sign)
            documentStr.append(document.title)
            documentStr.append(lmm_right_book_sign)

            when {
                index < listSize -> {
                    documentStr.append(getString(StringResourceIds.comma_symbol))
                }
                index == listSize -> {
                    documentStr.append(getString(StringResourceIds.and))
                }
            }
        }

        // 最终整合后的字符串
        var documentStrFinal =
            getString(StringResourceIds.terms_cancel_detail_start) + documentStr + getString(StringResourceIds.terms_cancel_detail_end)

        val spannableString = SpannableString(documentStrFinal)
        // Each span covers the signs and the title, with an exclusive end, and is drawn in the
        // primary color. A tap routes the matching document to onDocumentClick.
        urlList.forEach { urlIndexData ->
            spannableString.setSpan(
                WhispersClickableSpan(
                    ResourcesCompat.getColor(
                        resources,
                        ColorRes.primary,
                        null
                    )
                ) { onDocumentClick(urlIndexData, it) },
                urlIndexData.index,
                urlIndexData.index + urlIndexData.size,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        // Without a movement method, the clickable spans in the TextView receive no taps.
        binding.tvServiceContent.movementMethod =
            LinkMovementMethod.getInstance()
        binding.tvServiceContent.setHintTextColor(
            ResourcesCompat.getColor(
                resources,
                ColorRes.transparency,
                null
            )
        )
        // A transparent highlight hides the background that would otherwise flash on the tapped
        // span.
        binding.tvServiceContent.highlightColor =
            ResourcesCompat.getColor(resources, ColorRes.transparency, null)
        binding.tvServiceContent.text = spannableString
    }

    private fun onDocumentClick(documentData: DocumentIndexData, view: View) {
        recordEvent("Concierge-ConTCpopup-Document-Tap", mapOf("Type" to "PP"))
        showPolicyDetailFragment(documentData.document)
    }

    private fun showPolicyDetailFragment(
        document: Document,
    ) {
        val fragment = PolicyDetailDialogFragment()
        fragment.arguments = document.detailArgument
        // Skips showing the dialog when one with this tag is already attached, so repeated taps do
        // not stack copies. The fragment created above is then discarded.
        if (activity?.supportFragmentManager?.findFragmentByTag("policyDetailDialogFragment") != null)
            return
        activity?.let {
            // showNow commits synchronously, so the tag lookup above sees this dialog on the very
            // next tap.
            fragment.showNow(it.supportFragmentManager, "policyDetailDialogFragment")
        }
    }

}
