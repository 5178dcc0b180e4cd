/*
 * Renders a mixed list of account rows in a RecyclerView, choosing each layout by the runtime
 * class of the item. submit replaces the list and the viewer's role together and redraws
 * everything; clearDate only empties the list. The click callbacks live in fields that are read
 * when a click happens, so a listener set after binding still applies to rows already shown.
 */
package com.dordarex.whisperschina.home.garage.jointaccount

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.databinding.ItemManagerAccountLeanMoreBinding
import com.dordarex.whisperschina.databinding.ItemManagerAccountPrimaryBinding
import com.dordarex.whisperschina.databinding.ItemManagerAccountSecondaryBinding
import com.dordarex.whisperschina.service.wics.model.InvitationUserListBean
import com.dordarex.whisperschina.service.wics.model.InviteLearnMoreBean
import com.dordarex.whisperschina.service.wics.model.InviteeDisplayStatus
import com.dordarex.whisperschina.service.wics.model.InviteeListBean
import com.dordarex.whisperschina.service.wvcs.model.VinRole
import unnamed.StringResourceIds7

/**
 * Rows of the user management page, in the order the view model builds them: the main user
 * (InvitationUserListBean), each invitee (InviteeListBean), then the learn-more row. Only the main
 * user may delete or withdraw invitees.
 */
class ManagerAccountAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Untyped so one list can hold all three row kinds; any item that is neither bean type is
     * treated as a learn-more row and must be an InviteLearnMoreBean, or the cast in
     * onBindViewHolder throws.
     */
    private val items = mutableListOf<Any>()
    /**
     * Role of the viewing user; it stays PRIMARY until submit sets it, and it decides whether
     * delete icons can appear.
     */
    private var vinRole = VinRole.PRIMARY
    private var onLearnMoreClick: (() -> Unit)? = null
    private var onInviteAoVClick: ((InviteeListBean) -> Unit)? = null
    var onDeleteClick: ((InviteeListBean) -> Unit)? = null

    fun setOnLearnMoreClick(listener: () -> Unit) {
        onLearnMoreClick = listener
    }

    fun setOnInviteAoVClick(listener: (InviteeListBean) -> Unit) {
        onInviteAoVClick = listener
    }

    /**
     * Role and rows change in one step before the full redraw, so delete icons are never worked
     * out from an old role with new rows.
     */
    fun submit(vinRole: VinRole, list: List<Any>) {
        this.vinRole = vinRole
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Leaves vinRole and all listeners as they were.
     */
    fun clearDate() {
        items.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    /**
     * Example: a String item falls to the else branch, gets type 2, and then fails the
     * InviteLearnMoreBean cast when bound.
     */
    override fun getItemViewType(position: Int) = when (items[position]) {
        is InvitationUserListBean -> TYPE_PRIMARY
        is InviteeListBean -> TYPE_SECONDARY
        else -> TYPE_LEARN_MORE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = when (viewType) {
            TYPE_PRIMARY -> ItemManagerAccountPrimaryBinding.inflate(inflater, parent, false)
            TYPE_SECONDARY -> ItemManagerAccountSecondaryBinding.inflate(inflater, parent, false)
            else -> ItemManagerAccountLeanMoreBinding.inflate(inflater, parent, false)
        }
        // One holder class serves all three types; onBindViewHolder tells them apart by the class
        // of the binding.
        return BindingHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val context = holder.itemView.context
        when (val binding = (holder as BindingHolder).binding) {
            is ItemManagerAccountPrimaryBinding -> {
                val user = items[position] as InvitationUserListBean
                binding.tvName.text = user.displayName
                binding.tvTag.text = context.getString(StringResourceIds7.lmm_user_management_main_user_tag)
                Glide.with(context).load(user.inviterProfileImage).into(binding.ivHeader)
            }

            is ItemManagerAccountSecondaryBinding -> {
                val invitee = items[position] as InviteeListBean
                // Null when inviteeInfo is missing; such a row gets the not-user tag, no status
                // text and no delete icon.
                val status = invitee.inviteeInfo?.displayStatus
                binding.tvName.text = invitee.getDisplayName()
                binding.tvTag.text = context.getString(
                    if (status == InviteeDisplayStatus.CO_USER) StringResourceIds7.lmm_user_management_co_user_tag
                    else StringResourceIds7.lmm_user_management_not_user_tag
                )
                Glide.with(context).load(invitee.getInviteeProfileImage()).into(binding.ivHeader)
                val info = when (status) {
                    InviteeDisplayStatus.PENDING_AOV -> StringResourceIds7.lmm_user_management_aov_user_description
                    InviteeDisplayStatus.PENDING_OPEN -> StringResourceIds7.lmm_user_management_has_invited_description
                    InviteeDisplayStatus.CO_USER_ACTIVING -> StringResourceIds7.lmm_user_management_accept_invitation_description
                    InviteeDisplayStatus.CO_USER_DELETING, InviteeDisplayStatus.PENDING_DELETING ->
                        StringResourceIds7.lmm_user_management_deleting
                    else -> null
                }
                // Both branches set visibility, so a recycled view never keeps the previous row's
                // status text.
                if (info == null) binding.tvInviteStatusInfo.hideUi() else {
                    binding.tvInviteStatusInfo.text = context.getString(info)
                    binding.tvInviteStatusInfo.showUi()
                }
                // The listener is set on every row but acts only for PENDING_AOV.
                binding.tvInviteStatusInfo.setOnClickListener {
                    if (status == InviteeDisplayStatus.PENDING_AOV) onInviteAoVClick?.invoke(invitee)
                }
                // Example: a PENDING_OPEN invitee seen by a PRIMARY viewer shows the delete icon,
                // while a row in a deleting status, or any row seen with another role, hides it.
                val deletable = status == InviteeDisplayStatus.CO_USER ||
                    status == InviteeDisplayStatus.PENDING_AOV || status == InviteeDisplayStatus.PENDING_OPEN
                if (vinRole == VinRole.PRIMARY && deletable) binding.ivDelete.showUi() else binding.ivDelete.hideUi()
                binding.ivDelete.setOnClickListener { onDeleteClick?.invoke(invitee) }
            }

            is ItemManagerAccountLeanMoreBinding -> {
                val learnMore = items[position] as InviteLearnMoreBean
                // A null maxSecondaryUSer leaves only the prefix and suffix side by side.
                binding.tvLearnMore.text = context.getString(StringResourceIds7.lmm_user_management_note_description_prefix) +
                    (learnMore.maxSecondaryUSer ?: "") +
                    context.getString(StringResourceIds7.lmm_user_management_note_description_suffix)
                binding.tvLearnMore.setOnClickListener { onLearnMoreClick?.invoke() }
            }
        }
    }

    private class BindingHolder(val binding: androidx.viewbinding.ViewBinding) : RecyclerView.ViewHolder(binding.root)

    private companion object {
        const val TYPE_PRIMARY = 0
        const val TYPE_SECONDARY = 1
        const val TYPE_LEARN_MORE = 2
    }
}
