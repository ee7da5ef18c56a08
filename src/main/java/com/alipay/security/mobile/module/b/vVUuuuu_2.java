/*
 * Declares an empty final class with no fields or methods.
 */
package com.alipay.security.mobile.module.b;

public final class vVUuuuu_2 {
}
