package app.startup;

/** String resource whose value marks initializer entries in the provider's meta-data. */
public final class StartupResources {
    /**
     * Fixed id that must match the generated id of the marker string resource.
     */
    public static final int resourceId = 2131886108;
}
