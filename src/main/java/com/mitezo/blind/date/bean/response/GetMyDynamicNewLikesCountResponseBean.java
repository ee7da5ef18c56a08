package com.mitezo.blind.date.bean.response;

/** The answer of moments/likes/my/new that MomentPresenter hands to its MomentView; its callers read no field of it. */
public class GetMyDynamicNewLikesCountResponseBean {
}
