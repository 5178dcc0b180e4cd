/*
 * Declares four constants whose mixed-case names Gson serializes exactly as written.
 */
package com.dordarex.whisperschina.service.wccs.request

enum class HotLineType {
    loginSupport, RSA, wallBox, concierge
}
