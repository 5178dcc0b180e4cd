/*
 * Adapts the generated binding's three-argument inflate reference into a reusable function object
 * by delegating Function3 to it.
 */
package com.dordarex.whisperschina.feature.homepage.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dordarex.whisperschina.feature.homepage.databinding.LayoutHomePageNewBinding

private object HomePageBindingInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, LayoutHomePageNewBinding> by LayoutHomePageNewBinding::inflate
