/*
 * Wraps a File as load data, passing it to the fetcher superclass.
 */
package app.loader2;

import java.io.File;

import app.fetch.FileFetcher;

public class FileLoadData extends FileFetcher<File> {

    public FileLoadData(File file) {
        super(file);
    }
}
