/*
 * A non-cancelable dialog on a transparent background that shows upload progress as "current of
 * total". The counts are kept in fields so they can be set before the view exists: setTotalNum
 * only stores a value, and onCreateView renders whatever is stored. setLoadingText writes to the
 * lateinit binding, so it needs onCreateView to have run first.
 */
package com.dordarex.whisperschina.home.garage.picture

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dordarex.whisperschina.core.base.BaseDialogFragment
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.databinding.DialogUploadingPictureBinding
import unnamed.ColorRes
import androidx.core.content.res.ResourcesCompat
import unnamed.StringResourceIds7

class PictureUploadingDialog : BaseDialogFragment() {
    private lateinit var binding: DialogUploadingPictureBinding
    private var currentNum: Int = 0
    private var totalNum: Int = 0

    init {
        // Back presses and outside taps cannot close it, so the owner has to call dismiss.
        isCancelable = false
    }
    override fun background(): Drawable {
        val color =ResourcesCompat.getColor(resources, ColorRes.transparency, null)
        return ColorDrawable(color)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogUploadingPictureBinding.inflate(inflater)
        // This draws the counts stored so far; after setTotalNum(1), the text uses current 0 and
        // total 1.
        setLoadingText(totalNum, currentNum)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lsLoading.showUi()
    }

    fun setLoadingText(totalNum: Int, currentNum: Int) {
        this.totalNum = totalNum
        this.currentNum = currentNum
        // The format arguments are passed current first, then total.
        binding.tvLoading.text = String.format(getString(StringResourceIds7.garage_uploading_format), this.currentNum, this.totalNum)
    }

    /**
     * This only stores the value and does not redraw; the text shows it on the next setLoadingText
     * or onCreateView.
     */
    fun setTotalNum(totalNum: Int) {
        this.totalNum = totalNum
    }
}
