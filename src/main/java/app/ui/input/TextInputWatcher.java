/*
 * Keeps a button enabled only while every non-null EditText in a group holds text. attach and bind
 * build one watcher for the whole array. registerListeners sets the button state once and then
 * subscribes the watcher to the fields. Each later edit re-runs refreshEnabledState over all
 * fields, so the button reflects the whole group rather than only the field that changed.
 */
package app.ui.input;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import app.basic.toast.StringUtils;

public class TextInputWatcher implements TextWatcher {
    public static final String TAG = TextInputWatcher.class.getSimpleName();
    public final View button;
    /**
     * When true, fields that are disabled at registration are not watched, but their text still
     * counts in refreshEnabledState.
     */
    public boolean checkEnabled;
    public final EditText[] editTexts;

    public TextInputWatcher(View button, boolean checkEnabled, EditText[] editTexts) {
        this.button = button;
        this.checkEnabled = checkEnabled;
        this.editTexts = editTexts;
    }

    public static void bind(View button, EditText... editTexts) {
        attach(button, false, editTexts);
    }

    /**
     * Does nothing for a null or empty array, or for one whose entries are all null. Otherwise the
     * first non-null entry creates a single watcher over the full array, nulls included. For
     * {null, a, b}, index 0 is skipped and index 1 creates one watcher covering all three entries.
     */
    public static void attach(View button, boolean checkEnabled, EditText... editTexts) {
        if (editTexts == null || editTexts.length == 0) {
            return;
        }
        for (int i = 0; i < editTexts.length; i++) {
            if (editTexts[i] == null) {
                if (i == editTexts.length - 1) {
                    return;
                }
            } else {
                new TextInputWatcher(button, checkEnabled, editTexts).registerListeners();
                return;
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        Log.d(TAG, "afterTextChanged: " + editable);
        refreshEnabledState();
    }

    /**
     * Refreshing before adding listeners makes the button match the fields' current content before
     * the first edit.
     */
    public final void registerListeners() {
        refreshEnabledState();
        for (int i = 0; i < editTexts.length; i++) {
            if (editTexts[i] != null && (!checkEnabled || editTexts[i].isEnabled())) {
                editTexts[i].addTextChangedListener(this);
            }
        }

    }
    // set button enable
    public final void refreshEnabledState() {
        // Null entries are skipped. The first empty field disables the button and ends the scan.
        for (int i = 0; i < editTexts.length; i++) {
            if (editTexts[i] != null && StringUtils.isEmpty(editTexts[i].getText().toString())) {
                button.setEnabled(false);
                return;
            }
        }
        button.setEnabled(true);

    }
}
