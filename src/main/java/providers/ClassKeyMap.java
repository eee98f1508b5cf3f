/*
 * Narrows an arbitrary map to lookups by Class, so FactoryRegistry can ask whether a view-model
 * class is known.
 */
package providers;

import java.util.Map;

/** A map keyed by classes, looked up by the class. */
public final class ClassKeyMap {
    private final Map<?, ?> map;

    private ClassKeyMap(Map<?, ?> map) {
        this.map = map;
    }

    /**
     * The map is kept, not copied.
     */
    public static ClassKeyMap of(Map<?, ?> map) {
        return new ClassKeyMap(map);
    }

    public boolean containsKey(Class<?> key) {
        return map.containsKey(key);
    }

    public Object get(Class<?> key) {
        return map.get(key);
    }
}
