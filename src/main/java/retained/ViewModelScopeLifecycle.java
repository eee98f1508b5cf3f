package retained;

/** The lifecycle of a view-model component. */
public interface ViewModelScopeLifecycle {
}
