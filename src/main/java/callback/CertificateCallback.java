package callback;

import app.base.MvpView;
import com.mitezo.blind.date.bean.response.PersonalInfoCertificationQueryResponseBean;

/**
 * The real-name certification screen, as its presenter tells it the outcome: starting the
 * certification failed, the certification passed, or asking for its result failed.
 */
public interface CertificateCallback extends MvpView {
    void onError(int code, String message);

    void onCertificateQuerySuccess(PersonalInfoCertificationQueryResponseBean bean);

    void onFailure(int code, String message);
}
