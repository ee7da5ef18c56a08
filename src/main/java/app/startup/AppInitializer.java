/*
 * Runs startup initializers declared as meta-data on the InitializationProvider component.
 * discoverAndInitialize reads that meta-data and keeps the keys whose value equals the marker
 * string resource. It loads each such key as a class and initializes it when it implements
 * Initializer. initializeComponent builds dependencies depth-first, calls create, and caches each
 * result by class, so shared dependencies run once. A per-run set of in-progress classes detects
 * cycles. All initialization runs under LOCK, which also guards the singleton.
 */
package app.startup;

import app.tracing.StartupTrace;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Bundle;

import androidx.startup.InitializationProvider;
import androidx.startup.StartupException;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppInitializer {
    /**
     * Volatile so the unlocked first null check in getInstance sees a fully constructed instance.
     */
    public static volatile AppInitializer instance;
    public static final Object LOCK = new Object();

    /**
     * Holds the application context, so the singleton does not keep an Activity alive.
     */
    public final Context appContext;//Application
    public final Set<Class<? extends Initializer<?>>> discoveredInitializers;//Class Initializer
    /**
     * Results keyed by initializer class. containsKey is the test, so a null result still counts
     * as done.
     */
    public final Map<Class<?>, Object> initializedComponents;
    public AppInitializer(Context context) {
        appContext = context.getApplicationContext();
        discoveredInitializers = new HashSet<>();
        initializedComponents = new HashMap<>();
    }

    /**获取单例*/
    public static AppInitializer getInstance(Context context) {
        // Double-checked locking: the lock is taken only while the instance is unset. Later calls
        // ignore their context argument.
        if(instance == null) {
            synchronized(LOCK) {
                if(instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }

        return instance;
    }

    public void discoverAndInitialize() {
        try {
            StartupTrace.beginSection("Startup");
            ComponentName componentName =
                    new ComponentName(appContext.getPackageName(),
                            InitializationProvider.class.getName());
            ProviderInfo providerInfo = appContext.getPackageManager()
                    .getProviderInfo(componentName, PackageManager.GET_META_DATA);
            Bundle metadata = providerInfo.metaData;//必需再manifest.xml中定义才能取得到的数据
            // Meta-data entries count only when their value equals this resolved string. Keys with
            // any other value are skipped.
            String startup = appContext.getString(StartupResources.resourceId);
            // Without meta-data, nothing is discovered and the method returns normally.
            if(metadata != null) {
                Set<Class<?>> initializing = new HashSet<>();
                Set<String> keys = metadata.keySet();//取得定义resID的val key
                for(String key : keys) {
                    String value = metadata.getString(key, null);
                    if(startup.equals(value)) {
                        // The key must be a fully qualified class name. A missing class ends the
                        // whole run with a StartupException.
                        Class<?> clazz = Class.forName(key);
                        // Classes that do not implement Initializer are skipped silently.
                        if(Initializer.class.isAssignableFrom(clazz)) {
                            Class<? extends Initializer<?>> component =
                                    (Class<? extends Initializer<?>>) clazz;
                            discoveredInitializers.add(component);
                            // The same in-progress set is passed for every top-level component, so
                            // a cycle across them is still seen.
                            initializeComponent(component, initializing);
                        }
                    }
                }
            }
        } catch(PackageManager.NameNotFoundException | ClassNotFoundException exception) {
            throw new StartupException(exception);
        } finally {
            // Closes the "Startup" section opened at the start of the try, on both success and
            // failure.
            StartupTrace.endSection();
        }
    }

    public <T> T initializeComponent(Class<? extends Initializer<?>> component,
                              Set<Class<?>> initializing) {
        // Java monitors are reentrant, so the recursive calls for dependencies re-enter this lock
        // from the same thread.
        synchronized(LOCK) {
            boolean traceStarted = StartupTrace.isEnabled();
            try {
                if(traceStarted) {
                    StartupTrace.beginSection(component.getSimpleName());
                }

                // Example: A depends on B, and B depends on A. A enters the set, then B, then B
                // asks for A, which is already present, so this throws. Thrown inside a parent's
                // create block, it arrives wrapped in a StartupException.
                if(initializing.contains(component)) {
                    String message = String.format("Cannot initialize %s. Cycle detected.",
                            component.getName());
                    throw new IllegalStateException(message);
                }

                Object result;
                if(!initializedComponents.containsKey(component)) {
                    initializing.add(component);
                    try {
                        // Needs a no-argument constructor. Reflection failures are wrapped below.
                        Object instance = component.getDeclaredConstructor().newInstance();
                        Initializer<?> initializer = (Initializer<?>) instance;
                        // Must return a non-null list, since isEmpty is called on it.
                        List<Class<? extends Initializer<?>>> dependencies = initializer.dependencies();
                        if(!dependencies.isEmpty()) {
                            for(Class<? extends Initializer<?>> dependency : dependencies) {
                                if(!initializedComponents.containsKey(dependency)) {
                                    initializeComponent(dependency, initializing);
                                }
                            }
                        }
                        // Runs only after every dependency has produced a cached result.
                        result = initializer.create(appContext);

                        // Leaves the in-progress set, so later requests for this class hit the
                        // cache instead of the cycle check.
                        initializing.remove(component);
                        initializedComponents.put(component, result);
                    } catch(Throwable throwable) {
                        // Any failure, including one from a nested dependency, is wrapped.
                        // Failures several levels deep arrive as nested StartupExceptions.
                        throw new StartupException(throwable);
                    }
                } else {
                    result = initializedComponents.get(component);
                }

                return (T) result;
            } finally {
                StartupTrace.endSection();
            }
        }
    }
}
