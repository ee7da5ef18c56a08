/*
 * Models a header row for one draw record, showing a date and a title. On bind it fills a nested
 * RecyclerView with one award row per award bean. That adapter is built on the first bind and
 * reused afterwards.
 */
package turntable

import adapter.ModelAdapter
import androidx.databinding.ObservableField
import com.app.business.user.QueryUserResponseBean
import com.app.room.turntable.AwardBean
import com.basic.BaseViewModel
import com.basic.view.recycler_view.VHModel
import app.ui.databinding.RecyclerBinding
import res.BindingIds
import res.ResourceIds

class RecordHeaderVM(
    val baseVM: BaseViewModel,
    val awardList: List<AwardBean>,
    val user: QueryUserResponseBean?,
    date: String
): VHModel(baseVM) {
    val date = ObservableField(date)
    /**
     * With a user, the title is the nickname. Otherwise it is the summed award counts plus the 连抽
     * suffix, so counts 1, 3 and 6 give "10连抽".
     */
    val title = ObservableField<CharSequence?>(if (user != null) user.profile.nick else "${sumCounts(awardList)}连抽")
    var adapter: ModelAdapter<VHModel>? = null

    override fun onBindFinished() {
        super.onBindFinished()
        (if (binding is RecyclerBinding) binding as RecyclerBinding else null)?.let { binding ->
            if (adapter == null) {
                adapter = ModelAdapter<VHModel>().apply {
                    appendAll(
                        awardList.map { award ->
                            AwardItemVM(baseVM, award, null)
                        }
                    )
                }
            }
            // The adapter is only reassigned when it differs, so a view still showing another
            // adapter gets switched over.
            if (binding.recyclerView.adapter != adapter) {
                binding.recyclerView.adapter = adapter
            }
        }
    }

    companion object AwardTotals {

        /**
         * An empty list gives 0.
         */
        fun sumCounts(bean: List<AwardBean>): Int {
            var total = 0
            bean.forEach { award ->
                total += award.count
            }
            return total
        }

    }

    override fun getLayoutResId() = ResourceIds.roomGiftTurntableRecordVh

    override fun getBindingVariableId() = BindingIds.bindingVariableId

}
