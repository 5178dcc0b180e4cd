/*
 * Picks the key matching a WhispersSecretType. The exhaustive when forces a new branch for any
 * added type.
 */
package com.dordarex.whisperschina.repository.secretkey.bean

fun WhispersSecretData.secretKey(type: WhispersSecretType): String? {
    return when(type) {
        WhispersSecretType.PERSONAL -> this.personalKey
        WhispersSecretType.SHARED -> this.sharedKey
        WhispersSecretType.WALL_BOX -> this.wallboxKey
    }
}
