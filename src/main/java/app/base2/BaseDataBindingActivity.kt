/*
 * Builds each activity's single data-binding layout in onCreate and keeps a per-activity
 * Permission helper and an optional loading dialog. On Android 8.0 with a translucent or floating
 * theme, onCreate first resets the orientation to unspecified through reflection. It then
 * initializes ImmersiveHelper, turns immersive mode on and inflates getLayoutId. The public
 * setContentView overloads and setImmersive are empty, so only initLayout sets the layout and only
 * setImmersiveMode sets immersion. onDestroy detaches the Permission and unbinds before the
 * superclass call.
 */
package app.base2

import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.TypedArray
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import app.basic.toast.ImmersiveHelper
import app.databinding.LoadingDialogBinding
import app.moments.view.LayoutBinding
import app.moments.view.LayoutBindingHelper
import com.basic.dialog.BasicDialog
import com.basic.mixin.DataBindingMixIn
import com.zenberix.Permission

abstract class BaseDataBindingActivity<Binding : ViewDataBinding> : AppCompatActivity(),
    DataBindingMixIn<Binding>, LayoutBinding<Binding> {

    /**
     * 每个activity都有一个Permission实例
     */
    val permission = Permission().also { it.attach(this) }

    /**
     * The JvmName keeps this getter from clashing with Activity.isResumed(). The flag starts true,
     * and only onPause changes it, setting it to false.
     */
    @get:JvmName("isResumedFlag")
    var isResumed = true //默认为true
        private set
    private var isImmersive = true //默认为true

    /**
     * onDestroy reads this lateinit, so it must be assigned by then or unbind throws.
     */
    override lateinit var binding: Binding
    private var loadingDialog: BasicDialog<LoadingDialogBinding>? = null //每个activity都可以有一个dialog

    override fun getLoadingDialog(): BasicDialog<LoadingDialogBinding>? = loadingDialog

    override fun setLoadingDialog(dialog: BasicDialog<LoadingDialogBinding>?) {
        loadingDialog = dialog
    }

    override fun getSupportFragmentManager(): FragmentManager {
        return super<AppCompatActivity>.getSupportFragmentManager()
    }

    override fun onPause() {
        super.onPause()
        isResumed = false
    }

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This runs only on API level 26 exactly and only when the theme check returns true. A
        // failure in either reflective step is printed and skipped.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentTheme()) {
            //android8.0 透明或浮动主题下将屏幕方向重置为未指定
            setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }

        ImmersiveHelper.init(this)
        setImmersiveMode(true)
        initLayout()

    }


    protected override fun onDestroy() {
        permission.detach()
        binding.unbind()
        super.onDestroy()
    }

    fun isTranslucentTheme(): Boolean {
        var translucent = false
        try {
            // Reads the internal Window styleable array, resolves it against this theme and calls
            // the hidden static ActivityInfo.isTranslucentOrFloating. Any exception is printed,
            // and the result stays false.
            val r = Class.forName("com.android.internal.R\$styleable")
            val window = r.getField("Window").get(null)
            val ta = obtainStyledAttributes(window as IntArray)
            val m = ActivityInfo::class.java.getMethod(
                "isTranslucentOrFloating",
                TypedArray::class.java
            )
            m.isAccessible = true
            translucent = m.invoke(null, ta) as Boolean
            m.isAccessible = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return translucent
    }

    fun setScreenOrientation(screenOrientation: Int): Boolean {
        try {
            val activityClass = Activity::class.java
            // Overwrites screenOrientation in Activity's private mActivityInfo and returns true.
            // It returns false after printing any reflection failure.
            val mActivityInfo = activityClass.getDeclaredField("mActivityInfo")
            mActivityInfo.isAccessible = true
            val activityInfo = mActivityInfo.get(this) as ActivityInfo
            activityInfo.screenOrientation = screenOrientation
            mActivityInfo.isAccessible = false
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    fun setImmersiveMode(value: Boolean) {
        isImmersive = value
        ImmersiveHelper.setImmersive(this, value)
    }

    /**
     * 初始化布局
     */
    protected fun initLayout() {
        val contentView: View = layoutInflater.inflate(getLayoutId(), null, false)
        // Calls the superclass overload because this class's own setContentView overloads do
        // nothing.
        super.setContentView(contentView)
        LayoutBindingHelper.bind(this, contentView)
    }

    //布局只由 initLayout 设置，以下调用被忽略
    override fun setContentView(layoutResID: Int) {
    }

    override fun setContentView(view: View) {
    }

    override fun setContentView(view: View, params: ViewGroup.LayoutParams) {
    }

    //沉浸式由 setImmersiveMode 控制，此调用被忽略
    override fun setImmersive(i: Boolean) {
    }
}
