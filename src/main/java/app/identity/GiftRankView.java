/*
 * Callbacks for a gift ranking load: the response bean, or an error code and message.
 */
package app.identity;

import app.base.MvpView;
import com.mitezo.blind.date.bean.response.GiftReceiveRankResponseBean;

public interface GiftRankView extends MvpView {
    void onGiftRankLoaded(GiftReceiveRankResponseBean bean);
    void onGiftRankFailed(int code, String msg);
}
