/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package app.security;

public final class NetworkSecurityStub {
}
