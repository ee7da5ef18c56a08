package playerconfig

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.app.mp4.alphaplayer.model.AlphaVideoViewType

/** The setup of an effect player: its context, the lifecycle it lives in and its view type. */
class ItemAdapter(val context: Context, val owner: LifecycleOwner) {
    var viewType: AlphaVideoViewType = AlphaVideoViewType.GL_TEXTURE_VIEW
        private set

    fun setViewType(viewType: AlphaVideoViewType) {
        this.viewType = viewType
    }
}
