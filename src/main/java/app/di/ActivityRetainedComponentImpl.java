package app.di;

import builders.ActivityBuilder;
import providers.InstanceProvider;
import providers.MemoizedProvider;
import retained.ActivityScopeLifecycle;
import viewmodel.ScopeLifecycleImpl;

/** Реализация {@link ActivityRetainedComponent}. */
final class ActivityRetainedComponentImpl
        extends ActivityRetainedComponent {

    private final SingletonComponentImpl application;

    ActivityRetainedComponentImpl(
            SingletonComponentImpl application) {
        this.application = application;
        // initialize() runs inside the constructor, so provider is set before getActivityRetainedLifecycle() can be called.
        initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
                // The wrapper is created once per component, so every getActivityRetainedLifecycle() call goes through the
                // same provider.
                provider = MemoizedProvider.wrap(new ProviderImpl<>());

    }
    private InstanceProvider<ActivityScopeLifecycle> provider;

    @Override
    public final ActivityBuilder activityComponentBuilder() {
        return new ActivityComponentBuilder(application, this);
    }

    @Override
    public final ActivityScopeLifecycle getActivityRetainedLifecycle() {
        return provider.get();
    }

    private static final class ProviderImpl<T> implements InstanceProvider<T> {


        ProviderImpl() {
        }

        @SuppressWarnings("unchecked")
        @Override
        public final T get() {
                    // Every call creates a new ScopeLifecycleImpl; any reuse comes from the
                    // wrapper.
                    return (T) new ScopeLifecycleImpl();

        }
    }
}
