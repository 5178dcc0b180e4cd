/*
 * Names the three key kinds held in WhispersSecretData, chosen per request.
 */
package com.dordarex.whisperschina.repository.secretkey.bean

enum class WhispersSecretType {
    PERSONAL,
    SHARED,
    WALL_BOX
}
