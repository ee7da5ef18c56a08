/*
 * Checks how PageStatusHolder.handleResult sets pageStatusField from a first-page result. A
 * success shows content or the empty page depending on isEmpty, and a failure picks its status
 * from the error code.
 */
package app.moments.view

import android.app.Application
import androidx.databinding.ObservableField
import app.network.NetworkErrorCodes
import com.basic.network.NetworkResult
import com.basic.view.page.PageStatusLayout.PageStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The page a moments list shows for the result of its first page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PageStatusHolderTest {
    /**
     * This holder's field starts at SUCCESS. The same holder is reused for every case, so each
     * assertion reads the status left by the latest result.
     */
    private val holder = object : PageStatusHolder {
        override val pageStatusField = ObservableField(PageStatus.SUCCESS)
    }

    private fun shown(result: NetworkResult<Any>, isEmpty: Boolean): PageStatus? {
        holder.handleResult(result, isEmpty)
        return holder.pageStatusField.get()
    }

    @Test
    fun aResultShowsContentEmptyOrTheKindOfFailure() {
        assertEquals(PageStatus.SUCCESS, shown(NetworkResult(code = 0), false))
        assertEquals(PageStatus.EMPTY, shown(NetworkResult(code = 0), true))
        // A failure code takes precedence over isEmpty: a network error shows NETWORK_NO even when
        // the list is empty.
        assertEquals(PageStatus.NETWORK_NO, shown(NetworkResult(code = NetworkErrorCodes.networkError), true))
        assertEquals(PageStatus.NETWORK_WEAK, shown(NetworkResult(code = NetworkErrorCodes.connectTimeout), true))
        assertEquals(PageStatus.ERROR, shown(NetworkResult(code = -18001), false))
    }
}
