/*
 * Feeds a ViewPager2 with one fragment per garage tab, starting with only the Garage tab until
 * updateTabs replaces the list. Each tab kind maps to a fixed id, and containsItem checks an id
 * against the current tabs, so FragmentStateAdapter can tell which kept fragments are still valid
 * after the tabs change.
 */
package com.dordarex.whisperschina.home.garage.list

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dordarex.whisperschina.home.garage.GarageHomeTab
import com.dordarex.whisperschina.home.garage.order.FutureCollectionFragment
import com.dordarex.whisperschina.home.garage.service.ServiceCollectionFragment

class GarageHomeAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    private var tabs: MutableList<GarageHomeTab> = mutableListOf(GarageHomeTab.Garage)

    /**
     * The id depends on the tab kind, not its position, so a tab that moves keeps its fragment.
     */
    override fun getItemId(position: Int): Long {
        return when(tabs[position]){
            GarageHomeTab.Garage -> ITEM_ID_GARAGE
            GarageHomeTab.FutureCollection -> ITEM_ID_FUTURE_COLLECTION
            GarageHomeTab.Service -> ITEM_ID_SERVICE
        }
    }

    override fun containsItem(itemId: Long): Boolean {
        val itemIdList = arrayOf(ITEM_ID_GARAGE, ITEM_ID_FUTURE_COLLECTION, ITEM_ID_SERVICE)
        // An id counts only if some current tab maps to it; e.g. after
        // updateTabs(mutableListOf(Garage)), id 2 gives false and the Service fragment is dropped.
        return itemIdList.contains(itemId) && tabs.indices.any { getItemId(it) == itemId }
    }

    override fun getItemCount(): Int = tabs.size

    override fun createFragment(position: Int): Fragment {
        return when (tabs[position]) {
            GarageHomeTab.Garage -> GarageFragment()
            GarageHomeTab.FutureCollection -> FutureCollectionFragment()
            GarageHomeTab.Service -> ServiceCollectionFragment()
        }
    }

    fun updateTabs(tabs: MutableList<GarageHomeTab>) {
        // Keeps the caller's list itself, so later edits to it change getItemCount without a
        // notify.
        this.tabs = tabs
        notifyDataSetChanged()
    }

    companion object {
        private const val ITEM_ID_GARAGE: Long = 0
        private const val ITEM_ID_FUTURE_COLLECTION: Long = 1
        private const val ITEM_ID_SERVICE: Long = 2
    }
}
