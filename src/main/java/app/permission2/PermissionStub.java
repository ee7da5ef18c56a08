/*
 * Declares an empty final class in the permission package, with no members.
 */
package app.permission2;

public final class PermissionStub {
}
