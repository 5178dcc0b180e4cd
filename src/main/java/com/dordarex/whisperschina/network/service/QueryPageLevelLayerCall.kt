package com.dordarex.whisperschina.network.service

import com.dordarex.whisperschina.model.bean.PagesLevelBean
import com.dordarex.whisperschina.network.request.result.IWhispersResultBean

/**
 * Get the page level for the layer
 */
internal suspend fun LoginService.queryPageLevelLayerCall(): IWhispersResultBean<PagesLevelBean> {
    // Takes no parameters; the client's result is returned as received.
    return client.queryPageLevelLayer()
}
