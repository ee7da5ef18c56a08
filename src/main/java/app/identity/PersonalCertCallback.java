/*
 * View contract for certification, with one success and one error method each for starting a
 * certification and for querying it; each error method carries a code and a message.
 */
package app.identity;

import app.base.MvpView;
import com.mitezo.blind.date.bean.response.PersonalInfoCertificationQueryResponseBean;
import com.mitezo.blind.date.bean.response.PersonalInfoCertificationResponseBean;

public interface PersonalCertCallback extends MvpView {
    void onCertifySuccess(PersonalInfoCertificationResponseBean bean);

    void onCertifyError(int code, String message);

    void onQuerySuccess(PersonalInfoCertificationQueryResponseBean bean);

    void onQueryError(int code, String message);
}
