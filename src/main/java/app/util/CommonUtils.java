package app.util;

import app.basic.toast.StringUtils;

import com.app.business.user.QueryUserResponseBean;
import com.mitezo.blind.date.constant.AccountType;

public class CommonUtils {
    /**
     * Empty entries are skipped and the leading space is kept; for example, ("a", "", "b") gives "
     * a | b".
     */
    public static String join(String... strArr) {
        if (strArr == null || strArr.length == 0) {
            return "";
        }
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < strArr.length; i++) {
            if (!StringUtils.isEmpty(strArr[i])) {
                if (stringBuffer.length() > 0) {
                    stringBuffer.append(" |");
                }
                stringBuffer.append(" " + strArr[i]);
            }
        }
        return stringBuffer.toString();
    }

    /**
     * Returns str unchanged.
     */
    public static String applyMatchmakerAccount(String str, int i, int i2) {
        AccountType.MATCHMAKER.getAccountType();
        return str;
    }

    public static boolean isOppositeGender(QueryUserResponseBean queryUserResponseBean, QueryUserResponseBean queryUserResponseBean2) {
        int i;
        int i2;
        // A null bean or profile counts as gender 0, which never matches.
        if (queryUserResponseBean == null || queryUserResponseBean.getProfile() == null) {
            i = 0;
        } else {
            i = queryUserResponseBean.getProfile().getGender();
        }
        if (queryUserResponseBean2 == null || queryUserResponseBean2.getProfile() == null) {
            i2 = 0;
        } else {
            i2 = queryUserResponseBean2.getProfile().getGender();
        }
        // True only when one gender is 1 and the other is 2.
        if ((i != 1 || i2 != 2) && (i != 2 || i2 != 1)) {
            return false;
        }
        return true;
    }
}
