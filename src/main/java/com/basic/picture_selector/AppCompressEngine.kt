/*
 * Shared compression engine for the picture selector: onStartCompress returns at once and hands
 * the URI list to CompressorTools on an IO coroutine, so results reach the listener from a
 * background thread.
 */
package com.basic.picture_selector

import android.content.Context
import android.net.Uri
import com.basic.picture_selector.compress.CompressorTools
import com.basic.util.KLog
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class AppCompressEngine private constructor() : CompressFileEngine {

    companion object {

        @JvmStatic
        val instance: AppCompressEngine = AppCompressEngine()
        /**
         * SupervisorJob keeps one failed compression job from cancelling the scope and the
         * requests that follow.
         */
        private val scope : CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    }


    override fun onStartCompress(
        context: Context?,
        source: java.util.ArrayList<Uri>?,
        call: OnKeyValueResultCallbackListener?
    ) {
        KLog.logInfo("CompressEngine", "压缩: $source")
        //压缩图片，复制文件，开始异步压缩

        if (context == null || source.isNullOrEmpty()) return

        scope.launch {
            CompressorTools(
                context = context,
                sourceList = source,
                callback = call
            ).compress()
        }
    }




}
