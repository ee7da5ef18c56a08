package app.registry;

import app.core.ServiceContainerBase;

import android.content.Context;

import com.huawei.agconnect.core.a.f;

public class ServiceContainer extends ServiceContainerBase {
    /**
     * The application context.
     */
    public final Context appContext;

    /**
     * The registry for managing registered services.
     */
    public final ProviderRegistry registry;

    /**
     * The cache for storing service instances.
     */
    public InstanceCache cache;

    public ServiceContainer(Context appContext) {
        this.appContext = appContext;

        f discovery = new f(appContext);
        // The discovered provider list seeds the registry; a null list leaves it empty. The cache
        // starts empty.
        registry = new ProviderRegistry(discovery.vvVvvuv());
        cache = new InstanceCache();
    }
}
