/*
 * Abstract holder for five views of a camera-style screen: the first view argument, an ImageView,
 * a StatusBarHolderView, a SurfaceView and a TextView. The constructor passes the component, root
 * and field count to ViewDataBinding and stores each view in a final field.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FaceUnityActivityBinding extends ViewDataBinding {

    public final com.faceunity.nama.ui.FaceUnityView faceUnityView;
    public final android.widget.ImageView imageView;

    /**
     * The three fields assigned after the first two are declared below the constructor. Java
     * allows that, and all five are set before the constructor returns.
     */
    public FaceUnityActivityBinding(Object bindingComponent, View root, int fieldCount
            , com.faceunity.nama.ui.FaceUnityView faceUnityView
            , android.widget.ImageView imageView
            , com.basic.view.StatusBarHolderView statusBarHolder
            , android.view.SurfaceView surfaceView
            , android.widget.TextView textView
    ) {
        super(bindingComponent, root, fieldCount);
        this.faceUnityView = faceUnityView;
        this.imageView = imageView;
        this.statusBarHolder = statusBarHolder;
        this.surfaceView = surfaceView;
        this.textView = textView;
    }

    public final com.basic.view.StatusBarHolderView statusBarHolder;
    public final android.view.SurfaceView surfaceView;
    public final android.widget.TextView textView;

}
