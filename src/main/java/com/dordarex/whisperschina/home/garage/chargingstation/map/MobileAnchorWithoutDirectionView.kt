/*
 * Inflates the mobile anchor layout variant without direction into a ConstraintLayout, which is
 * rendered as a map marker icon when no anchor point is set.
 */
package com.dordarex.whisperschina.home.garage.chargingstation.map

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.dordarex.whisperschina.databinding.LayoutAnchorMobileWithoutDirectionBinding

import org.koin.core.component.KoinComponent

class MobileAnchorWithoutDirectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), KoinComponent{

    /**
     * The layout is attached as a child during construction, so the view is complete when it is
     * rendered.
     */
    private val binding: LayoutAnchorMobileWithoutDirectionBinding =
        LayoutAnchorMobileWithoutDirectionBinding.inflate(LayoutInflater.from(context), this, true)
}
