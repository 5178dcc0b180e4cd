/*
 * Two callbacks a scroll-aware view implements, one for idle and one for active scrolling.
 */
package com.dordarex.whisperschina.feature.homepage.view.bespoke

interface ScrollingStatusListener {
   fun onFreeRolling()

   fun onScrollingOrTouching()
}
