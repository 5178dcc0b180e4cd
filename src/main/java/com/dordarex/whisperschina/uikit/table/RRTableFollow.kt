/*
 * A settings-table row with a title, an optional description, and a follow button. The button's
 * selected flag holds the follow state. The labels for the two states are kept in fields, and
 * updateFollowButton copies the right one onto the button whenever the state or a label changes.
 * The init block reads both labels before calling setFollowState, so the first update already has
 * them. Clicking only reports the current selected flag; nothing here flips it, so callers must
 * call setFollowState to change the state.
 */
package com.dordarex.whisperschina.uikit.table

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.IntDef
import androidx.annotation.StyleRes
import com.dordarex.whisperschina.uikit.databinding.RrTableFollowBinding

class RRTableFollow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = RrTableFollowBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * Null until set from XML or a setter. A null label leaves the button with no text.
     */
    private var followedText: String? = null
    private var unfollowedText: String? = null

    init {
        val attr = context.obtainStyledAttributes(attrs, com.dordarex.whisperschina.uikit.R.styleable.RRTableFollow)
        setTitle(attr.getString(com.dordarex.whisperschina.uikit.R.styleable.RRTableFollow_rrTableTitle))
        setShowDesc(attr.getBoolean(com.dordarex.whisperschina.uikit.R.styleable.RRTableFollow_rrShowDesc, false))
        setDesc(attr.getString(com.dordarex.whisperschina.uikit.R.styleable.RRTableFollow_rrTableDesc))
        followedText = attr.getString(com.dordarex.whisperschina.uikit.R.styleable.RRTableFollow_rrFollowedText)
        unfollowedText = attr.getString(com.dordarex.whisperschina.uikit.R.styleable.RRTableFollow_rrUnFollowedText)
        // The default is unFollowed. Any value other than followed also counts as unfollowed; for
        // example, 2 gives isSelected false.
        setFollowState(attr.getInt(com.dordarex.whisperschina.uikit.R.styleable.RRTableFollow_rrFollowState, unFollowed))
        attr.recycle()
    }

    companion object {
        const val unFollowed = 0
        const val followed = 1
    }

    /**
     * SOURCE retention makes this a lint check only, so it is not enforced at runtime.
     */
    @IntDef(followed, unFollowed)
    @Retention(AnnotationRetention.SOURCE)
    annotation class FollowState

    fun setFollowedText(followedText: String?) {
        this.followedText = followedText
        updateFollowButton()
    }

    fun setUnFollowedText(unfollowedText: String?) {
        this.unfollowedText = unfollowedText
        updateFollowButton()
    }

    fun setDesc(desc: String?) {
        binding.desc.text = desc ?: ""
    }

    fun setShowDesc(showDesc: Boolean) {
        binding.desc.visibility = if (showDesc) VISIBLE else GONE
    }

    fun setTitle(title: String?) {
        binding.title.text = title ?: ""
    }

    fun setFollowState(@FollowState followState: Int) {
        // Only the exact value followed selects the button.
        binding.followButton.isSelected = (followState == followed)
        updateFollowButton()
    }

    var onFollowButtonClickListener: ((Boolean) -> Unit)? = null
        set(value) {
            // Wraps the Boolean callback in a View listener that reads isSelected at click time.
            // Assigning null removes the click listener.
            binding.followButton.setOnClickListener(value?.let { { _: View -> it(binding.followButton.isSelected) } })
            field = value
        }

    fun setTitleTextAppearance(@StyleRes resId: Int) {
        binding.title.setTextAppearance(resId)
    }

    private fun updateFollowButton() {
        when {
            binding.followButton.isSelected -> binding.followButton.text = followedText
            else -> binding.followButton.text = unfollowedText
        }
    }
}
