package com.dordarex.whisperschina.model.wallbox

import com.dordarex.whisperschina.network.exception.NoNetworkException

/**
 * 无网络的异常
 */
class WallBoxNoNetworkException(
    val rawException: NoNetworkException
) : WallBoxException(-2, null)
