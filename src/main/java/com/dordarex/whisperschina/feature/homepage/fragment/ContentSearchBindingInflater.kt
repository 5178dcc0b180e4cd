/*
 * Delegates a three-argument function to the binding's inflate, taking inflater, optional parent
 * and an attach flag and returning the binding.
 */
package com.dordarex.whisperschina.feature.homepage.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dordarex.whisperschina.feature.homepage.databinding.FragmentContentSearchBinding

internal object ContentSearchBindingInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, FragmentContentSearchBinding> by FragmentContentSearchBinding::inflate
