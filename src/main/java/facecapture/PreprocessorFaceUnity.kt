package facecapture

import android.content.Context
import com.faceunity.nama.FURenderer
import io.agora.capture.framework.modules.processors.IPreprocessor

/**
 * The camera frame processor that runs FaceUnity's beauty filter: its renderer holds the beauty
 * settings.
 */
class PreprocessorFaceUnity(context: Context) : IPreprocessor {
    val renderer: FURenderer = FURenderer(context)
}
