/*
 * Fifteen int constants whose names all begin resource7f12 and whose values equal that name read
 * as hex, so they fall between 2131886081 and 2131886101 with no repeats; there is nothing to
 * call, only fields to read.
 */
package app.resources4;

public final class DimenIds {
    public static final int resource7f12000f = 2131886095;
    public static final int resource7f120011 = 2131886097;
    public static final int resource7f120010 = 2131886096;
    public static final int resource7f12000d = 2131886093;
    public static final int resource7f120007 = 2131886087;
    public static final int resource7f12000e = 2131886094;
    public static final int resource7f120006 = 2131886086;
    public static final int resource7f120008 = 2131886088;
    public static final int resource7f120015 = 2131886101;
    /**
     * Smallest entry: 0x7f120001 is the shared base 2131886080 plus 1.
     */
    public static final int resource7f120001 = 2131886081;
    public static final int resource7f12000c = 2131886092;
    public static final int resource7f120009 = 2131886089;
    public static final int resource7f12000a = 2131886090;
    public static final int resource7f120004 = 2131886084;
    public static final int resource7f12000b = 2131886091;
}
