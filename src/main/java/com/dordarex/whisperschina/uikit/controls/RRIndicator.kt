/*
 * A TabLayout whose default look comes from the theme's rrIndicatorStyle attribute unless the
 * layout overrides it.
 */
package com.dordarex.whisperschina.uikit.controls

import android.content.Context
import android.util.AttributeSet

import com.google.android.material.tabs.TabLayout

import com.dordarex.whisperschina.R

class RRIndicator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : TabLayout(context, attrs, R.attr.rrIndicatorStyle)
