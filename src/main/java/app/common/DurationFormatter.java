/*
 * Turns second counts into Chinese display text: a relative "ago" label, a unit-by-unit duration,
 * or a zero-padded clock string. formatDuration and formatClock split the seconds into days,
 * hours, minutes and seconds with the same nested division.
 */
package app.common;

/**
 * 时间格式化工具
 */
public class DurationFormatter {

    /**
     * @param leftTime 间隔秒数
     */
    public static String formatRelativeTime(long leftTime) {
        // Zero or negative input gives an empty string; so does anything above 86400 seconds,
        // since no branch covers it and dateTime stays empty.
        if (leftTime <= 0) {
            return "";
        }
        String dateTime = "";
        if (leftTime < 60) {
            dateTime = "刚刚";
        } else if (leftTime < 60 * 60) {
            long minute = leftTime / 60;
            dateTime = minute + "分钟前";
        } else if (leftTime <= 60 * 60 * 24) {
            long hour = leftTime / (60 * 60);
            dateTime = hour + "小时前";
        }
        return dateTime;
    }

    /**
     * @param time 单位秒
     */
    public static String formatDuration(int time) {
        // Each split runs only when the previous unit reaches its limit; 90061 gives day 1, hour
        // 1, minute 1, second 1.
        int day = 0, hour = 0, minute = 0, second = time;
        if (time >= 60) {
            minute = time / 60;
            second = time % 60;
            if (minute >= 60) {
                hour = minute / 60;
                minute = minute % 60;
                if (hour >= 24) {
                    day = hour / 24;
                    hour = hour % 24;
                }
            }
        }
        // 拼接时分秒
        String result = "";
        if (day > 0) result += day + "天";
        if (hour > 0) result += hour + "小时";
        if (minute > 0) result += minute + "分钟";

        // Zero units are omitted, so 3600 gives 1小时; only when every unit is zero, or the input is
        // negative, does the result become 0秒.
        if (second > 0) {
            result += second + "秒";
        } else if (!(day > 0 || hour > 0 || minute > 0)) {
            result = "0秒";
        }
        return result;
    }

    /**
     * @param time 单位 秒
     * @return 01:10:20
     */
    public static String formatClock(int time) {
        // 定义初始值
        int day = 0, hour = 0, minute = 0, second = time;

        if (time >= 60) {
            minute = time / 60;
            second = time % 60;
            if (minute >= 60) {
                hour = minute / 60;
                minute = minute % 60;
                if (hour >= 24) {
                    day = hour / 24;
                    hour = hour % 24;
                }
            }
        }
        // 拼接时分秒
        String result = "";
        if (day > 0) result += day + "天 ";

        if (hour > 0) {
            // Hours under 10 get a leading zero, and days are prefixed separately, so 90061 gives
            // 1天 01:01:01 and negative input gives 00:00:00.
            result += hour < 10 ? "0" + hour + ":" : hour + ":";
        } else {
            result += "00:";
        }

        if (minute > 0) {
            result += minute < 10 ? "0" + minute + ":" : minute + ":";
        } else {
            result += "00:";
        }

        if (second > 0) {
            result += second < 10 ? "0" + second : second + "";
        }else{
            result += "00";
        }
        return result;
    }
}
