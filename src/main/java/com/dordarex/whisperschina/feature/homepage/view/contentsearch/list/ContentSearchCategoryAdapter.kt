/*
 * Supplies a ViewPager2 with one ContentSearchSublistFragment page per category, passing that
 * category's category value as the fragment argument under CONTENT_SEARCH_CATEGORY. Page ids come
 * from the hash of the same value, so getItemId and containsItem agree, and FragmentStateAdapter
 * can keep or drop saved fragments when submitList swaps in a new list.
 */
package com.dordarex.whisperschina.feature.homepage.view.contentsearch.list

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dordarex.whisperschina.feature.homepage.fragment.ContentSearchSublistFragment
import com.dordarex.whisperschina.service.wcontentcs.model.ContentSearchCategory

class ContentSearchCategoryAdapter(
    childFragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private var categories: List<ContentSearchCategory>,
) : FragmentStateAdapter(childFragmentManager, lifecycle) {
    override fun getItemCount(): Int = categories.size

    override fun createFragment(position: Int): Fragment {
        return ContentSearchSublistFragment().apply {
            // getOrNull puts a null argument in the bundle rather than throwing when position is
            // outside the list.
            val category = categories.getOrNull(position)
            arguments = bundleOf(
                CONTENT_SEARCH_CATEGORY to (category?.category)
            )
        }
    }

    override fun getItemId(position: Int): Long = itemIdOf(categories[position])

    override fun containsItem(itemId: Long): Boolean = categories.any { itemIdOf(it) == itemId }

    /**
     * Two categories with equal category values produce the same id, so they count as one page for
     * fragment reuse.
     */
    private fun itemIdOf(item: ContentSearchCategory): Long = item.category.hashCode().toLong()

    fun submitList(newCategories: List<ContentSearchCategory>) {
        // An equal list returns early, so no pages are rebuilt.
        if (newCategories != categories) {
            categories = newCategories
            notifyDataSetChanged()
        }
    }

    companion object {
        const val CONTENT_SEARCH_CATEGORY = "category"
    }
}
