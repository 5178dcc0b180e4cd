/*
 * Gives ViewPager2 one history sub-fragment per category string, all sharing one view model. Each
 * page's id is its category's hashCode. containsItem reports whether any current category hashes
 * to a given id, so pages whose category remains keep their fragment when the list changes.
 */
package com.dordarex.whisperschina.home.garage.jointaccount.history

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class InvitationHistoryViewPageAdapter(
    fragment: Fragment,
    private val viewModel: InvitationHistoryViewModel,
    private val categories: List<String>
) : FragmentStateAdapter(fragment) {

    override fun containsItem(itemId: Long): Boolean {
        // With no categories, no page id is kept.
        if (categories.isNullOrEmpty()) {
            return false
        }
        return mutableListOf<String>().apply {
            categories.forEach {
                if (it.hashCode().toLong() == itemId) {
                    add(it)
                }
            }
        }.isNotEmpty()
    }

    override fun createFragment(position: Int): Fragment {
        return InvitationHistorySubFragment.newInstance(viewModel, categories[position])
    }

    override fun getItemCount(): Int {
        return categories.size
    }

    override fun getItemId(position: Int): Long {
        return categories[position].hashCode().toLong()
    }
}
