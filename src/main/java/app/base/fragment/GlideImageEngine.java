package app.base.fragment;


import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.engine.ImageEngine;

/**
 * 图片加载引擎 - 使用Glide实现
 */
public class GlideImageEngine implements ImageEngine {

    /**
     * One shared engine. pauseRequests and resumeRequests are empty, so a caller asking to pause
     * never stops loads already started here.
     */
    public static GlideImageEngine instance;

    /**
     * 获取单例实例
     */
    public static GlideImageEngine getInstance() {
        // Created lazily. The class lock is taken only while no instance exists, and the second
        // check stops two racing threads from both creating one.
        if (instance == null) {
            synchronized (GlideImageEngine.class) {
                if (instance == null) {
                    instance = new GlideImageEngine();
                }
            }
        }
        return instance;
    }

    /**
     * 加载图片
     *
     * @param context   上下文
     * @param url       图片URL
     * @param imageView 目标ImageView
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        // 检查Activity状态，避免在无效Activity中加载
        if (context instanceof Activity) {
            // Only a context that is itself an Activity gets this check; application or other
            // contexts go straight to Glide. Glide refuses to start a load for a destroyed
            // Activity, so the method returns first. On this early return the ImageView is left
            // unchanged: nothing is set and no request is made. Every load method below repeats
            // the same guard.
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }

        Glide.with(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(imageView);
    }

    /**
     * 加载图片（带占位图）
     *
     * @param context       上下文
     * @param url           图片URL
     * @param imageView     目标ImageView
     * @param placeholderId 占位图资源ID
     */
    public void loadImageWithPlaceholder(Context context, String url, ImageView imageView, int placeholderId) {
        // 检查Activity状态，避免在无效Activity中加载
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }

        // placeholderId is passed through unchanged as the only per-call option; the cache policy
        // is the same as in loadImage.
        Glide.with(context)
                .load(url)
                .placeholder(placeholderId)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(imageView);
    }

    /**
     * 加载网格图片（200x200）
     *
     * @param context   上下文
     * @param url       图片URL
     * @param imageView 目标ImageView
     */
    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        // 检查Activity状态，避免在无效Activity中加载
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }

        // Unlike the other loads, this one sets no cache strategy and passes its placeholder,
        // DrawableIds.iconSearch, through a RequestOptions object.
        Glide.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .apply(new RequestOptions()
                        .placeholder(DrawableIds.iconSearch))
                .into(imageView);
    }

    /**
     * 加载相册封面图
     *
     * @param context   上下文
     * @param url       图片URL
     * @param imageView 目标ImageView
     */
    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        // 检查Activity状态，避免在无效Activity中加载
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }

        // Same chain as loadImageWithPlaceholder, with DrawableIds.iconSearch fixed in place of
        // the caller's ID.
        Glide.with(context)
                .load(url)
                .placeholder(DrawableIds.iconSearch)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(imageView);
    }

    /**
     * 暂停加载（空实现）
     *
     * @param context 上下文
     */
    @Override
    public void pauseRequests(Context context) {
    }

    /**
     * 恢复加载（空实现）
     *
     * @param context 上下文
     */
    @Override
    public void resumeRequests(Context context) {
    }

    /**
     * 加载指定尺寸的图片
     *
     * @param context   上下文
     * @param url       图片URL
     * @param imageView 目标ImageView
     * @param width     目标宽度
     * @param height    目标高度
     */
    @Override
    public void loadImage(Context context, ImageView imageView, String url, int width, int height) {
        // 检查Activity状态，避免在无效Activity中加载
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }

        // width and height come straight from the caller with no check; iconSearch is the fixed
        // resource passed ahead of them.
        Glide.with(context)
                .load(url)
                .placeholder(DrawableIds.iconSearch)
                .override(width, height)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(imageView);
    }

    // ==================== 扩展功能（可选） ====================

    /**
     * 加载经变换处理的图片
     *
     * @param context   上下文
     * @param url       图片URL
     * @param imageView 目标ImageView
     */
    public void loadRoundedImage(Context context, String url, ImageView imageView) {
        // 检查Activity状态，避免在无效Activity中加载
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }

        // The transform is passed through RequestOptions after the cache policy. Its argument 50 is
        // the same value loadCroppedImage uses.
        Glide.with(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(50)))
                .into(imageView);
    }

    /**
     * 加载裁剪图片
     *
     * @param context   上下文
     * @param url       图片URL
     * @param imageView 目标ImageView
     */
    public void loadCroppedImage(Context context, String url, ImageView imageView) {
        // 检查Activity状态，避免在无效Activity中加载
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }

        // CenterCrop is applied on the options before the shared RoundedCorners(50), in that order.
        RequestOptions options = new RequestOptions()
                .transform(new CenterCrop(), new RoundedCorners(50));

        Glide.with(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .apply(options)
                .into(imageView);
    }

    /**
     * 加载图片（带关闭图标占位图）
     *
     * @param context   上下文
     * @param url       图片URL
     * @param imageView 目标ImageView
     */
    public void loadCenterCropImage(Context context, String url, ImageView imageView) {
        // 检查Activity状态，避免在无效Activity中加载
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }

        Glide.with(context)
                .load(url)
                .placeholder(DrawableIds.iconClose)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(imageView);
    }

    /**
     * 加载图片（带勾选图标占位图）
     *
     * @param context   上下文
     * @param url       图片URL
     * @param imageView 目标ImageView
     */
    public void loadPlaceholderImage(Context context, String url, ImageView imageView) {
        // 检查Activity状态，避免在无效Activity中加载
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }

        Glide.with(context)
                .load(url)
                .placeholder(DrawableIds.iconCheck)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(imageView);
    }

    /**
     * 加载图片（带回调）
     *
     * @param context       上下文
     * @param url           图片URL
     * @param imageView     目标ImageView
     * @param placeholderId 占位图资源ID
     * @param callback      加载完成回调
     */
    public void loadImageWithCallback(Context context, String url, ImageView imageView,
                                      int placeholderId,
                                      RequestListener<Drawable> callback) {
        // 检查Activity状态，避免在无效Activity中加载
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }

        // Both override dimensions are Integer.MIN_VALUE. The callback is attached before into, so
        // it is in place before the request starts.
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions()
                        .placeholder(placeholderId)
                        .override(Integer.MIN_VALUE,
                                Integer.MIN_VALUE)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                .listener(callback)
                .into(imageView);
    }
}
