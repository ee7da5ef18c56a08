/*
 * Provides LoadSir's timeout layout id and otherwise keeps the base callback behavior.
 */
package person.alex.base.loadsir;

import layouts.LoadSirLayouts;

import com.kingja.loadsir.callback.Callback;

public class TimeoutCallback extends Callback {
    @Override
    public int onCreateView() {
        return LoadSirLayouts.timeoutLayout;
    }
}
