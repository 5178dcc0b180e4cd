/*
 * Holds the relative endpoint paths for the dealer list and the preferred-dealer delete, update
 * and query calls, which PreferredDealerClient uses as POST paths.
 */
package com.dordarex.whisperschina.service.preferreddealer

class RequestConfig {
    companion object {
        const val LOS_DEALER_LIST = "whispers-wvcs/api/v1/app/garage/dealer/los/list"
        const val DELETE_PREFERRED_DEALER = "whispers-wvcs/api/v1/app/garage/dealer/fav/delete"
        const val UPDATE_PREFERRED_DEALER = "whispers-wvcs/api/v1/app/garage/dealer/fav/update"
        const val QUERY_PREFERRED_DEALER = "whispers-wvcs/api/v1/app/garage/dealer/fav/query"
    }
}
