/*
 * Holds one content label string shared by tracking calls.
 */
package com.dordarex.whisperschina.datatracking

class ContentEventCountLy {
    companion object {
        const val CONTENT_LIST = "content list"
    }
}
