package com.mitezo.blind.date.bean.response;

import com.app.business.BaseResponseBean;

/**
 * The answer to a WeChat verification: it passed (a refused one answers an error).
 */
public class WechatAuthenticationResponseBean extends BaseResponseBean {
}
