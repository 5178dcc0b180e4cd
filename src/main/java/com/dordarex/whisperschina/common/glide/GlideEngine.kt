/*
 * Adapts Glide to the picture selector's ImageEngine interface, so the selector's image, album
 * cover and grid loads all go through Glide. Each load method first checks that the context can
 * still take a request and returns quietly if not. It then builds a Glide request with the sizing,
 * cropping and placeholder chosen for that kind of display. Callers get the one shared engine from
 * createGlideEngine, which hands out the instance held by InstanceHolder. Pause and resume act on
 * Glide's requests for the given context.
 */
package com.dordarex.whisperschina.common.glide

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView

import com.bumptech.glide.Glide

import com.luck.picture.lib.utils.ActivityCompatHelper
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import unnamed.DrawableResources3
import com.luck.picture.lib.engine.ImageEngine
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/**
 * Glide图片加载引擎
 */
class GlideEngine private constructor() : ImageEngine {

    /**
     * 加载图片
     * @param context 上下文
     * @param url     资源url
     * @param imageView 显示图片的控件
     */
    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        // A false result means the context can no longer take a request, so no Glide request is
        // started and the view is left unchanged.
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        Glide.with(context)
            .load(url)
            .into(imageView)

    }

    /**
     * 加载图片
     * @param context 上下文
     * @param url     资源url
     * @param imageView 显示图片的控件
     */
    override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        // Decodes a bitmap at half the target size, then center crops it and rounds the corners
        // with an 8 pixel radius. The placeholder shows until the load finishes.
        Glide.with(context)
            .asBitmap()
            .load(url)
            .sizeMultiplier(0.5f)
            .transform(CenterCrop(), RoundedCorners(8))
            .placeholder(DrawableResources3.placeholder_whispers_middle)
            .into(imageView)

    }

    /**
     * 加载图片列表图片
     * @param context 上下文
     * @param url     资源url
     * @param imageView 显示图片的控件
     */
    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        Glide.with(context)
            .load(url)
            .centerCrop()
            .placeholder(DrawableResources3.placeholder_whispers_middle)
            .into(imageView)
    }

    /**
     * 加载图片
     * @param context 上下文
     * @param url     资源url
     * @param imageView 显示图片的控件
     * @param maxWidth 最大宽度
     * @param maxHeight 最大高度
     */
    override fun loadImage(
        context: Context,
        imageView: ImageView,
        url: String,
        maxWidth: Int,
        maxHeight: Int
    ) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        // override makes Glide decode at maxWidth by maxHeight instead of the view's measured
        // size.
        Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView)
    }

    override fun pauseRequests(context: Context) {
        Glide.with(context).pauseRequests()
    }

    override fun resumeRequests(context: Context) {
        Glide.with(context).resumeRequests()
    }

    /**
     * 单例模式
     * Glide引擎单例
     */
    object InstanceHolder {
        /**
         * The holder keeps one engine for the whole process, and the lint suppression covers that
         * static field.
         */
        @SuppressLint("StaticFieldLeak")
        val instance = GlideEngine()
    }

    companion object {
        fun createGlideEngine(): GlideEngine {
            return InstanceHolder.instance
        }
    }
}
