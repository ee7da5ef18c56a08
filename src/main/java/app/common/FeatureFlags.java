/*
 * Interface constant, implicitly public static final, holding a boxed false flag.
 */
package app.common;

public interface FeatureFlags {
    Boolean disabled = false;
}
