package app.player;

import android.content.res.Resources;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class AssetTextReader {

    /**
     * Reads an asset file as UTF-8 text and turns CRLF line endings into LF.
     * Returns null if the asset can't be read.
     */
    public static String readAssetText(String name, Resources resources) {
        // Stays null when opening, reading or decoding fails, so callers must handle null.
        String text = null;
        try {
            InputStream is = resources.getAssets().open(name);

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int i = -1;
            while ((i = is.read()) != -1) {
                baos.write(i);
            }
            byte[] buff = baos.toByteArray();
            baos.close();
            is.close();
            // Decoding runs only after every byte is collected, so multibyte UTF-8 sequences are
            // never split.
            text = new String(buff, "UTF-8");

            // Only CRLF pairs change; a lone \r is kept.
            text = text.replaceAll("\\r\\n", "\n");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return text;
    }
}
