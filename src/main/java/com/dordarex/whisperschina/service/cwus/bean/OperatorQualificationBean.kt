/*
 * Parcelable page of operator qualification entries, with total, page number and page size; every
 * field is mutable and nullable.
 */
package com.dordarex.whisperschina.service.cwus.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OperatorQualificationBean(
    /** 列表数据 */
    var records: List<OperatorQualificationContentBean>?,
    /** 总数 */
    var total: Int?,
    /** 页码 */
    var pageNo: Int?,
    /** 页容量 */
    var pageSize: Int?
) : Parcelable
