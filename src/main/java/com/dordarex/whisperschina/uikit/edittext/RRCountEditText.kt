/*
 * A text field with a live character counter and a hard length cap. The constructor reads the
 * hint, height and maxLength attributes, then installs one TextWatcher. That watcher rolls back
 * any edit that pushes the text past maxLength. Otherwise it updates the counter and forwards the
 * text to the RRCountEditTextListener. The three watcher callbacks share mBeforeText, mBeforeStart
 * and mIsOverLength, so they rely on being called in order for each edit.
 */
package com.dordarex.whisperschina.uikit.edittext

import android.content.Context
import android.content.res.TypedArray
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.FrameLayout

import com.dordarex.whisperschina.uikit.databinding.RrLayoutEdittextWithCountBinding

import unnamed.ColorResources
import com.dordarex.whisperschina.R

class RRCountEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle) {

    private val binding: RrLayoutEdittextWithCountBinding
    private var editListener: RRCountEditTextListener? = null
    /**
     * Replaced in init by the maxLength attribute, which itself falls back to 100.
     */
    private var maxLength: Int = 100

    private val watcher: TextWatcher
    private var mBeforeText: String = ""
    private var mBeforeStart = 0
    private var mIsOverLength: Boolean = false

    val editText: EditText
        get() = binding.edittext


    init {
        binding = RrLayoutEdittextWithCountBinding.inflate(LayoutInflater.from(context), this, true)
        val styledAttrs: TypedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.RRCountEditText,
            defStyle,
            0
        )

        val hint =
            styledAttrs.getText(R.styleable.RRCountEditText_android_hint)
        if (hint != null && hint.isNotEmpty()) {
            binding.edittext.hint = hint
        }

        // -1 marks an absent attribute; present values are converted to pixels before truncation.
        val minHeight =
            styledAttrs.getDimension(R.styleable.RRCountEditText_android_minHeight, -1f).toInt()
        val maxHeight =
            styledAttrs.getDimension(R.styleable.RRCountEditText_android_maxHeight, -1f).toInt()
        if (maxHeight != -1) {
            binding.edittext.maxHeight = maxHeight
        }
        if (minHeight != -1) {
            binding.edittext.minHeight = minHeight
        }
        // Overrides the EditText's layout height directly when the attribute is set.
        val editheight =
            styledAttrs.getDimension(R.styleable.RRCountEditText_edittext_height, -1f).toInt()
        if (editheight != -1) {
            val params = binding.edittext.layoutParams
            params.height = editheight
            binding.edittext.layoutParams = params
        }

        // The cap is enforced by the watcher below, not by an InputFilter on the EditText.
        setLength(
            styledAttrs.getInteger(
                R.styleable.RRCountEditText_android_maxLength,
                100
            )
        )

        styledAttrs.recycle()

        // The watcher is not attached yet, so the counter is seeded by hand.
        binding.tvCount.text = "0"

        watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // Snapshot taken before every edit so onTextChanged can restore it; the
                // over-length flag is cleared for each new edit.
                mBeforeText = s.toString()
                mBeforeStart = start
                mIsOverLength = false
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Over the limit: restore the previous text without re-triggering this watcher
                if (s.length > maxLength) {
                    mIsOverLength = true
                    binding.edittext.removeTextChangedListener(this)
                    // Example: with a cap of 5 and text "abcd", pasting "ef" gives 6 characters,
                    // so "abcd" comes back and the cursor returns to the edit start, 4.
                    binding.edittext.setText(mBeforeText)
                    binding.edittext.setSelection(mBeforeStart)
                    binding.edittext.addTextChangedListener(this)
                }
            }

            override fun afterTextChanged(s: Editable) {
                // After a rollback this skips the outer edit's callback, since the counter and
                // listener already match the restored text.
                if (!mIsOverLength) {
                    val length: Int = s.length
                    binding.tvCount.text = length.toString()
                    if (length == 0) {
                        binding.tvCount.setTextColor(context.getColor(ColorResources.rr_grey))
                    } else {
                        binding.tvCount.setTextColor(context.getColor(ColorResources.rr_light_grey))
                    }
                    // The listener only ever sees text within the cap.
                    editListener?.afterTextChanged(s.toString())
                }
            }

        }
        binding.edittext.addTextChangedListener(watcher)
    }

    fun setHint(hint: String) {
        binding.edittext.hint = hint
    }
    /**
     * Passes through the watcher, so a value over the cap is replaced by the previous text.
     */
    fun setValue(value:String) {
        binding.edittext.setText(value)
    }

    /**
     * Private and called once from init, so the cap is fixed by the XML attribute.
     */
    private fun setLength(length: Int) {
        maxLength = length
        binding.tvAllCount.text = " / $length"
    }

    fun setListener(listener: RRCountEditTextListener) {
        editListener = listener
    }

    fun setSingleLine() {
        binding.edittext.maxLines = 1
        // Plain text class with no multi-line flag, so Enter does not insert line breaks.
        binding.edittext.inputType = InputType.TYPE_CLASS_TEXT
    }

    fun setMinHeight(minHeight: Int) {
        binding.edittext.minHeight = minHeight
    }

    companion object {
        const val EDIT_PADDING_BOTTOM = 38f
    }
}
