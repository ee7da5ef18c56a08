/*
 * Registers the loading layout as a LoadSir status view. Returning true from onReloadEvent
 * consumes taps, so the reload listener does not fire while loading. getSuccessVisible keeps the
 * base behavior.
 */
package person.alex.base.loadsir;

import layouts.LoadSirLayouts;

import android.content.Context;
import android.view.View;

import com.kingja.loadsir.callback.Callback;

public class LoadingCallback extends Callback {
    @Override
    public int onCreateView() {
        return LoadSirLayouts.loadingLayout;
    }

    @Override
    public boolean getSuccessVisible() {
        return super.getSuccessVisible();
    }

    @Override
    public boolean onReloadEvent(Context context, View view) {
        return true;
    }
}
