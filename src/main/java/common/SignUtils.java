package common;

import com.blankj.utilcode.util.EncryptUtils;

/**
 * Signs request parameters: the MD5 of the parameter string (which ends with the shared secret),
 * as upper-case hex. The server computes the same digest to check a request.
 */
public class SignUtils {

    public static String sign(String content) {
        return EncryptUtils.encryptMD5ToString(content);
    }
}
