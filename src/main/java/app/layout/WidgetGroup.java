package app.layout;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.uUvvuUVUu_2;

public interface WidgetGroup {
    void add(ConstraintWidget widget);

    void reset();

    void prepareLayout(uUvvuUVUu_2 layoutState);

}
