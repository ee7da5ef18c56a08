/*
 * Gives LoadSir the error layout id and changes nothing else.
 */
package person.alex.base.loadsir;

import layouts.LoadSirLayouts;

import com.kingja.loadsir.callback.Callback;

public class ErrorCallback extends Callback {
    @Override
    public int onCreateView() {
        return LoadSirLayouts.errorLayout;
    }
}
