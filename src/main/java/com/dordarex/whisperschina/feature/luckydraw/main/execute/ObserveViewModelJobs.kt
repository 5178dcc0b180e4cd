/*
 * Links the fragment to its ViewModel by launching four child coroutines in the receiver scope,
 * each collecting one flow and pushing its values into the fragment, activity or draw button. They
 * run at the same time and stop only when that scope is cancelled.
 */
package com.dordarex.whisperschina.feature.luckydraw.main.execute

import com.dordarex.whisperschina.core.base.ext.setLoading
import com.dordarex.whisperschina.core.base.ext.setLoadingFinished
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private suspend fun CoroutineScope.observeViewModelJobs(fragment: LuckyDrawExecuteFragment) {
    launch {
        fragment.luckDrawViewModel.initStatus.collect {
            fragment.setViewStatus(it)
        }
    }

    launch {
        fragment.luckDrawViewModel.loading.collect {
            // When the fragment has no activity, the change is dropped.
            if (it) {
                fragment.activity?.setLoading()
            } else {
                fragment.activity?.setLoadingFinished()
            }
        }
    }

    launch {
        fragment.luckDrawViewModel.executeLoading.collect {
            // This spinner sits on the draw button alone, apart from the activity-wide loading
            // above.
            if (it) {
                fragment.binding.buttonStartDraw.showLoading()
            } else {
                fragment.binding.buttonStartDraw.endLoading()
            }
        }
    }

    launch {
        fragment.luckDrawViewModel.displayToolTip.collect{
            fragment.setTooltipVisible(it)
        }
    }
}
