/*
 * Base type for request beans that signs a request from the subclass's own fields. getSignString
 * reads the field names declared on the runtime class and skips the one named sign. It sorts the
 * rest with compareStrings, reads each value through its public getter and joins the pairs as
 * name=value with &. It then appends a secret pair and passes the result to SignUtils.sign.
 */
package com.app.business;

import common.SignUtils;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaseRequestBean implements Serializable {

    public BaseRequestBean() {
    }

    /**
    * 使用反射动态生成sign
    */
    public String getSignString() {
        // Stays empty if any step below throws, and the signature then covers only the secret
        // pair. A missing getter or a failed invoke does this, and so does having no field left
        // after skipping sign, where deleteCharAt(-1) throws.
        String tempString = "";
        StringBuffer tempBuffer = new StringBuffer();
        try {
            Class<?> cls = this.getClass();
            // Only fields declared on the runtime subclass count; inherited fields are left out.
            Field[] fields = cls.getDeclaredFields();
            List<String> fieldNames = new ArrayList<>();
            for (Field field : fields) {
                if ("sign".equals(field.getName())) {
                    continue;
                }
                fieldNames.add(field.getName());
            }
            //排序
            Collections.sort(fieldNames, (o1, o2) -> compareStrings(o1, o2));
            //获取所有属性名和属性值并拼接成链接
            for (int i = 0; i < fieldNames.size(); i++) {
                // For a field named amount this looks up a public getAmount. Fields a=1 and b=null
                // give "a=1&b=null".
                Method meth = cls.getMethod("get" + fieldNames.get(i).substring(0, 1).toUpperCase() + fieldNames.get(i).substring(1));
                Object val = meth.invoke(this);
                tempBuffer.append(fieldNames.get(i));
                tempBuffer.append("=");
                tempBuffer.append(val);
                tempBuffer.append("&");
            }
            //最后一个字符是“&”符号，删除
            tempBuffer.deleteCharAt(tempBuffer.length() - 1);
            tempString = tempBuffer.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return SignUtils.sign(tempString + "&secret=" + "YOUR_SIGN_SECRET");
    }

    /**
    * 根据字母比较大小
    */
    public static int compareStrings(String string1, String string2) {
        if (string1.equals(string2)) {
            return 0;
        }
        return string1.compareTo(string2);
    }
}
