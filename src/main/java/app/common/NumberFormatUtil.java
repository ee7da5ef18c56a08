/*
 * Formats doubles as trimmed strings or as two-decimal money strings, and compares them by exact
 * value through BigDecimal.
 */
package app.common;

import java.math.BigDecimal;

/**
 * 数字格式化操作
 */
public class NumberFormatUtil {
    /**
     * 格式化2位小数，并去除末尾的0
     */
    public static String formatTrimmed(double num) {
        // Walks the rounded string from the end, dropping zeros and then the dot until a kept
        // character appears: 2.00 gives 2, 1.50 gives 1.5, 10.00 gives 10.
        char[] cs = String.format("%.2f", num).toCharArray();
        boolean flag = false;
        StringBuffer sbuff = new StringBuffer();
        for (int i = cs.length; i > 0; i--) {
            char ch = cs[i - 1];
            if (ch == '0' && !flag) {
                continue;
            } else if (!flag && ch == '.') {
                flag = true;
                continue;
            }
            sbuff.append(ch);
            flag = true;
        }
        return sbuff.reverse().toString();
    }

    /**
     * 金额格式化
     */
    public static String formatMoney(double num) {
        // Starts from num's shortest decimal string; 100.0 strips to 1E+2, is printed plainly as
        // 100, then gets .00 appended.
        String str = new BigDecimal(num + "").stripTrailingZeros().toPlainString();//科学计数法转普通字符串
        int idx = str.indexOf(".");
        if (idx != -1) {
            if (idx == str.length() - 3) {
            } else if (idx == str.length() - 2) {
                str = str + "0";
            } else {
                // More than two decimals are cut, not rounded: 1.2345 becomes 1.23.
                str = str.substring(0, idx + 3);
            }
        } else {
            str = str + ".00";
        }
        return str;
    }

    public static String centsToYuan(double value) {
        //分转换成元
        return formatTrimmed(value / 100.0);
    }

    /**
     * new BigDecimal(double) uses the exact binary value, so 0.1 + 0.2 compares greater than 0.3;
     * the result is -1, 0 or 1.
     */
    public static int compareDouble(double value, double other) {
        return new BigDecimal(value).compareTo(new BigDecimal(other));
    }

    public static int signum(double value) {
        return compareDouble(value, 0.0);
    }
}
