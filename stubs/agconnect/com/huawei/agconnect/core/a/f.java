// Stand-in for Huawei AGConnect core's service discovery (com.huawei.agconnect.core.a.f, the vendor's own
// class name): this device has no AGConnect services, so the list is empty.
package com.huawei.agconnect.core.a;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class f {
    private final Context context;

    public f(Context context) {
        this.context = context;
    }

    /** The services registered on the device, as the caller's type: none. */
    public <T> List<T> getServices() {
        return new ArrayList<>();
    }
}
