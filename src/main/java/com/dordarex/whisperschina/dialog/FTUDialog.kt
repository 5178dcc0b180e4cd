/*
 * A first-launch dialog that fetches the latest policy documents for two feature keys and lists
 * them in a paragraph with clickable titles. The user must agree, which records the acceptance, or
 * quit, which ends the process. onCreate starts the fetch, and onViewCreated observes two LiveData
 * values: the document map, which rebuilds the text, and the load state, which switches the button
 * label and the error view. The OK button reads its own label to choose between accepting and
 * fetching again.
 */
package com.dordarex.whisperschina.dialog

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dordarex.whisperschina.common.countly.ConciergeEvent
import com.dordarex.whisperschina.common.countly.TCPPView
import com.dordarex.whisperschina.core.base.BaseDialogFragment
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.databinding.DialogFtuBinding
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.login.CheckPhoneViewModel
import com.dordarex.whisperschina.policy.AcceptPolicyHandler
import com.dordarex.whisperschina.policy.PolicyDetailDialogFragment
import com.dordarex.whisperschina.policy.PolicyViewModel
import com.dordarex.whisperschina.push.GeTuiPushUtil
import com.dordarex.whisperschina.service.wccs.model.Document
import com.dordarex.whisperschina.service.wccs.model.LatestDocumentBean
import com.dordarex.whisperschina.store.RequestCacheStore
import com.dordarex.whisperschina.widget.WhispersClickableSpan
import kotlin.system.exitProcess
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import timber.log.Timber
import unnamed.ColorRes
import androidx.core.content.res.ResourcesCompat
import unnamed.StringResourceIds7

class FTUDialog : BaseDialogFragment() {

    private val checkPhoneViewModel :CheckPhoneViewModel by activityViewModel()
    private val policyViewModel : PolicyViewModel by activityViewModel()

    private lateinit var binding: DialogFtuBinding

    companion object {
        /**
         * Keys for the document request. updateDocumentContent reads "default" as the main list
         * and filters "PersonalDataSharecollect" down to the documents named
         * "PersonalDataCollect".
         */
        val featureNames = listOf(
            "default",
            "PersonalDataSharecollect"
        )
    }

    /**
     * A clickable character range in the built text, from startIndex up to but not including
     * endIndex, that opens the detail view for document.
     */
    data class HighLightDocument(
        val startIndex: Int,
        val endIndex: Int,
        val document: Document
    )
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /**
         * Back press and outside taps cannot close the dialog, so the user must press OK or exit.
         */
        isCancelable = false
        /**
         * The fetch starts before the view exists. Its results arrive through LiveData that
         * onViewCreated observes with viewLifecycleOwner, so a result that is already stored is
         * delivered once observation begins.
         */
        getData()

    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogFtuBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListener()
        policyViewModel.ftuTCPPDocuments.observe(viewLifecycleOwner){
            onFtuDocumentsChanged(it)
        }
        policyViewModel.documentType.observe(viewLifecycleOwner){
            onDocumentTypeChanged(it)
        }
        }

    private fun getData() {
        policyViewModel.getFTUTCPPDocuments(featureNames)
    }


    private fun initListener() {
        binding.okBtn.setOnClickListener {
            onOkClicked(it)

        }
        binding.exitBtn.setOnClickListener {
            onExitClicked(it)
        }

    }

    override fun countlyView(): CountlyView {
        return TCPPView.GeneralPopup()
    }

    private fun showErrorView() {
        val errorView = binding.errorView
        errorView.showUi()
        errorView.setButtonText("")
        errorView.setTitle(StringResourceIds7.loading_failed_try_again)
        binding.layoutContent.hideUi()
    }

    fun updateDocumentContent(documents: Map<String, LatestDocumentBean>?) {
        // A null or empty map leaves the current text as it is.
        if (documents.isNullOrEmpty()) {
            return
        }
        // A missing key gives an empty list, so only the fixed paragraphs are shown for that part.
        val documentList = documents["default"]?.documents ?: emptyList()
        val documentListToHighLight =
            documents["PersonalDataSharecollect"]?.documents?.filter { doc -> doc.name.equals("PersonalDataCollect") }
                ?: emptyList()
        val highLightDocuments = arrayListOf<HighLightDocument>()
        val builder = StringBuilder()
        var index = 0
        val size = documentList.size
        builder.append(getString(StringResourceIds7.ftu_policy_content_paragraph_1))
        documentList.forEach {
            // The span also covers the corner brackets, and a null title gives empty brackets.
            // startIndex is taken before the append, so it points at the opening bracket.
            val docTitle = "\u300a${it.title ?: ""}\u300b"
            highLightDocuments.add(
                HighLightDocument(
                    startIndex = builder.length,
                    endIndex = builder.length + docTitle.length,
                    document = it
                )
            )
            builder.append(docTitle)
            // Titles are separated by a pause comma, the last two by "and"
            when (index) {
                size - 2 -> {
                    builder.append(requireContext().getString(StringResourceIds7.and))
                }

                in 0..size - 2 -> {
                    builder.append(requireContext().getString(StringResourceIds7.comma_pause))
                }
            }
            index++
        }
        // The counter is reset because the second list reuses it for the same separator rule.
        index = 0
        val highlightSize = documentListToHighLight.size
        builder.append(getString(StringResourceIds7.ftu_policy_content_paragraph_2))
        documentListToHighLight.forEach {
            val docTitle = "\u300a${it.title ?: ""}\u300b"
            highLightDocuments.add(
                HighLightDocument(
                    startIndex = builder.length,
                    endIndex = builder.length + docTitle.length,
                    document = it
                )
            )
            builder.append(docTitle)
            when (index) {
                highlightSize - 2 -> builder.append(requireContext().getString(StringResourceIds7.and))
                in 0..highlightSize - 2 -> builder.append(requireContext().getString(StringResourceIds7.comma_pause))
            }
            index++
        }
        builder.append(getString(StringResourceIds7.ftu_policy_content_paragraph_3))
        // Spans are set only after the whole text is built, because the offsets were recorded
        // against the builder and must match the final string.
        val spannableString = SpannableString(builder)
        highLightDocuments.forEach { highLightDocument ->
            spannableString.setSpan(
                WhispersClickableSpan(colorId = ResourcesCompat.getColor(resources, ColorRes.primary, null)) {
                    Timber.i("tvContent click span")
                    showPolicyDetailFragment(highLightDocument.document.detailArgument)
                },
                highLightDocument.startIndex,
                highLightDocument.endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // Without LinkMovementMethod, the TextView does not pass taps to the clickable spans.
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        binding.tvContent.text = spannableString
    }

    private fun showPolicyDetailFragment(detailArgument: Bundle?) {
        val fragment = PolicyDetailDialogFragment().apply {
            arguments = detailArgument
        }
        // The tag check keeps repeated taps from stacking detail dialogs. showNow commits at once,
        // so the next lookup finds the fragment. The detail event below is recorded on every tap,
        // even when no new dialog is shown.
        if (childFragmentManager.findFragmentByTag("policyDetailDialogFragment") == null) {
            fragment.showNow(childFragmentManager, "policyDetailDialogFragment")
        }
        ConciergeEvent.GeneralTCPPEvent.TCPPEvent(
            eventEffect = "general TCPP detail started"
        ).record()
    }

    private fun onFtuDocumentsChanged(documents: Map<String, LatestDocumentBean>?) {
        // Only the "default" bean is passed to the two view models. postValue delivers it
        // asynchronously.
        documents?.get("default")?.let {
            checkPhoneViewModel.setDocumentData(it)
            policyViewModel.documentData.postValue(it)
        }
        updateDocumentContent(documents)
    }
    private fun afterAcceptEvent() {
        AcceptPolicyHandler.afterAcceptEvent()
        GeTuiPushUtil.init(requireContext())
        // The current value of the observed map is read here, so the cached bean is whatever
        // "default" held at the moment of acceptance, possibly null.
        val ftuPolicy = policyViewModel.ftuTCPPDocuments.value?.get("default")
        RequestCacheStore.get().latestDocumentBean=ftuPolicy
        policyViewModel.saveLastPolicyVersion()
        ConciergeEvent.GeneralTCPPEvent.TCPPEvent(
            eventEffect = "general TCPP accepted",
            eventType = "success"
        ).record()
    }
    private fun onOkClicked(view: View) {
        // The label is set only by onDocumentTypeChanged: the agree text appears only after a
        // successful load, and the reload text after a failure. While loading, the button is
        // disabled, so a click here means either accept or fetch again.
        if (binding.okBtn.getText() == this.getString(StringResourceIds7.i_ftu_agree)) {
            afterAcceptEvent()
            dismiss()
        }else getData()
    }
    private fun onExitClicked(view: View) {
        ConciergeEvent.GeneralTCPPEvent.TCPPEvent("general TCPP declined").record()
        // Recording the decline event comes first, because exitProcess(0) ends the whole app
        // process and nothing after it runs.
        exitProcess(0)
    }

    private fun onDocumentTypeChanged(type: Int?) {
        // A null or unrecognised state falls into the loading branch, which disables OK until the
        // next state arrives.
        when(type){
            policyViewModel.typeLoadSuccess-> {
                binding.okBtn.setText(StringResourceIds7.i_ftu_agree)
                binding.errorView.hideUi()
                binding.layoutContent.showUi()
                binding.okBtn.isEnabled = true
            }
            policyViewModel.typeLoadFail->{
                binding.okBtn.setText(StringResourceIds7.re_load)
                binding.okBtn.isEnabled = true
                showErrorView()
            }
            else->{
                binding.okBtn.setText(StringResourceIds7.loading)
                binding.okBtn.isEnabled=false
            }
        }

    }
}
