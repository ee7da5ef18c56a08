package com.mitezo.blind.date.bean.response;

import com.app.business.BaseResponseBean;

/**
 * The answer to a verified phone: the code matched (a wrong code answers an error).
 */
public class CheckCheckCodeResponseBean extends BaseResponseBean {
}
