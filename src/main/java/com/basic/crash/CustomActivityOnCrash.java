/*
 * Replaces the default uncaught-exception handler once, at the first setConfig. It records
 * activity lifecycle events in a bounded log when tracking is on. On a crash it checks a throttle
 * time kept both in memory and in SharedPreferences. It then either delegates to the replaced
 * handler or starts the error activity with the stack trace, log and config as extras, and kills
 * the process. The error activity reads them back via getConfigFromIntent and getAllErrorDetails.
 */
package com.basic.crash;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Process;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.Date;
import java.util.Deque;
import java.util.Locale;

import app.basic.toast.AppContextHolder;

/**
 * Catches an uncaught exception of the main process and, when the app is enabled for it, opens the
 * error activity of the CaocConfig with the stack trace, then ends the process. A second crash
 * within minTimeBetweenCrashesMs goes to the previous handler instead.
 */
public final class CustomActivityOnCrash {
    private static final String EXTRA_STACK_TRACE = "com.basic.crash.EXTRA_STACK_TRACE";
    private static final String EXTRA_ACTIVITY_LOG = "com.basic.crash.EXTRA_ACTIVITY_LOG";
    private static final String EXTRA_CONFIG = "com.basic.crash.EXTRA_CONFIG";
    private static final String PREFS_NAME = "custom_activity_on_crash";
    private static final String PREF_LAST_CRASH_TIMESTAMP = "last_crash_timestamp";
    private static final int MAX_ACTIVITIES_IN_LOG = 50;

    private static CaocConfig config = new CaocConfig();
    private static Thread.UncaughtExceptionHandler previousHandler;
    /**
     * Lifecycle callbacks and the crash handler, which runs on the crashing thread, both use this
     * deque, and each use locks on it.
     */
    private static final Deque<String> activityLog = new ArrayDeque<>();
    private static long lastCrashTimestamp;
    private static boolean installed;

    private CustomActivityOnCrash() {
    }

    public static CaocConfig getConfig() {
        return config;
    }

    public static void setConfig(CaocConfig config) {
        CustomActivityOnCrash.config = config;
        // The held context must be the Application, or this cast throws.
        install((Application) AppContextHolder.INSTANCE.getContext());
    }

    private static void install(Application application) {
        // A second setConfig must not reinstall, or previousHandler would point at this class's
        // own handler.
        if (installed) {
            return;
        }
        installed = true;
        // Saved before the swap so disabled, throttled or recursive crashes still reach the
        // earlier handler.
        previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> onCrash(application, thread, throwable));
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                log(activity, "created");
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                log(activity, "resumed");
            }

            @Override
            public void onActivityPaused(Activity activity) {
                log(activity, "paused");
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                log(activity, "destroyed");
            }
        });
    }

    private static void log(Activity activity, String event) {
        if (!config.isTrackActivities()) {
            return;
        }
        String time = new SimpleDateFormat("HH:mm:ss", Locale.US).format(new Date());
        synchronized (activityLog) {
            // At 50 lines the oldest is dropped before adding, so the log never exceeds 50; a line
            // reads like "14:02:11: MainActivity resumed".
            if (activityLog.size() >= MAX_ACTIVITIES_IN_LOG) {
                activityLog.removeFirst();
            }
            activityLog.addLast(time + ": " + activity.getClass().getSimpleName() + " " + event);
        }
    }

    private static void onCrash(Context context, Thread thread, Throwable throwable) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        long now = System.currentTimeMillis();
        // Takes the later of the two times. After a restart the field is 0, and only the stored
        // value remembers the previous crash.
        lastCrashTimestamp = Math.max(lastCrashTimestamp, prefs.getLong(PREF_LAST_CRASH_TIMESTAMP, 0L));
        // Example: last crash at 10000, now 12000, limit 3000. 2000 < 3000, so this crash is
        // delegated.
        boolean tooSoon = now - lastCrashTimestamp < config.getMinTimeBetweenCrashesMs();
        // && binds tighter than ||. The last test therefore asks whether the top frame lies in
        // this class, meaning the handler itself threw.
        if (!config.isEnabled() || tooSoon || throwable.getStackTrace().length > 0
                && throwable.getStackTrace()[0].getClassName().startsWith(CustomActivityOnCrash.class.getName())) {
            // With no previous handler the method just returns, and the process is not killed
            // here.
            if (previousHandler != null) {
                previousHandler.uncaughtException(thread, throwable);
            }
            return;
        }
        lastCrashTimestamp = now;
        // commit writes synchronously. The process dies a few lines below, and an asynchronous
        // apply might never reach disk.
        prefs.edit().putLong(PREF_LAST_CRASH_TIMESTAMP, now).commit();
        if (config.getBackgroundMode() != CaocConfig.BACKGROUND_MODE_SILENT) {
            StringWriter stackTrace = new StringWriter();
            throwable.printStackTrace(new PrintWriter(stackTrace));
            StringBuilder activities = new StringBuilder();
            synchronized (activityLog) {
                for (String line : activityLog) {
                    activities.append(line).append('\n');
                }
            }
            // NEW_TASK is needed to start an activity from a non-activity context; CLEAR_TASK
            // drops the crashed task's activities.
            Intent intent = new Intent(context, config.getErrorActivityClass())
                    .putExtra(EXTRA_STACK_TRACE, stackTrace.toString())
                    .putExtra(EXTRA_ACTIVITY_LOG, activities.toString())
                    .putExtra(EXTRA_CONFIG, config)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
        killCurrentProcess();
    }

    public static CaocConfig getConfigFromIntent(Intent intent) {
        CaocConfig fromIntent = (CaocConfig) intent.getSerializableExtra(EXTRA_CONFIG);
        // Falls back to the current static config when the Intent carries none.
        return fromIntent != null ? fromIntent : config;
    }

    public static String getAllErrorDetails(Context context, Intent intent) {
        StringBuilder details = new StringBuilder();
        details.append("Date : ").append(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date())).append('\n');
        details.append("Device : ").append(android.os.Build.MANUFACTURER).append(' ').append(android.os.Build.MODEL).append("\n\n");
        details.append("Stack trace :\n").append(intent.getStringExtra(EXTRA_STACK_TRACE));
        String activities = intent.getStringExtra(EXTRA_ACTIVITY_LOG);
        // The user-actions section appears only when tracking produced log lines.
        if (activities != null && !activities.isEmpty()) {
            details.append("\nUser actions :\n").append(activities);
        }
        return details.toString();
    }

    public static void restartApplication(Activity activity, CaocConfig config) {
        Intent intent = new Intent(activity, config.getRestartActivityClass())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.finish();
        activity.startActivity(intent);
        killCurrentProcess();
    }

    public static void closeApplication(Activity activity, CaocConfig config) {
        activity.finish();
        killCurrentProcess();
    }

    private static void killCurrentProcess() {
        Process.killProcess(Process.myPid());
        System.exit(10);
    }
}
