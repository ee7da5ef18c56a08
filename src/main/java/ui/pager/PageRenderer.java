/*
 * Contract for a page that can be sized, positioned, updated and drawn with timing parameters.
 */
package ui.pager;

public interface PageRenderer {
    void setPageSize(int width, int height);

    void setPagePosition(int l, int t);

    void updatePage(int duration, int mode, float percent, boolean requestNow);

    void drawPage(int duration, int mode, float percent, boolean requestNow);
}
