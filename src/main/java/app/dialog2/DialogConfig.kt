package app.dialog2

import appconfig.AnimatorConstants

/**
 * 对话框配置类，用于集中管理对话框的显示样式与行为参数。
 *
 * 提供默认配置，支持部分字段自定义后生成新实例。
 *
 * @param dialogAnimatorResId 显示/隐藏动画资源 ID。
 *
 * @param backgroundAlpha 背景遮罩透明度，范围 0.0（全透明）到 1.0（全不透明）。
 *
 * @param isCanCancelForBackKey 是否允许点击返回键取消对话框。
 *
 * @param isCanceledOnTouchOutside 是否允许点击对话框外部取消。
 *
 * @param statusBarDarkTheme 设置状态栏是否为深色主题。
 *
 * @param dialogTheme 对话框主题样式 ID。
 */
class DialogConfig(
    val dialogAnimatorResId: Int,
    val backgroundAlpha: Float,
    val isCanCancelForBackKey: Boolean,
    val isCanceledOnTouchOutside: Boolean,
    val statusBarDarkTheme: Boolean,
    val dialogTheme: Int
) {
    companion object {
        /**
         * 默认的对话框配置实例。
         */
        private var DEFAULT = DialogConfig(AnimatorConstants.DEFAULT_ANIMATOR, 0.4f, true, true, false, 0)

        /**
         * 获取默认的对话框配置。
         *
         * @return 默认的 DialogConfig 实例
         */
        @JvmStatic
        fun getDefaultConfig(): DialogConfig {
            // Every caller gets the same shared instance. All fields are val, so derive variations
            // with copy instead of changing it.
            return DEFAULT
        }
    }

    /**
     * 使用已有配置复制并局部修改某些字段。
     *
     * @param dialogAnimatorResId 新的动画资源 ID，null 时保持不变
     * @param backgroundAlpha 新的背景透明度，null 时保持不变
     * @param isCanCancelForBackKey 新的返回键取消配置，null 时保持不变
     * @param isCanceledOnTouchOutside 新的点击外部取消配置，null 时保持不变
     * @param statusBarDarkTheme 新的状态栏主题颜色设置，null 时保持不变
     * @param dialogTheme 新的对话框主题样式 ID，null 时保持不变
     * @return 包含修改后的新 DialogConfig 实例
     */
    fun copy(
        dialogAnimatorResId: Int? = null,
        backgroundAlpha: Float? = null,
        isCanCancelForBackKey: Boolean? = null,
        isCanceledOnTouchOutside: Boolean? = null,
        statusBarDarkTheme: Boolean? = null,
        dialogTheme: Int? = null
    ): DialogConfig {
        // A null argument keeps this instance's value. For example, copy(backgroundAlpha = 0.6f)
        // on the default keeps every other field and yields alpha 0.6 instead of 0.4.
        return DialogConfig(
            dialogAnimatorResId ?: this.dialogAnimatorResId,
            backgroundAlpha ?: this.backgroundAlpha,
            isCanCancelForBackKey ?: this.isCanCancelForBackKey,
            isCanceledOnTouchOutside ?: this.isCanceledOnTouchOutside,
            statusBarDarkTheme ?: this.statusBarDarkTheme,
            dialogTheme ?: this.dialogTheme
        )
    }

    /**
     * 修改是否允许点击返回/外部取消相关配置，其他字段保持不变。
     *
     * @param dialogAnimatorResId 新的动画资源 ID，null 时保持不变
     * @param backgroundAlpha 新的背景透明度，null 时保持不变
     * @param isCanCancelForBackKey 是否允许通过返回键取消，null 时保持不变
     * @param isCanceledOnTouchOutside 是否允许点击外部区域取消，null 时保持不变
     * @return 包含修改后配置的新 DialogConfig 实例
     */
    fun copyWithCancelFlags(
        dialogAnimatorResId: Int?,
        backgroundAlpha: Float?,
        isCanCancelForBackKey: Boolean?,
        isCanceledOnTouchOutside: Boolean?
    ): DialogConfig {
        // statusBarDarkTheme and dialogTheme are passed as this instance's own values, so only the
        // four parameters can change here. Null for any of them keeps it.
        return copy(
            dialogAnimatorResId,
            backgroundAlpha,
            isCanCancelForBackKey,
            isCanceledOnTouchOutside,
            statusBarDarkTheme,
            dialogTheme
        )
    }

    /**
     * 修改动画资源和背景透明度，其他字段保持不变。
     *
     * @param dialogAnimatorResId 新的动画资源 ID，null 时保持不变
     * @param backgroundAlpha 新的背景透明度，null 时保持不变
     * @return 包含修改后动画与透明度配置的新 DialogConfig 实例
     */
    fun copyWithAnimationAndAlpha(
        dialogAnimatorResId: Int?,
        backgroundAlpha: Float?
    ): DialogConfig {
        // Only animation and alpha can change; the cancel flags, status bar setting and theme
        // carry over from this instance.
        return copy(
            dialogAnimatorResId,
            backgroundAlpha,
            isCanCancelForBackKey,
            isCanceledOnTouchOutside,
            statusBarDarkTheme,
            dialogTheme
        )
    }
}
