package com.app.user.beans;

/**
 * WeChat login answers like the other logins.
 */
public class WechatLoginResponseBean extends LoginResponseBean {
}
