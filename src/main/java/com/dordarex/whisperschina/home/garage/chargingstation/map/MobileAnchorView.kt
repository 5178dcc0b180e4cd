/*
 * Inflates the mobile anchor layout into a ConstraintLayout so that the marker helpers can turn it
 * into a map icon.
 */
package com.dordarex.whisperschina.home.garage.chargingstation.map

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.dordarex.whisperschina.databinding.LayoutAnchorMobileBinding

import org.koin.core.component.KoinComponent

class MobileAnchorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), KoinComponent {

    /**
     * Attaching to this view during construction puts the layout in place before the view is
     * rendered.
     */
    private val binding: LayoutAnchorMobileBinding =
        LayoutAnchorMobileBinding.inflate(LayoutInflater.from(context), this, true)
}
