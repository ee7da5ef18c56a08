/*
 * A single int constant whose value, 2131034112, is exactly the 0x7f050000 in its name.
 */
package app.resources4;

public final class DimenIdsSingle {
    public static final int resource7f050000 = 2131034112;
}
