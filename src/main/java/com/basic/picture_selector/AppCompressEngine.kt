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

        // Compression runs inside this scope block, so this method returns before any callback
        // fires.
        scope.launch {
            // Each source is compressed on its own, so one that fails still gets its callback
            // (null: left as it is) and the remaining sources go on.
            source.forEach { uri ->
                try {
                    CompressorTools(
                        context = context,
                        sourceList = arrayListOf(uri),
                        callback = call
                    ).compress()
                } catch (e: Exception) {
                    KLog.logInfo("CompressEngine", "压缩失败: $e")
                    call?.onCallback(if (uri.scheme == "content") uri.toString() else uri.path, null)
                }
            }
        }
    }




}
