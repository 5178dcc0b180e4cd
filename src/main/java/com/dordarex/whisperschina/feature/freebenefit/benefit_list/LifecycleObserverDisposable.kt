/*
 * Wraps a lifecycle observer as a disposable effect result, so disposing the effect detaches the
 * observer from the owner's lifecycle.
 */
package com.dordarex.whisperschina.feature.freebenefit.benefit_list

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

private class LifecycleObserverDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver,
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
