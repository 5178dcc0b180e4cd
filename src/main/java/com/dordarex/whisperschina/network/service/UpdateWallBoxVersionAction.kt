/*
 * Requests a version update for the wall box with the given serial number and reports the result
 * as a WallBoxResult. A connectivity check comes first. The WallBoxVersionRequest then goes
 * through wallBoxClient, and its code and business code decide whether the reply is accepted or
 * turned into a typed exception. Apart from the offline result, the catch block is the only place
 * where failure results are built.
 */
package com.dordarex.whisperschina.network.service

import com.dordarex.whisperschina.BaseApplication
import com.dordarex.whisperschina.model.wallbox.CommonBusinessInfo
import com.dordarex.whisperschina.model.wallbox.WallBoxBusinessException
import com.dordarex.whisperschina.model.wallbox.WallBoxException
import com.dordarex.whisperschina.model.wallbox.WallBoxInvalidParameterException
import com.dordarex.whisperschina.model.wallbox.WallBoxNoNetworkException
import com.dordarex.whisperschina.model.wallbox.WallBoxResult
import com.dordarex.whisperschina.model.wallbox.WallBoxServerException
import com.dordarex.whisperschina.model.wallbox.WallBoxUnKnownException
import com.dordarex.whisperschina.network.exception.NoNetworkException
import com.dordarex.whisperschina.network.request.wallbox.WallBoxVersionRequest
import com.dordarex.whisperschina.utils.NetWorkUtils

import timber.log.Timber

//更新插座版本
suspend fun WallBoxService.updateWallBoxVersionAction(serialNumber:String): WallBoxResult<CommonBusinessInfo?> {
  return try {
      if (!NetWorkUtils.isConnected(BaseApplication.get())) {
          return WallBoxResult(exception = WallBoxNoNetworkException(NoNetworkException()))

      }
      val wallBoxVersionReponse: WallBoxResult<CommonBusinessInfo?> =
          this.wallBoxClient.updateWallBoxVersion(
              WallBoxVersionRequest(
                  serialNumber
              ),
          )
      when (wallBoxVersionReponse.code) {
          200 -> {
              // For example, code 200 with businessCode "200" returns the reply as it is, while
              // code 200 with businessCode "401" throws a business exception holding that data.
              wallBoxVersionReponse.takeIf { wallBoxVersionReponse.data?.businessCode == "200" }
                  ?: throw WallBoxBusinessException(businessInfo = wallBoxVersionReponse.data)
          }

          400 -> throw WallBoxInvalidParameterException(
              wallBoxVersionReponse.message
          )

          500 -> throw WallBoxServerException(
              wallBoxVersionReponse.message
          )

          else -> throw WallBoxException(
              requestCode = wallBoxVersionReponse.code,
              message = wallBoxVersionReponse.message
          )
      }
  } catch (exception: Exception) {
      // Logged at warning level before conversion. The offline early return never reaches here.
      Timber.w("exception: $exception")
      WallBoxResult(
          exception = exception as? WallBoxException ?: WallBoxUnKnownException(exception),
          businessInfo = (exception as? WallBoxBusinessException)?.businessInfo,
      )

  }
}
