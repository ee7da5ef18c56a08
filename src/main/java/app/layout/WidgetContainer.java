/*
 * Holds an ordered list of child widgets and passes solver resets and hierarchy updates down to
 * them. addChild appends the widget and then detaches it from its previous parent before setting
 * itself as parent. removeChild also resets the removed widget.
 */
package app.layout;

import androidx.constraintlayout.core.widgets.ConstraintWidget;

import java.util.ArrayList;

public class WidgetContainer extends ConstraintWidget {
    public ArrayList<ConstraintWidget> children = new ArrayList<>();

    public WidgetContainer() {
    }

    @Override
    public void resetSolverVariables(solver.SolverCache visitor) {
        // Resets its own variables first, then each child's, with the same cache.
        super.resetSolverVariables(visitor);
        int count = children.size();
        for (int i = 0; i < count; i++) {
            children.get(i).resetSolverVariables(visitor);
        }
    }

    public void removeAllChildren() {
        children.clear();
    }

    public ArrayList<ConstraintWidget> getChildren() {
        return children;
    }

    @Override
    public void reset() {
        // Drops the children without resetting each one, unlike removeChild.
        this.children.clear();
        super.reset();
    }

    public void removeChild(ConstraintWidget widget) {
        children.remove(widget);
        // The widget is reset after it leaves the list, so it does not keep the state it had in
        // this container.
        widget.reset();
    }

    /**
     * Recurses only into children that are themselves containers. Nothing is changed at this
     * level.
     */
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
        if (widget.getParent() != null) {
            // The old parent must be a WidgetContainer, or the cast throws ClassCastException.
            WidgetContainer previousParent = (WidgetContainer) widget.getParent();
            previousParent.removeChild(widget);
        }
        widget.setParent(this);
    }

}
