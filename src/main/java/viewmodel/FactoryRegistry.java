/*
 * Builds the ViewModelProvider.Factory for injected activities. The activity's component is cast
 * to ActivityFactoryEntryPoint to reach a FactorySource. That source's factory checks the keys map
 * and either builds a view-model component or hands the request to the default factory. A
 * component of the wrong type fails with ClassCastException.
 */
package viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import builders.ViewModelBuilder;
import generated.ComponentManagerHolder;
import providers.ClassKeyMap;
import providers.InstanceProvider;

/** The view-model factory of injected activities: graph view models first, the default factory for the rest. */
public final class FactoryRegistry {
    private FactoryRegistry() {
    }

    /** The factory an injected activity gives to `by viewModels()`. */
    public static ViewModelProvider.Factory getActivityFactory(ComponentManagerHolder activity, ViewModelProvider.Factory delegate) {
        return ((ActivityFactoryEntryPoint) activity.component()).getFactorySource().fromActivity(delegate);
    }

    public interface ActivityFactoryEntryPoint {
        FactorySource getFactorySource();
    }

    public static final class FactorySource {
        private final ClassKeyMap keys;
        private final ViewModelBuilder builder;

        FactorySource(ClassKeyMap keys, ViewModelBuilder builder) {
            this.keys = keys;
            this.builder = builder;
        }

        public ViewModelProvider.Factory fromActivity(ViewModelProvider.Factory delegate) {
            return new ViewModelProvider.Factory() {
                @NonNull
                @Override
                @SuppressWarnings("unchecked")
                public <T extends ViewModel> T create(@NonNull Class<T> modelClass, @NonNull CreationExtras extras) {
                    // Classes outside the keys map never touch the graph.
                    if (!keys.containsKey(modelClass)) return delegate.create(modelClass, extras);
                    // A new component is built on every create, owning a SavedStateHandle made
                    // from the extras and a fresh ScopeLifecycleImpl. ViewModelProvider keeps the
                    // result, so this runs once per store and class.
                    Object component = builder.setOwner(SavedStateHandleSupport.createSavedStateHandle(extras))
                            .setViewModelStore(new ScopeLifecycleImpl()).build();
                    // The component's map must hold a provider for every class in keys; otherwise
                    // get returns null and the call throws.
                    return ((InstanceProvider<T>) ((ViewModelRegistry.MapEntryPoint) component)
                            .getViewModelMap().get(modelClass)).get();
                }
            };
        }
    }
}
