/*
 * Keeps a decoration view centred over an avatar view, both chosen by resource ids set in XML
 * attributes. The constructor reads the two ids, and onFinishInflate finds the views. onMeasure
 * then re-measures the decoration as an exact square 130% as wide as the avatar. onLayout lets
 * ConstraintLayout place everything first, then moves the decoration so its centre sits on the
 * avatar's centre. The avatar may be nested in other ViewGroups, so its position is summed up
 * through each parent until this layout is reached.
 */
package com.app.user.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.basic.event.R
import com.basic.util.KLog

class AvatarDConstraintLayout : ConstraintLayout {

    private val vAvatarResId: Int
    private val vDecorateResId: Int

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        /** 获取布局  View 值 */
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.AvatarDConstraintLayout
        )
        // Each id falls back to 0 when its attribute is not set in XML.
        vAvatarResId = typedArray.getResourceId(R.styleable.AvatarDConstraintLayout_avatarViewId, 0)
        vDecorateResId = typedArray.getResourceId(R.styleable.AvatarDConstraintLayout_decorateViewId, 0)
        // The ids are already copied into fields, so the TypedArray can be recycled here.
        typedArray.recycle()
    }

    /**
     * There is no Context-only constructor, so this view can only be built with an AttributeSet.
     */
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    /** 头像View */
    private var vAvatar: View? = null

    /** 头像装饰View */
    private var vDecorate: View? = null

    /** 装饰View的边长 */
    private var vDecorateSize: Int = 0

    override fun onFinishInflate() {
        super.onFinishInflate()

        /** 初始化 获取 View */
        vAvatar = findViewById(vAvatarResId)
        vDecorate = findViewById(vDecorateResId)

        // Children may draw into this layout's padding area.
        setClipToPadding(false)
        // Missing views are only logged. onMeasure and onLayout then return early and do not touch
        // the decoration.
        if (vAvatar == null) {
            KLog.logError { "没有正确获取到头像View vAvatar: $vAvatar" }
        }
        if (vDecorate == null) {
            KLog.logError { "没有正确获取到头像装饰View vDecorate: $vDecorate" }
        }
    }

    /** 自定义布局
     * 注意：getMeasuredXX 获取的区域是自定义[ViewGroup]的整个区域
     * getXX 获取的是自定义[ViewGroup]内子view的区域
     * 逐级去父布局View 获取直至 [AvatarDConstraintLayout]
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // super runs first so the avatar's left and top hold final values before they are read.
        super.onLayout(changed, left, top, right, bottom)
        val avatar = vAvatar ?: return

        // The measured width serves as both sides of the avatar when finding its centre.
        val avatarSize = avatar.measuredWidth
        /** 计算 avatar 在当前自定义布局中的区域 */
        val avatarParent = avatar.parent
        val avatarLeft = avatar.left
        val avatarTop = avatar.top
        // For example, an avatar at (10, 20) inside a child group placed at (30, 40) in this
        // layout gives (40, 60).
        val avatarPos =
            calculateOffset(avatarParent as? ViewGroup, arrayOf(avatarLeft, avatarTop))

        /** avatar相对于装饰View中点坐标 */
        val decorateLeft = avatarPos[0] + avatarSize / 2
        // With avatarSize 100 and avatarPos (40, 60), the centre is (90, 110).
        val decorateTop = avatarPos[1] + avatarSize / 2

        // With vDecorateSize 130 the half side is 65, so the rectangle is (25, 45) to (155, 175).
        val decorateOffset = vDecorateSize / 2
        val dLeft = decorateLeft - decorateOffset
        val dTop = decorateTop - decorateOffset
        val dRight = decorateLeft + decorateOffset
        val dBottom = decorateTop + decorateOffset


        // This runs after super.onLayout, so it replaces the position ConstraintLayout gave the
        // decoration.
        vDecorate?.let {
            it.layout(dLeft, dTop, dRight, dBottom)
        }

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super measures every child, the avatar included, so its measuredWidth is ready below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val avatar = vAvatar ?: return
        val decorate = vDecorate ?: return

        /** 测量 装饰View的全部测量区域 */
        val avatarSize = avatar.measuredWidth
        // Integer arithmetic truncates: 100 gives 130, and 75 gives 97.
        vDecorateSize = avatarSize * 13 / 10

        decorate.run {
            val widthSpec =
                MeasureSpec.makeMeasureSpec(vDecorateSize, MeasureSpec.EXACTLY)
            val heightSpec =
                MeasureSpec.makeMeasureSpec(vDecorateSize, MeasureSpec.EXACTLY)
            // This re-measure replaces the size ConstraintLayout gave the decoration in
            // super.onMeasure.
            measure(widthSpec, heightSpec)
        }
    }


    /** 递归计算当前坐标位置在View里的实际坐标[parent]文档View Layout树
     * @param parent View父布局
     * @param leftTop left top
     * @return arrayOf(left, top)
     */
    private fun calculateOffset(parent: ViewGroup?, leftTop: Array<Int>): Array<Int> {

        // A null parent means the chain left the ViewGroup tree, and the sum built so far is
        // returned as it stands.
        if (parent == null) return leftTop

        /** 计算出当前View的 leftTop */
        var left = leftTop[0]
        var top = leftTop[1]

        /** 如果当前父布局是 根布局,不在进行递归则,输出结果 */
        if (parent == this)
            return leftTop

        /** 获取当前View的父布局ViewGroup的坐标信息 */
        val parentLeft = parent.left
        val parentTop = parent.top
        /** 组合当前父布局的坐标到当前计算算上 */
        left += parentLeft
        top += parentTop
        /** 递归计算 */
        return calculateOffset(parent.parent as? ViewGroup, arrayOf(left, top))
    }
}
