/*
 * Compound view that inflates its own row layout and shows an icon, an optional status text and a
 * description. The init block reads the XML attributes and passes them through the property
 * setters, so XML and code values take the same path. The two color functions only restyle views
 * and store nothing.
 */
package com.dordarex.whisperschina.home.garage.status.healthcondition

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.dordarex.whisperschina.databinding.ItemVehicleHealthBinding
import androidx.core.content.res.ResourcesCompat
import com.dordarex.whisperschina.R

class VehicleHealthItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Attached to this view on inflation; it is declared before init because init reaches binding
     * through the setters.
     */
    private val binding = ItemVehicleHealthBinding.inflate(LayoutInflater.from(context), this, true)


    var leftIcon: Int = 0
        set(value) {
            field = value
            // Zero means no resource, so the current image is kept rather than cleared.
            if (value != 0) binding.leftIcon.setImageResource(value)
        }

    var rightStatus: String? = null
        set(value) {
            field = value
            // Null hides the status view with GONE, so it takes no space; any non-null value shows
            // it again.
            if (value == null) {
                binding.rightStatus.visibility = GONE
            } else {
                binding.rightStatus.visibility = VISIBLE
                binding.rightStatus.text = value
            }

        }

    var desc: String? = null
        set(value) {
            field = value
            // Unlike rightStatus, null leaves the previous description text in place.
            if (value != null) {
                binding.desc.text = value
            }
        }


    fun setLeftIconTintColor(@ColorRes color: Int) {
        binding.leftIcon.imageTintList = ResourcesCompat.getColorStateList(resources, color, null)
    }

    fun setRightStatusTextColor(@ColorRes color: Int) {
        binding.rightStatus.setTextColor(ResourcesCompat.getColor(resources, color, null))
    }

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.VehicleHealthItem, defStyleAttr, 0)
        leftIcon = array.getResourceId(R.styleable.VehicleHealthItem_vh_leftIcon, 0)
        rightStatus = array.getString(R.styleable.VehicleHealthItem_vh_rightStatus)
        desc = array.getString(R.styleable.VehicleHealthItem_vh_desc)
        array.recycle()
    }

}
