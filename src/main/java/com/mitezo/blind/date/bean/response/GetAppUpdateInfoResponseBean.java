/*
 * Wraps the update details for the Android client in a single android field. Its UpdateInfo gives
 * the newest version string, a download link, release notes, a force-update flag and a list of
 * version strings tied to forced updates. The class only holds these values and makes no version
 * comparison itself.
 */
package com.mitezo.blind.date.bean.response;

import com.app.business.BaseResponseBean;

import java.util.List;

import app.base2.BaseMarker;

public class GetAppUpdateInfoResponseBean extends BaseResponseBean {

    /**
     * Null until it is set, so callers must check it before reading any UpdateInfo field.
     */
    private UpdateInfo android;

    public UpdateInfo getAndroid() {
        return android;
    }

    public void setAndroid(UpdateInfo android) {
        this.android = android;
    }

    public static class UpdateInfo implements BaseMarker {
        private boolean force_update;
        /**
         * Versions are kept as plain strings, so matching them against the running version is left
         * to the caller.
         */
        private List<String> force_update_version;
        private String link;
        private String new_version;
        private String update_content;

        public List<String> getForce_update_version() {
            return force_update_version;
        }

        public String getLink() {
            return link;
        }

        public String getNew_version() {
            return new_version;
        }

        public String getUpdate_content() {
            return update_content;
        }

        public boolean isForce_update() {
            return force_update;
        }

        public void setForce_update(boolean force_update) {
            this.force_update = force_update;
        }

        public void setForce_update_version(List<String> force_update_version) {
            this.force_update_version = force_update_version;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setNew_version(String new_version) {
            this.new_version = new_version;
        }

        public void setUpdate_content(String update_content) {
            this.update_content = update_content;
        }
    }
}
