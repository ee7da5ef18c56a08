/*
 * Receives the identifier supplier callback and passes only the OAID on to the registered
 * callback.
 */
package app.util;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

public class OaidListener implements IIdentifierListener {
    public OaidCallback callback;

    public interface OaidCallback {
        void onOaidReceived(String oaid);
    }

    public OaidListener(OaidCallback callback) {
        this.callback = callback;
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier _supplier) {
        if (_supplier == null) {
            return;
        }
        // A null supplier returns earlier with nothing delivered. The OAID is delivered whatever
        // isSupport says, and a null callback simply drops it.
        String oaid = _supplier.getOAID();
        _supplier.getVAID();
        _supplier.getAAID();
        if (this.callback != null) {
            this.callback.onOaidReceived(oaid);
        }
    }
}
