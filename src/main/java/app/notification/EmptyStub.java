/*
 * Declares EmptyStub, a final class with no members or behaviour.
 */
package app.notification;

public final class EmptyStub {
}
