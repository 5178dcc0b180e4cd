/*
 * Shows a toast for each retry-failed action from the password-policy view model, while other
 * UiAction types pass through without effect.
 */
package com.dordarex.whisperschina.login

import android.content.Context
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.core.base.ext.showToast
import kotlinx.coroutines.flow.FlowCollector

internal class UiActionCollector(private val context: Context) :
    FlowCollector<UiAction> {

    override suspend fun emit(value: UiAction) {
        when (value) {
            is NewPasswordPolicyViewModel.NewPasswordPolicyUiAction.RetryFailed -> {
                // A null message becomes an empty toast text.
                context.showToast(value.message ?: "")
            }
        }
    }
}
