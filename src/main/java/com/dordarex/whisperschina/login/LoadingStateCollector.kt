/*
 * Turns each emitted loading flag into showing or finishing the host activity's loading dialog.
 */
package com.dordarex.whisperschina.login

import android.content.Context
import com.dordarex.whisperschina.core.base.BaseActivity
import kotlinx.coroutines.flow.FlowCollector

internal class LoadingStateCollector(private val context: Context) :
    FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        // If the context is not a BaseActivity, both values are ignored.
        if (value) {
            (context as? BaseActivity)?.showLoadingDialog()
        } else {
            (context as? BaseActivity)?.setLoadingDialogFinish()
        }
    }
}
