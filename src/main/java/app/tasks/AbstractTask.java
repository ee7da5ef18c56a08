/*
 * Declares an empty abstract base class with no members.
 */
package app.tasks;

public abstract class AbstractTask {
}
