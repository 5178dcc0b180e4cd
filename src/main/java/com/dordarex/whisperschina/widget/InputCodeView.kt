/*
 * A code entry widget with six cells. One edit text holds the code, and its text watcher copies
 * each character into the cell text views, then reports progress or completion to an
 * InputCallBack. setInputType can lower the limit, hiding the extra cells and capping the text
 * length. showWarn and showSuccess write a tip under the cells, and a warning also turns the cell
 * underlines red. Any edit that stays below the limit clears that warning again. After a state
 * restore, fromStore stops the restored text from firing inputComplete.
 */
package com.dordarex.whisperschina.widget

import android.content.Context
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.RelativeLayout
import android.widget.TextView
import com.dordarex.whisperschina.databinding.ViewInputPhoneCodeBinding
import unnamed.ColorResources
import androidx.core.content.ContextCompat
import unnamed.DrawableResources

class InputCodeView constructor(context: Context, attributeSet: AttributeSet?) :
    RelativeLayout(context, attributeSet) {

    private lateinit var binding: ViewInputPhoneCodeBinding


    companion object {
        /**
         * Number of cells in the layout, which is also the size of textViews; limitSize may go
         * below it but the cells are indexed only up to it.
         */
        const val SIZE = 6
        /**
         * Records which tip was shown last; clearWarn hides the tip only when it was a warning, so
         * a success tip stays while the user edits.
         */
        const val TIP_TYPE_EMPTY = 0
        const val TIP_TYPE_WARN = 1
        const val TIP_TYPE_SUCCESS = 2
    }

    /**
     * Focuses the edit text, runs the caller's action and only then sets the keyboard action to
     * Done.
     */
    private fun focusEditAndRun(end: (() -> Unit)?) {
        binding.editTextInput.run {
            requestFocus()
            end?.invoke()
            binding.editTextInput.imeOptions = EditorInfo.IME_ACTION_DONE
        }
    }

    /**
     * Filled in cell order by addView during init, so index i shows the i-th character.
     */
    private var textViews = arrayListOf<TextView>()

    /**
     * Set by onRestoreInstanceState and reset by the next addNumberToView, so only the first text
     * change after a restore is muted.
     */
    private var fromStore = false

    /**
     * Only inputComplete must be implemented; inputting and onFocus do nothing unless overridden.
     */
    abstract class InputCallBack {
        open fun inputting(str: String) {}
        abstract fun inputComplete(code: String)

        open fun onFocus(focus: Boolean) {}
    }

    private var callBack: InputCallBack? = null

    private var limitSize = SIZE

    private var tipType = TIP_TYPE_EMPTY

    /**
     * The binding must be inflated first, because addView and setListener both read views from it.
     */
    init {
        binding = ViewInputPhoneCodeBinding.inflate(LayoutInflater.from(context), this, true)
        addView()
        setListener()
    }

    fun requestEditFocus(end: (() -> Unit)? = null) {
        // The focus request is posted with a 10 ms delay instead of running at once.
        binding.editTextInput.postDelayed({
            focusEditAndRun(end)
        }, 10)
    }

    /**
     * With limitSize 6 and text "123", cells 0 to 2 show 1, 2 and 3, cells 3 to 5 are emptied, the
     * warning is cleared and inputting("123") fires. At "123456" only inputComplete fires, and any
     * warning is left in place.
     */
    private fun addNumberToView(text: String) {
        val size = text.length
        var index = 0
        text.forEach {
            textViews[index].text = text.substring(index, index + 1)
            index++
        }
        // Empties the cells past the text after a deletion, including cells hidden by
        // setInputType.
        for (i in size until SIZE) {
            textViews[i].text = ""
        }
        if (size == limitSize) {
            if (!fromStore) {
                callBack?.inputComplete(text)
            }
        } else {
            clearWarn()
            callBack?.inputting(text)
        }
        fromStore = false
    }

    /**
     * Hides the tip only if it was a warning, but always resets the red underline.
     */
    private fun clearWarn() {
        if (tipType == TIP_TYPE_WARN) {
            binding.textErrorWarn.visibility = View.INVISIBLE
        }
        setWarnLine(false)
    }

    private fun addView() {
        textViews = arrayListOf(
            binding.tvOne,
            binding.tvTwo,
            binding.tvThree,
            binding.tvFour,
            binding.tvFive,
            binding.tvSix
        )
    }

    private fun setListener() {
        binding.editTextInput.run {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    addNumberToView(s.toString())
                }
            })
        }
        // Forwards every focus change of the edit text to the callback.
        binding.editTextInput.setOnFocusChangeListener { v, hasFocus ->
            if (null != callBack) {
                callBack?.onFocus(hasFocus)
            }
        }
    }

    fun getContent(): String {
        return binding.editTextInput.text.toString()
    }


    override fun onRestoreInstanceState(state: Parcelable?) {
        super.onRestoreInstanceState(state)
        fromStore = true
    }


    fun setInputCallBack(callBack: InputCallBack) {
        this.callBack = callBack
    }

    /**
     * For example, setInputType(4, type) shows cells 0 to 3, hides 4 and 5, and caps the text at 4
     * characters, so inputComplete fires at the fourth.
     */
    fun setInputType(size: Int, type: Int) {
        this.limitSize = size
        binding.editTextInput.inputType = type
        (0 until SIZE).forEach {
            if (it < this.limitSize) {
                textViews[it].visibility = VISIBLE
            } else {
                textViews[it].visibility = GONE
            }
        }
        binding.editTextInput.filters = arrayOf(InputFilter.LengthFilter(this.limitSize))
    }

    fun setSaveEnable(enable: Boolean) {
        binding.editTextInput.isSaveEnabled = enable
    }

    /**
     * Current underline state, so setWarnLine swaps the drawables only when the state actually
     * changes.
     */
    private var waringLine = false

    /**
     * Shows the tip in grey and resets the underlines; the tip defaults to empty text.
     */
    fun showSuccess(tip: String = "") {
        tipType = TIP_TYPE_SUCCESS
        binding.textErrorWarn.visibility = VISIBLE
        binding.textErrorWarn.setTextColor(
            ContextCompat.getColor(
                context,
                ColorResources.grey
            )
        )
        setWarnLine(false)
        binding.textErrorWarn.text = tip
    }

    fun showWarn(tip: String = "") {
        tipType = TIP_TYPE_WARN
        binding.textErrorWarn.visibility = VISIBLE
        binding.textErrorWarn.setTextColor(
            ContextCompat.getColor(
                context,
                ColorResources.warning
            )
        )
        setWarnLine(true)
        binding.textErrorWarn.text = tip
    }

    /**
     * The underline is the bottom compound drawable of each cell.
     */
    private fun setWarnLine(warn: Boolean) {
        if (waringLine != warn) {
            waringLine = warn
            val drawable = if (waringLine) context.getDrawable(DrawableResources.reactangle_line_red) else context.getDrawable(
                DrawableResources.reactangle_line
            )
            textViews.forEach {
                it.setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawable)
            }
        }
    }

    /**
     * tipType is forced to WARN so clearWarn hides any tip, even a success one. Clearing the text
     * then runs the watcher, which clears again and calls inputting with an empty string.
     */
    fun clearWarnAndContent() {
        tipType = TIP_TYPE_WARN
        clearWarn()
        binding.editTextInput.setText("")
    }


}
