/*
 * Turns raw bytes into an AES key and decrypts a whole buffer in one doFinal call. decrypt only
 * fixes the transformation string and delegates to decryptWithTransformation. That method builds a
 * new Cipher on every call, so no cipher state is shared between calls.
 */
package app.crypto;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class AesCipher {
    /**
     * SecretKeySpec does not check the key length here; a key that is not 16, 24 or 32 bytes long
     * fails later, in cipher.init.
     */
    public static SecretKey toSecretKey(byte[] keyBuffer) {
        return new SecretKeySpec(keyBuffer, "AES");
    }

    /**
     * 使用PKCS7Padding填充方式,加密模式为ECB
     */
    public static byte[] decrypt(Key key, byte[] data) throws NoSuchPaddingException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, InvalidKeyException {
        return decryptWithTransformation(key, data, "AES/ECB/PKCS7Padding");
    }

    /**
     * 自定义transformation
     */
    public static byte[] decryptWithTransformation(Key key, byte[] data, String transformation) throws NoSuchPaddingException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, InvalidKeyException {
        // The provider object is passed in directly, so Bouncy Castle does not need to be
        // registered with Security for this lookup.
        Cipher cipher = Cipher.getInstance(transformation, new BouncyCastleProvider());
        cipher.init(Cipher.DECRYPT_MODE, key);

        return cipher.doFinal(data);
    }
}
