/*
 * A dialog that asks the user to accept a set of policy documents before a feature is used.
 * onCreate parses the "policy" JSON argument and posts it to the view model's documentData. The
 * observer set in onViewCreated turns the document titles into a sentence whose titles are
 * clickable and open a detail dialog. OK stays disabled until the checkbox is checked; tapping it
 * sends the feature name and document version to acceptTC, and the view model's UI actions either
 * dismiss and call acceptSuccess or show a toast. Close, cancel, back or a failed parse call
 * acceptCancel, and each step records an analytics event.
 */
package com.dordarex.whisperschina.policy

import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.lifecycle.lifecycleScope
import com.example.myjetpackapplication.extensions.tabName
import com.dordarex.whisperschina.common.countly.TCPPView
import com.dordarex.whisperschina.core.base.BaseDialogFragment
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.core.base.ext.PrimaryToast
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.databinding.DialogFragmentPolicyBinding
import com.dordarex.whisperschina.datatracking.CountLyCommonEventBuilder
import com.dordarex.whisperschina.datatracking.CountlyView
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

class FeaturePolicyDialogFragment : BaseDialogFragment() {
    lateinit var binding: DialogFragmentPolicyBinding

    private val policyViewModel: PolicyViewModel by viewModel<PolicyViewModel>()

    /**
     * Callbacks set by the caller: acceptSuccess runs after the dialog dismisses on AcceptSuccess;
     * acceptCancel runs on close, exit, cancel and a failed parse.
     */
    var acceptSuccess: (() -> Unit)? = null
    var acceptCancel: (() -> Unit)? = null

    private var featureName: String? = null
    /**
     * Overwritten in onCreate; when activity is null the safe call yields null and toString()
     * stores the text "null".
     */
    private var tabName = "profile"

    companion object {
        const val KEY_FEATURE = "feature"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets back press and outside touches cancel the dialog, which is routed to onCancel.
        setCancelable(true)
        // Runs before the view exists; postValue delivers the bean on the main thread later, and
        // the observer added in onViewCreated still receives the latest value.
        getData()
        featureName = arguments?.getString(KEY_FEATURE)
        tabName = activity?.let { it.tabName() }.toString()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogFragmentPolicyBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListener()
        // Only a non-empty document list builds the clickable text.
        policyViewModel.documentData.observe(viewLifecycleOwner) { bean ->
            showDocuments(bean)
        }
        initUI()
        initUiAction()
    }

    /**
     * Its viewName is passed into every event built by conciergeEventBuilder.
     */
    override fun countlyView(): CountlyView = TCPPView.ConciergePopup()

    /**
     * dismiss() does not call onCancel, so the close and exit paths do not reach this method a
     * second time.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        conciergeEventBuilder("concierge TCPP declined").build().record()
        acceptCancel?.invoke()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // After recreation the checkbox is forced back to unchecked; the listener is already
        // attached, so OK is disabled again and an "Unchecked" event is recorded.
        if (binding.acceptCheckBox.isChecked) {
            binding.acceptCheckBox.isChecked = false
        }
    }

    private fun showDocuments(bean: LatestDocumentBean?) {
        bean?.documents?.let {
            if (it.isNotEmpty()) {
                addClickableText(it)
            }
        }
    }

    private fun initUI() {
        binding.tvPolicy.setText(StringResourceIds.concierge_service_apply)
        binding.tvServiceContent.showUi()
        binding.rlPolicyList.hideUi()
        binding.imageClose.showUi()
        binding.logo.showUi()
    }

    private fun initListener() {
        binding.okBtn.setOnClickListener {
            onOkClick(it)
        }
        binding.imageClose.setOnClickListener {
            onCloseClick(it)
        }
        binding.exitBtn.setOnClickListener {
            onExitClick(it)
        }
        binding.exitBtn.setText(StringResourceIds.cancel)
        binding.acceptCheckBox.showUi()
        binding.acceptCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            onAcceptChecked(buttonView, isChecked)
        }
        // Unchecking an already unchecked box fires no listener, so no event is recorded here.
        binding.acceptCheckBox.isChecked = false
        binding.okBtn.isEnabled = false
    }

    private fun initUiAction() {
        observeUiAction(policyViewModel) { action ->
            handleAcceptAction(action)
        }
    }

    private fun handleAcceptAction(action: UiAction) {
        when (action) {
            is PolicyViewModel.PolicyAction.AcceptSuccess -> {
                // Hides the loading view shown in onOkClick; both outcomes hide it.
                binding.mainDialogLoading.hideUi()
                dismiss()
                acceptSuccess?.invoke()
                conciergeEventBuilder("concierge TCPP accepted").setEventType(true).build().record()
            }
            is PolicyViewModel.PolicyAction.AcceptFail -> {
                binding.mainDialogLoading.hideUi()
                showToast(context, action.msg, style = PrimaryToast)
                // Failure reuses the "accepted" effect name, marked by event type false and
                // carrying the server error id.
                conciergeEventBuilder("concierge TCPP accepted").setEventType(false)
                    .setErrorID(action.errorID).build().record()
            }
            else -> {

            }
        }
    }

    private fun onAcceptChecked(buttonView: CompoundButton, isChecked: Boolean) {
        // OK is enabled only while the box is checked.
        binding.okBtn.isEnabled = isChecked
        conciergeEventBuilder("concierge TCPP checked").addSegments("operation", if (isChecked) "Checked" else "Unchecked").build().record()
    }

    private fun onOkClick(view: View) {
        lifecycleScope.launch {
            // Without a loaded document version nothing happens and no loading view is shown.
            policyViewModel.documentData.value?.documentVersion?.let { version ->
                binding.mainDialogLoading.showUi()
                policyViewModel.acceptTC(
                    featureName = featureName,
                    version = version
                )
            }
        }
    }

    private fun onCloseClick(view: View) {
        conciergeEventBuilder("concierge TCPP declined").build().record()
        dismiss()
        acceptCancel?.invoke()
    }

    private fun onExitClick(view: View) {
        conciergeEventBuilder("concierge TCPP declined").build().record()
        dismiss()
        acceptCancel?.invoke()
    }

    /**
     * Builds the consent sentence from the prefix, the joined titles and the suffix, then marks
     * each title as a link using offsets into the full text.
     */
    private fun addClickableText(list: List<Document>) {
        val ids = StringBuilder()
        val documents = mutableListOf<DocumentIndexData>()
        val preText = getString(StringResourceIds.terms_condition_half_before)
        val preTextCount = preText.length
        val totalDocumentCount = list.size
        // Joins the titles as "a, b and c", remembering where each title starts in the full text
        list.forEachIndexed { index, document ->
            val startIndex = ids.length + preTextCount
            val length = document.title?.length ?: 0
            documents.add(DocumentIndexData(startIndex, length, document))
            ids.append(document.title)
            // With n titles, indices below n-2 get a comma, index n-2 gets "and", and the last
            // gets none; a single title has no separator because n-2 is -1.
            if (index < totalDocumentCount - 2) {
                ids.append(getString(StringResourceIds.comma_symbol))
            } else if (index == totalDocumentCount - 2) {
                ids.append(getString(StringResourceIds.and))
            }
        }

        // The prefix is fetched again, but it is the same string as preText, so the offsets
        // computed above still match.
        val sourceString =
            getString(StringResourceIds.terms_condition_half_before) +
                    ids +
                    getString(StringResourceIds.terms_condition_half_later)

        val ssb = SpannableString(sourceString)

        val span = StyleSpan(Typeface.BOLD)
        // The bold range is searched only inside the prefix, running from the start marker through
        // the end of the end marker, and is applied only when the start comes before that end.
        val beginIndex = preText.indexOf(getString(StringResourceIds.terms_bold_start))
        val endIndex = preText.indexOf(getString(StringResourceIds.terms_bold_end)) +
                getString(StringResourceIds.terms_bold_end).length
        if (beginIndex >= 0 && endIndex >= 0 && beginIndex < endIndex) {
            ssb.setSpan(
                span,
                beginIndex,
                endIndex,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }

        documents.forEach {
            val span =
                WhispersClickableSpan(ResourcesCompat.getColor(resources, ColorRes.primary, null),
                    callBack = { v ->
                        onDocumentClick(it, v)
                    })
            // Each span covers exactly one title and passes its DocumentIndexData to
            // onDocumentClick.
            ssb.setSpan(span, it.index, it.index + it.size, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // LinkMovementMethod is what lets the clickable spans receive taps; the transparent
        // highlight stops a tapped title from being tinted.
        binding.tvServiceContent.movementMethod = LinkMovementMethod.getInstance()
        binding.tvServiceContent.setHintTextColor(
            ResourcesCompat.getColor(
                resources,
                ColorRes.transparency,
                null
            )
        )
        binding.tvServiceContent.highlightColor =
            ResourcesCompat.getColor(resources, ColorRes.transparency, null)
        binding.tvServiceContent.text = ssb
        // The checkbox label repeats the same joined titles inside the agreement string.
        binding.acceptCheckBox.text =
            String.format(getString(StringResourceIds.concierge_agree_to_share), ids.toString())
    }

    private fun onDocumentClick(data: DocumentIndexData, view: View) {
        showPolicyDetailFragment(data.document)
    }

    private fun showPolicyDetailFragment(document: Document) {
        val detailFragment = PolicyDetailDialogFragment()
        detailFragment.arguments = document.detailArgument
        // The tag check keeps repeated taps from stacking a second detail dialog; showNow commits
        // at once, so the tag is findable on the next tap.
        if (childFragmentManager.findFragmentByTag("policyDetailDialogFragment") == null) {
            detailFragment.showNow(childFragmentManager, "policyDetailDialogFragment")
        }
        // Recorded on every title tap, even when a detail dialog is already showing.
        conciergeEventBuilder("concierge TCPP detail started").build().record()
    }

    /**
     * Every event shares the same category fields, tab name and view name; only the effect text
     * varies.
     */
    private fun conciergeEventBuilder(eventEffect: String): CountLyCommonEventBuilder =
        CountLyCommonEventBuilder(
            "concierge TCPP",
            "TCPP",
            tabName,
            countlyView().viewName,
            eventEffect,
        )

    // Parses the policy passed in the arguments; closes the dialog when there is none
    private fun getData() {
        var success = false
        if (arguments != null) {
            // A missing "policy" key gives null content; Gson returns null for it, and the cast to
            // a non-null type then throws into the catch below.
            val content = arguments?.getString("policy")
            try {
                val type = object : TypeToken<LatestDocumentBean>() {}.type
                val documentBean = Gson().fromJson(content, type) as LatestDocumentBean
                success = true
                policyViewModel.documentData.postValue(documentBean)
            } catch (e: Exception) {
                e.printStackTrace()
                Timber.e("PolicyDialogFragment translate error $e")
            }
        }
        if (!success) {
            // Dismisses from onCreate; acceptCancel fires only if the caller set it before the
            // fragment was created.
            dismiss()
            acceptCancel?.invoke()
        }
    }
}
