/*
 * Serializable model of one dynamic post: owner, images, content, like and gift counters, top
 * gifts, and a gift-list expansion flag. Derived getters turn the raw fields into display values.
 * They give image URLs, gift adapter beans, and a relative or absolute posting time measured
 * against ServiceTimeManager's clock.
 */
package com.app.user.dynamic;

import app.qrcode.UserInfoUtils;

import app.common.DurationFormatter;
import app.common.DateFormatUtil;

import android.text.TextUtils;

import com.app.business.network.ServiceTimeManager;
import com.app.business.user.QueryUserResponseBean;
import com.app.user.dynamic.ui.list.DynamicBean;
import com.app.user.dynamic.ui.list.DynamicGiftAdapterBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DynamicAdapterBean implements Serializable {

    private String _id;
    private QueryUserResponseBean owner;
    private List<DynamicBean.DynamicImage> images;
    private String create_at;
    private int status;
    private String content;
    private boolean liked;
    private int like_count;
    private int gift_count;
    private List<DynamicBean.TopGift> top_gift;
    /**
     * Set only through setGiftListOpened and read back by isGiftListOpened, not derived from the
     * other fields.
     */
    private boolean isGiftListOpened;

    public String getContent() {
        return content;
    }

    public String getCreate_at() {
        return create_at;
    }

    /**
     * Builds a new list on each call, one bean per top gift, holding the gift image URL and
     * quantity. A null or empty top_gift yields an empty list. Each entry's getGift() must be
     * non-null, or the call throws NullPointerException.
     */
    public List<DynamicGiftAdapterBean> getDynamicGiftAdapterBeanList() {
        List<DynamicGiftAdapterBean> beanList = new ArrayList<>();
        if(top_gift != null && top_gift.size() > 0) {
            for(int i = 0; i < top_gift.size(); i ++) {
                DynamicGiftAdapterBean tempBean = new DynamicGiftAdapterBean();
                tempBean.setUrl(top_gift.get(i).getGift().getImage_url());
                tempBean.setCount(top_gift.get(i).getQty());
                beanList.add(tempBean);
            }
        }
        return beanList;
    }

    public String getDynamicTime() {
        long timeMillis = ServiceTimeManager.getServiceTimeMillis();
        long dynamicMillis = DateFormatUtil.isoToMillis(create_at);
        // Elapsed whole seconds between server time and creation time. For example, 1,000,000 ms
        // minus 940,000 ms gives 60. When the formatter returns an empty string, the full
        // date-time parsed from create_at is shown instead.
        String relativeTime = DurationFormatter.formatRelativeTime((timeMillis - dynamicMillis) / 1000);
        return TextUtils.isEmpty(relativeTime) ? DateFormatUtil.isoToDateTime(create_at) : relativeTime;
    }

    public int getGift_count() {
        return gift_count;
    }

    /**
     * Copies image URLs in list order into a new ArrayList. The result is empty when images is
     * null or empty.
     */
    public ArrayList<String> getImageList() {
        ArrayList<String> beanList = new ArrayList<>();
        if(images != null && images.size() > 0) {
            for(int i = 0; i < images.size(); i ++) {
                beanList.add(images.get(i).getUrl());
            }
        }
        return beanList;
    }

    public List<DynamicBean.DynamicImage> getImages() {
        return images;
    }

    public int getLike_count() {
        return like_count;
    }

    public QueryUserResponseBean getOwner() {
        return owner;
    }

    public int getStatus() {
        return status;
    }

    public List<DynamicBean.TopGift> getTop_gift() {
        return top_gift;
    }

    public String get_id() {
        return _id;
    }

    /**
     * Any nonzero status counts as approved; only 0 does not.
     */
    public boolean isApproved() {
        return status != 0;
    }

    public boolean isGiftListOpened() {
        return isGiftListOpened;
    }

    public boolean isLiked() {
        return liked;
    }

    public boolean isMyself() {
        // A null owner is treated as the current user's own post. Otherwise equals is called on
        // the current id, so that id must not be null.
        return owner == null || UserInfoUtils.getCurrentId().equals(owner.get_id());
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreate_at(String create_at) {
        this.create_at = create_at;
    }

    public void setGiftListOpened(boolean isGiftListOpened) {
        this.isGiftListOpened = isGiftListOpened;
    }

    public void setGift_count(int gift_count) {
        this.gift_count = gift_count;
    }

    public void setImages(List<DynamicBean.DynamicImage> images) {
        this.images = images;
    }

    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public void setOwner(QueryUserResponseBean owner) {
        this.owner = owner;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTop_gift(List<DynamicBean.TopGift> top_gift) {
        this.top_gift = top_gift;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

}
