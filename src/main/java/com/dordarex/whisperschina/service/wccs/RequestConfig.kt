/*
 * Holds the relative endpoint paths for WCCS calls as compile-time constants, which the Retrofit
 * annotations in WCCSClient read directly.
 */
package com.dordarex.whisperschina.service.wccs

object RequestConfig {

    const val LATEST_DOCUMENTS = "whispers-wccs/api/legaldoc/latestdocuments"

    const val REQUIRED_ACCEPT = "whispers-wccs/api/legaldoc/requiredAccept"

    const val TC_ACCEPTANCE = "whispers-wccs/api/legaldoc/acceptances"

    const val GET_AUTH_STATUS = "whispers-wccs/api/v1/app/legaldoc/getAuthStatus"

    const val GET_FTU_VERSION = "whispers-wccs/api/v1/app/manage/FTUVersion"

    const val DOCUMENTS_HISTORY = "whispers-wccs/api/v1/app/legaldoc/personal-privacy/history"

    const val MULTI_TC_ACCEPT = "whispers-wccs/api/v1/app/legaldoc/accept"

    const val QUERY_HOT_LINE = "whispers-wccs/api/app/support/queryHotline"

    const val TC_ACCEPT = "whispers-wccs/api/v1/app/legaldoc/acceptSingle"

    /**
     * Differs from LATEST_DOCUMENTS only by the v1/app segment. WCCSClient posts a
     * MultiRequiredTCRequest here and a RequiredTCRequest there, so the two are easy to swap by
     * mistake.
     */
    const val MULTI_LATEST_DOCUMENTS = "whispers-wccs/api/v1/app/legaldoc/latestdocuments"

    const val BATCH_REQUIRED_ACCEPT = "whispers-wccs/api/v1/app/legaldoc/batchRequiredAccept"

    //Feedback API
    const val SUBMIT_FEEDBACK = "whispers-wccs/api/v1/feedback/submitFeedback"
    const val QUERY_FEEDBACK_CONFIG = "whispers-wccs/api/v1/feedback/queryFeedbackConfig"
    const val QUERY_FEEDBACK_LIST = "whispers-wccs/api/v1/feedback/queryFeedbackList"
    const val QUERY_FEEDBACK_ID = "whispers-wccs/api/v1/feedback/queryFeedbackById"

    //Concierge feedback API
    const val QUERY_CONCIERGE_FEEDBACK_CONFIG = "whispers-wccs/api/v1/conciergeFeedback/queryFeedbackConfig"
    /**
     * The concierge paths repeat the action names of the feedback group under a conciergeFeedback
     * prefix. A swapped constant is easy to miss, so check the prefix when wiring a call.
     */
    const val SUBMIT_CONCIERGE_FEEDBACK = "whispers-wccs/api/v1/conciergeFeedback/submitFeedback"
    const val QUERY_CONCIERGE_FEEDBACK_LIST = "whispers-wccs/api/v1/conciergeFeedback/queryFeedbackList"
    const val QUERY_CONCIERGE_FEEDBACK_BY_ID = "whispers-wccs/api/v1/conciergeFeedback/queryFeedbackById"

    const val QUERY_LINK_INFO = "whispers-wccs/api/v1/copyWriting/queryLinkInfo"
    const val QUERY_PASSWORD_POLICY_INFO = "whispers-wccs/api/v1/copyWriting/queryPwdPolicyInfo"

    // Maintenance
    const val QUERY_MAINTENANCE_NOTICE = "whispers-wccs/api/v1/maintenance/popup"

    // Geo2Address
    const val GEO_ADDRESS = "whispers-wccs/api/v1/app/map/geo2address"

    // CTA Disable component config
    const val QUERY_PAGE_CONFIG = "whispers-wccs/api/app/pageLevel/queryPageConfig"
}
