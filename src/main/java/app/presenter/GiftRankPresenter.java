/*
 * Queries gift receive rankings by room, range and page through the model and forwards results to
 * the view, once initModel has created and attached the model.
 */
package app.presenter;

import android.content.Context;

import com.mitezo.blind.date.bean.response.GiftReceiveRankResponseBean;

import app.base.BaseMvpPresenter;
import app.identity.GiftRankView;

import ui.MainBinding;

/**
 * The model type shares this class's simple name, hence the fully qualified app.identity
 * reference.
 */
public class GiftRankPresenter extends BaseMvpPresenter<MainBinding, app.identity.GiftRankPresenter<String>> implements GiftRankView {



    public void initModel(Context context) {
        presenter = new app.identity.GiftRankPresenter<>(context);
        presenter.attachView(this);
    }


    public void queryRange(String roomId, int range, int page){
        presenter.loadGiftRank(roomId, range, page);
    }

    @Override
    public void onGiftRankLoaded(GiftReceiveRankResponseBean giftReceiveRankResponseBean) {
        getView().onGiftRankLoaded(giftReceiveRankResponseBean);
    }

    @Override
    public void onGiftRankFailed(int code, String msg) {
        // Only the message reaches the view; the code is dropped.
        getView().showError(msg);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if(presenter!=null){
            presenter.detachView(this);
        }
    }
}
