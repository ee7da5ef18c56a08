package app.base2

/**
 * LoadingState — 表示加载中 UI 状态。
 *
 * 支持自定义提示文本、禁止/启用返回键与点击外部取消。
 *
 * @param isShow 是否显示加载状态，true 表示显示，false 表示隐藏。
 *
 * @param tip 加载提示文本，用于在 UI 上显示提示信息。
 *
 * @param isCanCancelForBackKey 是否允许通过返回键取消加载，默认为 true。
 *
 * @param isCanceledOnTouchOutside 是否允许通过点击外部取消加载，默认为 true。
 */
class LoadingState private constructor(
    val isShow: Boolean,
    val tip: String,
    val isCanCancelForBackKey: Boolean = true,
    val isCanceledOnTouchOutside: Boolean = true
) : ListItem {

    /**
     * The constructor is private, so instances come only from these factories: hidden with an
     * empty tip, or shown with a tip and cancel flags.
     */
    companion object {
        /**
         * 创建一个默认的隐藏状态加载状态对象。
         *
         * @return 默认的 LoadingState 实例，isShow 为 false，tip 为空字符串。
         */
        fun createDefault(): LoadingState {
            return LoadingState(false, "")
        }

        /**
         * 创建一个显示加载中的状态对象。
         *
         * @param msg 自定义提示文本，默认为“加载中...”。
         * @param isCanCancelForBackKey 是否允许通过返回键取消加载，默认为 true。
         * @param isCanceledOnTouchOutside 是否允许通过点击外部取消加载，默认为 true。
         * @return 初始化为显示状态的 LoadingState 实例。
         */
        fun createLoading(
            msg: String? = null,
            isCanCancelForBackKey: Boolean = true,
            isCanceledOnTouchOutside: Boolean = true
        ): LoadingState {
            // Only a null msg falls back to the default text; an empty string is kept as given.
            return LoadingState(
                true,
                msg ?: "加载中...",
                isCanCancelForBackKey,
                isCanceledOnTouchOutside
            )
        }
    }
}
