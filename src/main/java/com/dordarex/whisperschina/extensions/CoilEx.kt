/*
 * Points a Coil request at a path or URL and, for the configured host with a stored user, adds an
 * Authorization header.
 */
package com.dordarex.whisperschina.extensions

import android.net.Uri
import androidx.compose.runtime.Composable
import coil.request.ImageRequest
import com.dordarex.whisperschina.config.RegionVersionConfig
import com.dordarex.whisperschina.store.UserInfoStore

@Composable
fun ImageRequest.Builder.requestWithAuthHeader(
    imagePathOrUrl: String?
): ImageRequest.Builder {
    // A parse exception counts as a non-matching host, so the request is still built, just without
    // the header.
    val isMercuryUrl = try {
        imagePathOrUrl?.let { Uri.parse(it) }?.host == RegionVersionConfig.host
    } catch (ex: Exception) {
        false
    }
    // The access token is attached only for the configured host, and only for a stored user.
    return if (isMercuryUrl && UserInfoStore.get().userInfo != null)
        data(imagePathOrUrl)
            .addHeader(
                "Authorization",
                "${UserInfoStore.get().userInfo?.token_type} ${UserInfoStore.get().userInfo?.access_token}"
            )
    else data(imagePathOrUrl)
}
