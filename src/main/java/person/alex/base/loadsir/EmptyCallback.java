/*
 * Supplies LoadSir's empty-state layout id and adds no other behavior.
 */
package person.alex.base.loadsir;

import layouts.LoadSirLayouts;

import com.kingja.loadsir.callback.Callback;

public class EmptyCallback extends Callback {
    @Override
    public int onCreateView() {
        return LoadSirLayouts.emptyLayout;
    }
}
