/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package app.list.result;

public final class AppUtil {
}
