/*
 * Hands the lucky draw query to the fragment's ViewModel by calling queryLuckyDraw with false.
 */
package com.dordarex.whisperschina.feature.luckydraw.main.execute

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.onViewCreatedQueryLuckyDraw(fragment: LuckyDrawExecuteFragment) {
    fragment.luckDrawViewModel.queryLuckyDraw(false)
}
