/*
 * A page renderer that also reports its size, offset, margin and spacing.
 */
package ui.pager;

public interface PageLayoutRenderer extends PageRenderer {
    int getPageSize();

    int getPageOffset();

    int getPageMargin();

    int getPageSpacing();
}
