/*
 * Provides a factory that creates the turntable record dialog set to its award list.
 */
package turntable2

import com.app.room.turntable.record.TurntableRecordVM
import turntable.TurntableRecordDialog

class TurntableRecordFactories {

    companion object {
        fun createAwardViewModel(): TurntableRecordDialog =
            TurntableRecordDialog.newInstance(TurntableRecordVM.ListType.AWARD)
    }
}
