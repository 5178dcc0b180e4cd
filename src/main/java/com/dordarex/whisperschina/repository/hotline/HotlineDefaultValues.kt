/*
 * Named constants for hotline numbers. Their values equal the literals that HotLineStore returns
 * as local fallbacks.
 */
package com.dordarex.whisperschina.repository.hotline

class HotlineDefaultValues {
    companion object {
        const val DEALER = "4000000001"
        const val CONCIERGE = "4000000002"
        const val WALL_BOX = "4000000003"
        const val CONNECT_ACCOUNT = "4000000003"
        const val RSA_HONG_KONG = "+85200000001"
        const val RSA_MACAO = "+85300000001"
    }
}
