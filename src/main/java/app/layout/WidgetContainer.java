package app.layout;

import androidx.constraintlayout.core.widgets.ConstraintWidget;

import java.util.ArrayList;

public class WidgetContainer extends ConstraintWidget {
    public ArrayList<ConstraintWidget> children = new ArrayList<>();

    public WidgetContainer() {
    }

    @Override
    public void UUvuuVu(solver.SolverCache visitor) {
        super.UUvuuVu(visitor);
        int count = children.size();
        for (int i = 0; i < count; i++) {
            children.get(i).UUvuuVu(visitor);
        }
    }

    public void removeAllChildren() {
        children.clear();
    }

    public ArrayList<ConstraintWidget> getChildren() {
        return children;
    }

    @Override
    public void VVuuvuUUVU() {
        this.children.clear();
        super.VVuuvuUUVU();
    }

    public void removeChild(ConstraintWidget widget) {
        children.remove(widget);
        widget.VVuuvuUUVU();
    }

    public void updateHierarchy() {
        if (children == null) {
            return;
        }
        int childrenSize = children.size();
        for (int i = 0; i < childrenSize; i++) {
            ConstraintWidget widget = children.get(i);
            if (widget instanceof WidgetContainer) {
                ((WidgetContainer) widget).updateHierarchy();
            }
        }
    }

    /**
     * Add a widget as a child
     *
     * @param widget the added widget
     */
    public void addChild(ConstraintWidget widget) {
        children.add(widget);
        if (widget.VUvuVuvUvv() != null) {
            WidgetContainer previousParent = (WidgetContainer) widget.VUvuVuvUvv();
            previousParent.removeChild(widget);
        }
        widget.VVuuUvvvu(this);
    }

}
