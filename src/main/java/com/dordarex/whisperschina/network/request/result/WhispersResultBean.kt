package com.dordarex.whisperschina.network.request.result

import com.dordarex.whisperschina.model.BusinessError

/**
 * 服务器全局接口返回参数
 *
 * @property code 主代码（和HTTP status 区分，根据服务器业务系统的响应码）
 * @property msg 主提示语
 * @property data 每个接口返回的参数（可扩展对象 支持泛型 以及 null对象）
 * @property subCode 子代码
 * @property subMsg 子提示语
 * @property appMessageKey App国际化提示语key
 */
data class WhispersResultBean<T>(
    override val code: Int?,
    override val msg: String?,
    override var data: T?,
    override val subCode: Int?,
    override val subMsg: String?,
    override val appMessageKey: String?
) : IWhispersResultBean<T> {

    /**
     * Cache behind businessError, starting as null. It is declared outside the constructor, so it
     * is left out of equals, hashCode and copy.
     */
    override var _businessError: BusinessError? = null

    /**
     * Uses the interface default, so the success rule lives in one place.
     */
    override fun isSuccess(): Boolean = super.isSuccess()

    override val businessError: BusinessError?
        get() = super.businessError
}
