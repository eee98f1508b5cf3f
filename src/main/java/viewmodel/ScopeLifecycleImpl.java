package viewmodel;

import retained.ActivityScopeLifecycle;
import retained.ViewModelScopeLifecycle;

/** One lifecycle type for both retained scopes. */
public final class ScopeLifecycleImpl implements ActivityScopeLifecycle, ViewModelScopeLifecycle {
}
