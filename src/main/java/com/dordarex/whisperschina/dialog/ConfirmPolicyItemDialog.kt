/*
 * Shows a bottom dialog that lists the policy titles from the activity-scoped CheckPhoneViewModel
 * as tappable buttons. On confirm it closes and reports agreement, passing a type string read from
 * its arguments. Clicks are forwarded to the shared view model, so the dialog itself keeps only
 * that type string.
 */
package com.dordarex.whisperschina.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.dordarex.whisperschina.databinding.DialogItemPolicyConfirmBinding
import com.dordarex.whisperschina.databinding.ItemPolicyListButtonBinding
import com.dordarex.whisperschina.dialogs.BottomWithAnimDialog
import com.dordarex.whisperschina.login.CheckPhoneViewModel

import org.koin.androidx.viewmodel.ext.android.activityViewModel

import unnamed.ViewIds

class ConfirmPolicyItemDialog : BottomWithAnimDialog() {
    /**
     * activityViewModel resolves the instance scoped to the hosting activity, so the dialog's
     * clicks reach the same view model the activity uses.
     */
    private val checkPhoneViewModel by activityViewModel<CheckPhoneViewModel>()
    private var type: String? = null

    override fun getInnerContentView(): View {
        return DialogItemPolicyConfirmBinding.inflate(LayoutInflater.from(context)).root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // type stays null when there are no arguments or no "type" key, and that null is passed on
        // to clickAgreeAndContinue.
        this.arguments?.let { bundle ->
            type = bundle.getString("type")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val policies = getContentView().findViewById<LinearLayout>(ViewIds.llPolicyList)!!
        // Clearing first prevents duplicate buttons if the view is created again for the same
        // content view.
        policies.removeAllViews()
        val titles: List<String> = checkPhoneViewModel.getPolicyTitles()

        // With an empty list the container stays empty, but the confirm button below is still
        // wired.
        if (titles.isNotEmpty()) {
            titles.forEachIndexed { index, title ->
                val buttonBind =
                    ItemPolicyListButtonBinding.inflate(LayoutInflater.from(context)).apply {
                        buttonItem.text = title
                    }
                policies.addView(buttonBind.root)
                buttonBind.root.setOnClickListener {
                    // index is the title's position in the list, so tapping the second title sends
                    // 1 along with that title.
                    checkPhoneViewModel.clickPolicy(index, title, true)
                }
            }
        }

        getContentView().findViewById<View>(ViewIds.button_confirm)!!.setOnClickListener {
            // close() runs before the view model is told, so the dialog is already dismissing when
            // the agreement is handled.
            close()
            checkPhoneViewModel.clickAgreeAndContinue(type)
        }
    }
}
