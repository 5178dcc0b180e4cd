/*
 * Serializable generic response envelope whose success check and business error both delegate to
 * the default implementations in IWhispersResultBean.
 */
package com.dordarex.whisperschina.network.request.result

import com.dordarex.whisperschina.model.BusinessError
import kotlinx.serialization.Serializable

@Serializable
data class WhispersResultBeanV2<T>(
    override val code: Int? = null,
    override val msg: String? = null,
    override var data: T? = null,
    override val subCode: Int? = null,
    override val subMsg: String? = null,
    override val appMessageKey: String? = null,
) : IWhispersResultBean<T> {

    /**
     * Transient keeps this field out of serialization, so after decoding it is null until
     * something assigns it.
     */
    @kotlinx.serialization.Transient
    override var _businessError: BusinessError? = null

    override fun isSuccess(): Boolean = super.isSuccess()

    override val businessError: BusinessError?
        get() = super.businessError
}
