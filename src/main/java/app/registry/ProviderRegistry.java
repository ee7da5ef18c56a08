/*
 * Indexes the given service providers by their service type. A null list leaves both maps empty.
 */
package app.registry;

import app.service.ServiceProvider;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ProviderRegistry {

    public Map<Class<?>, ServiceProvider> providersByType = new HashMap<>();


    public Map<Class<?>, Object> instancesByType = new HashMap<>();

    public ProviderRegistry(List<ServiceProvider> providers) {
        if (providers == null) {
            return;
        }
        for (ServiceProvider provider : providers) {
            // When two providers share a type, the later provider replaces the earlier.
            providersByType.put(provider.getServiceType(), provider);
        }
    }
}
