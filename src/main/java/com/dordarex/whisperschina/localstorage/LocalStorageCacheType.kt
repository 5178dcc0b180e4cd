/*
 * Distinguishes the two store kinds a cache snapshot can describe.
 */
package com.dordarex.whisperschina.localstorage

enum class LocalStorageCacheType {
    PLAIN,
    SECURE,
}
