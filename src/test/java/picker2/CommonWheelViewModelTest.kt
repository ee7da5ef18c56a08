/*
 * Tests CommonWheelViewModel.setup for each wheel type and limit option. It covers where the "no
 * limit" entry goes and what is selected first. It also covers how the linked occupation wheel
 * fills its child options from the chosen classification.
 */
package picker2

import android.app.Application
import com.app.business.util.JobUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The options the posts' wheel pickers offer: the "no limit" entry, and the linked job wheels. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CommonWheelViewModelTest {

    @Test
    fun aLimitOptionAddsNoLimitAtItsEndAndResidenceHasNoOther() {
        val last = CommonWheelViewModel()
        // LastOnlyLimit appends "不限" to the child options.
        last.setup(WheelType.Residence, false, null, WheelPickerDialog.LinkageLimit.LastOnlyLimit)
        assertEquals("不限", last.childOptions!!.last())
        assertFalse(last.childOptions!!.contains("其他"))

        val first = CommonWheelViewModel()
        // FirstOnlyLimit puts "不限" first, and it starts out selected.
        first.setup(WheelType.Height, false, null, WheelPickerDialog.LinkageLimit.FirstOnlyLimit)
        assertEquals("不限", first.childOptions!!.first())
        assertEquals("不限", first.selectedText)

        // An index past the end selects the first entry.
        first.selectChildItem(first.childOptions!!.size + 3)
        assertEquals(0, first.childIndex)
    }

    @Test
    fun theJobWheelFollowsTheChosenClassificationWithoutNoLimit() {
        val vm = CommonWheelViewModel()
        // The true argument makes the wheels linked. The parents are the classification names, and
        // no "不限" is added to them.
        vm.setup(WheelType.Occupation, true, null, WheelPickerDialog.LinkageLimit.LastOnlyLimit)
        assertEquals(JobUtil.getClassificationNames(), vm.parentOptions)
        assertFalse(vm.parentOptions!!.contains("不限"))

        vm.selectParentItem(1)
        // The children come from classification 1's code, and the first job becomes the selected
        // text.
        vm.loadChildOptions(1)
        val jobs = JobUtil.listJobsByClassification(JobUtil.getClassificationCode(1))
        assertEquals(jobs, vm.childOptions)
        assertEquals(jobs[0], vm.selectedText)
        assertEquals(vm.parentOptions!![1], vm.parentSelectedText)
    }
}
