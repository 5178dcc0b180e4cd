/*
 * A compound row view that inflates its layout into itself and shows a left icon, a description,
 * and an optional right icon and right status text. The init block reads the initial values from
 * the vs_ styled attributes. Each property setter pushes its value straight into the bound views,
 * so later assignments from code update the row the same way. Icon tint and status text colour are
 * set separately through the colour helper methods.
 */
package com.dordarex.whisperschina.home.garage.status

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.dordarex.whisperschina.databinding.VehicleStatusItemBinding
import androidx.core.content.res.ResourcesCompat
import com.dordarex.whisperschina.R

class VehicleStatusItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this
     * ConstraintLayout. It must be created before init runs the setters below.
     */
    private val binding = VehicleStatusItemBinding.inflate(LayoutInflater.from(context), this, true)

    @DrawableRes
    var leftIcon: Int = 0
        set(value) {
            field = value
            // A zero id leaves whatever image the view already shows; the left icon is never
            // hidden.
            if (field != 0) {
                binding.leftIcon.setImageResource(value)
            }
        }

    @DrawableRes
    var rightIcon: Int = 0
        set(value) {
            field = value
            // Zero hides the right icon entirely, so a row declared without vs_rightIcon shows no
            // right icon.
            if (field == 0) {
                binding.rightIcon.visibility = View.GONE
            } else {
                binding.rightIcon.visibility = View.VISIBLE
                binding.rightIcon.setImageResource(rightIcon)
            }

        }

    var rightStatus: String? = null
        set(value) {
            field = value
            // Only null hides the status; an empty string keeps the view visible with empty text.
            if (field == null) {
                binding.rightStatus.visibility = View.GONE
            } else {
                binding.rightStatus.visibility = View.VISIBLE
                binding.rightStatus.text = rightStatus
            }
        }

    var desc: String? = null
        set(value) {
            field = value
            // Null keeps the existing text rather than clearing it.
            if (field != null) {
                binding.desc.text = value
            }
        }

    init {
        val ta = context.obtainStyledAttributes(
            attrs, R.styleable.VehicleStatusItem, defStyleAttr, 0
        )
        // Missing attributes come back as 0 or null, which the setters turn into a kept image, a
        // hidden view or unchanged text.
        leftIcon = ta.getResourceId(R.styleable.VehicleStatusItem_vs_leftIcon, 0)
        rightIcon = ta.getResourceId(R.styleable.VehicleStatusItem_vs_rightIcon, 0)
        rightStatus = ta.getString(R.styleable.VehicleStatusItem_vs_rightStatus)
        desc = ta.getString(R.styleable.VehicleStatusItem_vs_desc)

        // The TypedArray is recycled only after all four attributes have been read.
        ta.recycle()
    }

    /**
     * res is a colour resource id resolved without a theme, not a colour value.
     */
    fun setLeftIconTintColor(@ColorRes res: Int) {
        binding.leftIcon.imageTintList = ResourcesCompat.getColorStateList(resources, res, null)
    }

    fun seRightIconTintColor(@ColorRes res: Int) {
        binding.rightIcon.imageTintList = ResourcesCompat.getColorStateList(resources, res, null)
    }

    fun setRightStatusTextColor(@ColorRes res: Int) {
        binding.rightStatus.setTextColor(ResourcesCompat.getColor(resources, res, null))
    }

}
