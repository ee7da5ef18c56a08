/*
 * Holds the crash handler's settings and is Serializable so the whole object can ride in the error
 * activity's Intent. Builder.create starts from a field-by-field copy of what
 * CustomActivityOnCrash holds now. Each builder method changes one field of that copy. Nothing
 * takes effect until apply hands the copy over.
 */
package com.basic.crash;

import android.app.Activity;

import java.io.Serializable;

/**
 * Settings of the crash screen: what it shows, which activity a restart opens, and how often a
 * crash may open it. Builder.apply() installs them with CustomActivityOnCrash.
 */
public class CaocConfig implements Serializable {
    /**
     * The crash handler treats SILENT specially: it skips the error activity, while SHOW_CUSTOM
     * and CRASH alike start it. A handled crash ends the process either way.
     */
    public static final int BACKGROUND_MODE_SILENT = 0;
    public static final int BACKGROUND_MODE_SHOW_CUSTOM = 1;
    public static final int BACKGROUND_MODE_CRASH = 2;

    private int backgroundMode = BACKGROUND_MODE_SHOW_CUSTOM;
    private boolean enabled = true;
    private boolean showErrorDetails = true;
    private boolean showRestartButton = true;
    private boolean trackActivities;
    /**
     * A crash less than this many milliseconds after the last handled one goes to the previous
     * handler. With 3000, a crash 2000 ms later is passed on; one 3500 ms later is not.
     */
    private int minTimeBetweenCrashesMs = 3000;
    private Integer errorDrawable;
    /**
     * Builder has no method for this field, so it keeps the value copied from the current config,
     * which starts as DefaultErrorActivity.
     */
    private Class<? extends Activity> errorActivityClass = DefaultErrorActivity.class;
    private Class<? extends Activity> restartActivityClass;

    public int getBackgroundMode() {
        return backgroundMode;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isShowErrorDetails() {
        return showErrorDetails;
    }

    public boolean isShowRestartButton() {
        return showRestartButton;
    }

    public boolean isTrackActivities() {
        return trackActivities;
    }

    public int getMinTimeBetweenCrashesMs() {
        return minTimeBetweenCrashesMs;
    }

    public Integer getErrorDrawable() {
        return errorDrawable;
    }

    public Class<? extends Activity> getErrorActivityClass() {
        return errorActivityClass;
    }

    public Class<? extends Activity> getRestartActivityClass() {
        return restartActivityClass;
    }

    public static class Builder {
        private CaocConfig config;

        public static Builder create() {
            Builder builder = new Builder();
            // Copying rather than sharing the current object keeps the installed settings
            // unchanged while the builder is edited.
            CaocConfig current = CustomActivityOnCrash.getConfig();
            CaocConfig config = new CaocConfig();
            config.backgroundMode = current.backgroundMode;
            config.enabled = current.enabled;
            config.showErrorDetails = current.showErrorDetails;
            config.showRestartButton = current.showRestartButton;
            config.trackActivities = current.trackActivities;
            config.minTimeBetweenCrashesMs = current.minTimeBetweenCrashesMs;
            config.errorDrawable = current.errorDrawable;
            config.errorActivityClass = current.errorActivityClass;
            config.restartActivityClass = current.restartActivityClass;
            builder.config = config;
            return builder;
        }

        public Builder backgroundMode(int backgroundMode) {
            config.backgroundMode = backgroundMode;
            return this;
        }

        public Builder enabled(boolean enabled) {
            config.enabled = enabled;
            return this;
        }

        public Builder showErrorDetails(boolean showErrorDetails) {
            config.showErrorDetails = showErrorDetails;
            return this;
        }

        public Builder showRestartButton(boolean showRestartButton) {
            config.showRestartButton = showRestartButton;
            return this;
        }

        public Builder trackActivities(boolean trackActivities) {
            config.trackActivities = trackActivities;
            return this;
        }

        public Builder minTimeBetweenCrashesMs(int minTimeBetweenCrashesMs) {
            config.minTimeBetweenCrashesMs = minTimeBetweenCrashesMs;
            return this;
        }

        public Builder errorDrawable(Integer errorDrawable) {
            config.errorDrawable = errorDrawable;
            return this;
        }

        public Builder restartActivity(Class<? extends Activity> restartActivityClass) {
            config.restartActivityClass = restartActivityClass;
            return this;
        }

        /**
         * Later crashes use this config. Only the first call also installs the handler; later
         * calls just swap settings.
         */
        public void apply() {
            CustomActivityOnCrash.setConfig(config);
        }
    }
}
