/*
 * Shows a swipeable full-screen gallery of image URLs inside a FrameLayout supplied by the caller.
 * show adds a ViewPager to that container, gives it a PreviewPagerAdapter and a
 * ParallaxTransformer, and jumps to the page for currentUrl. Each page loads its URL with Glide,
 * hides its spinner once the image is ready and shows a toast if loading fails. Tapping a page
 * either hands the previewer to the DismissListener or calls dismiss, which removes the pager and
 * sets container to null. That null marks the dismissed state, so show adds nothing afterwards.
 */
package app.gallery;


import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.basic.event.LayoutIds;
import app.basic.event.ResourceIds;
import app.basic.toast.ToastUtil;

import com.basic.util.KLog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.List;

/**
 * 图片预览器
 */
public class PhotoPreviewer {
    public static final String TAG = "PhotoPreviewer";

    public Activity activity;

    /**
     * Holds the parent view until dismiss clears it; show, dismiss and isDismissed all test it for
     * null.
     */
    public FrameLayout container;
    public ViewPager viewPager;
    public List<String> imageUrls;
    public String currentUrl;
    /**
     * Assigned directly on this public field; while it is null, a tap dismisses the previewer
     * itself.
     */
    public DismissListener dismissListener;

    public PhotoPreviewer(Activity activity, FrameLayout container, List<String> imageUrls, String currentUrl) {
        this.activity = activity;
        this.container = container;
        this.imageUrls = imageUrls;
        this.currentUrl = currentUrl;
    }

    public void show(){
        KLog.logDebug(TAG, "show: ");
        if(null != container){
            viewPager = new ViewPager(activity);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            container.addView(viewPager,layoutParams);

            // The false argument draws pages in normal child order while ParallaxTransformer
            // shifts each page's image.
            viewPager.setPageTransformer(false,new ParallaxTransformer());
            viewPager.setAdapter(new PreviewPagerAdapter(this,activity, imageUrls));

            // indexOf returns the first match, so with duplicate URLs the first copy opens; it
            // returns -1 when currentUrl is absent from the list.
            int targetItem = imageUrls.indexOf(currentUrl);
            viewPager.setCurrentItem(targetItem);
        }
    }

    public boolean isDismissed() {
        return null == container;
    }

    public void dismiss(){
        KLog.logDebug(TAG, "dismiss: ");
        if(null != container){
            container.removeView(viewPager);
            // Clearing the container makes isDismissed true and turns any later show or dismiss
            // call into a no-op.
            container = null;
        }
    }

    public DismissListener getDismissListener() {
        return dismissListener;
    }

    public static class PreviewPagerAdapter extends PagerAdapter {

        public static final String TAG = "PhotoPreviewer$PreviewPagerAdapter";

        public Activity activity;
        public List<String> imageUrls ;
        public PhotoPreviewer previewer;

        public PreviewPagerAdapter(PhotoPreviewer previewer, Activity activity, List<String> imageUrls) {
            this.previewer = previewer;
            this.activity = activity;
            this.imageUrls = imageUrls;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            KLog.logDebug(TAG,"destroyItem: "+position);
            // instantiateItem returns the inflated page view itself as the key, so object is that
            // view.
            View itemView = (View) object;
            ImageView imageView = itemView.findViewById(ResourceIds.photoImageView);
            container.removeView(itemView);
            // Clearing the ImageView cancels its pending Glide request and releases the loaded
            // image for pages swiped out of range.
            Glide.with(activity).clear(imageView);
        }

        @Override
        public int getCount() {
            return imageUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Page keys are the page views, so identity comparison is enough.
            return view==object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            KLog.logDebug(TAG,"instantiateItem: "+position);
            String loadUrl = imageUrls.get(position);
            //设置图片url
            View view = LayoutInflater.from(activity).inflate(LayoutIds.photoPreviewPage,container,false);
            ImageView imageView = view.findViewById(ResourceIds.photoImageView);
            ProgressBar progressBar = view.findViewById(ResourceIds.photoProgressBar);
            // Requests are tied to the activity's lifecycle, and the listener only logs and
            // updates the UI.
            Glide.with(activity).load(loadUrl).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    KLog.logDebug(TAG,"onLoadFailed: ");
                    if(null != activity){
                        ToastUtil.show("未能成功加载图片");
                    }
                    // Returning false lets Glide go on to its normal failure handling on the
                    // target; the progress bar stays visible.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    KLog.logDebug(TAG,"onResourceReady: ");
                    if(null!=progressBar){
                        progressBar.setVisibility(View.GONE);
                    }
                    // Returning false lets Glide still set the drawable on imageView; the listener
                    // only hides the spinner.
                    return false;
                }
            }).into(imageView);
            //设置点击事件
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A registered listener takes over dismissal; it must call dismiss itself if
                    // the pager should disappear.
                    if(null != previewer.getDismissListener()){
                        previewer.getDismissListener().onDismiss(previewer);
                    }else{
                        previewer.dismiss();
                    }
                }
            });
            //绑定之后返回
            container.addView(view);
            // The view must be added to the container before it is returned, or the ViewPager
            // would have no child to lay out.
            return view;
        }
    }

    public interface DismissListener{
        void onDismiss(PhotoPreviewer previewer);
    }

    public abstract static class BasePageTransformer implements ViewPager.PageTransformer {

        /**
         * position is the page's offset in page widths from the current page, for example -0.5
         * when half of it has moved off to the left.
         */
        @Override
        public void transformPage(View page, float position) {
            // Exactly 0 goes to the left branch and exactly 1 to the right branch, so both in-view
            // ranges are closed at those ends.
            if(position<-1){
                transformPageOutside(page, position);//[-Infinity,-1)
            }else if(position<=0){
                transformPageLeft(page, position);//[-1,0]
            }else if(position<=1){
                transformPageRight(page, position);//(0,1]
            }else{
                transformPageOutside(page, position);//(1,+Infinity]
            }
        }

        public abstract void transformPageRight(View page, float position);

        public abstract void transformPageOutside(View page, float position);

        public abstract void transformPageLeft(View page, float position);
    }

    public static class ParallaxTransformer extends BasePageTransformer{

        /**
         * Fraction of the page's own offset applied in reverse to its image; 0 gives no parallax,
         * and 1 holds the image fixed on screen.
         */
        public float parallaxFactor = 0.65f;

        @Override
        public void transformPageRight(View page, float position) {
            translateImage(page, position);
        }

        @Override
        public void transformPageOutside(View page, float position) {
        }

        @Override
        public void transformPageLeft(View page, float position) {
            translateImage(page, position);
        }

        public final void translateImage(View page, float position) {
            //只平移页面中最后一个ImageView子视图
            View layoutView = null;
            if(page instanceof ViewGroup){
                ViewGroup viewGroup = (ViewGroup) page;
                // The loop keeps overwriting layoutView, so only the last ImageView child is
                // moved; nested ImageViews are not searched.
                for(int i=0;i<viewGroup.getChildCount();i++){
                    View view = viewGroup.getChildAt(i);
                    if(view instanceof ImageView){
                        layoutView = view;
                    }
                }
            }
            if(null != layoutView){
                // For a 1000 px page at position 0.5, the image moves -0.5 × 1000 × 0.65 = -325
                // px, so it trails the page as the page slides.
                layoutView.setTranslationX(- position * page.getWidth() * parallaxFactor);
            }
        }
    }
}
