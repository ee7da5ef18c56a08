/*
 * Collects one drawable id and three layout ids from the generated R class under shorter names.
 */
package res;

import com.blind.date.pan.xin.R;

/** Layout resource ids, pointing at the generated R. */
public final class ResourceIds {
    /**
     * The fully qualified name resolves to the same R as the import above.
     */
    public static final int awardRes = com.blind.date.pan.xin.R.drawable.award_placeholder;
    public static final int roomGiftTurntableAwardVh = R.layout.room_gift_turntable_record_gift_vh;
    public static final int roomGiftTurntableRecordVh = R.layout.room_gift_turntable_record_vh;
    public static final int turntableRecordDialog = R.layout.room_gift_turntable_record_dialog;
}
