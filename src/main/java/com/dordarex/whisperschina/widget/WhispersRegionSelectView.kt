/*
 * Phone-number region field whose region text comes from the inflated layout and whose area code
 * is read from RegionManager. The click hook, dialog and index setter are inert.
 */
package com.dordarex.whisperschina.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView

import com.dordarex.whisperschina.common.RegionManager
import com.dordarex.whisperschina.databinding.LayoutInputPhoneNoBinding
import com.dordarex.whisperschina.dialogs.BottomWithAnimDialog

class WhispersRegionSelectView(context: Context, attrs: AttributeSet?) :
    RelativeLayout(context, attrs) {
    private val binding =
        LayoutInputPhoneNoBinding.inflate(LayoutInflater.from(context), this, true)

    val regionText: TextView
        get() {
            return binding.tvCnRegion
        }
    /**
     * This always returns null, so no selection dialog is ever provided.
     */
    val dialog: BottomWithAnimDialog?
        get() = null
    /**
     * The area code is read again from RegionManager on every access, so it follows that manager's
     * current region and not any state held in this view.
     */
    val regionCode: String
        get() = RegionManager.get().region.areaCode
    
    
    fun onClick(l: OnClickListener) {
        // Intentionally does nothing.
    }
    fun setRegionIndex(code: String) {
        // Intentionally does nothing.
    }
}
