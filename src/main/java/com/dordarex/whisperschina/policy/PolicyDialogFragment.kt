/*
 * Shows the latest policy documents in a dialog that cannot be cancelled, and makes the user
 * either agree or quit the app. On creation it tries to parse a LatestDocumentBean from its JSON
 * arguments and falls back to PolicyViewModel.getLatestDocuments() when that fails. It then
 * watches the activity-scoped view model's documentData and documentType LiveData to fill the
 * list, the header text and the OK button. Agreeing with an access token goes through acceptTC and
 * only finishes when onUiAction receives AcceptSuccess. Without a token it dismisses at once and
 * runs the accept steps itself.
 */
package com.dordarex.whisperschina.policy

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.dordarex.whisperschina.MainActivity
import com.dordarex.whisperschina.common.countly.ConciergeEvent
import com.dordarex.whisperschina.common.countly.TCPPView
import com.dordarex.whisperschina.core.base.BaseDialogFragment
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.core.base.ext.BlackToast
import com.dordarex.whisperschina.core.base.ext.PrimaryToast
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.databinding.DialogFragmentPolicyBinding
import com.dordarex.whisperschina.datatracking.CountLyCommonEventBuilder
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.login.CheckPhoneViewModel
import com.dordarex.whisperschina.push.GeTuiPushUtil
import com.dordarex.whisperschina.service.wccs.model.Document
import com.dordarex.whisperschina.service.wccs.model.LatestDocumentBean
import com.dordarex.whisperschina.store.RequestCacheStore
import com.dordarex.whisperschina.store.UserInfoStore
import com.google.gson.Gson
import unnamed.StringResources
import com.google.gson.reflect.TypeToken
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import timber.log.Timber
import kotlin.system.exitProcess

class PolicyDialogFragment : BaseDialogFragment() {

    companion object {
        const val KEY_POLICY = "policy"
        /**
         * A process-wide flag that onCreate sets to true; nothing in this class ever resets it.
         */
        var dialogShowed: Boolean = false

        /**
         * Joins the document titles into a comma/"and" list and inserts it into the header format.
         * With 3 documents, index 0 is below 1 and gets a comma, index 1 equals 1 and gets "and",
         * and index 2 gets nothing. With 2 documents, index 0 gets "and". With 1 document no
         * separator is added. A null or empty list formats the header with an empty title.
         */
        fun getDocuments(context: Context, documents: List<Document>?): String {
            if (documents.isNullOrEmpty())
                return String.format(
                    context.getString(StringResources.privacy_count_title), ""
                )
            val documentCount = documents.size
            val joinedTitles = StringBuilder()
            for (indexedDocument in documents.withIndex()) {
                val document = indexedDocument.value
                joinedTitles.append(document.title)
                when {
                    indexedDocument.index < documentCount - 2 -> {
                        joinedTitles.append(context.getString(StringResources.comma_symbol))
                    }
                    indexedDocument.index == documentCount - 2 -> {
                        joinedTitles.append(context.getString(StringResources.and))
                    }
                }
            }
            return String.format(
                context.getString(StringResources.privacy_count_title), joinedTitles.toString()
            )
        }
    }

    /**
     * Scoped to the activity so other screens can read the document data that
     * onDocumentDataChanged passes to it.
     */
    private val checkPhoneViewModel : CheckPhoneViewModel by activityViewModel()
    private val policyViewModel: PolicyViewModel by activityViewModel()
    private val adapter = PolicyRecyclerViewAdapter()
    private lateinit var binding: DialogFragmentPolicyBinding
    /**
     * Read from the "type" argument and passed on to onClickAccept. It stays null when no
     * arguments were supplied.
     */
    private var type : String? = null

    override fun countlyView(): CountlyView {
        return TCPPView.GeneralPopup()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps cannot close the dialog, so only accepting or exiting
        // leaves it.
        isCancelable = false
        dialogShowed = true
        // Runs before any view exists. The values are posted to LiveData, which delivers the
        // latest value to the observers that onViewCreated registers later.
        getData()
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
        initUiAction()
        binding.rlPolicyList.adapter = adapter;
        // The observers are bound to viewLifecycleOwner, so they stop when the view is destroyed
        // even though the view model outlives it.
        policyViewModel.documentData.observe(viewLifecycleOwner, Observer(::onDocumentDataChanged))
        policyViewModel.documentType.observe(viewLifecycleOwner, Observer(::onDocumentTypeChanged))

    }

    /**
     * Success enables "agree" and fail enables "reload". Any other value, including null, is
     * treated as loading and disables the button.
     */
    private fun onDocumentTypeChanged(type: Int?) {
        if (type == policyViewModel.typeLoadSuccess) {
            binding.okBtn.setText(StringResources.i_agree)
            binding.errorView.hideUi()
            binding.logo.showUi()
            binding.okBtn.isEnabled = true
        } else if (type == policyViewModel.typeLoadFail) {
            binding.okBtn.setText(StringResources.renew_load)
            binding.okBtn.isEnabled = true
            showErrorView()
        } else {
            binding.okBtn.setText(StringResources.loading)
            binding.okBtn.isEnabled = false
        }
    }

    private fun onExitClick(view: View) {
        generalEventBuilder("general TCPP declined").build().record()
        // Ends the whole process right after the decline event is recorded.
        exitProcess(0)
    }

    /**
     * 接收成功的后续流程
     */
    private fun afterAcceptEvent() {
        // Runs the shared post-accept handler, then reports acceptance with the argument type,
        // then stores the policy version.
        AcceptPolicyHandler.afterAcceptEvent()
        policyViewModel.onClickAccept(type)
        policyViewModel.saveLastPolicyVersion()
    }

    private fun generalEventBuilder(eventEffect: String) =
        CountLyCommonEventBuilder(
            "general TCPP",
            "TCPP",
            "homepage",
            countlyView().viewName,
            eventEffect
        )

    private fun getData() {
        var hasGetData = false
        arguments?.let {
            val policy = it.getString(KEY_POLICY)
            type = it.getString("type")
            // Any exception while parsing leaves hasGetData false, so the dialog falls back to a
            // network load.
            try {
                val documentData: LatestDocumentBean =
                    Gson().fromJson(
                        policy,
                        object : TypeToken<LatestDocumentBean>() {}.type
                    )
                hasGetData = true
                policyViewModel.documentData.postValue(documentData)
                policyViewModel.documentType.postValue(policyViewModel.typeLoadSuccess)
            } catch (e: Exception) {
                e.printStackTrace()
                Timber.e("PolicyDialogFragment translate error $e")
            }
        }
        if (!hasGetData) {
            policyViewModel.getLatestDocuments()
        }
    }

    private fun initListener() {
        binding.okBtn.setOnClickListener(::onOkClick)
        binding.exitBtn.setOnClickListener(::onExitClick)
        adapter.setOnItemClick(::onItemClick)
    }

    private fun initUiAction() {
        observeUiAction(policyViewModel, ::onUiAction)
    }

    private fun showErrorView() {
        binding.logo.hideUi()
        binding.errorView.showUi()
        binding.errorView.setButtonText("")
        binding.errorView.setTitle(StringResources.loading_failed_try_again)
    }

    private fun showPolicyDetailFragment(document: Document) {
        val policyDetailDialogFragment = PolicyDetailDialogFragment().apply {
            arguments = document.detailArgument
        }
        // showNow commits synchronously, so this tag lookup sees an open detail dialog at once and
        // repeated taps do not stack copies. The start event is still recorded when no dialog is
        // shown.
        if (childFragmentManager.findFragmentByTag("policyDetailDialogFragment") == null) {
            policyDetailDialogFragment.showNow(childFragmentManager, "policyDetailDialogFragment")
        }
        generalEventBuilder("general TCPP detail started").setEventType(false).build().record()
    }

    /**
     * When the bean or its documents are null, the adapter keeps its old rows and the header gets
     * an empty title list.
     */
    private fun onDocumentDataChanged(documentData: LatestDocumentBean?) {
        val documents = documentData?.documents
        documents?.let { adapter.setData(it) }
        documentData?.let {
            checkPhoneViewModel.setDocumentData(it)
        }

        binding.tvPolicy.text = getDocuments(requireContext(),documents)
    }

    private fun onOkClick(@Suppress("UNUSED_PARAMETER") view: View) {
        // The button's current text, set in onDocumentTypeChanged, decides the action. "agree"
        // accepts, and anything else, in practice the reload state, requests the documents again.
        if (binding.okBtn.text == getString(StringResources.i_agree)) {
            val accessToken = UserInfoStore.get().getUserInfo()?.access_token
            // A logged-in user is accepted on the server, and the dialog waits for AcceptSuccess.
            // If documentVersion is null, nothing is sent. A user with no token is dismissed at
            // once and the document bean is cached in RequestCacheStore.
            if (!accessToken.isNullOrEmpty()) {
                policyViewModel.documentData.value?.documentVersion?.let {
                    policyViewModel.acceptTC(null, it)
                }
            } else {
                dismiss()
                afterAcceptEvent()
                RequestCacheStore.get().latestDocumentBean = policyViewModel.documentData.value
            }
            // Push init and the event run in both branches, before any server result arrives.
            GeTuiPushUtil.init(requireContext())
            ConciergeEvent.GeneralTCPPEvent.TCPPEvent("general TCPP detail started").record()
            return
        }
        policyViewModel.getLatestDocuments()
    }

    private fun onItemClick(@Suppress("UNUSED_PARAMETER") index: Int, document: Document) {
        showPolicyDetailFragment(document)
    }

    private fun onUiAction(action: UiAction) {
        // Success dismisses and runs the accept steps. Failure records the error ID and shows a
        // toast styled by the host activity. Other actions are ignored.
        if (action is PolicyViewModel.PolicyAction.AcceptSuccess) {
            dismiss()
            afterAcceptEvent()
            generalEventBuilder("general TCPP accepted").setEventType(true).build().record()
        } else if (action is PolicyViewModel.PolicyAction.AcceptFail) {
            generalEventBuilder("general TCPP accepted").setEventType(false).setErrorID(action.errorID).build().record()
            showToast(activity, action.msg, if(activity is MainActivity)PrimaryToast else BlackToast)
        }
    }
}
