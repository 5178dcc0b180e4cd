/*
 * Exposes one process-wide SecretKeyStore, created on first access under a lock so concurrent
 * first readers share it.
 */
package com.dordarex.whisperschina.repository.secretkey

import kotlin.LazyThreadSafetyMode

val secretKeyStore: ISecretKeyStore by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    createSecretKeyStore()
}

private fun createSecretKeyStore(): SecretKeyStore {
    return SecretKeyStore()
}
