/*
 * Factory that claims every File model and builds a FileLoadData wrapping that same file. Width,
 * height and options are ignored.
 */
package app.loader2;

import app.load.ActivityInputBinding;

import app.loader.ActivityExposeBinding;
import app.loader.ActivityExposeBinding2;

import java.io.File;

public class FileLoaderFactory implements ActivityExposeBinding2<File, File> {

    @Override
    public ActivityInputBinding<File> buildLoadData(File model, int width, int height, ActivityExposeBinding options) {
        return new FileLoadData(model);
    }

    @Override
    public boolean handles(File model, ActivityExposeBinding options) {
        // Every File is accepted, whatever the options.
        return true;
    }
}
