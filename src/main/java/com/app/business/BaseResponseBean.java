/*
 * Empty serializable base type for response beans, also marked BaseMarker.
 */
package com.app.business;

import java.io.Serializable;

import app.base2.BaseMarker;

public class BaseResponseBean implements Serializable, BaseMarker {
}
