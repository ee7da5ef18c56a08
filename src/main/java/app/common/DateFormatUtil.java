/*
 * Converts timestamp strings into display strings or epoch milliseconds. Each converter parses
 * with a caller-given or fixed ISO-style pattern, shifts the parsed instant forward eight hours
 * through a Calendar, then formats or reads the result. The iso methods are thin wrappers that
 * pass the fixed pattern to the matching format or parse method. A fresh SimpleDateFormat is built
 * on every call, so no formatter state is shared between calls or threads.
 */
package app.common;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 时间格式化工具
 */
public class DateFormatUtil {
    /**
     * @param isoTimestamp ISO 8601 时间字符串
     * @param inputFmt     yyyy-MM-dd'T'HH:mm:ss.SSS'Z'
     */
    @SuppressLint("SimpleDateFormat")
    public static String formatMonthDay(String isoTimestamp, String inputFmt) {
        // A parse failure is caught below and yields an empty string; an invalid inputFmt makes
        // the SimpleDateFormat constructor throw IllegalArgumentException, which is not caught.
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(inputFmt);
            Date d1 = sdf.parse(isoTimestamp);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(d1);
            // Calendar is lenient by default, so HOUR plus 8 past the 12-hour range rolls into the
            // next half-day or day; a parsed 23:30 becomes 07:30 on the following day, which
            // changes the printed month and day.
            calendar.set(Calendar.HOUR, calendar.get(Calendar.HOUR) + 8);//东八区时间
            d1 = calendar.getTime();
            // Output is zero-padded month then day, with no year or time.
            return new SimpleDateFormat("MM月dd").format(d1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * @param isoTimestamp ISO 8601 时间字符串
     */
    public static String isoToMonthDay(String isoTimestamp) {
        return formatMonthDay(isoTimestamp, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    }

    /**
     * @param isoTimestamp ISO 8601 时间字符串
     * @return yyyy-MM-dd HH:mm:ss
     */
    public static String isoToDateTime(String isoTimestamp) {
        return formatDateTime(isoTimestamp, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    }

    /**
     * @param isoTimestamp ISO 8601 时间字符串
     * @return MM-dd HH:mm
     */
    public static String isoToShortDateTime(String isoTimestamp) {
        return formatShortDateTime(isoTimestamp, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    }

    /**
     * @param isoTimestamp ISO 8601 时间字符串
     * @param inputFmt     yyyy-MM-dd'T'HH:mm:ss.SSS'Z'
     */
    @SuppressLint("SimpleDateFormat")
    public static String formatDateTime(String isoTimestamp, String inputFmt) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(inputFmt);
            Date d1 = sdf.parse(isoTimestamp);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(d1);
            calendar.set(Calendar.HOUR, calendar.get(Calendar.HOUR) + 8);//东八区时间
            d1 = calendar.getTime();
            // Uses 24-hour HH, so the shifted 07:30 from the example above prints as 07:30:00
            // rather than as a 12-hour value.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(d1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * @param isoTimestamp ISO 8601 时间字符串
     * @return 时间戳
     */
    public static long isoToMillis(String isoTimestamp) {
        return parseToMillis(isoTimestamp, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    }

    /**
     * @param isoTimestamp ISO 8601 时间字符串
     * @param inputFmt     yyyy-MM-dd'T'HH:mm:ss.SSS'Z'
     */
    @SuppressLint("SimpleDateFormat")
    public static String formatShortDateTime(String isoTimestamp, String inputFmt) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(inputFmt);
            Date d1 = sdf.parse(isoTimestamp);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(d1);
            // Same eight-hour shift as the other converters, so all four outputs agree for one
            // input.
            calendar.set(Calendar.HOUR, calendar.get(Calendar.HOUR) + 8);//东八区时间
            d1 = calendar.getTime();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm");
            return simpleDateFormat.format(d1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Returns the shifted instant in epoch milliseconds, or 0 when parsing fails, so a caller
     * cannot tell a failed parse from the epoch itself.
     */
    @SuppressLint("SimpleDateFormat")
    public static long parseToMillis(String isoTimestamp, String inputFmt) {
        long time = 0;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(inputFmt);
            Date d1 = sdf.parse(isoTimestamp);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(d1);
            calendar.set(Calendar.HOUR, calendar.get(Calendar.HOUR) + 8);//东八区时间
            d1 = calendar.getTime();
            time = d1.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }
}
