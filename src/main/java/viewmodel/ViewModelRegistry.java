/*
 * FactoryRegistry casts each new view-model component to MapEntryPoint and reads getViewModelMap
 * to find a provider by class.
 */
package viewmodel;

import java.util.Map;

import providers.ClassKeyMap;

/** The view-model component's maps of view-model providers, keyed by view-model class. */
public final class ViewModelRegistry {
    private ViewModelRegistry() {
    }

    public interface MapEntryPoint {
        ClassKeyMap getViewModelMap();

        Map<Class<?>, Object> getAssistedViewModelMap();
    }
}
