package com.dordarex.whisperschina.service.wvcs.model

/**
 * A query 3D views config request.
 *
 * @property modelCodes models
 */
data class Query3DViewsConfigRequest(
    val modelCodes: MutableList<String>
)
