// Stand-in for PictureSelector v3 (com.luck.picture.lib.engine.CropFileEngine): the crop engine the app
// hands the gallery. The stand-in gallery crops nothing (no crop library is here): its results are never
// cut (LocalMedia.isCut is false).
package com.luck.picture.lib.engine;

public interface CropFileEngine {
}
