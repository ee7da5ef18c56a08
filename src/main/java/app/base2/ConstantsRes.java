/*
 * Exposes one int, 22, under three names; editing value also changes itemModel and itemVariableId.
 */
package app.base2;

public class ConstantsRes {
    public static final int value = 22;

    public static final int itemModel = value;
    public static final int itemVariableId = value;
}
