/*
 * Holds a list of banner entries as Data records and turns them into BannerBean lists for display.
 * The two converters walk the same array in order and differ only in the picture they copy:
 * getEvvaNixBannerBeanList takes image_url and getRoomBannerBeanList takes icon_url, and both copy
 * redirect_url. A null array gives an empty list, never null. Data also carries availability
 * bounds, position, status, title and weight, and the converters leave all of these out.
 */
package com.mitezo.blind.date.bean.response;

import com.app.business.BaseRequestBean;
import com.mitezo.blind.date.bean.cons.BannerBean;

import java.util.ArrayList;
import java.util.List;

import app.base2.BaseMarker;

public class EvvaNixBannerResponseBean extends BaseRequestBean {
    public static final int STATUS_HIDE = -1;
    public static final int STATUS_NORMAL = 0;

    /**
     * Null until setArray is called; both converters treat null as an empty list.
     */
    private List<Data> array;

    public List<Data> getArray() {
        return array;
    }

    /**
     * Builds a new list on each call, one BannerBean per entry in array order. For example, three
     * entries give three beans, each with that entry's image_url and redirect_url.
     */
    public List<BannerBean> getEvvaNixBannerBeanList() {
        List<BannerBean> beanList = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.size(); i++) {
                BannerBean bannerBean = new BannerBean();
                bannerBean.setImageUrl(array.get(i).image_url);
                bannerBean.setRedirectUrl(array.get(i).redirect_url);
                beanList.add(bannerBean);
            }
        }
        return beanList;
    }

    /**
     * Same walk as the method above, but the picture comes from icon_url. An entry that has only
     * an image_url therefore gets a null image here.
     */
    public List<BannerBean> getRoomBannerBeanList() {
        List<BannerBean> beanList = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.size(); i++) {
                BannerBean bannerBean = new BannerBean();
                bannerBean.setImageUrl(array.get(i).icon_url);
                bannerBean.setRedirectUrl(array.get(i).redirect_url);
                beanList.add(bannerBean);
            }
        }
        return beanList;
    }

    public void setArray(List<Data> array) {
        this.array = array;
    }

    /**
     * One banner entry. The converters read only image_url, icon_url and redirect_url; the other
     * fields are reached only through their getters and setters.
     */
    public static class Data implements BaseMarker {
        private long available_after;
        private long available_before;
        private String icon_url;
        private String image_url;
        private int position;
        private String redirect_url;
        private int status;
        private String title;
        private int weight;

        public long getAvailable_after() {
            return available_after;
        }

        public long getAvailable_before() {
            return available_before;
        }

        public String getIcon_url() {
            return icon_url;
        }

        public String getImage_url() {
            return image_url;
        }

        public int getPosition() {
            return position;
        }

        public String getRedirect_url() {
            return redirect_url;
        }

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public int getWeight() {
            return weight;
        }

        public void setAvailable_after(long available_after) {
            this.available_after = available_after;
        }

        public void setAvailable_before(long available_before) {
            this.available_before = available_before;
        }

        public void setIcon_url(String icon_url) {
            this.icon_url = icon_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public void setRedirect_url(String redirect_url) {
            this.redirect_url = redirect_url;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }
    }
}
