/*
 * Gets and replaces the CookieData list kept for each Section.
 */
package store;

import model.CookieData;
import model.Section;

import java.util.List;

public interface ItemStore {
    List<CookieData> getItems(Section section);
    void setItems(Section section, List<CookieData> list);
}
