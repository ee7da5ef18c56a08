// Stand-in for PictureSelector v3 (com.luck.picture.lib.basic.PictureSelectionModel): the gallery's
// settings; forResult opens the gallery with them. The video settings are kept, but the stand-in gallery
// does not measure durations.
package com.luck.picture.lib.basic;

import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.CropFileEngine;
import com.luck.picture.lib.engine.ImageEngine;

public final class PictureSelectionModel {
    /** The settings of the gallery that is open (one at a time, as on a phone). */
    public static PictureSelectionModel pending;

    private final PictureSelector selector;
    public final int chooseMode;
    public ImageEngine imageEngine;
    public CropFileEngine cropEngine;
    public CompressFileEngine compressEngine;
    public int maxSelectNum = 9;
    public int maxVideoSelectNum = 1;
    public boolean gif;
    public boolean withSelectVideoImage;
    public boolean autoVideoPlay;
    public int filterVideoMaxSecond;
    public int filterVideoMinSecond;
    public int recordVideoMaxSecond;
    public int recordVideoMinSecond;

    PictureSelectionModel(PictureSelector selector, int chooseMode) {
        this.selector = selector;
        this.chooseMode = chooseMode;
    }

    public PictureSelectionModel setImageEngine(ImageEngine engine) {
        imageEngine = engine;
        return this;
    }

    public PictureSelectionModel setCropEngine(CropFileEngine engine) {
        cropEngine = engine;
        return this;
    }

    public PictureSelectionModel setCompressEngine(CompressFileEngine engine) {
        compressEngine = engine;
        return this;
    }

    public PictureSelectionModel setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum = Math.max(1, maxSelectNum);
        return this;
    }

    public PictureSelectionModel setMaxVideoSelectNum(int maxVideoSelectNum) {
        this.maxVideoSelectNum = Math.max(1, maxVideoSelectNum);
        return this;
    }

    public PictureSelectionModel isGif(boolean gif) {
        this.gif = gif;
        return this;
    }

    public PictureSelectionModel isWithSelectVideoImage(boolean withSelectVideoImage) {
        this.withSelectVideoImage = withSelectVideoImage;
        return this;
    }

    public PictureSelectionModel isAutoVideoPlay(boolean autoVideoPlay) {
        this.autoVideoPlay = autoVideoPlay;
        return this;
    }

    public PictureSelectionModel setFilterVideoMaxSecond(int seconds) {
        filterVideoMaxSecond = seconds;
        return this;
    }

    public PictureSelectionModel setFilterVideoMinSecond(int seconds) {
        filterVideoMinSecond = seconds;
        return this;
    }

    public PictureSelectionModel setRecordVideoMaxSecond(int seconds) {
        recordVideoMaxSecond = seconds;
        return this;
    }

    public PictureSelectionModel setRecordVideoMinSecond(int seconds) {
        recordVideoMinSecond = seconds;
        return this;
    }

    /** Opens the gallery; its answer comes to onActivityResult with this request code. */
    public void forResult(int requestCode) {
        pending = this;
        selector.startGallery(requestCode);
    }
}
