package com.mitezo.blind.date.bean.response;

import com.app.business.BaseResponseBean;

/**
 * The result of a real-name certification: it passed (a failed one answers an error).
 */
public class PersonalInfoCertificationQueryResponseBean extends BaseResponseBean {
}
