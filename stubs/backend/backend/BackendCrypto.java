/*
 * The encryption of the data the app decrypts with EvvaNixJni's key (e.g. a profile's qrcode):
 * AES/ECB/PKCS#7 (PKCS#5 in the JDK's names), written as upper-case hex.
 */
package backend;

import com.mitezo.blind.date.util.EvvaNixJni;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class BackendCrypto {
    private BackendCrypto() {
    }

    public static String encrypt(String plain) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(new EvvaNixJni().aesKey().getBytes(StandardCharsets.UTF_8), "AES"));
            StringBuilder hex = new StringBuilder();
            for (byte b : cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02X", b));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
