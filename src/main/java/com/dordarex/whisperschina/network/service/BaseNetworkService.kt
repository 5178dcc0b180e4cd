/*
 * Runs a suspending network call on a given dispatcher and maps the outcome to a Resource. The
 * possible outcomes are no-network, success, business error, unauthorized, or generic error.
 * Whenever a business error turns up, doAction passes it to the overridable handleWhisperError.
 * The business error can come from a failed result or from a parsed HTTP error body.
 */
package com.dordarex.whisperschina.network.service

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dordarex.whisperschina.model.BusinessError
import com.dordarex.whisperschina.model.Resource
import com.dordarex.whisperschina.network.HTTP_BUSINESS_ERROR
import com.dordarex.whisperschina.network.WhispersNetWorkManager
import com.dordarex.whisperschina.network.exception.NoNetworkException
import com.dordarex.whisperschina.network.request.result.IWhispersResultBean
import com.dordarex.whisperschina.network.request.result.WhispersResultBean
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import unnamed.ApiException
import timber.log.Timber

abstract class BaseNetworkService {

    /**
     * Shared Gson instance, used only to parse HTTP business-error bodies.
     */
    private val gson: Gson = Gson()

    /**
     * Empty by default; subclasses override it to react to business errors.
     */
    open fun handleWhisperError(businessError: BusinessError) {

    }

    open fun handleException(e: Exception) {

    }

    suspend fun <T> doAction(action: suspend () -> IWhispersResultBean<out T?>): Resource<T> =
        doAction(action, Dispatchers.IO)

    suspend fun <T> doAction(
        action: suspend () -> IWhispersResultBean<out T?>,
        context: CoroutineContext = Dispatchers.IO
    ) : Resource<T> {
        return withContext(context) {
            try {
                // Check network connection
                if (!WhispersNetWorkManager.isConnectedNetWork()) {
                    // Returns before invoking the action, so no request is sent while offline.
                    return@withContext Resource.error(NoNetworkException(), null)
                }

                @Suppress("UNCHECKED_CAST")
                val result = action.invoke() as IWhispersResultBean<T?>
                if (result.isSuccess()) {
                    return@withContext Resource.success(result)
                }
                // A failed result with no businessError still yields an error Resource, but the
                // hook is not called.
                result.businessError?.let(::handleWhisperError)
                return@withContext Resource.error(null, result)
            } catch (e: Exception) {
                Timber.e("doAction error:$action $e")
                // handle whisper error
                if (e is HttpException) {
                    // Parse failures become a null bean instead of escaping the catch block.
                    if (e.code() == HTTP_BUSINESS_ERROR) {
                        // read error body
                        val bean = try {
                            // use closes the body after reading. A missing response or body leaves
                            // bean null.
                            e.response()?.errorBody()?.use {
                                val jsonReader = gson.newJsonReader(it.charStream())
                                gson.getAdapter(TypeToken.get(WhispersResultBean::class.java))
                                    .read(jsonReader)
                            }
                        } catch (parseError: Exception) {
                            Timber.e("doAction error body parse error:$parseError")
                            null
                        }
                        bean?.let {
                            it.businessError?.let(::handleWhisperError)
                        }
                        @Suppress("UNCHECKED_CAST")
                        return@withContext Resource.error(ApiException(e.code(), e.message()), bean as IWhispersResultBean<T?>?)
                    }
                    // Other HTTP statuses and all non-HTTP exceptions fall through to a generic
                    // error.
                    if (e.code() == 401) {
                        return@withContext Resource.unAuthorized(e, null)
                    }
                }
                // handle other exceptions
                return@withContext Resource.error(e, null)
            }
        }
    }

}
