/*
 * Suspending read and write of the last seen FTU version.
 */
package com.dordarex.whisperschina.feature.concierge.ftu

interface IFtuVersionStore {
    suspend fun getVersion(): String?
    suspend fun saveVersion(version: String)
}
