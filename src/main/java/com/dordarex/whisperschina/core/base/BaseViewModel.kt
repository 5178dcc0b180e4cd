/*
 * Base view model that wraps suspend resource requests with start, end and error hooks and exposes
 * a shared flow of UI actions for screens to collect. getResource calls onResourceStart, runs the
 * request, calls onResourceEnd, then sends error results through onResourceError to
 * onWhispersBusinessError.
 */
package com.dordarex.whisperschina.core.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dordarex.whisperschina.model.Resource
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import org.koin.core.component.KoinComponent
import timber.log.Timber

abstract class BaseViewModel : ViewModel(), KoinComponent, FlowObservable {
    // # UI Action Flow.
    // Used to declare UI actions that the Activities need to execute.
    private val _uiActionFlow = MutableSharedFlow<UiAction>()
    /**
     * The flow has no replay and no buffer, so sendUiAction suspends until every current collector
     * has received the action, and an action sent while nothing collects is lost.
     */
    override val uiActionFlow: SharedFlow<UiAction>
        get() = _uiActionFlow

    /**
     * loading status for Fragment or Activities.
     */
    val loadingStatusLiveData = MutableLiveData<Boolean>(false)

    suspend fun <T : Any> getResource(
        resourceRequest: suspend () -> Resource<T>,
        tag: String? = null
    ): Resource<T> {
        onResourceStart(tag)
        val resource = resourceRequest()
        onResourceEnd(tag)
        if (resource.isError()) {
            onResourceError(tag, resource)
        }
        return resource
    }

    /**
     * Putting tag first lets callers pass the request as a trailing lambda, as in
     * getResource("profile") { request() }.
     */
    suspend fun <T : Any> getResource(tag: String? = null, resourceRequest: suspend () -> Resource<T>): Resource<T> =
        getResource(resourceRequest, tag)

    open fun onResourceStart(tag: String? = null) {
        // no default impl
    }

    open fun onResourceEnd(tag: String? = null) {
        // no default impl
    }

    private fun <T : Any> onResourceError(tag: String?, resource: Resource<T>) {
        if (resource.isWhispersBusinessError()) {
            onWhispersBusinessError(tag, resource)
        }
        // todo add other error
    }

    /**
     * By default this only logs; when resource.data is null, the code and the message are logged
     * as null.
     */
    open fun <T : Any> onWhispersBusinessError(tag: String?, resource: Resource<T>) {
        val businessError = resource.data?.businessError
        Timber.w("onWhispersBusinessError tag:$tag code:${resource.data?.code} businessError:${businessError?.message}")
    }

    open suspend fun sendUiAction(action: UiAction) {
        _uiActionFlow.emit(action)
    }
}
