/*
 * Gives ViewPager2 one fragment per homepage tab, in the order of the tabs list. createFragment
 * turns each tab value into a new fragment, and the page count is the list size.
 */
package com.dordarex.whisperschina.feature.homepage.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dordarex.whisperschina.feature.homepage.fragment.CampaignFragment
import com.dordarex.whisperschina.feature.homepage.fragment.InspirationFragment
import com.dordarex.whisperschina.feature.homepage.fragment.bespoke.BespokeFragment
import com.dordarex.whisperschina.feature.homepage.viewModel.HomepageTab

class HomepagePageAdapter(fragment: Fragment, val tabs: List<HomepageTab>) : FragmentStateAdapter(fragment) {

    /**
     * The when covers every HomepageTab value, so a new tab value needs a branch here; a position
     * outside tabs throws.
     */
    override fun createFragment(position: Int): Fragment = when(tabs[position]) {
        HomepageTab.INSPIRATION -> InspirationFragment()
        HomepageTab.BESPOKE -> BespokeFragment()
        HomepageTab.ACTIVITY -> CampaignFragment()
    }

    override fun getItemCount(): Int {
        return tabs.size
    }

}
