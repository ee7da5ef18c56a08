/*
 * Contract for widget groups that collect members, clear them, and get a layout hook.
 */
package app.layout;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;

public interface WidgetGroup {
    void add(ConstraintWidget widget);

    void reset();

    void prepareLayout(ConstraintWidgetContainer layoutState);

}
