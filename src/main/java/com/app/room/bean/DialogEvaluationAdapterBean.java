/*
 * Describes one selectable evaluation option in a list: its text, a result code and whether it is
 * selected. The only derived value is the icon resource, which getResultDrawableRes picks from the
 * result code and the selection state together.
 */
package com.app.room.bean;

import java.io.Serializable;

import resources.Mipmap;

/**
 * 房间评价 Adapter Bean
 */
public class DialogEvaluationAdapterBean implements Serializable {

    private String evaluationText;
    private int resultCode;
    private boolean isChecked;

    /**
     * With this constructor, resultCode starts at 0 and isChecked at false, so the icon is
     * evaluation_result_0_unchecked until a setter runs.
     */
    public DialogEvaluationAdapterBean() {
    }

    public String getEvaluationText() {
        return evaluationText;
    }

    public int getResultCode() {
        return resultCode;
    }

    /**
     * Codes 0, 1 and 2 each map to a checked/unchecked pair. Any other code keeps the default
     * evaluation_result_1_checked whatever isChecked is. For example, code 2 unchecked gives
     * evaluation_result_2_unchecked, while code 7 gives evaluation_result_1_checked.
     */
    public int getResultDrawableRes() {
        int result = Mipmap.evaluation_result_1_checked;
        if (resultCode == 0) {
            result = isChecked ? Mipmap.evaluation_result_0_checked : Mipmap.evaluation_result_0_unchecked;
        } else if (resultCode == 1) {
            result = isChecked ? Mipmap.evaluation_result_1_checked : Mipmap.evaluation_result_1_unchecked;
        } else if (resultCode == 2) {
            result = isChecked ? Mipmap.evaluation_result_2_checked : Mipmap.evaluation_result_2_unchecked;
        }
        return result;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setEvaluationText(String evaluationText) {
        this.evaluationText = evaluationText;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public DialogEvaluationAdapterBean(String evaluationText, int resultCode, boolean isChecked) {
        this.evaluationText = evaluationText;
        this.resultCode = resultCode;
        this.isChecked = isChecked;
    }
}
