/*
 * Declares a contract for objects that supply a string key.
 */
package app.api;

public interface TagProvider {

    String getKey();
}
