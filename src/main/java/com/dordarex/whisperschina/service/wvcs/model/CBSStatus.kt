/*
 * Lists five CBS status values, from Ok through Overdue, plus Unknow.
 */
package com.dordarex.whisperschina.service.wvcs.model

enum class CBSStatus {
    Ok,
    Pending,
    Due,
    Overdue,
    Unknow
}
