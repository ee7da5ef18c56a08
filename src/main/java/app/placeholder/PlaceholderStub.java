/*
 * Empty final class with no declared members or behaviour of its own.
 */
package app.placeholder;

public final class PlaceholderStub {
}
