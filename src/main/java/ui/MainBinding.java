package ui;

import app.base.MvpView;
import com.mitezo.blind.date.bean.response.GiftReceiveRankResponseBean;

/** The received-gift rank screen as its presenter sees it: a loaded page, or a failure's message. */
public interface MainBinding extends MvpView {
    void onGiftRankLoaded(GiftReceiveRankResponseBean responseBean);

    void showError(String msg);
}
