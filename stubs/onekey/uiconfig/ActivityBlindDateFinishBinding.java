// Stand-in for the one-key login service's auth page settings, the type authcore.AuthManager takes
// (its Builder holds each setting by the name of its setter, e.g. "privacyCheckBoxChecked").
package uiconfig;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class ActivityBlindDateFinishBinding {
    private final Map<String, Object> settings;

    private ActivityBlindDateFinishBinding(Map<String, Object> settings) {
        this.settings = settings;
    }

    /** The value given to the setter named set + the capitalised name; several values come as an Object[]. */
    public Object get(String name) {
        return settings.get(name);
    }

    public static class Builder {
        private final Map<String, Object> settings = new HashMap<>();

        private Builder put(String name, Object value) {
            settings.put(name, value);
            return this;
        }

        public Builder setNavColor(int color) {
            return put("navColor", color);
        }

        public Builder setNavTitle(String title, String titleColor) {
            return put("navTitle", new Object[]{title, titleColor});
        }

        public Builder setNavElevation(float elevation) {
            return put("navElevation", elevation);
        }

        public Builder setNavHidden(boolean hidden) {
            return put("navHidden", hidden);
        }

        public Builder setLogoSize(int size) {
            return put("logoSize", size);
        }

        public Builder setNumberVisible(boolean visible) {
            return put("numberVisible", visible);
        }

        public Builder setSloganVisible(boolean visible) {
            return put("sloganVisible", visible);
        }

        public Builder setSloganText(String text) {
            return put("sloganText", text);
        }

        public Builder setNumberSize(int size) {
            return put("numberSize", size);
        }

        public Builder setSloganSize(int size) {
            return put("sloganSize", size);
        }

        public Builder setNumberTopMargin(int margin) {
            return put("numberTopMargin", margin);
        }

        public Builder setSloganTopMargin(int margin) {
            return put("sloganTopMargin", margin);
        }

        public Builder setNumberColor(int color) {
            return put("numberColor", color);
        }

        public Builder setSwitchVisible(boolean visible) {
            return put("switchVisible", visible);
        }

        public Builder setSubmitTextColor(int color) {
            return put("submitTextColor", color);
        }

        public Builder setLoginBtnTopMargin(int margin) {
            return put("loginBtnTopMargin", margin);
        }

        public Builder setLoginTextSize(int size) {
            return put("loginTextSize", size);
        }

        public Builder setLoginBtnEnabled(boolean enabled) {
            return put("loginBtnEnabled", enabled);
        }

        public Builder setLoginBtnColor(int color) {
            return put("loginBtnColor", color);
        }

        public Builder setPrivacyTextSize(int size) {
            return put("privacyTextSize", size);
        }

        public Builder setPrivacyTopMargin(int margin) {
            return put("privacyTopMargin", margin);
        }

        public Builder setLoginBtnText(String text) {
            return put("loginBtnText", text);
        }

        public Builder setLoginBtnTextColor(int color) {
            return put("loginBtnTextColor", color);
        }

        public Builder setCheckBoxColor(int color) {
            return put("checkBoxColor", color);
        }

        public Builder setCheckBoxSize(int size) {
            return put("checkBoxSize", size);
        }

        public Builder setPrivacyWidth(int width) {
            return put("privacyWidth", width);
        }

        public Builder setPrivacyHeight(int height) {
            return put("privacyHeight", height);
        }

        public Builder setDialogWidth(int width) {
            return put("dialogWidth", width);
        }

        public Builder setPrivacyCheckBoxChecked(boolean checked) {
            return put("privacyCheckBoxChecked", checked);
        }

        public Builder setUserAgreement(String name, String url) {
            return put("userAgreement", new Object[]{name, url});
        }

        public Builder setPrivacyAgreement(String name, String url) {
            return put("privacyAgreement", new Object[]{name, url});
        }

        public Builder setPrivacyTextColor(int baseColor, int linkColor) {
            return put("privacyTextColor", new Object[]{baseColor, linkColor});
        }

        public Builder setPrivacyTextCenter(boolean center) {
            return put("privacyTextCenter", center);
        }

        public Builder setPrivacyTextParts(String before, String between, String and, String after, String end) {
            return put("privacyTextParts", new Object[]{before, between, and, after, end});
        }

        public Builder setPrivacyTextSizeValue(int size) {
            return put("privacyTextSizeValue", size);
        }

        public Builder setPrivacyTextMarginLeft(int margin) {
            return put("privacyTextMarginLeft", margin);
        }

        public Builder setPrivacyPaddingBottom(int padding) {
            return put("privacyPaddingBottom", padding);
        }

        public Builder setPrivacyHidden(boolean hidden) {
            return put("privacyHidden", hidden);
        }

        public Builder setPrivacyColor(int color) {
            return put("privacyColor", color);
        }

        public Builder setPrivacyLinkColor(int color) {
            return put("privacyLinkColor", color);
        }

        public Builder setPrivacyHintText(String text) {
            return put("privacyHintText", text);
        }

        public Builder setCheckBoxEnabled(boolean enabled) {
            return put("checkBoxEnabled", enabled);
        }

        public Builder setPrivacyPadding(int left, int right) {
            return put("privacyPadding", new Object[]{left, right});
        }

        public Builder setPrivacyMargin(int left, int top, int right, int bottom) {
            return put("privacyMargin", new Object[]{left, top, right, bottom});
        }

        public Builder setPrivacyOffset(int x, int y) {
            return put("privacyOffset", new Object[]{x, y});
        }

        public Builder setLayoutView(View view, boolean below, boolean inNavBar, View.OnClickListener clickListener) {
            return put("layoutView", new Object[]{view, below, inNavBar, clickListener});
        }

        public ActivityBlindDateFinishBinding build() {
            return new ActivityBlindDateFinishBinding(new HashMap<>(settings));
        }
    }
}
