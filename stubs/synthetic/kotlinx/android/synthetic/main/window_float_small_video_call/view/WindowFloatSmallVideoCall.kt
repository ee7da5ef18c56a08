// Stand-in for the view accessors that the Kotlin Android Extensions plugin generates for layout
// window_float_small_video_call: each finds the view with that id under the receiver.
package kotlinx.android.synthetic.main.window_float_small_video_call.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.blind.date.pan.xin.R

val View.fl_small_video: FrameLayout get() = findViewById<FrameLayout>(R.id.fl_small_video)!!

val View.ivClose: ImageView get() = findViewById<ImageView>(R.id.ivClose)!!

val View.tv_online_time: TextView get() = findViewById<TextView>(R.id.tv_online_time)!!
