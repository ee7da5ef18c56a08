/*
 * Holds instances in a mutable map keyed by their class.
 */
package app.registry;

import java.util.HashMap;
import java.util.Map;

public class InstanceCache {
    public Map<Class<?>, Object> instances = new HashMap<>();
}
