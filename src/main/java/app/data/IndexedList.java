/*
 * Read-only indexed access: a size plus lookup of items by position.
 */
package app.data;

public interface IndexedList<T> {
    int size();
    T getItem(int index);
}
