/*
 * Sets Glide's global defaults, which Glide reads when it builds its singleton: the sizes of the
 * memory cache, bitmap pool and disk cache, and a preferred decode format. No extra components are
 * registered, and module lookup in the manifest is turned off.
 */
package com.basic.glide

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions

/**
 * 自定义全局可配置的Glide模块。
 */
@GlideModule
class MyAppGlideModule : AppGlideModule() {

    /**
     * 内存缓存大小：最大可用内存的1/8
     */
    private val memoryCacheSize = Runtime.getRuntime().maxMemory().toInt() / 8

    /**
     * 硬盘缓存大小
     */
    private val diskCacheSize = 1024 * 1024 * 2000

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        super.registerComponents(context, glide, registry)
    }

    /**
     * With a 256 MB heap limit, the memory cache gets 32 MB. The disk cache holds 2,097,152,000
     * bytes in the internal cache folder "glide", and the bitmap pool gets a tenth of that,
     * 209,715,200 bytes.
     */
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        super.applyOptions(context, builder)
        // 设置内存缓存大小
        builder.setMemoryCache(LruResourceCache(memoryCacheSize.toLong()))
        // 设置位图池大小，大小为硬盘缓存的1/10
        builder.setBitmapPool(LruBitmapPool((diskCacheSize / 10).toLong()))
        // 设置硬盘缓存大小
        builder.setDiskCache(InternalCacheDiskCacheFactory(context, "glide", diskCacheSize.toLong()))
        // 默认解码格式优先使用RGB_565
        builder.setDefaultRequestOptions(RequestOptions.formatOf(DecodeFormat.PREFER_RGB_565))
    }

    /**
     * Returning false stops Glide from reading modules declared in AndroidManifest.
     */
    override fun isManifestParsingEnabled(): Boolean {
        return false
    }

}
