package com.mitezo.blind.date.bean.rongyun;

/**
 * Type 211: a user's avatar or cover changed.
 */
public class RYAvatarCoverMessageBean extends RYBaseBean {

}
