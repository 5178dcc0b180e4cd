/*
 * A PIN entry widget with four dots, built like the code input. An edit text holds the PIN, and
 * its text watcher fills one dot per typed character and hands the full PIN to
 * InputCallBack.inputComplete. Nothing here changes limitSize, so it stays at SIZE. A warning
 * clears the typed PIN, paints every dot in the warning shape and shakes the dot row, and the dots
 * go back to normal on the next edit.
 */
package com.dordarex.whisperschina.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.RelativeLayout
import com.dordarex.whisperschina.core.utilities.ScreenUtils
import com.dordarex.whisperschina.core.utilities.showKeyboard
import com.dordarex.whisperschina.databinding.ViewInputPinCodeBinding
import unnamed.ColorResources
import androidx.core.content.ContextCompat
import unnamed.DrawableResources

class InputPinView (context: Context, attributeSet: AttributeSet?) : RelativeLayout(context, attributeSet) {

    private lateinit var binding: ViewInputPinCodeBinding


    companion object {
        const val SIZE = 4

        const val TIP_TYPE_EMPTY = 0
        const val TIP_TYPE_WARN = 1
        const val TIP_TYPE_SUCCESS = 2
    }

    /**
     * Unlike the code input, this also opens the keyboard once the caller's action has run.
     */
    private fun focusEditAndRun(end: (() -> Unit)?) {
        binding.editTextInput.run {
            requestFocus()
            end?.invoke()
            this@InputPinView.context?.showKeyboard(binding.editTextInput)
            binding.editTextInput.imeOptions = EditorInfo.IME_ACTION_DONE
        }
    }

    private var textViews = arrayListOf<ImageView>()

    private var fromStore = false

    interface InputCallBack {
        fun inputComplete(code: String)
    }

    private var callBack: InputCallBack? = null

    private var limitSize = SIZE

    private var tipType = TIP_TYPE_EMPTY

    init {
        binding = ViewInputPinCodeBinding.inflate(
            LayoutInflater.from(context), this, true)
        addView()
        setListener()
    }

    /**
     * The focus and keyboard request is posted with a 100 ms delay.
     */
    fun requestEditFocus(end: (() -> Unit)? = null) {
        binding.editTextInput.postDelayed({
            focusEditAndRun(end)
        }, 100)
    }

    /**
     * Kept so onDetachedFromWindow can end a shake that is still running; each addAnim call
     * replaces it.
     */
    private var animator: ObjectAnimator? = null

    /**
     * With l as 30 dp in pixels, translationX moves 0, l, -l, 0, l/2, -l/2, 0 over 200 ms: a shake
     * that fades out and ends at rest.
     */
    private fun addAnim(view: View) {
        val l = ScreenUtils.dp2px(context, 30f).toFloat()
        animator = ObjectAnimator
            .ofFloat(view, "translationX", 0f, l, -l, 0f, l / 2, -l / 2, 0f)

        animator?.run {
            duration = 200
        }
        animator?.start()
    }
    
    /**
     * For the text "12", dots 0 and 1 get the filled grey point and dots 2 and 3 the empty oval.
     * Four characters fire inputComplete unless a restore is under way; anything shorter clears
     * the warning.
     */
    private fun addNumberToView(text: String) {
        (0 until SIZE).forEach {
            if (it < text.length) {
                textViews[it].setBackgroundResource(DrawableResources.shape_gray_circle_point)
            } else {
                textViews[it].setBackgroundResource(DrawableResources.shape_white_oval_60_alpha)
            }
        }
        if (text.length == limitSize) {
            if (!fromStore) {
                callBack?.inputComplete(text)
            }
        } else {
            clearWarn()
        }
        fromStore = false
    }

    /**
     * showWarn here sets no tip text, so after a warning this hides whatever tip is still visible,
     * such as an earlier success tip.
     */
    private fun clearWarn() {
        if (tipType == TIP_TYPE_WARN) {
            binding.textErrorWarn.visibility = View.INVISIBLE
        }
        setWarnLine(false)
    }

    private fun addView() {
        textViews = arrayListOf(
            binding.ivOne, binding.ivTwo, binding.ivThree,
            binding.ivFour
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
    }

    fun getContent(): String {
        return binding.editTextInput.text.toString()
    }


    /**
     * end() jumps the shake to its last value, 0, so a detached view does not keep an offset.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.end()
    }

    /**
     * Same restore guard as in the code input: the text restored into the edit text does not fire
     * inputComplete.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        super.onRestoreInstanceState(state)
        fromStore = true
    }


    fun setInputCallBack(callBack: InputCallBack) {
        this.callBack = callBack
    }


    /**
     * Whether the dots currently use the warning shape.
     */
    private var waringLine = false

    fun showSuccess(tip: String = "") {
        tipType = TIP_TYPE_SUCCESS
        binding.textErrorWarn.visibility = VISIBLE
        binding.textErrorWarn.setTextColor(ContextCompat.getColor(context,
            ColorResources.grey))
        setWarnLine(false)
        binding.textErrorWarn.text = tip
    }

    /**
     * Clearing the text runs the text watcher at once, which redraws the dots and calls clearWarn,
     * so the warning dots are set after it and stay until the next entry.
     */
    fun showWarn() {
        tipType = TIP_TYPE_WARN
        binding.editTextInput.setText("")
        setWarnLine(true)
        addAnim(binding.layoutTextContainer)
    }

    /**
     * When the warning is removed, each dot is redrawn from the current content length, because
     * the warning shapes replaced the filled and empty dots.
     */
    private fun setWarnLine(warn: Boolean) {
        if (waringLine != warn) {
            waringLine = warn
            textViews.forEachIndexed { i, it ->
                it.setBackgroundResource(
                    if (warn) DrawableResources.shape_warning_oval_60_alpha
                    else if (i < getContent().length) DrawableResources.shape_gray_circle_point
                    else DrawableResources.shape_white_oval_60_alpha
                )
            }
        }
    }

    /**
     * Forces WARN so clearWarn hides any tip, then clears the PIN; the watcher resets the dots to
     * empty.
     */
    fun clearWarnAndContent() {
        tipType = TIP_TYPE_WARN
        clearWarn()
        binding.editTextInput.setText("")
    }
}
