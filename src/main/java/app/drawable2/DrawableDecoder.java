/*
 * Turns a drawable into a resource by wrapping it unchanged. Size and options are ignored, and
 * handles accepts every source.
 */
package app.drawable2;

import resource.Resource;

import load.Options;
import load.ResourceDecoder;

import android.graphics.drawable.Drawable;

public class DrawableDecoder implements ResourceDecoder<Drawable, Drawable> {

    @Override
    public Resource<Drawable> decode(Drawable source, int width, int height, Options options) {
        // A null source gives a null resource.
        return DrawableResource.wrap(source);
    }

    @Override
    public boolean handles(Drawable source, Options options) {
        return true;
    }
}
