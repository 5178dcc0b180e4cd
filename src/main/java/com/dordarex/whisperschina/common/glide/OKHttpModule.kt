/*
 * Sets up Glide for the whole app. Images are cached on disk in the app's internal cache
 * directory, and every request caches all data by default. GlideUrl loads go through the app's
 * OkHttpClient.
 */
package com.dordarex.whisperschina.common.glide

import android.content.Context

import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.dordarex.whisperschina.BaseApplication

import java.io.InputStream

import okhttp3.OkHttpClient

import org.koin.android.ext.android.getKoinScope

import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.Registry
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory

@GlideModule
class OKHttpModule : AppGlideModule() {

    /**
     * Fetched from the Koin scope when Glide builds this module, so Koin has to be started before
     * Glide first initializes.
     */
    private val okHttpClient = BaseApplication.get().getKoinScope().get<OkHttpClient>()

    override fun applyOptions(
        context: Context, builder: GlideBuilder
    ) { // 设置缓存 ， 这里强制使用磁盘缓存

        val defaultOption = RequestOptions()
        // 使用缓存
        builder.setDiskCache(
            InternalCacheDiskCacheFactory(
                context
            )
        )
        // DiskCacheStrategy.ALL makes every request cache both the source data and the decoded
        // result unless the request sets something else.
        builder.setDefaultRequestOptions(defaultOption.diskCacheStrategy(DiskCacheStrategy.ALL))
    }

    override fun registerComponents(
        context: Context,
        glide: Glide,
        registry: Registry
    ) {
        // replace removes Glide's default GlideUrl to InputStream loaders, so network image loads
        // use the shared OkHttp client with its configuration.
        registry.replace(
            GlideUrl::class.java,
            InputStream::class.java,
            OkHttpUrlLoader.Factory(okHttpClient)
        )
    }
}
