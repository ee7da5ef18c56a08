/*
 * Exposes a List as an IndexedList, returning an empty string rather than throwing for a position
 * outside 0 to size - 1.
 */
package app.list;

import app.data.IndexedList;

import java.util.List;

public class ListAdapter<T> implements IndexedList {

    public List<T> items;

    public ListAdapter(List<T> items) {
        this.items = items;
    }
    @Override
    public Object getItem(int position) {
        if (position < 0 || position >= items.size()) {
            return ""; // Handle out-of-range access
        }
        return items.get(position);
    }

    @Override
    public int size() {
        return items.size();
    }
}
