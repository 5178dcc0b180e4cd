package com.dordarex.whisperschina.service.recall

/**
 * Relative paths passed to POST on RecallClient. The detail call maps to queryRecallById.
 */
object RecallRequestConfig {
    const val QUERY_RECALL_LIST = "whispers-wvcs/api/v1/app/recall/queryRecallList"
    const val QUERY_RECALL_DETAIL = "whispers-wvcs/api/v1/app/recall/queryRecallById"
}
