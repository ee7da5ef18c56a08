/*
 * Layout ids for room and turntable screens, dialogs and list items, each read from R.layout.
 * Several layouts appear under two names: an upper-case one and a camel- or snake-case alias. Both
 * read the same R field, so they are equal ints and either one can be used.
 */
package app.chat.message2;

import com.blind.date.pan.xin.R;

/** Layout resource ids, pointing at the generated R. */
public final class LayoutIds {
    public static final int ROOM_ACTIVITY_BLIND_DATE_RECORD = R.layout.room_activity_blind_date_record;
    public static final int ROOM_ACTIVITY_CALL_LOG = R.layout.room_activity_call_log;
    public static final int ROOM_DIALOG_UPDATE_EVALUATION = R.layout.room_dialog_update_evaluation;
    public static final int ROOM_GIFT_TURANTABLE_RECEIVE_TICKET = R.layout.room_gift_turantable_receive_ticket;
    public static final int ROOM_GIFT_TURNTABLE_GOLD_GIFT_VH = R.layout.room_gift_turntable_gold_gift_vh;
    public static final int ROOM_GIFT_TURNTABLE_GUIDE = R.layout.room_gift_turntable_guide;
    public static final int ROOM_GIFT_TURNTABLE_RECORD_DIALOG = R.layout.room_gift_turntable_record_dialog;
    public static final int ROOM_GIFT_TURNTABLE_RECORD_GIFT_VH = R.layout.room_gift_turntable_record_gift_vh;
    public static final int ROOM_GIFT_TURNTABLE_RECORD_VH = R.layout.room_gift_turntable_record_vh;
    public static final int ROOM_GIFT_TURNTABLE_RESULT_DIALOG = R.layout.room_gift_turntable_result_dialog;
    public static final int ROOM_GIFT_TURNTABLE_RESULT_ONE_VH = R.layout.room_gift_turntable_result_one_vh;
    public static final int ROOM_GIFT_TURNTABLE_RESULT_VH = R.layout.room_gift_turntable_result_vh;
    public static final int ROOM_ITEM_BLIND_DATE_RECORD = R.layout.room_item_blind_date_record;
    public static final int ROOM_ITEM_CALL_LOG = R.layout.room_item_call_log;
    public static final int ROOM_ITEM_DIALOG_EVALUATION = R.layout.room_item_dialog_evaluation;
    public static final int ROOM_TURNTABLE_BLACK_GOLD_DIALOG = R.layout.room_turntable_black_gold_dialog;
    /**
     * ROOM_TURNTABLE_DIALOG and the black-gold dialog above are separate layouts, not aliases.
     */
    public static final int ROOM_TURNTABLE_DIALOG = R.layout.room_turntable_dialog;
    public static final int TURNTABLE_BLACK_GOLD_EXTRA_GIFT = R.layout.turntable_black_gold_extra_gift;
    public static final int TURNTABLE_BLACK_GOLD_VH = R.layout.turntable_black_gold_vh;
    public static final int TURNTABLE_ITEM = R.layout.turntable_item;
    public static final int TURNTABLE_LEVEL = R.layout.turntable_level;
    public static final int TURNTABLE_POPUP = R.layout.turntable_popup;
    public static final int TURNTABLE_SETTING_DIALOG = R.layout.turntable_setting_dialog;
    public static final int TURNTABLE_STORE_HOUSE_DIALOG = R.layout.turntable_store_house_dialog;
    public static final int TURNTABLE_STORE_HOUSE_VH = R.layout.turntable_store_house_vh;
    /**
     * The aliases start here. activityCallLog equals ROOM_ACTIVITY_CALL_LOG, awardItem equals
     * TURNTABLE_STORE_HOUSE_VH and dialog_turntable_setting equals TURNTABLE_SETTING_DIALOG.
     * evaluationDialog and evaluationItem equal the two evaluation layouts above.
     */
    public static final int activityCallLog = R.layout.room_activity_call_log;
    public static final int awardItem = R.layout.turntable_store_house_vh;
    public static final int dialog_turntable_setting = R.layout.turntable_setting_dialog;
    public static final int evaluationDialog = R.layout.room_dialog_update_evaluation;
    public static final int evaluationItem = R.layout.room_item_dialog_evaluation;
    /**
     * evvaNixRecordActLayoutId equals ROOM_ACTIVITY_BLIND_DATE_RECORD, and itemCallLog equals
     * ROOM_ITEM_CALL_LOG.
     */
    public static final int evvaNixRecordActLayoutId = R.layout.room_activity_blind_date_record;
    public static final int itemCallLog = R.layout.room_item_call_log;
    /**
     * item_turntable_prize is the only name here with no upper-case twin, and no other constant in
     * this class reads its layout.
     */
    public static final int item_turntable_prize = R.layout.item_turntable_prize;
    /**
     * storeHouseDialog equals TURNTABLE_STORE_HOUSE_DIALOG, so a dialog built from either name
     * inflates the same file.
     */
    public static final int storeHouseDialog = R.layout.turntable_store_house_dialog;
}
