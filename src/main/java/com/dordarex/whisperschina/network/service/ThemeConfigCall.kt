package com.dordarex.whisperschina.network.service

import com.dordarex.whisperschina.model.bean.ThemeConfigBean
import com.dordarex.whisperschina.network.request.result.IWhispersResultBean

/**
 * Get theme config network service
 *
 * @return a [IWhispersResultBean] object
 */
internal suspend fun LoginService.themeConfigCall(): IWhispersResultBean<ThemeConfigBean?> {
    // Takes no arguments, so this function builds no request body.
    return client.getThemeConfig()
}
