/*
 * Declares an empty final class with no fields or methods.
 */
package com.cmic.sso.sdk.e;

public final class vVUuuuu_2 {
}
