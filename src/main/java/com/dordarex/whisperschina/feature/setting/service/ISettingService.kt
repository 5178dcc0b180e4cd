package com.dordarex.whisperschina.feature.setting.service

import com.dordarex.whisperschina.feature.setting.bean.ICPBean
import com.dordarex.whisperschina.model.Resource

/**
 * Description： 设置APi接口定义
 */
interface ISettingService {

    /**
     * Query ICP information
     */
    suspend fun queryICPNumber(): Resource<ICPBean>
}
