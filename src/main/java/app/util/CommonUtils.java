/*
 * Small helpers: join builds a display line from non-empty parts, applyMatchmakerAccount takes a
 * nickname with account details, and isOppositeGender compares the profile genders of two users.
 */
package app.util;

import app.basic.toast.StringUtils;

import com.app.business.user.QueryUserResponseBean;
import com.mitezo.blind.date.constant.AccountType;

public class CommonUtils {
    public static String join(String... strArr) {
        // Null or no arguments give an empty string. Parts that StringUtils.isEmpty reports as
        // empty are skipped without adding a separator.
        if (strArr == null || strArr.length == 0) {
            return "";
        }
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < strArr.length; i++) {
            if (!StringUtils.isEmpty(strArr[i])) {
                if (stringBuffer.length() > 0) {
                    stringBuffer.append(" |");
                }
                // Each part is prefixed with a space and separators are added between parts, so
                // join("a", "b") gives " a | b", leading space included.
                stringBuffer.append(" " + strArr[i]);
            }
        }
        return stringBuffer.toString();
    }

    /**
     * Returns nick unchanged.
     */
    public static String applyMatchmakerAccount(String nick, int type, int gender) {
        AccountType.MATCHMAKER.getAccountType();
        return nick;
    }

    public static boolean isOppositeGender(QueryUserResponseBean user, QueryUserResponseBean otherUser) {
        int gender;
        int otherGender;
        if (user == null || user.getProfile() == null) {
            gender = 0;
        } else {
            gender = user.getProfile().getGender();
        }
        if (otherUser == null || otherUser.getProfile() == null) {
            otherGender = 0;
        } else {
            otherGender = otherUser.getProfile().getGender();
        }
        // Only the pairs 1 and 2, in either order, count. A missing user or profile becomes 0,
        // which never matches.
        if ((gender != 1 || otherGender != 2) && (gender != 2 || otherGender != 1)) {
            return false;
        }
        return true;
    }
}
