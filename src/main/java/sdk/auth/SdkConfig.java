/*
 * Holds process-wide mutable state for the authorization SDK as public static fields, with no
 * methods. Wall-clock and uptime timestamps are captured once, when the class is first
 * initialized. The AtomicBoolean flags and requestCount allow atomic updates from several threads;
 * the plain fields have no synchronization.
 */
package sdk.auth;

import app.callback.IntIntStringSink;
import app.callback.IntStringStringListener;

import android.os.SystemClock;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 类描述：授权 SDK 的全局状态与配置
 */

public class SdkConfig {
    public static IntStringStringListener authConfig;
    /**
     * Wall-clock values can jump if the device time is changed. The SystemClock.uptimeMillis
     * fields count from boot and exclude deep sleep, which makes differences between them suitable
     * for measuring elapsed time.
     */
    public static long startTime = System.currentTimeMillis();
    public static boolean initialized;
    public static boolean debug = false;
    public static boolean enabled = true;
    public static String initUrlV4 = "https://auth.example//flash/accountInit/v4";
    public static String initUrlV3 = "https://auth.example//flash/accountInit/v3";
    public static IntIntStringSink listener;
    public static long startTimeMillis = System.currentTimeMillis();
    public static int retryCount = 0;
    public static int maxRetry = 4;
    /**
     * uptimeStart is the only volatile timestamp, so a write to it from one thread is visible to
     * readers on other threads.
     */
    public static volatile long uptimeStart = SystemClock.uptimeMillis();
    public static long timestamp = System.currentTimeMillis();
    public static long uptimeTs = SystemClock.uptimeMillis();
    public static long timestampTwo = System.currentTimeMillis();
    public static long uptimeTwo = SystemClock.uptimeMillis();
    public static long uptimeThree = SystemClock.uptimeMillis();
    public static int sceneCode = 0;
    public static boolean cacheEnabled = false;
    /**
     * firstRun is the only flag that starts true; every other AtomicBoolean here starts false.
     */
    public static AtomicBoolean firstRun = new AtomicBoolean(true);
    public static AtomicBoolean loginRunning = new AtomicBoolean(false);
    public static AtomicBoolean preloadRunning = new AtomicBoolean(false);
    public static AtomicBoolean closed = new AtomicBoolean(false);
    public static AtomicBoolean loginPending = new AtomicBoolean(false);
    public static AtomicBoolean cancelled = new AtomicBoolean(false);
    public static String pathI = "/jm_i/";
    public static String pathI2 = "/jm_i2/";
    public static AtomicInteger requestCount = new AtomicInteger(0);
    public static String prefixI2 = "i2_";
    public static String pathM = "/jm_m/";
    public static String prefixI = "i_";
    public static String prefixM = "m_";
    public static boolean precheckEnabled = true;
    public static boolean uiEnabled = true;
}
