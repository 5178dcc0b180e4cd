package com.dordarex.whisperschina.home.homepage.h5

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dordarex.whisperschina.databinding.FragmentH5ConciergeDetailBinding

/**
 * Matches the generated inflate(inflater, parent, attachToParent) signature, so the reference fits
 * directly.
 */
private typealias Inflate = (LayoutInflater, ViewGroup?, Boolean) -> FragmentH5ConciergeDetailBinding

// Inflates the view binding of the H5 concierge detail page.
internal val ConciergeH5DetailFragmentBindingInflater: Inflate =
    FragmentH5ConciergeDetailBinding::inflate
