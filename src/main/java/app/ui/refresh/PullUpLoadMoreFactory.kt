package app.ui.refresh

import android.content.Context
import com.basic.view.refresh_view.PullUpLoadMoreHandlerAbs

/**
 * 上拉加载工厂接口
 * 用于创建上拉加载处理器
 */
fun interface PullUpLoadMoreFactory {
    /**
     * 创建上拉加载处理器
     * @param context 上下文
     * @return 上拉加载处理器
     */
    fun createHandler(context: Context): PullUpLoadMoreHandlerAbs
}
