/*
 * Callbacks a view gets when checking a code, or requesting one, succeeds or fails.
 */
package app.identity;

import app.base.MvpView;
import com.mitezo.blind.date.bean.response.CheckCheckCodeResponseBean;

public interface CheckCodeView extends MvpView {
    void onCheckSuccess(CheckCheckCodeResponseBean bean);

    void onCheckFailed(int code, String msg);

    void onCodeSuccess();

    void onCodeFailed(int code, String msg);
}
