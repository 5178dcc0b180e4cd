/*
 * Binds one NotificationBean into a notification list row. It loads the image with Glide and fills
 * in the title, subtitle and formatted creation time. It shows or hides the check-now label
 * according to supportAction, and dims items that are already read. The click listener is set once
 * per holder, while setItem runs on every rebind, so each setItem call resets every view property
 * in both branches to keep recycled rows from carrying over earlier state.
 */
package com.dordarex.whisperschina.feature.notification

import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dordarex.whisperschina.core.base.ext.DateFormatUtil
import com.dordarex.whisperschina.core.base.glide.PlaceholderType
import com.dordarex.whisperschina.core.base.glide.placeholderDrawable
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.feature.notification.databinding.ItemNotificationListBinding
import com.dordarex.whisperschina.feature.notification.extensions.supportAction
import com.dordarex.whisperschina.feature.notification.util.LocalUtil
import com.dordarex.whisperschina.service.notification.model.NotificationBean

class NotificationListItemViewHolder(
    private val binding: ItemNotificationListBinding,
    onItemClick: (position: Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    init {
        // The position is read when the click happens, not when the listener is created, so it
        // follows the row's current adapter position; it can be RecyclerView.NO_POSITION (-1)
        // while the row is being removed.
        binding.root.setOnClickListener { onItemClick(bindingAdapterPosition) }
    }


    fun setItem(item: NotificationBean) {
        binding.ivLogo.run {
            Glide.with(context).load(item.image).fitCenter()
                .placeholderDrawable(PlaceholderType.TypeCenterMin)
                .into(binding.ivLogo)
        }

        binding.tvTitle.text = item.title
        binding.tvSubTitle.text = item.subtitle
        // A null createdOn sets the text to null, which clears any time left over from a
        // previously bound item.
        binding.tvUpdateTime.text =
            item.createdOn?.let {
                DateFormatUtil.getCurrentYearDateFormat(
                    binding.tvUpdateTime.context, it,
                    LocalUtil.locate
                )
            }
        // The subtitle gets one line fewer while the check-now label is shown: 3 lines instead of
        // 4.
        if (item.supportAction()) {
            binding.tvCheckNow.showUi()
            binding.tvSubTitle.maxLines = 3
        } else {
            binding.tvCheckNow.hideUi()
            binding.tvSubTitle.maxLines = 4
        }
        binding.tvUpdateTime.alpha = 0.6f
        // Unread items show their title and subtitle at full opacity, and read items at 0.6. The
        // update time stays at 0.6 in both cases.
        if (item.hasUnread) {
            binding.tvSubTitle.alpha = 1F
            binding.tvTitle.alpha = 1F
        } else {
            binding.tvSubTitle.alpha = 0.6F
            binding.tvTitle.alpha = 0.6F
        }
    }
}
