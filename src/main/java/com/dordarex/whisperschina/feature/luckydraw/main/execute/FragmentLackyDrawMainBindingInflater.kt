/*
 * Adapts the generated FragmentLackyDrawMainBinding.inflate to a function value taking an
 * inflater, a parent view and an attach flag.
 */
package com.dordarex.whisperschina.feature.luckydraw.main.execute

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dordarex.whisperschina.feature.luckydraw.databinding.FragmentLackyDrawMainBinding

private object FragmentLackyDrawMainBindingInflater: (LayoutInflater, ViewGroup, Boolean) -> FragmentLackyDrawMainBinding by FragmentLackyDrawMainBinding::inflate
