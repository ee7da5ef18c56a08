/*
 * Abstract ViewDataBinding subclass with no views of its own; its constructor only forwards the
 * binding component, root view and local field count.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class MinimalBaseBinding extends ViewDataBinding {
    public MinimalBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
