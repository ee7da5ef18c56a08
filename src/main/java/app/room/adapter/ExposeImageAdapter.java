/*
 * Shows a grid of up to maxCount images that the host manages. While the list is below the limit,
 * position 0 is an add tile and the images follow shifted by one. Once the list is full, the add
 * tile disappears and positions map straight to images. Add and delete taps go to
 * ExposeActionListener, which receives image indexes rather than adapter positions, and the host
 * replaces the list through setImages.
 */
package app.room.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blind.date.pan.xin.R;
import com.mitezo.blind.date.ui.activity.adapter.bean.ExposeImageAdapterBean;

import java.util.ArrayList;

import app.base.fragment.GlideImageEngine;

/**
 * <p>
 *     曝光图适配器
 * </p>
 *
 */
public class ExposeImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<ExposeImageAdapterBean> images;

    public final Context context;
    public final int maxCount;
    public final ExposeActionListener listener;


    public ExposeImageAdapter(Context context, ArrayList<ExposeImageAdapterBean> images, int maxCount, ExposeActionListener listener) {
        this.context = context;
        this.maxCount = maxCount;
        this.listener = listener;
        // A null list becomes an empty one so images is never null; getItemCount and
        // onBindViewHolder read it without checks.
        if (images != null){
            this.images = images;
        }else {
            this.images = new ArrayList<>();
        }
    }

    @Override
    public int getItemCount() {
        int itemCount;
        // Adds one slot for the add tile until the limit; e.g. maxCount 3 with 2 images gives 3
        // items, and with 3 images also 3.
        if (images.size() < maxCount){
            itemCount = images.size() + 1;
        }else {
            itemCount = maxCount;
        }
        return itemCount;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ExposeImageViewHolder realHolder = (ExposeImageViewHolder) holder;
        // 如果图片数量已经达到最大数量，就不显示添加按钮
        if (images.size() == maxCount){
            // 添加按钮不能再点
            realHolder.container.setClickable(false);
            // 都显示为删除按钮
            realHolder.deleteButton.setClickable(true);
            realHolder.deleteButton.setVisibility(View.VISIBLE);
            // 加载图片
            GlideImageEngine.getInstance().loadImageWithPlaceholder(context, images.get(position).getImageUrl(), realHolder.image, R.mipmap.ic_launcher);
            realHolder.deleteButton.setOnClickListener(view -> {
                // When the list is full there is no add tile, so position is already the image
                // index.
                listener.onImageDelete(position);
            });
        } else {
            // position = 0，添加按钮
            if (position == 0){
                // 添加按钮能点击
                realHolder.container.setClickable(true);
                // 不显示删除按钮
                realHolder.deleteButton.setVisibility(View.GONE);
                // 显示添加的图标
                realHolder.image.setImageResource(R.drawable.icon_add);
                realHolder.container.setOnClickListener(this::onAddClicked);
            } else {
                realHolder.container.setClickable(false);
                // 都显示为删除按钮
                realHolder.deleteButton.setClickable(true);
                realHolder.deleteButton.setVisibility(View.VISIBLE);
                // 加载图片
                GlideImageEngine.getInstance().loadImageWithPlaceholder(context, images.get(position - 1).getImageUrl(), realHolder.image, R.mipmap.ic_launcher);
                realHolder.deleteButton.setOnClickListener(view -> onImageDeleteClicked(position, view));
            }
        }
    }

    private void onAddClicked(View view) {
        // 点击添加
        if (listener != null){
            listener.onAddClick();
        }
    }

    private void onImageDeleteClicked(int position, View view) {
        //  点击删除图片,因为 position=0 是添加按钮,所以 position 要 -1
        listener.onImageDelete(position -1);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself; parent is still
        // passed so the layout params apply.
        View view = LayoutInflater.from(context).inflate(R.layout.item_expose_image, parent, false);
        return new ExposeImageViewHolder(view);
    }

    /**
     *  更新图片列表
     */
    public void setImages(ArrayList<ExposeImageAdapterBean> images) {
        if (images != null){
            this.images = images;
        }else {
            this.images = new ArrayList<>();
        }
        // The given list is kept by reference, not copied, and notifyDataSetChanged rebinds every
        // item since the count and order may both have changed.
        notifyDataSetChanged();
    }

    public static class ExposeImageViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout container;
        public ImageView image;
        public ImageView deleteButton;

        /**
         * Looks up the three child views once per inflated item so binding does not repeat
         * findViewById.
         */
        public ExposeImageViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.item_expose_image_fl);
            image = itemView.findViewById(R.id.item_expose_image_iv);
            deleteButton = itemView.findViewById(R.id.item_expose_image_iv_delete);
        }
    }

    public interface ExposeActionListener {
        // 点击添加按钮
        void onAddClick();
        // 删除某个图片
        void onImageDelete(int position);
    }
}
