/*
 * Binds a list of invitee history records into RecyclerView rows. setDataList replaces the backing
 * list and redraws everything. onBindViewHolder then fills each row with the invitation time, and
 * with either a fixed unknown-user layout or the invitee's avatar, name and status text. Rows that
 * are not accepted get an inline clickable span that reports the row's position and record through
 * onItemClick, which the owner sets.
 */
package com.dordarex.whisperschina.home.garage.jointaccount.history

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.dordarex.whisperschina.config.RegionVersionConfig
import com.dordarex.whisperschina.core.base.ext.DateFormatUtil
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.databinding.ItemInvitationHistoryListBinding
import com.dordarex.whisperschina.service.wics.model.InviteeHistoryBean
import com.dordarex.whisperschina.widget.WhispersClickableSpan

import java.util.Objects

import unnamed.ColorRes
import unnamed.DrawableResources3
import androidx.core.content.res.ResourcesCompat
import unnamed.StringResourceIds7

class InvitationHistorySubAdapter :
    RecyclerView.Adapter<InvitationHistorySubAdapter.ReadViewHolder>() {
    /**
     * Backing list owned by the adapter; only setDataList changes it.
     */
    private val inviteeBean: ArrayList<InviteeHistoryBean> = ArrayList()

    /**
     * Optional listener for the invite-again link; while null, taps on the link do nothing.
     */
    var onItemClick: ((position: Int, inviteeHistoryBean: InviteeHistoryBean) -> Unit)? =
        null

    inner class ReadViewHolder(binding: ItemInvitationHistoryListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val ivLogo = binding.ivLogo
        val title = binding.tvTitle
        val subTitle = binding.tvSubTitle
        val subTitleDesc = binding.tvSubDesc
        val tvTime = binding.tvUpdateTime
    }

    override fun getItemCount(): Int {
        return inviteeBean.size
    }

    override fun onBindViewHolder(holder: ReadViewHolder, position: Int) {
        val indexBean = inviteeBean[position]
        // Cleared first because holders are reused; a null invitationTime would otherwise show the
        // previous row's time.
        holder.tvTime.text = ""
        indexBean.invitationTime?.run {
            holder.tvTime.text = DateFormatUtil.getCurrentYearDateFormat(
                holder.tvTime.context, this,
                RegionVersionConfig.locate, true
            )
        }
        if (indexBean.isUnknownUser()) {
            // show Unknown User
            showUnknownUser(indexBean, holder)
        } else {
            Glide.with(holder.itemView.context)
                .load(indexBean.getInviteeProfileImage())
                .fitCenter()
                .placeholder(DrawableResources3.ic_default_avatar)
                .error(DrawableResources3.ic_default_avatar)
                .into(holder.ivLogo)
            holder.title.text = indexBean.getDisplayName()
            // A status with no entry in invitationStatusDesc, such as "ALL", gives an empty
            // subtitle.
            val statusDesc = InvitationHistoryData.invitationStatusDesc[indexBean.status]?.let { desc ->
                holder.itemView.context.getString(desc)
            } ?: ""

            holder.subTitle.text = statusDesc

            // Accepted rows hide the link line; every other status gets the invite-again sentence.
            if(indexBean.isAccepted()) {
                holder.subTitleDesc.hideUi()
            } else {
                holder.subTitleDesc.showUi()

                // The button label is inserted into the sentence format, then found again by text
                // so that only that part becomes clickable.
                val start = holder.itemView.context.getString(StringResourceIds7.lmm_invitation_history_invite_again_button)
                val text = holder.itemView.context.getString(StringResourceIds7.lmm_invitation_history_invite_again, start)
                val ssb =  SpannableStringBuilder(text)

                // The span covers the first occurrence of the label in the primary colour; a tap
                // passes the position captured at bind time together with this record.
                ssb.setSpan(WhispersClickableSpan(ResourcesCompat.getColor(holder.itemView.context.resources,
                    ColorRes.primary, null), false) {
                    onItemClick?.invoke(position, indexBean)
                }, text.indexOf(start), text.indexOf(start) + start.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                holder.subTitleDesc.movementMethod = LinkMovementMethod.getInstance()  //点击事件必须设置 movementMethod

                holder.subTitleDesc.text = ssb
            }
        }
    }

    /**
     * Unknown users get the default avatar, a fixed title and subtitle, and no link line, so
     * onItemClick cannot fire for them.
     */
    private fun showUnknownUser(indexBean: InviteeHistoryBean, holder: ReadViewHolder) {
        Glide.with(holder.itemView.context)
            .load(DrawableResources3.ic_default_avatar)
            .fitCenter()
            .into(holder.ivLogo)
        holder.title.setText(StringResourceIds7.lmm_invitation_history_unknown_user)
        holder.subTitle.setText(StringResourceIds7.lmm_invitation_history_account_invalid)
        holder.subTitleDesc.hideUi()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReadViewHolder {
        return ReadViewHolder(
            Objects.requireNonNull(
                ItemInvitationHistoryListBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ),
                    parent,
                    false
                )
            )
        )
    }

    /**
     * Copies the elements of values rather than keeping the caller's list, then invalidates every
     * row; an empty list clears the view.
     */
    fun setDataList(values: List<InviteeHistoryBean>) {
        inviteeBean.clear()
        inviteeBean.addAll(values)
        notifyDataSetChanged()
    }
}
