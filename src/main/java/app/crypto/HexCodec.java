/*
 * Turns text into bytes: as-is in the platform default charset, or by reading pairs of hex digits.
 * Null or empty input returns null.
 */
package app.crypto;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class HexCodec {
    public static byte[] decode(String text, boolean asHex) {
        if (text == null || text.equals("")) return null;

        if (!asHex) return text.getBytes();

        final String HEX_ALPHA = "0123456789ABCDEF";

        // Whitespace is removed and letters are uppercased, so "1a ff" becomes "1AFF" and gives
        // the bytes 0x1A and 0xFF.
        text = text.replaceAll("\\s+", "").toUpperCase();
        ByteArrayOutputStream buffer = new ByteArrayOutputStream(text.length() / 2);
        // The i + 1 bound drops a final unpaired digit: "ABC" gives the single byte 0xAB.
        for (int i = 0; i + 1 < text.length(); i += 2) {
            buffer.write((HEX_ALPHA.indexOf(text.charAt(i)) << 4) | HEX_ALPHA.indexOf(text.charAt(i + 1)));
        }
        byte[] outputBuffer = buffer.toByteArray();
        try {
            buffer.close();
        } catch (IOException ignored) {
        }
        return outputBuffer;
    }
}
