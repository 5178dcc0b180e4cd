/*
 * Declares an empty fragment whose behaviour all comes from BaseFragment.
 */
package com.dordarex.whisperschina.home.garage.order.journey

import com.dordarex.whisperschina.core.base.BaseFragment

class JourneyFullScreenFragment : BaseFragment()
