package retained;

/** The lifecycle of an activity-retained component. */
public interface ActivityScopeLifecycle {
}
