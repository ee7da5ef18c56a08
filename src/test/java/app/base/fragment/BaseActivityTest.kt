/*
 * Runs a minimal BaseActivity under Robolectric and drives it through its view model's UI events.
 * A loading event must show a dialog tagged "loading" with its text, a default state must remove
 * it, and EmptyListItem must finish the screen. After each event the test idles the main looper so
 * that posted work runs before it checks the result.
 */
package app.base.fragment

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import app.base2.EmptyListItem
import app.base2.LoadingState
import app.basic.toast.AppContextHolder
import app.databinding.LoadingDialogBinding
import com.basic.BaseViewModel
import com.basic.dialog.BasicDialog
import com.blind.date.pan.xin.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** A screen on the base activity binds its layout and acts on its view model's UI events. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseActivityTest {
    /**
     * An empty model is enough, since sendUIEvent comes from BaseViewModel itself.
     */
    class ScreenViewModel : BaseViewModel()

    class Screen : BaseActivity<LoadingDialogBinding>() {
        lateinit var viewModel: ScreenViewModel

        override fun getLayoutId() = R.layout.basic_loading_dialog

        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme has to be in place before super.onCreate builds the views.
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
            viewModel = createViewModel(this, ScreenViewModel::class.java)
        }
    }

    /**
     * Advances the main looper's clock by millis and runs the tasks that fall due; with 0 it runs
     * only what is already due.
     */
    private fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    @Test
    fun loadingAndCloseEventsReachTheScreen() {
        AppContextHolder.init(RuntimeEnvironment.getApplication())
        val screen = Robolectric.buildActivity(Screen::class.java).setup().get()
        // setup() takes the activity through create, start and resume, so the binding exists by
        // this point.
        assertNotNull(screen.binding.tvLoading)

        screen.viewModel.sendUIEvent(LoadingState.createLoading())
        idle()
        // The base activity adds its loading dialog under the tag "loading".
        val loading = screen.supportFragmentManager.findFragmentByTag("loading") as BasicDialog<*>
        assertTrue(loading.isDialogShowing())
        assertEquals("加载中...", loading.dialog!!.window!!.decorView.requireViewById<TextView>(R.id.tvLoading).text.toString())

        screen.viewModel.sendUIEvent(LoadingState.createDefault())
        // Idling 300 ms lets any delay before the dismissal pass before the check.
        idle(300)
        assertFalse(loading.isAdded)

        // EmptyListItem works as the close event, and the base activity finishes on it.
        screen.viewModel.sendUIEvent(EmptyListItem)
        idle()
        assertTrue(screen.isFinishing)
    }
}
