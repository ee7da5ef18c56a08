package app.ui.refresh

import android.content.Context
import com.basic.view.refresh_view.PullDownRefreshHandlerAbs

/**
 * 下拉刷新工厂接口
 * 用于创建下拉刷新处理器
 */
fun interface PullDownRefreshFactory {
    /**
     * 创建下拉刷新处理器
     * @param context 上下文
     * @return 下拉刷新处理器
     */
    fun createHandler(context: Context): PullDownRefreshHandlerAbs
}
