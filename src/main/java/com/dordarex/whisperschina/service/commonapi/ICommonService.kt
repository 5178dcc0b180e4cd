package com.dordarex.whisperschina.service.commonapi

import com.dordarex.whisperschina.service.commonapi.model.UploadImageResultBean

import java.io.File

/**
 * The file name is set on both success and failure results.
 */
interface ICommonService {
    /**
     * 上传图片
     * @param file 文件
     * @param type 文件类型
     * @return [UploadImageResultBean]，包含是否成功，成功会附带上传文件名，失败会附带上传文件名 + 异常
     */
    suspend fun uploadPicture(file: File, type: String): UploadImageResultBean
}
