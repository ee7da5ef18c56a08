/*
 * Keeps a growable array of constraint widgets as one group. add skips null and the group itself,
 * and doubles the array when it is full. applyConstraints puts every member into the given system
 * first and only then asks DependencyFinder for each member's dependents. copy rebuilds membership
 * by mapping each source member through the map. findFirstAnchor reports the first group index set
 * for an orientation, and prepareLayout does nothing.
 */
package app.layout;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import analysis.DependencyFinder;
import analysis.DependencyGroup;

public class WidgetArray extends ConstraintWidget implements WidgetGroup {
    /**
     * Starts with room for four and grows on demand, so only slots below count hold live members.
     */
    public ConstraintWidget[] widgets = new ConstraintWidget[4];
    public int count = 0;

    public WidgetArray() {
    }

    public void applyConstraints(ArrayList<DependencyGroup> rows,
                                 int orientation, DependencyGroup system) {
        for (int i = 0; i < count; i++) {
            system.add(widgets[i]);
        }
        for (int j = 0; j < count; j++) {
            DependencyFinder.findDependents(widgets[j], orientation, rows, system);
        }
    }

    @Override
    public void copy(ConstraintWidget src, HashMap<ConstraintWidget, ConstraintWidget> map) {
        super.copy(src, map);
        WidgetArray array = (WidgetArray) src;
        // Resetting count makes copy replace the membership rather than append to it. A source
        // member missing from the map comes back null, and add drops it.
        count = 0;
        int childrenCount = array.count;
        for (int i = 0; i < childrenCount; i++) {
            add(map.get(array.widgets[i]));
        }
    }

    /**
     * Orientation 0 checks horizontalGroup and 1 checks verticalGroup, returning the first value
     * that is not -1. Any other orientation, or no match, gives -1.
     */
    public int findFirstAnchor(int orientation) {
        for (int i = 0; i < count; i++) {
            ConstraintWidget widget = widgets[i];
            if (orientation == 0) {
                if (widget.horizontalGroup != -1) {
                    return widget.horizontalGroup;
                }
            }
            if (orientation == 1) {
                if (widget.verticalGroup != -1) {
                    return widget.verticalGroup;
                }
            }
        }
        return -1;
    }

    @Override
    public void prepareLayout(ConstraintWidgetContainer layoutState) {

    }

    @Override
    public void add(ConstraintWidget widget) {
        if (widget == this || widget == null) {
            return;
        }
        // Example: with count 4 and length 4, adding a fifth widget copies the array to length 8
        // before storing it.
        if (count + 1 > widgets.length) {
            widgets = Arrays.copyOf(widgets, widgets.length * 2);
        }
        widgets[count] = widget;
        count = count + 1;
    }

    @Override
    public void reset() {
        count = 0;
        // Nulls every slot, including spare capacity, so cleared members are no longer referenced
        // from here.
        Arrays.fill(widgets, null);
    }

}
