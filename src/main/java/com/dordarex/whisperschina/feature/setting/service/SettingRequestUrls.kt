package com.dordarex.whisperschina.feature.setting.service

object SettingRequestUrls {

    //region Query ICP
    /**
     * ICP number
     */
    const val QUERY_ICP = "whispers-wccs/api/v1/app/icp/queryIcp"
    //endregion
}
