/*
 * Shows a bottom dialog that lists policy documents as tappable buttons above a confirm button. In
 * onCreate it reads the "policyList" argument as a JSON string and parses it with Gson into
 * policies. In onViewCreated it adds one button per document to the list container and routes taps
 * to the listener. Set the listener with setBtnListener before the user taps, because it is read
 * only at click time.
 */
package com.dordarex.whisperschina.home.garage.jointaccount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.dordarex.whisperschina.databinding.DialogItemPolicyConfirmBinding
import com.dordarex.whisperschina.databinding.ItemPolicyListButtonBinding
import com.dordarex.whisperschina.dialogs.BottomWithAnimDialog
import com.dordarex.whisperschina.service.wccs.model.Document
import timber.log.Timber
import unnamed.ViewIds
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ConfirmCoUserTCPolicyDialog : BottomWithAnimDialog() {

    override fun getInnerContentView(): View {
        return DialogItemPolicyConfirmBinding.inflate(LayoutInflater.from(context)).root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        if (bundle != null) {
            // Any parse error is only logged, so policies stays null and the dialog shows no
            // document buttons, but confirm still works.
            try {
                val policyList = bundle.getString("policyList")
                // The TypeToken subclass keeps the generic List<Document> type that erasure would
                // otherwise drop, so Gson can build Document elements.
                val type = object : TypeToken<List<Document>>() {}.getType()
                this.policies = Gson().fromJson(policyList, type)
            } catch (e: Exception) {
                e.printStackTrace()
                Timber.e("PolicyDialogFragment translate error $e")
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val lLContainer = getContentView().findViewById<LinearLayout>(ViewIds.llPolicyList)
        // Clearing first keeps buttons from piling up if the view is created again.
        lLContainer.removeAllViews()
        if (!policies.isNullOrEmpty()) {
            policies?.forEach { document ->
                ItemPolicyListButtonBinding.inflate(LayoutInflater.from(context)).also { buttonBinding ->
                    buttonBinding.buttonItem.text = document.title ?: ""
                    lLContainer.addView(buttonBinding.root)
                    // Each button's listener captures its own document, so a tap reports exactly
                    // that entry.
                    buttonBinding.root.setOnClickListener {
                        onBtnClickListener?.onItemClick(document)
                    }
                }
            }
        }
        getContentView().findViewById<View>(ViewIds.button_confirm).setOnClickListener {
            // The listener is told before close(), so onOk still runs while the dialog is open.
            this.onBtnClickListener?.onOk()
            close()
        }

    }

    /**
     * While this is null, taps on items and on confirm send no callback, though confirm still
     * closes the dialog.
     */
    private var onBtnClickListener: OnBtnClickListener? = null

    /**
     * 监听按钮点击事件（条目与确定）
     */
    interface OnBtnClickListener {
        fun onOk()
        fun onItemClick(document: Document)
    }

    fun setBtnListener(l: OnBtnClickListener) {
        this.onBtnClickListener = l
    }

    private var policies: List<Document>? = null


}
