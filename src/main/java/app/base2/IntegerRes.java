/*
 * Holds two int constants as fixed literals with no tie to R.
 */
package app.base2;

public final class IntegerRes {
    public static final int integer2131689558 = 2131689558;

    public static final int integer2131689563 = 2131689563;

}
