/*
 * A layout for picking up to 8 interests. One row holds six preset interests from string
 * resources, and a second row holds the selected interests, each with a remove button. Tapping a
 * preset toggles it. Typed text becomes a custom interest on the IME Done action or when the field
 * loses focus. Every addition goes through addToSelectedInterest and every removal through
 * removeFromSelectedInterest. These keep selectedInterests, the selected chips and the highlight
 * on the preset chips in step. They find chips by a tag equal to the interest text, fire
 * onInterestsChanged, and swap the input for a limit prompt when the list is full.
 */
package com.dordarex.whisperschina.home.profile.edit

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.dordarex.whisperschina.databinding.ViewEditInterestBinding
import com.dordarex.whisperschina.databinding.ViewInterestBinding
import unnamed.ColorRes
import androidx.core.content.res.ResourcesCompat
import unnamed.StringResourceIds7

/**
 * 编辑兴趣view
 *
 * 需要设置onInterestsChanged回调获取interestList的变化.
 * setSelectedInterests设置selectedInterests.
 */
class EditInterestView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {
    companion object {
        /**
         * Upper bound on selectedInterests, checked by isFull before each addition.
         */
        const val maxInterestCount = 8
        /**
         * Only controls when the length prompt appears. Nothing in this class cuts input at this
         * length.
         */
        const val maxInterestInputWord = 12
    }

    private val binding =
        ViewEditInterestBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * 用户选择爱好改变的回调
     */
    var onInterestsChanged: (() -> Unit)? = null

    /**
     * Preset texts. The order they are added sets the order of the preset chips.
     */
    private val interests = mutableListOf<String>()

    /**
     * Current selections in insertion order. The chips stay in step only when changes go through
     * this view's add and remove methods.
     */
    val selectedInterests = mutableListOf<String>()

    init {
        //兴爱好 初始数据

        interests.add(context.getString(StringResourceIds7.hobby_humanity_and_art))
        interests.add(context.getString(StringResourceIds7.hobby_travel))
        interests.add(context.getString(StringResourceIds7.hobby_fitness))
        interests.add(context.getString(StringResourceIds7.hobby_charity))
        interests.add(context.getString(StringResourceIds7.hobby_fashion))
        interests.add(context.getString(StringResourceIds7.hobby_technology))

        // Must run after the preset list is filled, since it builds one chip per entry.
        addSystemInterests()
        binding.inputInterest.setOnEditorActionListener { v, actionId, event ->
            onInputEditorAction(v, actionId, event)
        }
        binding.inputInterest.setOnFocusChangeListener { v, hasFocus ->
            onInputFocusChanged(v, hasFocus)
        }
        binding.inputInterest.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
                //needless
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                //needless
            }

            // The prompt shows only when the input is visible and holds 12 or more characters. For
            // example, 12 characters show it and 11 hide it. It also stays hidden once the list is
            // full and the input is gone.
            override fun afterTextChanged(s: Editable?) {
                val inputText = s.toString()
                binding.inputInterestLimitPrompt.visibility =
                    if (inputText.length >= maxInterestInputWord &&
                        binding.inputInterest.visibility == View.VISIBLE
                    )
                        View.VISIBLE
                    else
                        View.GONE
            }

        })
    }

    /**
     * Preset chips are built without a remove button, so tapping one toggles it instead.
     */
    private fun addSystemInterests() {
        interests.forEach {
            binding.systemInterests.addView(
                getInterestView(binding.systemInterests, it, false)
            )
        }
    }

    /**
     * Refuses when the list is full or already holds the exact same string ("Travel" and "travel"
     * both pass). A refused addition adds no chip and fires no callback.
     */
    private fun addToSelectedInterest(interest: String): Boolean {
        if (isFull()) {
            return false
        }
        if (selectedInterests.indexOf(interest) != -1) {
            return false
        }
        selectedInterests.add(interest)
        binding.selectedInterests.addView(getInterestView(binding.selectedInterests, interest))
        onInterestsChanged?.invoke()
        // Highlights the preset chip whose tag matches. A custom interest matches none, so nothing
        // changes here.
        if (binding.systemInterests.childCount > 0) {
            for (child in binding.systemInterests.children) {
                if (child.tag == interest) {
                    child.isSelected = true
                    break
                }
            }
        }
        checkInterestCount()
        return true
    }

    private fun checkInterestCount() {
        if (isFull()) {
            binding.interestLimitPrompt.visibility = View.VISIBLE
            binding.inputInterest.visibility = View.GONE
        } else {
            binding.interestLimitPrompt.visibility = View.GONE
            binding.inputInterest.visibility = View.VISIBLE
        }
    }

    private fun getInterestView(
        parent: ViewGroup,
        interest: String,
        isRemoveVisible: Boolean = true
    ): View {
        val itemBinding =
            ViewInterestBinding.inflate(LayoutInflater.from(context), parent, false)
        itemBinding.text.setTextColor(ResourcesCompat.getColor(resources, ColorRes.lightGrey, null))
        itemBinding.text.text = interest
        // The tag is the interest text, which the add and remove methods use to find this chip
        // later.
        itemBinding.root.tag = interest
        itemBinding.text.isSelected = selectedInterests.contains(interest)

        if (isRemoveVisible) {
            itemBinding.removeBtn.visibility = View.VISIBLE
            itemBinding.removeBtn.setOnClickListener { v ->
                onRemoveInterestClick(interest, v)
            }
        } else {
            itemBinding.removeBtn.visibility = View.GONE
            itemBinding.root.setOnClickListener { v ->
                toggleInterest(interest, v)
            }
        }
        return itemBinding.root
    }

    /**
     * The view is a preset chip, and its selected flag (set by add and remove) decides the
     * direction. If the list is full, the addition is refused and the chip stays unhighlighted.
     */
    fun toggleInterest(interest: String, view: View) {
        if (!view.isSelected) {
            addToSelectedInterest(interest)
        } else {
            removeFromSelectedInterest(interest)
        }
    }

    fun onInputFocusChanged(v: View, hasFocus: Boolean) {
        val inputText = binding.inputInterest.text.toString().trim()
        // Leaving the field with text commits it just like Done. The field is cleared even if the
        // addition was refused as full or duplicate.
        if (!hasFocus && inputText.isNotEmpty()) {
            addToSelectedInterest(inputText)
            binding.inputInterest.setText("")
        }
    }

    private fun isFull(): Boolean {
        return selectedInterests.size >= maxInterestCount
    }

    /**
     * Consumes the event only for Done with non-blank text. Other actions or blank text return
     * false, so default handling proceeds.
     */
    fun onInputEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        val inputText = v.text.toString().trim()
        if (inputText.isNotEmpty()) {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                addToSelectedInterest(inputText)
                binding.inputInterest.setText("")
                return true
            }
        }
        return false
    }

    fun onRemoveInterestClick(interest: String, v: View) {
        removeFromSelectedInterest(interest)
    }

    private fun removeFromSelectedInterest(interest: String): Boolean {
        val isRemove = selectedInterests.remove(interest)
        // The callback fires only when a chip with the matching tag is found and removed.
        // Addition, by contrast, always fires it.
        if (isRemove) {
            if (binding.selectedInterests.childCount > 0) {
                for (child in binding.selectedInterests.children) {
                    if (child.tag == interest) {
                        binding.selectedInterests.removeView(child)
                        onInterestsChanged?.invoke()
                        break
                    }
                }
            }
            if (binding.systemInterests.childCount > 0) {
                for (child in binding.systemInterests.children) {
                    if (child.tag == interest) {
                        child.isSelected = false
                        break
                    }
                }
            }
            // Dropping below 8 brings the input back and hides the limit prompt.
            checkInterestCount()
        }
        return isRemove
    }

    /**
     * Adds in the given order. Once 8 are held, the rest are refused. Current selections that are
     * missing from the list are kept, not removed.
     */
    fun setSelectedInterests(interests: List<String>) {
        interests.forEach { interest ->
            if (selectedInterests.indexOf(interest) == -1) {
                addToSelectedInterest(interest)
            }
        }
    }
}
